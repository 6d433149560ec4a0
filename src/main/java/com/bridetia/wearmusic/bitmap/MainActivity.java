/*
 * Shows the start screen: an icon and the app name in the upper half, and at the bottom an
 * agreement notice with exit and start buttons. initViews first binds AppUtil's shared preference
 * fields, then takes one of two paths. While the agreement flag is not yet stored, the bottom
 * panel is shown. Once it is stored, the panel and name are hidden and splashTimer is scheduled
 * with a random delay. initData attaches the click and timer handlers, and the activities this
 * screen leads to are created up front as fields.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class MainActivity extends BaseActivity {
    private LinearComponent rootLayout;

    private LinearComponent mainPanel;
    private LinearComponent agreementPanel;

    private TextComponent agreementText;
    private LinearComponent buttonRow;


    /**
     * Scheduled only on the path where the agreement flag is already stored; initData sets its
     * listener.
     */
    public PeriodicTask splashTimer = new PeriodicTask();
    public BaseActivity termsActivity = new FuwtkActivity();
    public BaseActivity startActivity = new ZhuckActivity();

    private ButtonTextComponent exitButton;

    private ButtonTextComponent startButton;

    private ImageWidget iconImage;

    private LinearComponent contentLayout;

    private TextComponent appNameText;

    public MainActivity() {
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewWidget createContent() {
        // This local shadows the field, as on the other screens: rootLayout is the returned
        // absolute container and this.rootLayout is the vertical column.
        AbsoluteComponent rootLayout;

        rootLayout = new AbsoluteComponent(this);
        rootLayout.setWidth(-1);
        rootLayout.setBackgroundColor("#000000");
        rootLayout.setHeight(-1);

        this.rootLayout = new LinearComponent(this);
        rootLayout.addChild(this.rootLayout);
        this.rootLayout.getLinearLayout().setId(1);
        this.rootLayout.setWidth(-1);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setHeight(-1);

        contentLayout = new LinearComponent(this);
        this.rootLayout.addChild(contentLayout);
        contentLayout.setWidth(-1);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // contentLayout and mainPanel each get weight 1 inside the vertical column, so they share
        // its height.
        contentLayout.setWeight(1);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setHeight(-2);

        iconImage = new ImageWidget(this);
        contentLayout.addChild(iconImage);
        iconImage.getImageView().setId(2);
        iconImage.setImageSource("icon.png");
        iconImage.setWidth(60);
        iconImage.setHeight(60);

        appNameText = new TextComponent(this);
        contentLayout.addChild(appNameText);
        appNameText.getTextView().setId(12);
        appNameText.setMarginLeft(5);
        appNameText.setText("腕听Bitmap");
        appNameText.setFont("Bitmap.ttf");
        appNameText.setTextSize(19);
        appNameText.setTextColor("#FFFFFF");
        appNameText.setWidth(-2);
        appNameText.setHeight(-2);

        mainPanel = new LinearComponent(this);
        this.rootLayout.addChild(mainPanel);
        mainPanel.getLinearLayout().setId(5);
        mainPanel.setWidth(-1);
        mainPanel.setOrientation(LinearLayout.VERTICAL);
        mainPanel.setWeight(1);
        // Bottom gravity keeps the agreement row and the buttons at the lower edge of this panel.
        mainPanel.setGravity(Gravity.BOTTOM);
        mainPanel.setHeight(-2);

        agreementPanel = new LinearComponent(this);
        mainPanel.addChild(agreementPanel);
        agreementPanel.getLinearLayout().setId(10);
        agreementPanel.setMarginBottom(5);
        agreementPanel.setWidth(-1);
        agreementPanel.setOrientation(LinearLayout.HORIZONTAL);
        agreementPanel.setGravity(Gravity.CENTER);
        agreementPanel.setHeight(-2);

        agreementText = new TextComponent(this);
        agreementPanel.addChild(agreementText);
        agreementText.getTextView().setId(11);
        agreementText.setText("开始使用则表示您已阅读《服务条款》并同意");
        agreementText.setFont("Bitmap.ttf");
        agreementText.setTextSize(13);
        agreementText.setTextColor("#999999");
        agreementText.setWidth(-2);
        agreementText.enableClick();
        agreementText.setUnderline(true);
        agreementText.setHeight(-2);

        buttonRow = new LinearComponent(this);
        mainPanel.addChild(buttonRow);
        buttonRow.getLinearLayout().setId(7);
        buttonRow.setMarginBottom(7);
        buttonRow.setWidth(-1);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonRow.setHeight(-2);

        exitButton = new ButtonTextComponent(this);
        buttonRow.addChild(exitButton);
        exitButton.getButton().setId(8);
        exitButton.setText("退出");
        exitButton.setMarginRight(3);
        exitButton.setBackgroundColor("#333333");
        exitButton.setFont("Bitmap.ttf");
        exitButton.setTextSize(18);
        exitButton.setTextColor("#FFFFFF");
        exitButton.setWidth(-2);
        exitButton.setAllCaps(false);
        exitButton.setRounded();
        exitButton.setHeight(-2);

        startButton = new ButtonTextComponent(this);
        buttonRow.addChild(startButton);
        startButton.getButton().setId(9);
        startButton.setText("开始");
        // An eight-digit color with FF alpha. initViews passes the same base color to the ripple
        // helper for this button, so the two values must change together.
        startButton.setBackgroundColor("#FFEB1F1F");
        startButton.setFont("Bitmap.ttf");
        startButton.setTextSize(18);
        startButton.setTextColor("#FFFFFF");
        startButton.setWidth(-2);
        startButton.setMarginTop(2);
        startButton.setAllCaps(false);
        startButton.setRounded();
        startButton.setHeight(-2);

        return rootLayout;
    }

    @Override
    public void initViews() {
        super.initViews();
        {
            // Preferences are opened through the static instance, and AppUtil.prefs and
            // prefsEditor are assigned before any preference helper is called in this method.
            SharedPreferences prefs = instance.getSharedPreferences("com.lumora.media", Context.MODE_PRIVATE);
            AppUtil.prefs = prefs;
            AppUtil.prefsEditor = prefs.edit();

            AppUtil.applyRippleBackgroundTwoColors(startButton, "#FFEB1F1F", "#FFFFFF");
            AppUtil.applyRippleBackgroundTwoColors(exitButton, "#333333", "#FFFFFF");

            // A missing flag reads as false, so a first launch shows the terms panel; once true is
            // stored, the splash path runs instead.
            if (!AppUtil.getBooleanPref("服务条款", false)) {
                // 第一次打开，显示服务条款
                mainPanel.setVisible(true);
            } else {
                // 非第一次打开
                mainPanel.setVisible(false); // 服务条款面板隐藏
                appNameText.setVisible(false); // 应用名隐藏

                // The delay is a random value between 550 and 1200, so the splash length varies
                // from launch to launch.
                splashTimer.schedule(AppUtil.randomInt(550, 1200));
            }
        }
    }

    /**
     * Declared here but assigned in the constructor and read in initViews.
     */
    private static MainActivity instance;

    @Override
    public void initData() {
        agreementText.clickCallback = new AgreementClickListener(this);
        splashTimer.listener = new SplashTimerListener(this);
        startButton.clickCallback = new StartClickListener(this);
        exitButton.clickCallback = new ExitClickListener(this);
    }

}
