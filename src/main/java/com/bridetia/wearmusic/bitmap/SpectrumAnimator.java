/*
 * On each tick, draws a six-row, ten-column block picture into spectrumText. While the main player
 * is playing it cycles three fixed frames using activity.spectrumFrame; otherwise it shows a frame
 * with only the bottom row filled.
 */
package com.bridetia.wearmusic.bitmap;

final class SpectrumAnimator implements TickListener {
    private JianrbfqActivity activity;
    SpectrumAnimator(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onTick() {
        if (activity.playerController.mediaPlayer.isPlaying()) {
            if (activity.spectrumFrame == 1) {
                activity.spectrumText.setText("□□□■□□□□□□\n□□□■□□□□□□\n□□□■■■□□■□\n□■■■■■□□■■\n■■■■■■□■■■\n■■■■■■■■■■");
                activity.spectrumFrame++;
            } else if (activity.spectrumFrame == 2) {
                activity.spectrumText.setText("□□□□□□□□□□\n□□□■□□■□□□\n■□■■□■■□□□\n■■■■□■■■□□\n■■■■■■■■■■\n■■■■■■■■■■");
                activity.spectrumFrame++;
            } else {
                // Any spectrumFrame other than 1 or 2 lands here and resets to 1, so the cycle
                // runs 1, 2, 3, 1.
                activity.spectrumText.setText("□□□□□□□□□□\n■□□□□□■□□■\n■■□□■■■□■■\n■■■□■■■■■■\n■■■■■■■■■■\n■■■■■■■■■■");
                activity.spectrumFrame = 1;
            }
        } else {
            // spectrumFrame is left unchanged while stopped, so the cycle resumes where it left
            // off.
            activity.spectrumText.setText("□□□□□□□□□□\n□□□□□□□□□□\n□□□□□□□□□□\n□□□□□□□□□□\n□□□□□□□□□□\n■■■■■■■■■■");
        }
    }
}
