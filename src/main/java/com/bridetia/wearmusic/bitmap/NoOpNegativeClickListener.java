/*
 * Negative-button listener for DialogWidget. The AlertDialog closes itself on the press, and
 * nothing else happens.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.DialogInterface;

final class NoOpNegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
