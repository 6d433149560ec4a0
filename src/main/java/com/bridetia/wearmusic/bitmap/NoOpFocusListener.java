/*
 * Focus listener that ViewWidget attaches to Button views; focus changes do nothing.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.View;

final class NoOpFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
