package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps a TextView. Subclasses swap the view through createView, and their getTextView casts it
 * back.
 */
public class TextComponent extends ViewWidget {
  private Context assetContext;

  public TextComponent(Context activity) {
    super(activity);
    this.assetContext = activity;
    activity.getResources().getAssets();
  }

  public final void setTextSize2(int i) {
    getTextView().setTextSize(i);
  }

  @Override
  public View createView() {
    return new TextView(context);
  }

  @Override
  public View getRootView() {
    return getTextView();
  }

  public final void setText2(String s) {
    getTextView().setText(s);
  }

  public TextView getTextView() {
    return (TextView) super.getRootView();
  }

  public final void setTextColor2(String s) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    int i = Color.parseColor(s);
    getTextView().setTextColor(i);
  }

  public final void setFont(String s) {
    // A name starting with "/" is read as a file path. Anything else is loaded from the app's
    // assets.
    if (!s.startsWith("/")) {
      getTextView().setTypeface(Typeface.createFromAsset(assetContext.getAssets(), s));
    } else {
      getTextView().setTypeface(Typeface.createFromFile(s));
    }
  }

  public String getText2() {
    return getTextView().getText().toString();
  }

  public final void setTwoLines() {
    getTextView().setLines(2);
  }

  public final void setMinTwoLines() {
    getTextView().setMinLines(2);
  }

  public final void setFakeBold() {
    // setFlags replaces the whole flag set with 32 (FAKE_BOLD_TEXT_FLAG), so any flags set earlier
    // on this paint are dropped.
    getTextView().getPaint().setFlags(32);
  }

  public final void setEllipsizeEnd() {
    getTextView().setEllipsize(TextUtils.TruncateAt.END);
  }

  public final void setMaxLines2(int i) {
    getTextView().setMaxLines(i);
  }
}
