/*
 * Widget around a TextView: createView builds the view, getTextView casts the inherited root view,
 * and each setter changes one property of that view. Subclasses swap in a Button or EditText
 * through createView, so these setters apply to them too. Setters documented as dp convert through
 * dpToPx, while setTextSize passes its number straight through, which TextView reads as scaled
 * pixels.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextComponent extends ViewWidget {
  private Context assetContext;

  public TextComponent(Context activity) {
    super(activity);
    // Keeps the context so setFont can look up assets.
    this.assetContext = activity;
    activity.getResources().getAssets();
  }

  public final void setTextSize(int i) {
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

  public final void setText(String s) {
    getTextView().setText(s);
  }

  public TextView getTextView() {
    return (TextView) super.getRootView();
  }

  public final void setTextColor(String s) {
    // Accepts forms such as "#FFFFFF" and throws IllegalArgumentException on an unknown string.
    int i = Color.parseColor(s);
    getTextView().setTextColor(i);
  }

  public final void setFont(String s) {
    // A path starting with "/" is read from the file system and anything else from the app assets,
    // so "Bitmap.ttf" comes from assets.
    if (!s.startsWith("/")) {
      getTextView().setTypeface(Typeface.createFromAsset(assetContext.getAssets(), s));
    } else {
      getTextView().setTypeface(Typeface.createFromFile(s));
    }
  }

  public String getText() {
    return getTextView().getText().toString();
  }

  public final void setTwoLines() {
    getTextView().setLines(2);
  }

  public final void setMinTwoLines() {
    getTextView().setMinLines(2);
  }

  public final void setFakeBold() {
    // setFlags replaces the whole flag set with FAKE_BOLD_TEXT_FLAG, so any flags set earlier
    // on this paint are dropped.
    getTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
  }

  public final void setEllipsizeEnd() {
    getTextView().setEllipsize(TextUtils.TruncateAt.END);
  }

  public final void setMaxLines(int i) {
    getTextView().setMaxLines(i);
  }

  public final void setSingleLine(boolean singleLine) {
    getTextView().setSingleLine(singleLine);
  }

  /**
   * Takes dp.
   */
  public final void setMinWidth(int i) {
    getTextView().setMinWidth(dpToPx(i));
  }

  /**
   * One line that scrolls sideways for as long as the text is too wide.
   */
  public final void setMarquee() {
    getTextView().setSingleLine(true);
    getTextView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
    // -1 repeats the marquee without end. setSelected(true) is needed because a marquee only
    // scrolls while the view is selected or focused.
    getTextView().setMarqueeRepeatLimit(-1);
    getTextView().setSelected(true);
  }

  public final void setUnderline(boolean underline) {
    TextView textView = getTextView();
    if (underline) {
      // Only the underline bit is set or cleared, so the other paint flags keep their values,
      // unlike in setFakeBold.
      textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    } else {
      textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }
  }

  public final void setTextSelectable() {
    getTextView().setTextIsSelectable(true);
  }

  /**
   * Extra space between lines, in dp.
   */
  public final void setLineSpacing(int i) {
    getTextView().setLineSpacing(dpToPx(i), 1.0f);
  }

  public final void setAllCaps(boolean allCaps) {
    getTextView().setAllCaps(allCaps);
  }
}
