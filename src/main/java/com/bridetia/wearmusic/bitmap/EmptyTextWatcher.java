/*
 * TextWatcher whose three callbacks do nothing, so text changes in the EditText it is attached to
 * trigger no action.
 */
package com.bridetia.wearmusic.bitmap;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {
  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }
}
