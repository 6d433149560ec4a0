/*
 * TextComponent backed by an EditText: createView builds it, and the root and text accessors
 * return that same view. The constructor attaches an EmptyTextWatcher, and getText simply
 * delegates to TextComponent.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public final class EditTextComponent extends TextComponent {
  public Context editContext;

  public EditTextComponent(Context activity) {
    super(activity);
    this.editContext = activity;
    ((EditText)super.getTextView()).addTextChangedListener(new EmptyTextWatcher());
  }

  public final EditText getEditText() {
    return (EditText) super.getTextView();
  }

  @Override
  public final View createView() {
    return new EditText(context);
  }

  @Override
  public final View getRootView() {
    return (EditText) super.getTextView();
  }

  @Override
  public final String getText() {
    return super.getText();
  }
}
