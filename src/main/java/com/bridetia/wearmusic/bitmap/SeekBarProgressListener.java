/*
 * Forwards each SeekBar progress change to the owner's progressCallback, whether the user dragged
 * the bar or code set the progress, because fromUser is not checked. The value sent is
 * seekBar.getProgress(), which equals the progress argument. The start and stop of a touch are
 * ignored.
 */
package com.bridetia.wearmusic.bitmap;

import android.widget.SeekBar;

final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener
{
    private SeekBarWidget owner;

    SeekBarProgressListener(SeekBarWidget seekBarWidget) {
        this.owner = seekBarWidget;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.owner.progressCallback != null) {
            this.owner.progressCallback.onProgress(seekBar.getProgress());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
