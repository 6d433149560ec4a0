/*
 * A ButtonTextComponent whose single view is a RadioButton. createView builds it, and the same
 * instance serves as the root view, the text view and the switch, so the label and the check state
 * live on one widget.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Like CheckBoxWidget, over a RadioButton.
 */
public final class RadioButtonWidget extends ButtonTextComponent {
    public RadioButtonWidget(final Context context) {
        super(context);
    }

    public final void setChecked(final boolean checked) {
        getSwitch().setChecked(checked);
    }

    @Override
    public final View createView() {
        return new RadioButton(this.context);
    }

    @Override
    public final View getRootView() {
        return getSwitch();
    }

    @Override
    public final TextView getTextView() {
        return getSwitch();
    }

    public final RadioButton getSwitch() {
        // This cast relies on getButton returning the view that createView made.
        return (RadioButton) super.getButton();
    }
}
