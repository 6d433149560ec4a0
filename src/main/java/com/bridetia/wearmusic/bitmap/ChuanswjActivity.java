/*
 * Shows a scrollable help text on copying music to the watch, below the same top bar of back arrow
 * and clock used by the other screens. createContent builds the widget tree and must run before
 * initViews, which dereferences its fields. initViews fills in the clock, starts its one-second
 * timer and focuses the scroll area. initData then gives the back arrow and the timer their
 * handlers, each built with this activity.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class ChuanswjActivity extends BaseActivity {

    private LinearComponent mainRow;

    private LinearComponent topBar;

    private TextComponent backLabel;

    public TextComponent clockLabel;

    private ScrollComponent contentList;

    private LinearComponent listRow;

    private TextComponent guideText;

    private LinearComponent iconRow;

    private ImageWidget toolIcon;

    private TextComponent toolsLabel;

    private PeriodicTask clockTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public final void initViews() {
        super.initViews();

        // Replaces the 08:16 placeholder at once, without waiting for the first timer tick.
        this.clockLabel.setText(AppUtil.formatDate("HH:mm"));
        this.clockLabel.setSingleLine(true);

        this.clockTimer.schedule(1000);

        // Focus goes to the scroll area rather than the top bar, so input goes to the scrolling
        // content when the screen opens.
        this.contentList.focus();
    }

    @Override
    public final void initData() {

        // The back arrow and the timer each get their own handler built with this activity.
        backLabel.clickCallback = new ChuanswjExitListener(this);
        clockTimer.listener = new ChuanswjClockRefresher(this);
    }

    @Override
    public final ViewWidget createContent() {
        AbsoluteComponent container = new AbsoluteComponent(this);
        container.setBackgroundColor("#000000");
        // Width is fixed at 175, but height -1 fills the parent, unlike the fixed 190 of the song
        // list screen.
        container.setWidth(175);
        container.setHeight(-1);

        mainRow = new LinearComponent(this);
        container.addChild(mainRow);
        mainRow.getView().setId(1);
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
        clockLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        clockLabel.setHeight(-1);

        // All scrolling content goes inside listRow, the only layout added to contentList.
        contentList = new ScrollComponent(this);
        mainRow.addChild(contentList);
        contentList.getView().setId(5);
        contentList.setWidth(-1);
      contentList.setHeight(-1);

        listRow = new LinearComponent(this);
        contentList.addChild(listRow);
        listRow.getView().setId(6);
        // Bottom padding of 45 leaves empty space after the last row, so it can scroll up away
        // from the lower edge.
        listRow.setPaddingBottom(45);
        listRow.setWidth(-1);
        listRow.setOrientation(LinearLayout.VERTICAL);
        listRow.setGravity(Gravity.CENTER);
        listRow.setHeight(-1);

        guideText = new TextComponent(this);
        listRow.addChild(guideText);
        guideText.getView().setId(7);
        guideText.setMarginTop(7);
        // Three paragraphs separated by blank lines, one for each kind of watch.
        guideText.setText("[Mi Watch] 在Examplesoft应用商店搜索并安装“抬腕文件传输”或前往examplesoft.example/watch\n\n[OPPO Watch] 将手表通过USB数据线连接电脑，然后将音乐拖入手表任意文件夹\n\n[Others] 请通过ADB工具传输音乐或尝试使用USB数据线导入");
        guideText.setFont("Bitmap.ttf");
        guideText.setTextSize(16);
        guideText.setTextColor("#FFFFFF");
        guideText.setWidth(-1);
        guideText.setHeight(-2);

        iconRow = new LinearComponent(this);
        listRow.addChild(iconRow);
        iconRow.getView().setId(12);
        iconRow.setMarginBottom(23);
        // Taps on the icon row are not handled, so it works as a caption only.
        iconRow.setClickable(false);
        iconRow.setWidth(-1);
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        iconRow.setGravity(Gravity.CENTER | Gravity.CLIP_VERTICAL);
        iconRow.setHeight(-2);

        toolIcon = new ImageWidget (this);
        iconRow.addChild(toolIcon);
        toolIcon.getView().setId(13);
        toolIcon.setImageSource("ic_wearostools.png");
        toolIcon.setWidth(17);
        toolIcon.setHeight(17);

        toolsLabel = new TextComponent(this);
        iconRow.addChild(toolsLabel);
        toolsLabel.getView().setId(14);
        toolsLabel.setText("WearOS工具箱提供服务");
        toolsLabel.setTextSize(13);
        toolsLabel.setTextColor("#FFFFFF");
        toolsLabel.setWidth(-2);
        // Limited to two lines; longer text is cut with an ellipsis at the end.
        toolsLabel.setMaxLines(2);
        toolsLabel.setLineSpacing(1);
        toolsLabel.setEllipsizeEnd();
        toolsLabel.setGravity(Gravity.CENTER);
        toolsLabel.setHeight(-1);

        // The timer is a child of listRow inside the scroll content, with wrap size, rather than a
        // child of mainRow.
        clockTimer = new PeriodicTask(this);
        listRow.addChild(clockTimer);
        clockTimer.getView().setId(11);
        clockTimer.setWidth(-2);
        clockTimer.setHeight(-2);

        return container;
    }
}
