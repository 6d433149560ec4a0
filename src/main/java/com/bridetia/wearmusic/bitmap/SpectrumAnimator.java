package com.bridetia.wearmusic.bitmap;

final class SpectrumAnimator implements TickListener {
    private JianrbfqActivity activity;
    SpectrumAnimator(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onTick() {
        if (activity.playerController.mediaPlayer.isPlaying()) {
            if (activity.language == 1) {
                activity.spectrumText.setText("□□□■□□□□□□\n□□□■□□□□□□\n□□□■■■□□■□\n□■■■■■□□■■\n■■■■■■□■■■\n■■■■■■■■■■");
                activity.language++;
            } else if (activity.language == 2) {
                activity.spectrumText.setText("□□□□□□□□□□\n□□□■□□■□□□\n■□■■□■■□□□\n■■■■□■■■□□\n■■■■■■■■■■\n■■■■■■■■■■");
                activity.language++;
            } else {
                activity.spectrumText.setText("□□□□□□□□□□\n■□□□□□■□□■\n■■□□■■■□■■\n■■■□■■■■■■\n■■■■■■■■■■\n■■■■■■■■■■");
                activity.language = 1;
            }
        } else {
            activity.spectrumText.setText("□□□□□□□□□□\n□□□□□□□□□□\n□□□□□□□□□□\n□□□□□□□□□□\n□□□□□□□□□□\n■■■■■■■■■■");
        }
    }
}
