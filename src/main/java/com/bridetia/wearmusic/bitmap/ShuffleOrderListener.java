/*
 * Click handler that stores shuffle as the play order. The stroke colours mark which of
 * BoflbActivity's three order buttons is active, with grey meaning selected.
 */
package com.bridetia.wearmusic.bitmap;

final class ShuffleOrderListener implements ClickCallback {
    private BoflbActivity activity;

    ShuffleOrderListener(BoflbActivity boflbActivity) {
        this.activity = boflbActivity;
    }

    @Override
    public final void onPrimaryClick() {
        // Stores play order 1. The shuffle button gets a grey stroke and the other two get black.
        AppUtil.putIntPref("播放顺序", 1);
        this.activity.repeatButton.setStrokeColor("#000000");
        this.activity.shuffleButton.setStrokeColor("#999999");
        this.activity.repeatOneButton.setStrokeColor("#000000");
    }
}
