/*
 * File-details screen. createContent builds a header with a back button and a clock over a scroll
 * area of five bordered text blocks, for music, size, type, modification time and path, plus a
 * periodic timer. initData registers FileInfoUpdater as the static instance's parameter listener,
 * wires the back button and gives the timer its clock listener. initViews replaces the fixed
 * header time, starts the timer and refreshes the scroll view.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class YinysxActivity extends BaseActivity {
	public YinysxActivity() {
		instance = this;
	}
	/**
	 * Private and read only in initData, where it receives the parameter listener; the constructor
	 * makes it the most recently constructed screen.
	 */
	private static YinysxActivity instance;
	/**
	 * Public text blocks whose initial text is a caption followed by a newline; only the path
	 * block has no line limit set in createContent.
	 */
	public TextComponent timeText;
	public TextComponent musicLabel;
	public TextComponent sizeLabel;
	public TextComponent typeLabel;
	public TextComponent modifyLabel;
	public TextComponent pathLabel;
	private LinearComponent mainLayout;
	private LinearComponent headerLayout;
	private TextComponent backButton;
	private ScrollComponent scrollView;
	private LinearComponent contentLayout;
	private PeriodicTask refreshTimer;

	@Override
	public final void initViews() {
		// Runs the parent setup first; timeText, refreshTimer and scrollView must already exist
		// from createContent.
		super.initViews();

		// Replaces the fixed 08:16 text set in createContent.
		this.timeText.setText(AppUtil.formatDate("HH:mm"));
		this.timeText.setVisible(true);
		// Starts the timer; its listener, FileInfoClockUpdater, comes from initData.
		this.refreshTimer.schedule(1000);

		this.scrollView.refresh();
	}

	@Override
	public final void initData() {
		// The parameter listener is set on the static instance, so it lands on the last
		// constructed YinysxActivity, normally this one.
		YinysxActivity.instance.paramListener = new FileInfoUpdater(this);
		// The back button closes through FileInfoCloseAction; createContent made the text
		// component clickable.
		this.backButton.clickCallback = new FileInfoCloseAction(this);
		this.refreshTimer.listener = new FileInfoClockUpdater(this);
	}

	@Override
	public final ViewWidget createContent() {
		// Same frame as the settings screen: a root 175 wide, a vertical main layout, a header
		// row, then a scroll view holding one vertical content layout.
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
		this.contentLayout.setWidth(-1);
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		this.contentLayout.setHeight(-1);
		// Each info block gets padding, a grey border of width 3 and at most two lines ending in
		// an ellipsis.
		this.musicLabel = new TextComponent(this);
		this.contentLayout.addChild(this.musicLabel);
		this.musicLabel.getTextView().setId(7);
		this.musicLabel.setMarginBottom(7);
		this.musicLabel.setText("音乐\n");
		this.musicLabel.setPadding(5);
		this.musicLabel.setFont("Bitmap.ttf");
		this.musicLabel.setTextSize(18);
		this.musicLabel.setTextColor("#FFFFFF");
		this.musicLabel.setWidth(-1);
		this.musicLabel.setMaxLines(2);
		this.musicLabel.setEllipsizeEnd();
		this.musicLabel.setStrokeWidth(3);
		this.musicLabel.setStrokeColor("#999999");
		this.musicLabel.setHeight(-2);
		this.sizeLabel = new TextComponent(this);
		this.contentLayout.addChild(this.sizeLabel);
		this.sizeLabel.getTextView().setId(8);
		this.sizeLabel.setMarginBottom(7);
		this.sizeLabel.setText("大小\n");
		this.sizeLabel.setPadding(5);
		this.sizeLabel.setFont("Bitmap.ttf");
		this.sizeLabel.setTextSize(18);
		this.sizeLabel.setTextColor("#FFFFFF");
		this.sizeLabel.setWidth(-1);
		this.sizeLabel.setMaxLines(2);
		this.sizeLabel.setEllipsizeEnd();
		this.sizeLabel.setStrokeWidth(3);
		this.sizeLabel.setStrokeColor("#999999");
		this.sizeLabel.setHeight(-2);
		this.typeLabel = new TextComponent(this);
		this.contentLayout.addChild(this.typeLabel);
		this.typeLabel.getTextView().setId(10);
		this.typeLabel.setMarginBottom(7);
		this.typeLabel.setText("类型\n");
		this.typeLabel.setPadding(5);
		this.typeLabel.setFont("Bitmap.ttf");
		this.typeLabel.setTextSize(18);
		this.typeLabel.setTextColor("#FFFFFF");
		this.typeLabel.setWidth(-1);
		this.typeLabel.setMaxLines(2);
		this.typeLabel.setEllipsizeEnd();
		this.typeLabel.setStrokeWidth(3);
		this.typeLabel.setStrokeColor("#999999");
		this.typeLabel.setHeight(-2);
		// The modification-time block keeps the two-line limit but sets no ellipsis, unlike the
		// three blocks above it.
		this.modifyLabel = new TextComponent(this);
		this.contentLayout.addChild(this.modifyLabel);
		this.modifyLabel.getTextView().setId(11);
		this.modifyLabel.setMarginBottom(7);
		this.modifyLabel.setText("修改时间\n");
		this.modifyLabel.setPadding(5);
		this.modifyLabel.setFont("Bitmap.ttf");
		this.modifyLabel.setTextSize(18);
		this.modifyLabel.setTextColor("#FFFFFF");
		this.modifyLabel.setWidth(-1);
		this.modifyLabel.setMaxLines(2);
		this.modifyLabel.setStrokeWidth(3);
		this.modifyLabel.setStrokeColor("#999999");
		this.modifyLabel.setHeight(-2);
		// The path block sets no line limit and has a bottom margin of 45; it is the last text
		// item before the timer.
		this.pathLabel = new TextComponent(this);
		this.contentLayout.addChild(this.pathLabel);
		this.pathLabel.getTextView().setId(12);
		this.pathLabel.setMarginBottom(45);
		this.pathLabel.setText("路径\n");
		this.pathLabel.setPadding(5);
		this.pathLabel.setFont("Bitmap.ttf");
		this.pathLabel.setTextSize(18);
		this.pathLabel.setTextColor("#FFFFFF");
		this.pathLabel.setWidth(-1);
		this.pathLabel.setStrokeWidth(3);
		this.pathLabel.setStrokeColor("#999999");
		this.pathLabel.setHeight(-2);
		// The timer component sits at the end of the content layout like a view.
		this.refreshTimer = new PeriodicTask(this);
		this.contentLayout.addChild(this.refreshTimer);
		this.refreshTimer.getRootView().setId(13);
		this.refreshTimer.setWidth(-2);
		this.refreshTimer.setHeight(-2);
		return root;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
