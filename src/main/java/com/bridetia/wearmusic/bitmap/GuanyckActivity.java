/*
 * Builds the about screen: version text, an update-check button, an entry that opens the privacy
 * screen and an entry that withdraws consent, plus the shared back arrow and clock. createContent
 * creates every widget, including two DialogWidgets added at the end of the scroll content. It
 * must run before initViews and initData, which dereference those fields. initData gives each
 * clickable entry and the confirm callback of both dialogs its own handler, and fills
 * updateListeners with a handler for a reply and one for a network error.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class GuanyckActivity extends BaseActivity {

    private LinearComponent mainRow;

    private LinearComponent topBar;

    private TextComponent backLabel;

    public TextComponent clockLabel;

    private ScrollComponent contentList;

    private LinearComponent aboutRow;

    private TextComponent aboutText;

    private ButtonTextComponent updateButton;

    private TextComponent privacyButton;

    private TextComponent revokeButton;

    private PeriodicTask clockTimer;

    public DialogWidget revokeDialog;

    public DialogWidget revokeFinalDialog;

    /**
     * Each about-screen instance creates its own FuwtkActivity object as soon as it is
     * constructed.
     */
    public BaseActivity privacyActivity = new FuwtkActivity();

    public JsonData updateJson = new JsonData();

    /**
     * Receives the update check outcome. responseListener handles a response and failureListener
     * handles a network error; both are attached in initData.
     */
    public CallbackHolder updateListeners = new CallbackHolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void initViews() {
        super.initViews();

            // Replaces the 08:16 placeholder set in createContent straight away.
            clockLabel.setText(AppUtil.formatDate("HH:mm"));
            clockLabel.setSingleLine(true);

            // One-second period; the refresh handler is attached in initData.
            clockTimer.schedule(1000);

            contentList.focus();

    }

    @Override
    public final void initData() {
        backLabel.clickCallback = new GuanyckFinishAction(this);
        clockTimer.listener = new GuanyckClockRefresher(this);
        // The privacy entry, the back arrow and the clock each get a separate handler built with
        // this activity.
        privacyButton.clickCallback = new GuanyckPrivacyAction(this);
        // The revoke button and the confirm callbacks of both DialogWidgets all get revoke
        // actions. The two dialog widgets are created at the end of createContent.
        revokeButton.clickCallback = new RevokePrivacyDialogAction(this);
        revokeDialog.confirmCallback = new RevokeFinalDialogAction(this);
        revokeFinalDialog.confirmCallback = new RevokeClearDataAction(this);
        // Only the update button is a ButtonTextComponent. The privacy and revoke entries are
        // clickable TextComponents.
        updateButton.clickCallback = new UpdateCheckClickListener(this);
        updateListeners.responseListener = new UpdateResponseListener(this);
       updateListeners.failureListener = new NetworkErrorListener(this);
    }


    @Override
    public final ViewWidget createContent() {
        AbsoluteComponent rootContainer = new AbsoluteComponent(this);
        rootContainer.setBackgroundColor("#000000");
        // Fixed width of 175 with a height that fills the parent, the same as the help and privacy
        // screens.
        rootContainer.setWidth(175);
        rootContainer.setHeight(-1);

        mainRow = new LinearComponent(this);
        rootContainer.addChild(mainRow);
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

        contentList = new ScrollComponent(this);
        mainRow.addChild(contentList);
        contentList.getView().setId(5);
        contentList.setWidth(-1);
        contentList.setHeight(-1);

        aboutRow = new LinearComponent(this);
        contentList.addChild(aboutRow);
        aboutRow.getView().setId(6);
        // Bottom padding of 45 lets the last entry scroll up away from the lower edge.
        aboutRow.setPaddingBottom(45);
        aboutRow.setWidth(-1);
        aboutRow.setOrientation(LinearLayout.VERTICAL);
        aboutRow.setGravity(Gravity.CENTER);
        aboutRow.setHeight(-1);

        aboutText = new TextComponent(this);
        aboutRow.addChild(aboutText);
        aboutText.getView().setId(7);
        // Label and value sit on separate lines, with dashed lines between the blocks; the whole
        // block is centred.
        aboutText.setText("腕听Bitmap\n----------\n版本\n24.5.12\n----------\n主程序版本\n4.5.1\n----------\n官网\nexamplesoft.example\n----------\n腕听Bitmap是由Examplesoft开发的一款手表端小方块像素风本地音乐播放器。");
        aboutText.setMarginRight(5);
        aboutText.setMarginLeft(5);
        aboutText.setFont("Bitmap.ttf");
        aboutText.setTextSize(16);
        aboutText.setTextColor("#FFFFFF");
        aboutText.setWidth(-1);
        // Selectable, so the version text and site name can be copied.
        aboutText.setTextSelectable();
        aboutText.setGravity(Gravity.CENTER);
        aboutText.setHeight(-2);

        updateButton = new ButtonTextComponent(this);
        aboutRow.addChild(updateButton);
        // ButtonTextComponent exposes its view through getButton rather than getView.
        updateButton.getButton().setId(23);
        updateButton.setMarginTop(5);
        updateButton.setMarginBottom(5);
        updateButton.setText(" ① 检查更新");
        updateButton.setMarginLeft(5);
        updateButton.setFont("Bitmap.ttf");
        updateButton.setTextSize(16);
        updateButton.setTextColor("#FFFFFF");
        updateButton.setWidth(-1);
        // Keeps the label as written, since Android buttons show their text in capitals by
        // default.
        updateButton.setAllCaps(false);
        updateButton.setSelectableForeground(true);
        updateButton.setCornerRadius(2);
        updateButton.setStrokeColor("#999999");
        // Left-aligned, so the numbered labels of all three entries line up on one edge.
        updateButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        updateButton.setHeight(-2);

        privacyButton = new TextComponent(this);
        aboutRow.addChild(privacyButton);
        privacyButton.getView().setId(22);
        privacyButton.setMarginTop(2);
        privacyButton.setMarginBottom(5);
       privacyButton.setText(" ② 隐私政策");
        privacyButton.setMarginLeft(5);
        privacyButton.setFont("Bitmap.ttf");
        privacyButton.setTextSize(16);
        privacyButton.setTextColor("#FFFFFF");
        privacyButton.setWidth(-1);
       privacyButton.enableClick();
        // The privacy and revoke entries run the same styling calls in the same order: shape
        // background, selectable foreground, radius 3 and grey outline.
        privacyButton.useShapeBackground();
        privacyButton.setSelectableForeground(true);
        privacyButton.setCornerRadius(3);
        privacyButton.setStrokeColor("#999999");
        privacyButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        privacyButton.setHeight(-2);

        revokeButton = new TextComponent(this);
        aboutRow.addChild(revokeButton);
        revokeButton.getView().setId(22);
        revokeButton.setMarginTop(2);
        revokeButton.setText(" ③ 隐私政策撤回");
        revokeButton.setMarginLeft(5);
        revokeButton.setFont("Bitmap.ttf");
        revokeButton.setTextSize(16);
        // An eight-digit ARGB value: alpha FF is fully opaque, and the red text sets this entry
        // apart from the white ones.
        revokeButton.setTextColor("#FFEB1F1F");
        revokeButton.setWidth(-1);
        revokeButton.enableClick();
        revokeButton.useShapeBackground();
        revokeButton.setSelectableForeground(true);
        revokeButton.setCornerRadius(3);
        revokeButton.setStrokeColor("#999999");
        revokeButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        revokeButton.setHeight(-2);

        // Placed inside the scroll content, after the three entries, with wrap size.
        clockTimer = new PeriodicTask(this);
        aboutRow.addChild(clockTimer);
        clockTimer.getView().setId(10);
        clockTimer.setWidth(-2);
        clockTimer.setHeight(-2);

        // Created here so initData can set its confirm callback; the second dialog follows with id
        // 25.
        revokeDialog = new DialogWidget(this);
        aboutRow.addChild(revokeDialog);
        revokeDialog.getView().setId(24);
        revokeDialog.setWidth(-2);
        revokeDialog.setHeight(-2);

        revokeFinalDialog = new DialogWidget(this);
        aboutRow.addChild(revokeFinalDialog);
        revokeFinalDialog.getView().setId(25);
        revokeFinalDialog.setWidth(-2);
        revokeFinalDialog.setHeight(-2);

        return rootContainer;
    }
}
