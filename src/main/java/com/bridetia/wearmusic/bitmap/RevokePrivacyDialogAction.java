package com.bridetia.wearmusic.bitmap;

final class RevokePrivacyDialogAction implements ClickCallback {

	private GuanyckActivity activity;

	RevokePrivacyDialogAction(GuanyckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		// First revoke prompt on revokeDialog; all four texts are set before build(), then
		// show() displays it.
		activity.revokeDialog.setTitle("隐私政策撤回同意");
		activity.revokeDialog.setMessage("你的使用信息均存放于设备本地，Examplesoft不会收集你的信息。如你仍然需要撤回同意，请轻点\"继续\"以清除应用使用过程中所产生的所有记录。请注意，这将删除应用的所有使用数据 (包括但不限于设置、播放历史记录、引导教程等) 且无法恢复。你的音乐数据不会被删除。");
		activity.revokeDialog.setPositiveButton("继续");
		activity.revokeDialog.setNegativeButton("取消");
		activity.revokeDialog.build();
		activity.revokeDialog.show();
	}

}
