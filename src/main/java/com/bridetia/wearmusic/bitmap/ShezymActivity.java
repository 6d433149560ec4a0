/*
 * Settings screen built entirely in code. createContent assembles a fixed-width tree: a header
 * with a back button and a clock, above a scroll area holding two checkboxes, four scan-location
 * radio rows and a custom-path field. initData attaches an action object to each control, to the
 * clock timer and to the static instance's resume and destroy hooks. initViews needs the views
 * from createContent; it replaces the fixed header time, starts the timer and calls applyScanPath,
 * which sets every switch and the path field from saved preferences.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class ShezymActivity extends BaseActivity {
	/**
	 * Every construction overwrites the static instance, so it always points at the most recently
	 * created ShezymActivity.
	 */
	public ShezymActivity() {
		instance = this;
	}
	/**
	 * Shared reference that applyScanPath uses as the context for the battery check, and that
	 * initData uses to attach the lifecycle listeners.
	 */
	public static ShezymActivity instance;
	/**
	 * Clock in the header; createContent shows the fixed text 08:16 and initViews replaces it with
	 * the current HH:mm.
	 */
	public TextComponent timeText;
	public ScrollComponent scrollView;
	public CheckBoxWidget randomSwitch;
	public CheckBoxWidget batterySwitch;
	/**
	 * Rows A to D stand for scan-path preference values 0 to 3. They share no group, so for each
	 * of those values applyScanPath checks one row and clears the other three by hand.
	 */
	public RadioButtonWidget scanSwitchA;
	public RadioButtonWidget scanSwitchB;
	public RadioButtonWidget scanSwitchC;
	public RadioButtonWidget scanSwitchD;
	/**
	 * Shown only when the scan-path preference is 3; applyScanPath hides it for values 0, 1 and 2.
	 */
	public EditTextComponent customPathInput;
	private LinearComponent mainLayout;
	private LinearComponent headerLayout;
	private TextComponent backButton;
	private LinearComponent contentLayout;
	private TextComponent playerTitle;
	private TextComponent scanTitle;
	/**
	 * Periodic component placed in the layout tree; initData gives it ShezymClockUpdater and
	 * initViews starts it.
	 */
	private PeriodicTask tickTimer;
	private PermissionHelper permissionHelper;

	@Override
	public final void initViews() {
		// The parent setup runs first; the steps below dereference timeText, tickTimer and
		// scrollView, so createContent must already have built them.
		super.initViews();

		// Overwrites the fixed 08:16 text from createContent with the current time.
		this.timeText.setText(AppUtil.formatDate("HH:mm"));
		this.timeText.setVisible(true);
		this.tickTimer.schedule(1000);
		// applyScanPath can change the path field's visibility, so the scroll view is refreshed
		// only after it.
		applyScanPath();
		this.scrollView.refresh();
	}

	@Override
	public final void initData() {
		// Callbacks are set on fields created in createContent, so this must run after it or these
		// assignments throw a NullPointerException.
		this.randomSwitch.clickCallback = new RandomToggleAction(this);
		this.batterySwitch.clickCallback = new KeepAliveToggleAction(this);
		this.tickTimer.listener = new ShezymClockUpdater(this);
		this.backButton.clickCallback = new ShezymCloseAction(this);
		this.scanSwitchA.clickCallback = new ScanModeAllAction(this);
		this.scanSwitchB.clickCallback = new ScanModeAppFolderAction(this);
		this.scanSwitchC.clickCallback = new ScanModeMusicAction(this);
		this.scanSwitchD.clickCallback = new ShowInputAction(this);
		// The hooks go on the static instance, the last ShezymActivity constructed, which is this
		// object unless another one was created after it.
		ShezymActivity.instance.resumeListener = new ShezymRefreshAction(this);
		ShezymActivity.instance.destroyListener = new CustomPathAction(this);
	}

	@Override
	public final ViewWidget createContent() {
		// Root width is fixed at 175; nesting is root, then the vertical mainLayout, then
		// headerLayout above scrollView, with contentLayout as the scroll view's single child.
		AbsoluteComponent root = new AbsoluteComponent(this);
		root.setBackgroundColor("#000000");
		root.setWidth(175);
		root.setHeight(-1);
		this.mainLayout = new LinearComponent(this);
		root.addChild(this.mainLayout);
		this.mainLayout.getLinearLayout().setId(1);
		this.mainLayout.setWidth(-1);
		this.mainLayout.setOrientation(LinearLayout.VERTICAL);
		this.mainLayout.setHeight(-1);
		this.headerLayout = new LinearComponent(this);
		this.mainLayout.addChild(this.headerLayout);
		this.headerLayout.getLinearLayout().setId(2);
		this.headerLayout.setWidth(-1);
		this.headerLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.headerLayout.setViewGravity(Gravity.CENTER_VERTICAL);
		this.headerLayout.setHeight(-2);
		// The back button is a clickable text component showing a less-than sign; its action is
		// ShezymCloseAction, set in initData.
		this.backButton = new TextComponent(this);
		this.headerLayout.addChild(this.backButton);
		this.backButton.getTextView().setId(2);
		this.backButton.setText("<");
		this.backButton.setLayoutGravity(Gravity.FILL_HORIZONTAL);
		this.backButton.setFont("Bitmap.ttf");
		this.backButton.setTextSize(19);
		this.backButton.setTextColor("#FFFFFF");
		this.backButton.setWidth(-2);
		this.backButton.setPaddingLeft(18);
		this.backButton.enableClick();
		this.backButton.setFakeBold();
		this.backButton.setHeight(-2);
		this.timeText = new TextComponent(this);
		this.headerLayout.addChild(this.timeText);
		this.timeText.getTextView().setId(5);
		this.timeText.setText("08:16");
		this.timeText.setPadding(7);
		this.timeText.setMarginRight(7);
		this.timeText.setFont("Bitmap.ttf");
		this.timeText.setTextSize(16);
		this.timeText.setTextColor("#999999");
		this.timeText.setWidth(-1);
		this.timeText.setViewGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		this.timeText.setHeight(-1);
		this.scrollView = new ScrollComponent(this);
		this.mainLayout.addChild(this.scrollView);
		this.scrollView.getScrollView().setId(5);
		this.scrollView.setWidth(-1);
		this.scrollView.setHeight(-1);
		this.contentLayout = new LinearComponent(this);
		this.scrollView.addChild(this.contentLayout);
		this.contentLayout.getLinearLayout().setId(6);
		this.contentLayout.setPaddingBottom(45);
		this.contentLayout.setWidth(-1);
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		this.contentLayout.setHeight(-1);
		this.playerTitle = new TextComponent(this);
		this.contentLayout.addChild(this.playerTitle);
		this.playerTitle.getTextView().setId(11);
		this.playerTitle.setMarginTop(10);
		this.playerTitle.setMarginBottom(7);
		this.playerTitle.setText(" ① 播放器");
		this.playerTitle.setFont("Bitmap.ttf");
		this.playerTitle.setTextSize(18);
		this.playerTitle.setTextColor("#FFFFFF");
		this.playerTitle.setWidth(-1);
		this.playerTitle.setHeight(-2);
		// The two checkboxes are built the same way and differ only in id and label; their checked
		// state comes from applyScanPath, not from here.
		this.randomSwitch = new CheckBoxWidget(this);
		this.contentLayout.addChild(this.randomSwitch);
		this.randomSwitch.getCheckBox().setId(15);
		this.randomSwitch.setMarginBottom(5);
		this.randomSwitch.setText("切歌手势跟随随机播放模式");
		this.randomSwitch.setPadding(11);
		this.randomSwitch.setFont("Bitmap.ttf");
		this.randomSwitch.setTextSize(16);
		this.randomSwitch.setTextColor("#FFFFFF");
		this.randomSwitch.setWidth(-1);
		this.randomSwitch.setLongClickable(false);
		this.randomSwitch.setStrokeWidth(3);
		this.randomSwitch.setStrokeColor("#999999");
		this.randomSwitch.setHeight(-2);
		this.batterySwitch = new CheckBoxWidget(this);
		this.contentLayout.addChild(this.batterySwitch);
		this.batterySwitch.getCheckBox().setId(21);
		this.batterySwitch.setMarginBottom(5);
		this.batterySwitch.setText("无限制的电池优化策略");
		this.batterySwitch.setPadding(11);
		this.batterySwitch.setFont("Bitmap.ttf");
		this.batterySwitch.setTextSize(16);
		this.batterySwitch.setTextColor("#FFFFFF");
		this.batterySwitch.setWidth(-1);
		this.batterySwitch.setLongClickable(false);
		this.batterySwitch.setStrokeWidth(3);
		this.batterySwitch.setStrokeColor("#999999");
		this.batterySwitch.setHeight(-2);
		this.scanTitle = new TextComponent(this);
		this.contentLayout.addChild(this.scanTitle);
		this.scanTitle.getTextView().setId(18);
		this.scanTitle.setMarginTop(10);
		this.scanTitle.setMarginBottom(7);
		this.scanTitle.setText(" ② 音乐扫描位置");
		this.scanTitle.setFont("Bitmap.ttf");
		this.scanTitle.setTextSize(18);
		this.scanTitle.setTextColor("#FFFFFF");
		this.scanTitle.setWidth(-1);
		this.scanTitle.setHeight(-2);
		// The four radio rows are added in A, B, C, D order, matching preference values 0 to 3 in
		// applyScanPath.
		this.scanSwitchA = new RadioButtonWidget(this);
		this.contentLayout.addChild(this.scanSwitchA);
		this.scanSwitchA.getRootView().setId(19);
		this.scanSwitchA.setMarginBottom(5);
		this.scanSwitchA.setText("此手表 (默认)");
		this.scanSwitchA.setPadding(11);
		this.scanSwitchA.setFont("Bitmap.ttf");
		this.scanSwitchA.setTextSize(16);
		this.scanSwitchA.setTextColor("#FFFFFF");
		this.scanSwitchA.setWidth(-1);
		this.scanSwitchA.setLongClickable(false);
		this.scanSwitchA.setStrokeWidth(3);
		this.scanSwitchA.setStrokeColor("#999999");
		this.scanSwitchA.setHeight(-2);
		this.scanSwitchB = new RadioButtonWidget(this);
		this.contentLayout.addChild(this.scanSwitchB);
		this.scanSwitchB.getRootView().setId(20);
		this.scanSwitchB.setMarginBottom(5);
		this.scanSwitchB.setText("Quillmark");
		this.scanSwitchB.setPadding(11);
		this.scanSwitchB.setFont("Bitmap.ttf");
		this.scanSwitchB.setTextSize(16);
		this.scanSwitchB.setTextColor("#FFFFFF");
		this.scanSwitchB.setWidth(-1);
		this.scanSwitchB.setLongClickable(false);
		this.scanSwitchB.setStrokeWidth(3);
		this.scanSwitchB.setStrokeColor("#999999");
		this.scanSwitchB.setHeight(-2);
		this.scanSwitchC = new RadioButtonWidget(this);
		this.contentLayout.addChild(this.scanSwitchC);
		this.scanSwitchC.getRootView().setId(21);
		this.scanSwitchC.setMarginBottom(5);
		this.scanSwitchC.setText("Music");
		this.scanSwitchC.setPadding(11);
		this.scanSwitchC.setFont("Bitmap.ttf");
		this.scanSwitchC.setTextSize(16);
		this.scanSwitchC.setTextColor("#FFFFFF");
		this.scanSwitchC.setWidth(-1);
		this.scanSwitchC.setLongClickable(false);
		this.scanSwitchC.setStrokeWidth(3);
		this.scanSwitchC.setStrokeColor("#999999");
		this.scanSwitchC.setHeight(-2);
		this.scanSwitchD = new RadioButtonWidget(this);
		this.contentLayout.addChild(this.scanSwitchD);
		this.scanSwitchD.getRootView().setId(22);
		this.scanSwitchD.setMarginBottom(5);
		this.scanSwitchD.setText("自定义");
		this.scanSwitchD.setPadding(11);
		this.scanSwitchD.setFont("Bitmap.ttf");
		this.scanSwitchD.setTextSize(16);
		this.scanSwitchD.setTextColor("#FFFFFF");
		this.scanSwitchD.setWidth(-1);
		this.scanSwitchD.setLongClickable(false);
		this.scanSwitchD.setStrokeWidth(3);
		this.scanSwitchD.setStrokeColor("#999999");
		this.scanSwitchD.setHeight(-2);
		// Free-text path entry; its hint shows an example path and appears only while the field
		// text is empty.
		this.customPathInput = new EditTextComponent(this);
		this.contentLayout.addChild(this.customPathInput);
		this.customPathInput.getEditText().setId(23);
		this.customPathInput.setPadding(5);
		this.customPathInput.getEditText().setSingleLine(true);
		this.customPathInput.setFont("Bitmap.ttf");
		this.customPathInput.setTextSize(16);
		this.customPathInput.setTextColor("#FFFFFF");
		this.customPathInput.setWidth(-1);
		this.customPathInput.getEditText().setHint("/sdcard/Quillmark/music");
		this.customPathInput.getEditText().setHintTextColor(Color.parseColor("#999999"));
		this.customPathInput.setTwoLines();
		this.customPathInput.setMaxLines(2);
		this.customPathInput.setMinTwoLines();
		this.customPathInput.setStrokeWidth(3);
		this.customPathInput.setStrokeColor("#999999");
		this.customPathInput.setHeight(-2);
		// The timer and the permission helper are attached to contentLayout as child components;
		// the timer is only started later, in initViews.
		this.tickTimer = new PeriodicTask(this);
		this.contentLayout.addChild(this.tickTimer);
		this.tickTimer.getRootView().setId(14);
		this.tickTimer.setWidth(-2);
		this.tickTimer.setHeight(-2);
		this.permissionHelper = new PermissionHelper(this);
		this.contentLayout.addChild(this.permissionHelper);
		this.permissionHelper.getRootView().setId(26);
		this.permissionHelper.setWidth(-2);
		this.permissionHelper.setHeight(-2);
		return root;
	}

	// Syncs the switches and the custom path field with the saved preferences
	public final void applyScanPath() {
		// The flag lookup defaults to false, so an unset random flag leaves the box unchecked.
		if (AppUtil.getBooleanPref("切歌随机", false)) {
            this.randomSwitch.setChecked(true);
        } else {
            this.randomSwitch.setChecked(false);
        }

        // 电池优化标签
        if (AppUtil.isIgnoringBatteryOptimizations(instance)) {
            // The battery box mirrors the live system exemption state, read through the static
            // instance, rather than a stored preference.
            this.batterySwitch.setChecked(true);
        } else {
            this.batterySwitch.setChecked(false);
        }

        // 扫描路径标签
		if (AppUtil.getIntPref("音乐扫描路径") == 0) {
			// Each branch re-reads the preference and sets all four rows plus the field's
			// visibility; a value outside 0 to 3 matches no branch and leaves them as they were.
			this.scanSwitchA.setChecked(true);
			this.scanSwitchB.setChecked(false);
			this.scanSwitchC.setChecked(false);
			this.scanSwitchD.setChecked(false);
			this.customPathInput.setVisible(false);
		} else if (AppUtil.getIntPref("音乐扫描路径") == 1) {
			this.scanSwitchA.setChecked(false);
			this.scanSwitchB.setChecked(true);
			this.scanSwitchC.setChecked(false);
			this.scanSwitchD.setChecked(false);
			this.customPathInput.setVisible(false);
		} else if (AppUtil.getIntPref("音乐扫描路径") == 2) {
			// Example: a saved value of 2 checks row C, clears A, B and D, and hides the custom
			// path field.
			this.scanSwitchA.setChecked(false);
			this.scanSwitchB.setChecked(false);
			this.scanSwitchC.setChecked(true);
			this.scanSwitchD.setChecked(false);
			this.customPathInput.setVisible(false);
		} else if (AppUtil.getIntPref("音乐扫描路径") == 3) {
			this.scanSwitchA.setChecked(false);
			this.scanSwitchB.setChecked(false);
			this.scanSwitchC.setChecked(false);
			this.scanSwitchD.setChecked(true);
			// Only value 3 reveals the path field, so the saved path set below becomes visible for
			// editing.
			this.customPathInput.setVisible(true);
		}

		// Show saved custom path text
		String path = AppUtil.getStringPref("音乐自定路径", "");
		// Runs whatever the mode, so the field always holds the saved path, or empty text when
		// none is stored, even while hidden.
		this.customPathInput.setText(path);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
