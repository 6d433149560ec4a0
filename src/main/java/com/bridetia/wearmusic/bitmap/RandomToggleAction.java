/*
 * After each click, copies the random switch's checked state into the 切歌随机 preference: true when
 * checked and false otherwise.
 */
package com.bridetia.wearmusic.bitmap;

final class RandomToggleAction implements ClickCallback {
    private ShezymActivity activity;

    RandomToggleAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        if (activity.randomSwitch.isChecked()) {
            AppUtil.putBooleanPref("切歌随机", true);
        } else {
            AppUtil.putBooleanPref("切歌随机", false);
        }
    }
}
