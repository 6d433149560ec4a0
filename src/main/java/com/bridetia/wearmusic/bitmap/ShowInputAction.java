/*
 * Selects the custom path option. It clears switches A, B and C, shows and refreshes the path box,
 * then asks the input method to open the soft keyboard on the box's edit field. No mode is saved
 * here; CustomPathAction checks the path and writes mode 3 when the screen is destroyed.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowInputAction implements ClickCallback {
    private ShezymActivity activity;

    ShowInputAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.scanSwitchB.setChecked(false);
        activity.scanSwitchA.setChecked(false);
        activity.scanSwitchC.setChecked(false);
        activity.customPathInput.setVisible(true);
        activity.customPathInput.refresh();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.customPathInput.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.customPathInput.getEditText(), 0);
    }
}
