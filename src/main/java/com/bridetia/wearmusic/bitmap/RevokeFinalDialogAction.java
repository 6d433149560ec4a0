package com.bridetia.wearmusic.bitmap;

final class RevokeFinalDialogAction implements ConfirmCallback {

    private GuanyckActivity activity;

    RevokeFinalDialogAction(GuanyckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Final warning on revokeFinalDialog; as with the first prompt, texts go in before build()
        // and show().
        activity.revokeFinalDialog.setTitle("隐私政策撤回同意");
        activity.revokeFinalDialog.setMessage("这是最后一次确认，撤销同意后应用数据将被删除且无法恢复。你的音乐不会被删除。");
        activity.revokeFinalDialog.setPositiveButton("继续并退出腕听Bitmap");
        activity.revokeFinalDialog.setNegativeButton("取消");
        activity.revokeFinalDialog.build();
        activity.revokeFinalDialog.show();
    }

}
