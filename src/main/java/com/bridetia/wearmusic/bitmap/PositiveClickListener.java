/*
 * Positive-button listener for DialogWidget. It forwards the press to confirmCallback, which is
 * read at click time and skipped while null, and the dialog then closes.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    private DialogWidget owner;

    PositiveClickListener(DialogWidget dialogWidget) {
        this.owner = dialogWidget;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.owner.confirmCallback != null) {
            this.owner.confirmCallback.onConfirm();
        }
    }
}
