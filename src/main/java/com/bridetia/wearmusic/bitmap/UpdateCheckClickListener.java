package com.bridetia.wearmusic.bitmap;

import android.app.ProgressDialog;

final class UpdateCheckClickListener implements ClickCallback {
	private GuanyckActivity activity;

	UpdateCheckClickListener(GuanyckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		BaseActivity base = this.activity;
		// The dialog is created once and then reused. It cannot be cancelled, so it stays up until
		// a response or error listener dismisses it.
		if (base.progressDialog == null) {
			base.progressDialog = new ProgressDialog(base);
			base.progressDialog.setCancelable(false);
		}
		base.progressDialog.setMessage("正在检查");
		base.progressDialog.show();
		CallbackHolder updateListeners = this.activity.updateListeners;
		// The result is delivered through the activity's updateListeners. The system property
		// update.server (scheme, host and port) replaces the default server address.
		ImageLoader.load(System.getProperty("update.server", "https://api.quillmark.example") + "/Update/com.quillmark.wearmusic.bitmap",
				new CallbackBridge(updateListeners));
	}
}
