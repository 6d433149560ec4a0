/*
 * Shows a scrollable privacy statement with an icon and a title below the shared top bar of back
 * arrow and clock. createContent builds the widgets. initViews sets the clock text, schedules the
 * one-second timer and focuses the scroll area, and initData attaches the tick handler and the
 * back action. Unlike the other screens, the timer here comes from the field initializer, built
 * without an activity argument, and is never added to the layout.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class FuwtkActivity extends BaseActivity {

    private LinearComponent mainRow;

    private LinearComponent topBar;

    private TextComponent backLabel;

    public TextComponent clockLabel;

    private ScrollComponent contentList;

    private LinearComponent privacyRow;

    private ImageWidget privacyIcon;

    private TextComponent privacyTitle;

    private TextComponent privacyText;

    /**
     * Built with the no-argument constructor when the activity is constructed, so it already
     * exists before createContent runs.
     */
    private PeriodicTask timer = new PeriodicTask();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void initViews() {
        super.initViews();


        this.clockLabel.setText(AppUtil.formatDate("HH:mm"));
        this.clockLabel.setSingleLine(true);

        // Uses the same 1000 ms period as the other screens; its listener is set in initData.
        this.timer.schedule(1000);

        this.contentList.focus();
    }

    @Override
    public final void initData() {
        // Both handlers receive this activity.
        timer.listener = new FuwtkClockRefresher(this);
        backLabel.clickCallback = new FuwtkFinishAction(this);
    }

    @Override
    public final ViewWidget createContent() {
        AbsoluteComponent container = new AbsoluteComponent(this);
        container.setBackgroundColor("#000000");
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
        // This top bar sets no vertical gravity, unlike the other screens, so its children keep
        // the default alignment.
        topBar.setHeight(-2);

        backLabel = new TextComponent(this);
        topBar.addChild(backLabel);
        backLabel.getView().setId(3);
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
        // The clock here has padding 7 but no right margin, unlike the clock labels on the other
        // screens.
        clockLabel.setPadding(7);
        clockLabel.setFont("Bitmap.ttf");
        clockLabel.setTextSize(16);
        clockLabel.setTextColor("#999999");
        clockLabel.setWidth(-1);
        clockLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        clockLabel.setHeight(-1);

        contentList = new ScrollComponent(this);
        mainRow.addChild(contentList);
        contentList.getView().setId(4);
        contentList.setWidth(-1);
        contentList.setHeight(-1);

        privacyRow = new LinearComponent(this);
        contentList.addChild(privacyRow);
        privacyRow.getView().setId(5);
        privacyRow.setWidth(-1);
        privacyRow.setOrientation(LinearLayout.VERTICAL);
        privacyRow.setHeight(-1);

        // iconImage
        privacyIcon = new ImageWidget(this);
        privacyRow.addChild(privacyIcon);
        privacyIcon.getView().setId(7);
        privacyIcon.setMarginTop(14);
        privacyIcon.setImageSource("ic_privacy.png");
        // A 60 by 60 icon, centred horizontally inside the vertical row.
        privacyIcon.setWidth(60);
        privacyIcon.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
        privacyIcon.setHeight(60);


        privacyTitle = new TextComponent(this);
        privacyRow.addChild(privacyTitle);
        privacyTitle.getView().setId(8);
        privacyTitle.setMarginTop(5);
        privacyTitle.setMarginBottom(5);
        privacyTitle.setText("抬腕隐私");
        privacyTitle.setFont("Bitmap.ttf");
        privacyTitle.setTextSize(18);
        privacyTitle.setTextColor("#FFFFFF");
        privacyTitle.setWidth(-2);
        privacyTitle.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
        privacyTitle.setHeight(-2);

        privacyText = new TextComponent(this);
        privacyRow.addChild(privacyText);
        privacyText.getView().setId(6);
        // Built by joining string pieces. A double newline ends each paragraph, and each
        // permission entry starts on its own line with a dash.
        privacyText.setText("抬腕听歌 (Bitmap) 是一款手表端音乐播放器，提供本地音乐的播放等功能。\n\n" +
                "为实现上述功能，本应用在使用过程中需要调用你的以下权限或功能：\n" +
                "- 写入您共享存储空间中的内容（必须）：播放、删除、修改你的手表本地音乐需要此权限；\n" +
                "- 蓝牙状态（必须）：蓝牙耳机线控需要此权限；\n" +
                "- 连接互联网（必须）：用来检查应用是否有新版本，应用不会主动检查新版本，只会在用户点击检查更新按钮后进行相关操作。检查更新时，应用会访问由非Examplesoft的第三方运营的服务器；\n" +
                "- 控制振动器（必须）：此权限可以使小米手表等设备在旋转数码表冠时震动；\n" +
                "- 阻止设备休眠（必须）：保证手表在播放视频过程中屏幕不会关闭。\n\n" +
                "抬腕一直将用户的信息安全和隐私保护视为生存之本。抬腕系列应用不会搜集您的任何隐私数据与抬腕云端服务或任何第三方共享。\n\n");
        privacyText.setFont("Bitmap.ttf");
        privacyText.setTextSize(16);
        privacyText.setTextColor("#FFFFFF");
        privacyText.setWidth(-1);
        // Wrap height lets the text grow as long as it needs, and the scroll area scrolls it.
        privacyText.setHeight(-2);

        return container;
    }

}
