/*
 * ClickCallback bound to one GuanyckActivity at construction. It keeps no other state and acts
 * only on the primary click.
 */
package com.bridetia.wearmusic.bitmap;

final class GuanyckPrivacyAction implements ClickCallback {

    private GuanyckActivity activity;

    GuanyckPrivacyAction(GuanyckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Primary click passes the host's privacyActivity field to openActivity.
        activity.openActivity(activity.privacyActivity);
    }

}
