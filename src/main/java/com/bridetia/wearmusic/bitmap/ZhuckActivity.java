/*
 * Main menu screen with a title bar and four bordered entries for player, music transfer, settings
 * and about, followed by a hidden hint text, a timer and a permission helper. Building this object
 * also constructs the four target screens held in public fields. initData gives each entry its
 * click listener, sets resume and restart listeners on the static instance and wires the title to
 * StoragePermissionAction. initViews refreshes the scroll view and runs checkStoragePermission,
 * which either requests write access or, once access is granted, resets an invalid custom scan
 * path to full-device scanning.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class ZhuckActivity extends BaseActivity {
	/**
	 * Each construction replaces the static instance, which initData uses for the resume and
	 * restart listeners.
	 */
	public ZhuckActivity() {
		instance = this;
	}
	public static ZhuckActivity instance;
	/**
	 * Created in createContent; checkStoragePermission uses it both to test for and to request the
	 * write-storage permission.
	 */
	public PermissionHelper permissionHelper;
	public String retryMessage = "请稍后重试";
	public String exitMessage = "再按一次退出";
	public String errorMessage = "未找到文件管理器";
	public String successMessage = "存储空间权限已开启";
	private LinearComponent mainLayout;
	private LinearComponent headerLayout;
	private TextComponent titleText;
	ScrollComponent scrollView;
	private LinearComponent contentLayout;
	private LinearComponent playerItem;
	private TextComponent playerLabel;
	private LinearComponent transferItem;
	private TextComponent transferLabel;
	private LinearComponent settingsItem;
	private TextComponent settingsLabel;
	private LinearComponent aboutItem;
	private TextComponent aboutLabel;
	private TextComponent codeHintText;
	private PeriodicTask refreshTimer;
	/**
	 * Field initializers run before the constructor body sets instance, so these four screen
	 * objects already exist when this menu becomes the static instance.
	 */
	public BaseActivity playerActivity = new JianrbfqActivity();
	public BaseActivity transferActivity = new ChuanswjActivity();
	public BaseActivity aboutActivity = new GuanyckActivity();
	/**
	 * These objects are built along with this activity. Constructing settingsActivity sets
	 * ShezymActivity.instance before that screen is ever shown.
	 */
	public BaseActivity settingsActivity = new ShezymActivity();

	@Override
	public final ViewWidget createContent() {
		// Root is 175 wide; the header holds only the title, and the scroll area holds the four
		// entries in display order ① to ④.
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
		this.titleText = new TextComponent(this);
		this.headerLayout.addChild(this.titleText);
		this.titleText.getTextView().setId(4);
		this.titleText.setPaddingTop(10);
		this.titleText.setPaddingBottom(5);
		// The title is a single ellipsized line in the accent colour #FFEB1F1F, the same value
		// used for the volume bar background.
		this.titleText.setText("腕听Bitmap");
		this.titleText.setPaddingRight(10);
		this.titleText.setFont("Bitmap.ttf");
		this.titleText.setTextSize(18);
		this.titleText.setTextColor("#FFEB1F1F");
		this.titleText.setWidth(-1);
		this.titleText.setPaddingLeft(10);
		// Made clickable; initData attaches StoragePermissionAction to it.
		this.titleText.enableClick();
		this.titleText.setMaxLines(1);
		this.titleText.setEllipsizeEnd();
		this.titleText.setFakeBold();
		this.titleText.setRounded();
		this.titleText.setViewGravity(Gravity.CENTER);
		this.titleText.setHeight(-2);
		this.scrollView = new ScrollComponent(this);
		this.mainLayout.addChild(this.scrollView);
		this.scrollView.getScrollView().setId(5);
		this.scrollView.setWidth(-1);
		this.scrollView.setMarginLeft(0);
		this.scrollView.setHeight(-1);
		this.contentLayout = new LinearComponent(this);
		this.scrollView.addChild(this.contentLayout);
		this.contentLayout.getLinearLayout().setId(6);
		// Bottom padding of 45 matches the settings screen's content layout.
		this.contentLayout.setPaddingBottom(45);
		this.contentLayout.setWidth(-1);
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		this.contentLayout.setHeight(-1);
		// Each entry is a clickable bordered row wrapping one label; the row, not the label,
		// receives the click listener in initData.
		this.playerItem = new LinearComponent(this);
		this.contentLayout.addChild(this.playerItem);
		this.playerItem.getLinearLayout().setId(8);
		this.playerItem.setWidth(-1);
		this.playerItem.enableClick();
		this.playerItem.setOrientation(LinearLayout.HORIZONTAL);
		this.playerItem.setStrokeWidth(3);
		this.playerItem.setStrokeColor("#999999");
		this.playerItem.setViewGravity(Gravity.CENTER);
		this.playerItem.setHeight(-2);
		this.playerLabel = new TextComponent(this);
		this.playerItem.addChild(this.playerLabel);
		this.playerLabel.getTextView().setId(11);
		this.playerLabel.setText(" ① 进入播放器");
		this.playerLabel.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
		this.playerLabel.setFont("Bitmap.ttf");
		this.playerLabel.setTextSize(16);
		this.playerLabel.setTextColor("#FFFFFF");
		this.playerLabel.setWidth(-1);
		this.playerLabel.setTwoLines();
		this.playerLabel.setMaxLines(2);
		this.playerLabel.setMinTwoLines();
		this.playerLabel.setEllipsizeEnd();
		this.playerLabel.setStrokeWidth(3);
		this.playerLabel.setViewGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		this.playerLabel.setHeight(-2);
		// Entries after the first add a top margin of 5 to separate the bordered rows.
		this.transferItem = new LinearComponent(this);
		this.contentLayout.addChild(this.transferItem);
		this.transferItem.getLinearLayout().setId(8);
		this.transferItem.setMarginTop(5);
		this.transferItem.setWidth(-1);
		this.transferItem.enableClick();
		this.transferItem.setOrientation(LinearLayout.HORIZONTAL);
		this.transferItem.setStrokeWidth(3);
		this.transferItem.setStrokeColor("#999999");
		this.transferItem.setViewGravity(Gravity.CENTER);
		this.transferItem.setHeight(-2);
		this.transferLabel = new TextComponent(this);
		this.transferItem.addChild(this.transferLabel);
		this.transferLabel.getTextView().setId(11);
		this.transferLabel.setText(" ② 传输音乐");
		this.transferLabel.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
		this.transferLabel.setFont("Bitmap.ttf");
		this.transferLabel.setTextSize(16);
		this.transferLabel.setTextColor("#FFFFFF");
		this.transferLabel.setWidth(-1);
		this.transferLabel.setTwoLines();
		this.transferLabel.setMaxLines(2);
		this.transferLabel.setMinTwoLines();
		this.transferLabel.setEllipsizeEnd();
		this.transferLabel.setStrokeWidth(3);
		this.transferLabel.setViewGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		this.transferLabel.setHeight(-2);
		this.settingsItem = new LinearComponent(this);
		this.contentLayout.addChild(this.settingsItem);
		this.settingsItem.getLinearLayout().setId(8);
		this.settingsItem.setMarginTop(5);
		this.settingsItem.setWidth(-1);
		this.settingsItem.enableClick();
		this.settingsItem.setOrientation(LinearLayout.HORIZONTAL);
		this.settingsItem.setStrokeWidth(3);
		this.settingsItem.setStrokeColor("#999999");
		this.settingsItem.setViewGravity(Gravity.CENTER);
		this.settingsItem.setHeight(-2);
		this.settingsLabel = new TextComponent(this);
		this.settingsItem.addChild(this.settingsLabel);
		this.settingsLabel.getTextView().setId(11);
		this.settingsLabel.setText(" ③ 设置");
		this.settingsLabel.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
		this.settingsLabel.setFont("Bitmap.ttf");
		this.settingsLabel.setTextSize(16);
		this.settingsLabel.setTextColor("#FFFFFF");
		this.settingsLabel.setWidth(-1);
		this.settingsLabel.setTwoLines();
		this.settingsLabel.setMaxLines(2);
		this.settingsLabel.setMinTwoLines();
		this.settingsLabel.setEllipsizeEnd();
		this.settingsLabel.setStrokeWidth(3);
		this.settingsLabel.setViewGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		this.settingsLabel.setHeight(-2);
		this.aboutItem = new LinearComponent(this);
		this.contentLayout.addChild(this.aboutItem);
		this.aboutItem.getLinearLayout().setId(8);
		this.aboutItem.setMarginTop(5);
		this.aboutItem.setWidth(-1);
		this.aboutItem.enableClick();
		this.aboutItem.setOrientation(LinearLayout.HORIZONTAL);
		this.aboutItem.setStrokeWidth(3);
		this.aboutItem.setStrokeColor("#999999");
		this.aboutItem.setViewGravity(Gravity.CENTER);
		this.aboutItem.setHeight(-2);
		this.aboutLabel = new TextComponent(this);
		this.aboutItem.addChild(this.aboutLabel);
		this.aboutLabel.getTextView().setId(11);
		this.aboutLabel.setText(" ④ 关于");
		this.aboutLabel.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
		this.aboutLabel.setFont("Bitmap.ttf");
		this.aboutLabel.setTextSize(16);
		this.aboutLabel.setTextColor("#FFFFFF");
		this.aboutLabel.setWidth(-1);
		this.aboutLabel.setTwoLines();
		this.aboutLabel.setMaxLines(2);
		this.aboutLabel.setMinTwoLines();
		this.aboutLabel.setEllipsizeEnd();
		this.aboutLabel.setStrokeWidth(3);
		this.aboutLabel.setViewGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		this.aboutLabel.setHeight(-2);
		this.codeHintText = new TextComponent(this);
		this.contentLayout.addChild(this.codeHintText);
		this.codeHintText.getTextView().setId(11);
		this.codeHintText.setMarginTop(5);
		this.codeHintText.setText("前往代码修改");
		this.codeHintText.setVisible(false);
		this.codeHintText.setTextSize(13);
		this.codeHintText.setTextColor("#999999");
		this.codeHintText.setWidth(-1);
		this.codeHintText.setViewGravity(Gravity.CENTER);
		this.codeHintText.setHeight(-2);
		this.refreshTimer = new PeriodicTask(this);
		this.contentLayout.addChild(this.refreshTimer);
		this.refreshTimer.getRootView().setId(15);
		this.refreshTimer.setWidth(-2);
		this.refreshTimer.setHeight(-2);
		// Created here, before initViews runs checkStoragePermission, which dereferences this
		// helper.
		this.permissionHelper = new PermissionHelper(this);
		this.contentLayout.addChild(this.permissionHelper);
		this.permissionHelper.getRootView().setId(18);
		this.permissionHelper.setWidth(-2);
		this.permissionHelper.setHeight(-2);
		return root;
	}

	@Override
	public final void initViews() {
		// Parent setup runs first; the scroll view refresh and the permission check after it both
		// use views built in createContent.
		super.initViews();

		this.scrollView.refresh();
		// Checked on every initViews call, so a path that became invalid since the last setup is
		// caught when the screen is set up again.
		checkStoragePermission();
	}

	@Override
	public final void initData() {

		// Listeners go on the entry rows built in createContent, so this must run after it.
		this.playerItem.clickCallback = new PlayerEntryClickListener(this);
		this.transferItem.clickCallback = new TransferEntryClickListener(this);
		this.aboutItem.clickCallback = new AboutEntryClickListener(this);
		this.settingsItem.clickCallback = new SettingsEntryClickListener(this);

		// The resume and restart hooks are set through the static instance, which is the last
		// ZhuckActivity constructed.
		instance.resumeListener = new ResumeCheckAction(this);
		instance.restartListener = new MainRestartListener(this);

		this.titleText.clickCallback = new StoragePermissionAction(this);
	}

	// 存储权限检查
	public final void checkStoragePermission() {
		// A missing write-storage permission takes priority: the user is told and asked, and the
		// custom-path check is skipped on this call.
		if (this.permissionHelper.hasMissingPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
			showToast("请到设置中开启存储空间权限");
			// Only WRITE_EXTERNAL_STORAGE is tested and requested; no read permission is asked for
			// separately.
			this.permissionHelper.requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		} else if (AppUtil.getIntPref("音乐扫描路径") == 3 
				&& !AppUtil.isDirectory(AppUtil.getStringPref("音乐自定路径", ""))) {
			// An invalid custom path falls back to scanning the whole device
			showToast("自定路径无效，已切换为全盘扫描");
			// Resetting to 0 makes ShezymActivity.applyScanPath check row A and hide the path
			// field. For example, mode 3 with a saved path to a removed folder becomes mode 0,
			// while the saved path text itself is kept.
			AppUtil.putIntPref("音乐扫描路径", 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }

}
