/*
 * Volume screen. createContent lays out a clickable title row above a centered row holding a
 * volume-down icon, a seek bar and a volume-up icon. The bar starts with range 15 and position 7,
 * which initViews replaces with the music stream's maximum and current volume from AudioManager.
 * initData attaches a progress listener to the bar, step actions to the two icons and a close
 * action to the title.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class YinlkzActivity extends BaseActivity {
	public YinlkzActivity() {
		// Each construction replaces the static instance, which initViews uses to reach the audio
		// service.
		instance = this;
	}
	public static YinlkzActivity instance;
	public SeekBarWidget volumeBar;
	private LinearComponent mainLayout;
	private LinearComponent headerLayout;
	private TextComponent titleText;
	private LinearComponent controlLayout;
	private ImageWidget volumeDownIcon;
	private ImageWidget volumeUpIcon;

	@Override
	public final ViewWidget createContent() {
		AbsoluteComponent root = new AbsoluteComponent(this);
		root.setBackgroundColor("#000000");
		root.setWidth(175);
		// Root height is fixed at 190 here, while the width stays at 175 as on the other screens.
		root.setHeight(190);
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
		this.titleText.getTextView().setId(2);
		this.titleText.setText("音量");
		this.titleText.setPadding(3);
		this.titleText.setLayoutGravity(Gravity.FILL_HORIZONTAL);
		this.titleText.setFont("Bitmap.ttf");
		this.titleText.setTextSize(18);
		this.titleText.setTextColor("#FFFFFF");
		this.titleText.setWidth(-2);
		this.titleText.enableClick();
		this.titleText.setHeight(-2);
		this.controlLayout = new LinearComponent(this);
		this.mainLayout.addChild(this.controlLayout);
		this.controlLayout.getLinearLayout().setId(5);
		this.controlLayout.setWidth(-1);
		this.controlLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.controlLayout.setViewGravity(Gravity.CENTER);
		this.controlLayout.setHeight(-1);
		// Both icons are 20 wide, with adjusted view bounds so their height follows the image;
		// they sit on either side of the 125-wide bar.
		this.volumeDownIcon = new ImageWidget(this);
		this.controlLayout.addChild(this.volumeDownIcon);
		this.volumeDownIcon.getImageView().setId(6);
		this.volumeDownIcon.setMarginRight(5);
		this.volumeDownIcon.setImageSource("volume_low_96x96.png");
		this.volumeDownIcon.setWidth(20);
		this.volumeDownIcon.setAdjustViewBounds();
		this.volumeDownIcon.enableClick();
		this.volumeDownIcon.setHeight(-2);
		this.volumeBar = new SeekBarWidget(this);
		this.controlLayout.addChild(this.volumeBar);
		this.volumeBar.getSeekBar().setId(7);
		this.volumeBar.setPadding(5);
		this.volumeBar.setWidth(125);
		// Range 15 and progress 7 hold only until initViews reads the real stream limits.
		this.volumeBar.setMax(15);
		this.volumeBar.setBackgroundColor("#FFEB1F1F");
		this.volumeBar.setRounded();
		this.volumeBar.setProgress(7);
		this.volumeBar.setHeight(25);
		this.volumeUpIcon = new ImageWidget(this);
		this.controlLayout.addChild(this.volumeUpIcon);
		this.volumeUpIcon.getImageView().setId(8);
		this.volumeUpIcon.setImageSource("volume_medium_96x96.png");
		this.volumeUpIcon.setWidth(20);
		this.volumeUpIcon.setMarginLeft(5);
		this.volumeUpIcon.setAdjustViewBounds();
		this.volumeUpIcon.enableClick();
		this.volumeUpIcon.setHeight(-2);
		return root;
	}

	@Override
	public final void initViews() {
		super.initViews();
		// 初始化音量滑动位置
		this.volumeBar.setMax(((AudioManager)YinlkzActivity.instance.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// The range is applied before the position, so a volume above the old maximum of 15, such
		// as 20 out of 25, is set against the new range.
		this.volumeBar.setProgress(((AudioManager)YinlkzActivity.instance.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
		this.volumeBar.focus();

		// 为图标应用统一的点击涟漪效果
		AppUtil.applyRippleBackground(this.volumeUpIcon, "#ffffff");
		AppUtil.applyRippleBackground(this.volumeDownIcon, "#ffffff");
	}

	@Override
	public final void initData() {
		// Unlike the other callbacks, the bar's listener is built without a reference to this
		// activity.
		this.volumeBar.progressCallback = new VolumeBarListener();
		this.volumeUpIcon.clickCallback = new VolumeUpAction(this);
		this.volumeDownIcon.clickCallback = new VolumeDownAction(this);
		// The title text doubles as the close control; createContent made it clickable.
		this.titleText.clickCallback = new VolumeCloseAction(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }
}
