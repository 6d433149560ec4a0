/*
 * Builds the music player screen in code and connects it to playback, lyrics, the clock and
 * Bluetooth and media-button events. createContent assembles the view tree and stores the widgets
 * in fields, and initViews and initData then use those fields, so createContent must have run
 * before either of them. initViews registers the receivers, prepares the scan folder and an empty
 * playlist, starts the two timers and hands the lyric panel the shared PlayerController. initData
 * fills each callback slot with a handler object that receives this activity. scanPath fills
 * playlist recursively, loadLyricsForCurrent reads the lyric file for the entry at currentIndex,
 * and the static instance field is the handle shared with other code.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class JianrbfqActivity extends BaseActivity {
    /**
     * Set in the constructor, so it holds the most recently constructed player activity. initData
     * sets four listeners through it and initViews sets the window flag through it, so those go to
     * that object, which is not necessarily this one.
     */
    public static JianrbfqActivity instance;
    public ReceiverHolder bluetoothMonitor;
    public MediaButtonReceiver bluetoothReceiver;
    public PeriodicTask clockTimer;
    public BackgroundTaskWidget scanTask;
    private PermissionHelper permissionHelper;
    private LinearComponent helperRow;
    public int randomIndex;
    public DialogWidget exitDialog;
    private LinearComponent rootLayout;

    private TextComponent backButton;

    public LinearComponent controlPanel;
    private LinearComponent contentLayout;
    public TextComponent clockText;
    private LinearComponent controlBar;
    public TextComponent titleText;
    private LinearComponent songInfoBar;
    public TextComponent artistText;
    /**
     * Unlike clockTimer, this timer is never added to the view tree. initViews schedules it with
     * 500, and initData sets its listener.
     */
    public PeriodicTask refreshTimer = new PeriodicTask();
    public TextComponent pausedText;
    public TextComponent spectrumText;
    private TextComponent volumeButton;
    private TextComponent listButton;
    private LinearComponent listBar;
    public BaseActivity volumeActivity = new YinlkzActivity();
    public BaseActivity songListActivity = new BoflbActivity();
    /**
     * Index into playlist read by loadLyricsForCurrent; it must point at an existing entry
     * whenever that method runs.
     */
    public int currentIndex;
    public SpinnerComponent loadingSpinner;
    public LyricPanel lrcView;
    public PlayerController playerController;
    /**
     * Null until initViews creates a fresh empty list, and replaced on every initViews call.
     * scanPath appends inside a try, so if scanPath runs before initViews, every add fails and is
     * swallowed and nothing is collected.
     */
    public StringList playlist;
    public int spectrumFrame;
    public boolean autoPlay = true;

    /**
     * The constructor publishes this object through the static instance field, which initViews and
     * initData read back. It also starts the spectrum frame at 1.
     */
    public JianrbfqActivity() {
        new MusicService();
        playerController = new PlayerController();
        spectrumFrame = 1;
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewWidget createContent() {
        // This local shadows the rootLayout field. Plain rootLayout below is the absolute outer
        // container that gets returned, while this.rootLayout is the vertical LinearComponent that
        // holds everything else.
        AbsoluteComponent rootLayout;

        rootLayout = new AbsoluteComponent(this);
        rootLayout.setBackgroundColor("#000000");
        // The outer size is fixed at 175 by 190. The children below use -1 and -2, the same values
        // as LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        rootLayout.setWidth(175);
        rootLayout.setHeight(190);

        this.rootLayout = new LinearComponent(this);
        rootLayout.addChild(this.rootLayout);
        this.rootLayout.getLinearLayout().setId(1);
        this.rootLayout.setVisible(true);
        this.rootLayout.setWidth(-1);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setHeight(-1);

        contentLayout = new LinearComponent(this); // 标题栏容器
        this.rootLayout.addChild(contentLayout);
        contentLayout.getLinearLayout().setId(2);
        contentLayout.setWidth(-1);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.setHeight(-2);

        backButton = new TextComponent(this); // 标题左侧返回按钮
        contentLayout.addChild(backButton);
        backButton.getTextView().setId(2);
        backButton.setText("<");
        backButton.setMarginAll(7);
        backButton.setFont("Bitmap.ttf");
        backButton.setTextSize(19);
        backButton.setTextColor("#FFFFFF");
        backButton.setWidth(-2);
        backButton.setPaddingLeft(18);
        backButton.enableClick();
        backButton.setFakeBold();
        backButton.setHeight(-2);

        // Zero width and height keep the dialog widget from taking any room in the header row.
        // initData sets its confirmCallback.
        exitDialog = new DialogWidget(this); // 弹窗组件
        contentLayout.addChild(exitDialog);
        exitDialog.getView().setId(109);
        exitDialog.setWidth(0);
        exitDialog.setHeight(0);

        clockText = new TextComponent(this); // 标题右侧时钟文字
        contentLayout.addChild(clockText);
        clockText.getTextView().setId(5);
        // Placeholder time only; initViews overwrites it with the current HH:mm before the first
        // clock tick.
        clockText.setText("08:16");
        clockText.setPadding(7);
        clockText.setMarginRight(7);
        clockText.setFont("Bitmap.ttf");
        clockText.setTextSize(16);
        clockText.setTextColor("#999999");
        // Filling the remaining header width and aligning the text right puts the time at the
        // right edge, opposite the back button.
        clockText.setWidth(-1);
        clockText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        clockText.setHeight(-1);

        loadingSpinner = new SpinnerComponent(this); // 加载图标
        this.rootLayout.addChild(loadingSpinner);
        loadingSpinner.getProgressBar().setId(24);
        // Hidden while the tree is built; initViews makes it visible right after the headset
        // receiver step.
        loadingSpinner.setVisible(false);
        loadingSpinner.setWidth(40);
        loadingSpinner.setLayoutGravity(Gravity.CENTER);
        loadingSpinner.setColor("#FFFFFF");
        loadingSpinner.setHeight(40);

        controlPanel = new LinearComponent(this); // 歌词和控制布局的总容器
        this.rootLayout.addChild(controlPanel);
        controlPanel.getLinearLayout().setId(6);
        controlPanel.setWidth(-1);
        controlPanel.setFocusable();
        controlPanel.setOrientation(LinearLayout.VERTICAL);
        controlPanel.setHeight(-1);

        lrcView = new LyricPanel(this); // 歌词显示区域
        controlPanel.addChild(lrcView);
        lrcView.getLyricView().setId(45);
        // The lyric panel starts hidden. Of the weights set inside controlPanel (15 here, 2 on
        // controlBar and 1 on listBar), it gets the largest.
        lrcView.setVisible(false);
        lrcView.setWidth(-1);
        lrcView.enableClick();
        lrcView.setWeight(15);
        lrcView.setHeight(-1);

        controlBar = new LinearComponent(this); // 控制按钮总容器
        controlPanel.addChild(controlBar);
        controlBar.getLinearLayout().setId(7);
        controlBar.setWidth(-1);
        controlBar.enableClick();
        // initData sets gestureCallback on this bar to a GestureControlHandler built with this
        // activity.
        controlBar.enableGestures();
        controlBar.setFocusable();
        controlBar.setOrientation(LinearLayout.VERTICAL);
        controlBar.setWeight(2);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setHeight(-2);

        songInfoBar = new LinearComponent(this); // 包含歌曲标题、歌手和频谱的容器
        controlBar.addChild(songInfoBar);
        songInfoBar.getLinearLayout().setId(102);
        songInfoBar.setMarginLeft(5);
        songInfoBar.setMarginBottom(5);
        songInfoBar.setPaddingRight(10);
        songInfoBar.setWidth(-1);
        songInfoBar.setPaddingLeft(10);
        songInfoBar.setOrientation(LinearLayout.VERTICAL);
        songInfoBar.setRounded();
        songInfoBar.applyCardStyle();
        songInfoBar.setHeight(-2);

        titleText = new TextComponent(this); // 歌曲标题文字
        songInfoBar.addChild(titleText);
        titleText.getTextView().setId(47);
        titleText.setMarginBottom(5);
        titleText.setText("Lumora Music");
        titleText.setFont("Bitmap.ttf");
        titleText.setTextSize(16);
        titleText.setTextColor("#FFFFFF");
        titleText.setWidth(-1);
        titleText.setMaxLines(1);
        titleText.setMarquee();
        titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleText.setHeight(-2);

        artistText = new TextComponent(this); // 歌手名文字
        songInfoBar.addChild(artistText);
        artistText.getTextView().setId(48);
        artistText.setMarginBottom(5);
        artistText.setText("其它艺人");
        artistText.setFont("Bitmap.ttf");
        artistText.setTextSize(13);
        artistText.setTextColor("#FFFFFF");
        artistText.setWidth(-1);
        artistText.setMaxLines(1);
        artistText.setMarquee();
        artistText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        artistText.setHeight(-2);
        pausedText = new TextComponent(this); // 已暂停提示文字
        songInfoBar.addChild(pausedText);
        pausedText.getTextView().setId(48);
        pausedText.setMarginBottom(5);
        pausedText.setText("[已暂停]");
        pausedText.setFont("Bitmap.ttf");
        pausedText.setTextSize(13);
        pausedText.setTextColor("#FFFFFF");
        pausedText.setWidth(-1);
        pausedText.setMaxLines(1);
        pausedText.setMarquee();
        pausedText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        pausedText.setHeight(-2);

        spectrumText = new TextComponent(this); // 用方块字符画出的频谱
        songInfoBar.addChild(spectrumText);
        spectrumText.getTextView().setId(108);
        spectrumText.setMarginBottom(5);
        // This is only the initial frame: six lines of ten cells, with ■ filled and □ empty, read
        // as bars rising from the bottom line. Unlike the other texts, it gets no setFont call.
        spectrumText.setText("□□□■□□□□□□\n□□□■□□□□□□\n□□□■■■□□■□\n□■■■■■□□■■\n■■■■■■□■■■\n■■■■■■■■■■");
        spectrumText.setTextSize(9);
        spectrumText.setTextColor("#999999");
        spectrumText.setWidth(-1);
        spectrumText.setGravity(Gravity.CENTER);
        spectrumText.setHeight(-1);

        listBar = new LinearComponent(this); // 列表和音量按钮栏
        controlPanel.addChild(listBar);
        listBar.getLinearLayout().setId(9);
        listBar.setWidth(-1);
        listBar.setOrientation(LinearLayout.HORIZONTAL);
        listBar.setWeight(1);
        listBar.setRounded();
        listBar.setHeight(-2);

        listButton = new TextComponent(this); // “列表”按钮
        listBar.addChild(listButton);
        listButton.getTextView().setId(106);
        listButton.setText("列表");
        listButton.setFont("Bitmap.ttf");
        listButton.setTextSize(16);
        listButton.setTextColor("#FFFFFF");
        listButton.setWidth(-1);
        listButton.setPaddingLeft(18);
        listButton.enableClick();
        listButton.setWeight(1);
        listButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        listButton.setHeight(-1);

        volumeButton = new TextComponent(this); // “音量”按钮
        listBar.addChild(volumeButton);
        volumeButton.getTextView().setId(107);
        volumeButton.setText("音量");
        volumeButton.setPaddingRight(18);
        volumeButton.setFont("Bitmap.ttf");
        volumeButton.setTextSize(16);
        volumeButton.setTextColor("#FFFFFF");
        volumeButton.setWidth(-1);
        volumeButton.enableClick();
        volumeButton.setWeight(1);
        volumeButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        volumeButton.setHeight(-1);

        // A hidden row that hosts the helper widgets (the clock timer, background task, permission
        // helper and receiver holder), so they are created with the tree but never displayed.
        helperRow = new LinearComponent(this); // 隐藏的辅助组件容器
        controlPanel.addChild(helperRow);
        helperRow.getLinearLayout().setId(10);
        helperRow.setVisible(false);
        helperRow.setWidth(-1);
        helperRow.setOrientation(LinearLayout.HORIZONTAL);
        helperRow.setHeight(-2);

        // clockTimer must be created here, before initViews starts it. refreshTimer, by
        // contrast, is created in its field initializer.
        clockTimer = new PeriodicTask(this);
        helperRow.addChild(clockTimer);
        clockTimer.getView().setId(23);
        clockTimer.setWidth(-2);
        clockTimer.setHeight(-2);

        // initData gives this task both a worker and a completionCallback.
        scanTask = new BackgroundTaskWidget(this);
        helperRow.addChild(scanTask);
        scanTask.getView().setId(33);
        scanTask.setWidth(-2);
        scanTask.setHeight(-2);

        permissionHelper = new PermissionHelper(this);
        helperRow.addChild(permissionHelper);
        permissionHelper.getView().setId(42);
        permissionHelper.setWidth(-2);
        permissionHelper.setHeight(-2);

        // initViews registers this holder's headset receiver and initData sets its
        // commandListener, so the holder must exist before either method runs.
        bluetoothMonitor = new ReceiverHolder(this);
        helperRow.addChild(bluetoothMonitor);
        bluetoothMonitor.getView().setId(105);
        bluetoothMonitor.setWidth(-2);
        bluetoothMonitor.setHeight(-2);
        // Returns the outer absolute container, not this.rootLayout.
        return rootLayout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // ===== 注册蓝牙耳机事件监听 =====
        ReceiverHolder monitor = bluetoothMonitor;
        // The registered flag means a repeated initViews call registers this holder's headset
        // receiver only once.
        if (!monitor.registered) {
            monitor.registered = true;
            // The action string given to HeadsetReceiver and the one added to the filter must stay
            // identical. The receiver is registered through AppUtil.appContext, not through this
            // activity.
            monitor.receiver = new HeadsetReceiver(monitor, "蓝牙耳机监听");
            IntentFilter filter = new IntentFilter();
            filter.addAction("蓝牙耳机监听");
            // Because registration goes through the application context, a later
            // unregisterReceiver call for this receiver must use that same context.
            AppUtil.appContext.registerReceiver(monitor.receiver, filter);
        }
        loadingSpinner.setVisible(true); // 显示加载图标

        // ===== 注册媒体按钮接收器 =====
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The component is named from this package and the MediaButtonReceiver class name, so
        // moving or renaming that class changes which component gets registered for media button
        // events.
        ComponentName componentName =
            new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(componentName);

        // ===== 注册蓝牙状态变化广播 =====
        bluetoothReceiver = new MediaButtonReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        bluetoothFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        bluetoothFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        bluetoothFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        bluetoothFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(bluetoothReceiver, bluetoothFilter);
        try {
            // ===== 初始化播放列表和配置 =====
            AppUtil.putBooleanPref("重启窗口", false);
            // A new empty list replaces any earlier one, so entries from a previous scan are
            // dropped here.
            playlist = new StringList();

            // Scan mode 1 or 2 creates a fixed folder, and any other value creates none. For
            // example, mode 2 fails the first test; the second test reads the preference again and
            // creates /sdcard/Music. Mode 3 is the custom path that checkScanPathValid checks.
            if (AppUtil.getIntPref("音乐扫描路径") == 1) {
                AppUtil.createFolder("/sdcard/Lumora/music");
            } else if (AppUtil.getIntPref("音乐扫描路径") == 2) {
                AppUtil.createFolder("/sdcard/Music");
            }

            // ===== 刷新界面组件 =====
            clockText.setText(AppUtil.formatDate("HH:mm"));
            clockText.setVisible(true);

            // 启动进度定时器
            clockTimer.schedule(1000);
            refreshTimer.schedule(500);

            // Clearing the old player's listener first stops a previous controller from reporting
            // progress to this panel after it has been replaced.
            if (lrcView.player != null) {
                lrcView.player.progressListener = null;
            }
            lrcView.player = playerController;
            // 给播放器设置进度监听
            lrcView.player.progressListener = new ProgressListener(lrcView);
            // The flag goes on the window of the activity held in instance, which is this one when
            // it was the last constructed. FLAG_KEEP_SCREEN_ON keeps the display on while that
            // window is visible.
            JianrbfqActivity.instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设置屏幕常亮
        } catch (Exception e) {
            // Any exception from the steps in the try is shown in a toast with its text, and the
            // steps after the failing one are skipped. For example, a failure in createFolder
            // leaves the clock placeholder in place and neither timer started.
            showToast("初始化出错：" + e); // 捕获初始化过程中的所有异常并提示用户
        }
    }

    /**
     * Acts only when the mode is 3 and the stored custom path is not a directory. Both language
     * branches then reset the mode to 0, so a second call does nothing. For example, mode 3 with a
     * deleted folder gives one toast, in English when the language setting is 1 and in Chinese
     * otherwise.
     */
    public void checkScanPathValid() {
        // 检测扫描路径有效性
        if (AppUtil.getIntPref("音乐扫描路径") == 3 && !AppUtil.isDirectory(AppUtil.getStringPref("音乐自定路径", ""))) {
            if (AppUtil.getIntPref("语言选择") == 1) {
                showToast("Path is invalid"); // 英文：路径无效
                AppUtil.putIntPref("音乐扫描路径", 0); // 切换为全盘扫描
            } else {
                showToast("自定义歌单路径无效，已切换为全盘扫描"); // 中文：路径无效，已切换为全盘扫描
                AppUtil.putIntPref("音乐扫描路径", 0); // 切换为全盘扫描
            }
        }
    }

    /**
     * Walks folderPath depth-first, finishing each subfolder before moving to the next entry, and
     * appends every file whose name ends in a listed extension. Only the all-lowercase and
     * all-uppercase forms match, so a.mp3 and a.MP3 are added but a.Mp3 is not. A path that is
     * seen twice is appended twice.
     */
    public void scanPath(String folderPath) {
        // 递归扫描目录，把音频文件加入播放列表
        String[] files = AppUtil.listFilePaths(folderPath);
        for (int i = 0; i < files.length; i++) {
            // Each entry has its own try, so a failing entry or subfolder is skipped and the loop
            // carries on with the rest.
            try {
                if (AppUtil.isDirectory(files[i])) {
                    scanPath(files[i]);
                } else if (files[i].endsWith(".mp3") || files[i].endsWith(".MP3") || files[i].endsWith(".ogg") ||
                files[i].endsWith(".OGG") || files[i].endsWith(".aac") || files[i].endsWith(".AAC") || files[i]
                .endsWith(".flac") || files[i].endsWith(".FLAC") || files[i].endsWith(".wav") || files[i].endsWith(
                ".WAV") || files[i].endsWith(".m4a") || files[i].endsWith(".M4A")) {
                    playlist.add(files[i]);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the lyric path by cutting the current entry at the index StringUtils.lastIndexOfFrom
     * gives for "." starting at the last character, then appending .lrc. The same expression is
     * used for the existence check and for the read, so both must change together. If the file is
     * missing, a single line timed at 00:00.00 is loaded so the panel still has content.
     */
    public void loadLyricsForCurrent() {
        // 载入与当前歌曲同名的 .lrc 歌词文件
        if (AppUtil.fileExists(StringUtils.truncate(playlist.getText(currentIndex), StringUtils.lastIndexOfFrom(playlist.getText(currentIndex), ".", playlist.getText(currentIndex).length()-1)) + ".lrc")) {
            String lyricContent = AppUtil.readFileSafe(StringUtils.truncate(playlist.getText(currentIndex), StringUtils.lastIndexOfFrom(playlist.getText(currentIndex), ".", playlist.getText(currentIndex).length()-1)) + ".lrc");
            lrcView.loadLyric(lyricContent);
        } else {
            lrcView.loadLyric("[00:00.00]暂无歌词，请先导入歌词");
        }
    }

    @Override
    public void initData() {
        instance.initListener = new StartupTask(this);
        backButton.clickCallback = new ExitDialogHandler(this);
        exitDialog.confirmCallback = new ExitConfirmHandler(this);
        instance.destroyListener = new PlaybackStopHandler(this);
        controlBar.gestureCallback = new GestureControlHandler(this);
        playerController.stateListener = new PlayOrderAdvancer(this);
        volumeButton.clickCallback = new VolumeButtonListener(this);
        clockTimer.listener = new PlayerClockUpdater(this);
        scanTask.worker = new PlayerScanTask(this);
        scanTask.completionCallback = new PlaylistLoader(this);
        listButton.clickCallback = new SongListButtonListener(this);
        instance.resumeListener = new SongSelectHandler(this);
        bluetoothMonitor.commandListener = new PlaybackCommandHandler(this);
        lrcView.lyricListener = new StatusTextHandler(this);
        refreshTimer.listener = new SpectrumAnimator(this);
        instance.pauseListener = new BackgroundPlaybackStarter(this);
    }

}
