/*
 * Wraps an Android CheckBox: createView supplies a new CheckBox, and each accessor casts the
 * inherited getButton result to CheckBox. getRootView, getTextView and getCheckBox all return that
 * same object, which works because a CheckBox is a TextView. An empty checked-change listener is
 * attached, so a change from a tap or from setChecked triggers nothing further.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckBoxWidget extends ButtonTextComponent {
    public CheckBoxWidget(final Context context) {
        super(context);
        ((CheckBox) super.getButton()).setOnCheckedChangeListener(new NoOpCheckedChangeListener());
    }

    public final void setChecked(final boolean checked) {
        ((CheckBox) super.getButton()).setChecked(checked);
    }

    public final boolean isChecked() {
        return ((CheckBox) super.getButton()).isChecked();
    }

    @Override
    public final View createView() {
        return new CheckBox(this.context);
    }

    @Override
    public final View getRootView() {
        return (CheckBox) super.getButton();
    }

    @Override
    public final TextView getTextView() {
        return (CheckBox) super.getButton();
    }

    public final CheckBox getCheckBox() {
        return (CheckBox) super.getButton();
    }
}
