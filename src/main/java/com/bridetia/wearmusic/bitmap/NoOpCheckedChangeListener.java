/*
 * Checked-change listener with an empty body; CheckBoxWidget attaches it, so check changes cause
 * no further action.
 */
package com.bridetia.wearmusic.bitmap;

import android.widget.CompoundButton;

final class NoOpCheckedChangeListener implements  CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
