/*
 * Wraps a SeekBar supplied by createView and reached through the inherited getProgressBar. The
 * constructor attaches a SeekBarProgressListener that reads progressCallback on each change, so
 * the callback can be assigned at any time after construction.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

public final class SeekBarWidget extends ProgressComponent {
    public ProgressCallback progressCallback;

    public SeekBarWidget(Context context) {
        super(context);
        this.getSeekBar().setOnSeekBarChangeListener(new SeekBarProgressListener(this));
    }

    public final SeekBar getSeekBar() {
        return (SeekBar) super.getProgressBar();
    }

    @Override
    public final View createView() {
        return new SeekBar(this.context);
    }

    @Override
    public final View getRootView() {
        return (SeekBar) super.getProgressBar();
    }
}
