/*
 * Builds a black watch screen, 175 wide and 190 tall, with a back arrow, a clock, a loading
 * spinner, three play-order buttons and a song list, then sets its first state and attaches
 * handlers. createContent must run before initViews, which reads the widgets it creates. initViews
 * must run before initData, which uses the adapter that initViews makes. addPath walks a directory
 * tree into playlist, while the list view is bound to songTitles, so the two lists are filled
 * apart from each other. The static instance field holds the most recently constructed activity,
 * and initData sets two listeners through it.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;

public class BoflbActivity extends BaseActivity {


    private LinearComponent mainRow;

    private LinearComponent topBar;

    private TextComponent backLabel;

    public TextComponent clockLabel;

    public SpinnerComponent loadingSpinner;

    public LinearComponent controlRow;

    public ImageWidget repeatButton;

    public ImageWidget shuffleButton;

    public ImageWidget repeatOneButton;

    public ListComponent songList;

    private PeriodicTask clockTimer;

    public BackgroundTaskWidget scanTask;

    public SongInfo songInfo;

    public PlayerController playbackController;

    public StringList songTitles = new StringList();

    public StringList songDetails = new StringList();

    /**
     * Replaced by a new empty list on every initViews call, so paths gathered before that call are
     * dropped.
     */
    public StringList playlist;

    /**
     * Every constructor call overwrites this, so it points at the latest BoflbActivity built,
     * which is not always the one running initData.
     */
    private static BoflbActivity instance = null;

    public ComponentAdapter adapter;

    /**
     * Each BoflbActivity creates one of these as soon as it is constructed, before any view
     * exists.
     */
    public BaseActivity songActionsActivity = new ShancwjActivity();

    public BoflbActivity() {
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initViews() {
        super.initViews();

        // Any exception stops the remaining steps without notice, so an early failure also leaves
        // the clock unscheduled and no play-order button outlined.
        try {
            playlist = new StringList();
            // The list shows songTitles, not playlist, so entries reach the screen only through
            // songTitles.
            adapter = new ComponentAdapter(songTitles);
            songList.getView().setAdapter(adapter);

            // Replaces the 08:16 placeholder from createContent straight away, without waiting for
            // the timer's first tick.
            this.clockLabel.setText(AppUtil.formatDate("HH:mm"));
            this.clockLabel.setSingleLine(true);
            // Period of 1000 ms; the tick handler is attached to clockTimer in initData.
            this.clockTimer.schedule(1000);
            // Gives a grey outline to the button that matches the stored mode: 0 marks
            // repeatButton, 1 marks shuffleButton, 2 marks repeatOneButton, and any other value,
            // such as 3, marks none. The later branches read the same key again through
            // getStoredInt instead of reusing playMode.
            int playMode = AppUtil.getIntPref("播放顺序");
            if(playMode == 0){
                this.repeatButton.setStrokeColor("#999999");
            }
            else {
                 int storedValue = AppUtil.getStoredInt("播放顺序");
                if(storedValue == 1){
                    this.shuffleButton.setStrokeColor("#999999");
                }
                else {
                   int modeValue = AppUtil.getStoredInt("播放顺序");
                    if(modeValue == 2){
                        this.repeatOneButton.setStrokeColor("#999999");
                    }
                }
            }
        }catch (Exception e ) {}
    }

    // Recursively collects audio files below the given directory into the playlist
    public final void addPath (String directory){

        String[] files = AppUtil.listFilePaths(directory);
        // Each entry is either walked into or matched by extension, and the catch inside the loop
        // means a failing entry skips only itself while the rest continue.
        for(int i = 0; i < files.length; i++) {
            try{
                // Recursion goes as deep as the directories are nested, one call per directory
                // level.
                if (AppUtil.isDirectory(files[i])) {
                    addPath(files[i]);
                } else if (files[i].endsWith(".mp3") || files[i].endsWith(".MP3") || files[i].endsWith(".ogg") || files[i].endsWith(".OGG") ||
                        files[i].endsWith(".aac") || files[i].endsWith(".AAC") || files[i].endsWith(".flac") || files[i].endsWith(".FLAC")||
                        files[i].endsWith(".wav") || files[i].endsWith(".WAV")|| files[i].endsWith(".m4a") || files[i].endsWith(".M4A")){
                    // Reached only for names ending in one of six extensions written in all
                    // lowercase or all uppercase: song.flac and song.FLAC are added, but song.Flac
                    // is not. Paths are added in the order listFilePaths returns them, depth
                    // first.
                    playlist.add(files[i]);
                }
            }catch (Exception ignored){}
        }

    }

    @Override
    public final void initData() {
        // Set through the static field, so it lands on the most recently constructed
        // BoflbActivity.
        instance.initListener = new AppUtil(this);
        // The scan task's worker and its completion callback are separate objects, and each
        // receives this activity.
        scanTask.worker = new MusicScanTask(this);
        scanTask.completionCallback = new ListLoader(this);

        // adapter is created in initViews, so initViews must have run first or this throws
        // NullPointerException.
        adapter.factory =  new ItemBuilder(this);

        // The song list takes two separate handlers, one as finishCallback and one as
        // selectCallback.
        songList.finishCallback = new SongClickListener(this);
        songList.selectCallback = new SongSelectListener(this);
        instance.resumeListener = new ReloadCheckListener(this);
        clockTimer.listener =  new ClockTickListener(this);
        backLabel.clickCallback = new ExitListener(this);

        // Each play-order button gets its own handler; initViews sets only the first grey outline.
        repeatButton.clickCallback = new RepeatOrderListener(this);
        shuffleButton.clickCallback =new ShuffleOrderListener(this);
        repeatOneButton.clickCallback = new RepeatOneOrderListener(this);
    }



    @Override
    public final ViewWidget createContent() {

        // Fixed 175 by 190 root, the only widget here given an absolute height.
        AbsoluteComponent container = new AbsoluteComponent(this);
        container.setBackgroundColor("#000000");
        container.setWidth(175);
        container.setHeight(190);


        mainRow = new LinearComponent(this);
        container.addChild(mainRow);
        mainRow.getView().setId(1);
        // -1 fills the parent and -2 wraps the content.
        mainRow.setWidth(-1);
        mainRow.setOrientation(LinearLayout.VERTICAL);
        mainRow.setHeight(-1);

        topBar = new LinearComponent(this);
        mainRow.addChild(topBar);
        topBar.getView().setId(2);
        topBar.setWidth(-1);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setHeight(-2);

        backLabel = new TextComponent(this);
        topBar.addChild(backLabel);
        backLabel.getView().setId(2);
        backLabel.setText("<");
        backLabel.setMarginLeft(7);
        backLabel.setFont("Bitmap.ttf");
        backLabel.setTextSize(19);
        backLabel.setTextColor("#FFFFFF");
        backLabel.setWidth(-2);
        backLabel.setMinWidth(18);
        backLabel.enableClick();
        backLabel.setFakeBold();
        backLabel.setHeight(-2);

        clockLabel = new TextComponent(this);
        topBar.addChild(clockLabel);
        clockLabel.getView().setId(5);
        clockLabel.setText("08:16");
        clockLabel.setMarginRight(7);
        clockLabel.setPadding(7);
        clockLabel.setFont("Bitmap.ttf");
        clockLabel.setTextSize(16);
        clockLabel.setTextColor("#999999");
        clockLabel.setWidth(-1);
        // Right plus center-vertical keeps the time against the right edge
        // of the top bar.
        clockLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        clockLabel.setHeight(-1);

        loadingSpinner = new SpinnerComponent(this);
        mainRow.addChild(loadingSpinner);
        loadingSpinner.getView().setId(24);
        loadingSpinner.setWidth(40);
        loadingSpinner.setLayoutGravity(Gravity.CENTER);
        loadingSpinner.setColor("#FFFFFF");
        loadingSpinner.setHeight(40);

        controlRow = new LinearComponent(this);
        mainRow.addChild(controlRow);
        controlRow.getView().setId(14);
        controlRow.setMarginTop(3);
        controlRow.setWidth(-1);
        controlRow.setOrientation(LinearLayout.HORIZONTAL);
        // Baseline alignment is off, so the three image buttons line up by their boxes rather than
        // by text baselines.
        controlRow.disableBaselineAlignment();
        controlRow.setHeight(30);

        repeatButton = new ImageWidget(this);
        controlRow.addChild(repeatButton);
        repeatButton.getView().setId(18);
        repeatButton.setMarginRight(3);
        repeatButton.setPadding(5);
        repeatButton.setImageSource("repeat_96x96.png");
        repeatButton.setWidth(-2);
        repeatButton.enableClick();
        // Weight 1 on all three buttons with wrap width shares the row's spare width equally among
        // them.
        repeatButton.setWeight(1);
        repeatButton.setCornerRadius(3);
        repeatButton.setHeight(-1);

        shuffleButton = new ImageWidget(this);
        controlRow.addChild(shuffleButton);
        shuffleButton.getView().setId(19);
        shuffleButton.setPadding(5);
        shuffleButton.setImageSource("swap_horizontal_96x96.png");
        shuffleButton.setWidth(-2);
        shuffleButton.enableClick();
        shuffleButton.setWeight(1);
        shuffleButton.setCornerRadius(3);
        shuffleButton.setHeight(-1);

        repeatOneButton = new ImageWidget(this);
        controlRow.addChild(repeatOneButton);
        repeatOneButton.getView().setId(20);
        repeatOneButton.setMarginRight(3);
        repeatOneButton.setImageSource("repeat_once_96x96.png");
        repeatOneButton.setWidth(-2);
        repeatOneButton.enableClick();
        repeatOneButton.setWeight(1);
        repeatOneButton.setCornerRadius(3);
        repeatOneButton.setHeight(-1);

        songList = new ListComponent(this);
        mainRow.addChild(songList);
        songList.getView().setId(5);
        songList.setMarginTop(3);
        // The divider colour is the same black as the background, so rows show no visible
        // separator.
        int dividerColor = Color.parseColor("#000000");
        ColorDrawable dividerDrawable = new ColorDrawable(dividerColor);
        ListView listView = songList.getView();
        listView.setDivider(dividerDrawable);

        songList.setWidth(-1);
        songList.setScrollBarEnabled(false);
       songList.setHeight(-1);

        // The timer and the scan task are added to mainRow like visible widgets, with wrap size in
        // both directions.
        clockTimer = new PeriodicTask(this);
        mainRow.addChild(clockTimer);
        clockTimer.getView().setId(12);
        clockTimer.setWidth(-2);
        clockTimer.setHeight(-2);

        scanTask = new BackgroundTaskWidget(this);
        mainRow.addChild(scanTask);
        scanTask.getView().setId(6);
        scanTask.setWidth(-2);
        scanTask.setHeight(-2);

        return container;
    }
}
