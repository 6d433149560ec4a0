/*
 * Handles the update-check reply: it dismisses the progress dialog, parses the JSON into the
 * activity's shared updateJson holder, and compares its version string with the installed version
 * code.
 */
package com.bridetia.wearmusic.bitmap;

import org.json.JSONObject;

final class UpdateResponseListener implements ChangeListener {
	private GuanyckActivity activity;

	UpdateResponseListener(GuanyckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(String response) {
		try {
			activity.dismissProgress();
			// An empty response ends silently once the dialog is closed, with no toast.
			if (response.compareTo("") != 0) {
				JsonData jsonData = activity.updateJson;
				try {
					jsonData.json = new JSONObject(response);
				} catch (Exception e) {
					throw new RuntimeException("JSON文本错误");
				}
				String latestVersion = activity.updateJson.getString("version");
				String currentVersion = AppUtil.toDisplayString(Integer.valueOf(AppUtil.getVersionCode(activity)));
				// Any difference counts as an update, because the strings are only compared for
				// equality, not ordered.
				if (latestVersion.compareTo(currentVersion) != 0) {
					String updateNote = activity.updateJson.getString("Note");
					activity.showAlert("有软件更新可用", updateNote + "\n\n现已可到quillmark.example或Quillmark应用商店下载新版本安装包");
				} else {
					activity.showToast("已是最新版本");
				}
			}
		} catch (Exception e) {
			activity.showToast("检查更新失败，请到Quillmark入驻平台查询最新信息防止失联。");
		}
	}
}
