/*
 * TextComponent variant backed by a Button. Every text-view accessor returns that same button, so
 * all TextComponent setters style it.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ButtonTextComponent extends TextComponent {
  public ButtonTextComponent(Context activity) {
    super(activity);
  }

  @Override
  public View createView() {
    return new Button(context);
  }

  @Override
  public View getRootView() {
    return getButton();
  }

  public Button getButton() {
    return (Button) super.getTextView();
  }

  @Override
  public TextView getTextView() {
    return getButton();
  }
}
