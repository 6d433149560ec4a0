/*
 * Builds a small black action screen whose scrollable, centered column holds two icon-and-label
 * pairs, delete and info. initViews adds white ripple feedback to both icons and turns on
 * scrolling once the tree exists. initData then attaches handlers for a click on the column, a
 * click and a long press on the delete icon, and a click on the info icon, and sets a parameter
 * listener through the static instance.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class ShancwjActivity extends BaseActivity {
	public String songPath;
	public BaseActivity fileInfoActivity = new YinysxActivity();
	private ScrollComponent scrollContainer;
	private LinearComponent actionBar;

	private ImageWidget deleteIcon;

	private TextComponent deleteText;

	private ImageWidget infoIcon;

	private TextComponent infoText;

	public ShancwjActivity() {
		instance = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public ViewWidget createContent() {
		AbsoluteComponent rootLayout;

		rootLayout = new AbsoluteComponent(this);
		rootLayout.setBackgroundColor("#000000");
		// The same fixed 175 by 190 size as the player screen.
		rootLayout.setWidth(175);
		rootLayout.setHeight(190);

		scrollContainer = new ScrollComponent(this);
		rootLayout.addChild(scrollContainer);
		scrollContainer.setWidth(-1);
		scrollContainer.setHeight(-1);

		actionBar = new LinearComponent(this);
		scrollContainer.addChild(actionBar);
		actionBar.getLinearLayout().setId(1);
		actionBar.setWidth(-1);
		// The whole column is clickable. Its click goes to ShancwjCloseAction, separately from
		// the icons' own handlers.
		actionBar.enableClick();
		actionBar.setOrientation(LinearLayout.VERTICAL);
		actionBar.setGravity(Gravity.CENTER);
		actionBar.setHeight(-1);

		deleteIcon = new ImageWidget(this);
		actionBar.addChild(deleteIcon);
		// Ids 2 to 5 go to the four children in order, with the column at 1.
		deleteIcon.getImageView().setId(2);
		deleteIcon.setMarginLeft(14);
		deleteIcon.setImageSource("ic_del.png");
		deleteIcon.setWidth(50);
		deleteIcon.enableClick();
		// Only the delete icon takes a long press, which deletes; the info icon has none.
		deleteIcon.setLongClickable(true);
		deleteIcon.fitCenter();
		deleteIcon.setHeight(50);

		deleteText = new TextComponent(this);
		actionBar.addChild(deleteText);
		deleteText.getTextView().setId(3);
		deleteText.setMarginLeft(5);
		deleteText.setText("删除");
		deleteText.setFont("Bitmap.ttf");
		deleteText.setTextSize(16);
		deleteText.setTextColor("#FFFFFF");
		deleteText.setWidth(-1);
		deleteText.setGravity(Gravity.CENTER);
		deleteText.setHeight(-2);

		infoIcon = new ImageWidget(this);
		actionBar.addChild(infoIcon);
		infoIcon.getImageView().setId(4);
		infoIcon.setMarginLeft(14);
		infoIcon.setImageSource("ic_info.png");
		infoIcon.setWidth(50);
		infoIcon.enableClick();
		infoIcon.setLongClickable(false);
		infoIcon.fitCenter();
		infoIcon.setHeight(50);

		infoText = new TextComponent(this);
		actionBar.addChild(infoText);
		infoText.getTextView().setId(5);
		infoText.setMarginLeft(5);
		infoText.setText("属性");
		infoText.setFont("Bitmap.ttf");
		infoText.setTextSize(16);
		infoText.setTextColor("#FFFFFF");
		infoText.setWidth(-1);
		infoText.setGravity(Gravity.CENTER);
		infoText.setHeight(-2);

		return rootLayout;
	}

	@Override
	public void initViews() {
		super.initViews();
		{
			// Both icons get the same ripple color. The call comes after createContent, so the
			// widgets already exist.
			AppUtil.applyRippleBackground(deleteIcon, "#ffffff"); // 删除按钮图标点击反馈
			AppUtil.applyRippleBackground(infoIcon, "#ffffff"); // 属性按钮图标点击反馈
			scrollContainer.enableScrolling();
		}
	}

	/**
	 * Assigned in the constructor, so the paramListener set in initData goes to the most recently
	 * constructed instance.
	 */
	private static ShancwjActivity instance;

	@Override
	public void initData() {
		actionBar.clickCallback = new ShancwjCloseAction(this);
		instance.paramListener = new OptionsBindListener(this);
		deleteIcon.clickCallback = new DeleteIconListener(this);
		deleteIcon.longClickCallback = new DeleteLongListener(this);
		infoIcon.clickCallback = new InfoClickListener(this);
	}

}
