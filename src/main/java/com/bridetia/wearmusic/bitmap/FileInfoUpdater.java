/*
 * Fills the file info screen from the path it receives: file name, size in bytes, detected audio
 * type, last-modified time and full path. Each label starts with its caption and a line break.
 */
package com.bridetia.wearmusic.bitmap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class FileInfoUpdater implements ParamListener {
    private YinysxActivity activity;

    FileInfoUpdater(YinysxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onParam(String path) {
        activity.musicLabel.setText("音乐\n" + AppUtil.getFileName(path));
        activity.sizeLabel.setText("大小\n" + AppUtil.getPathSize(path) + "字节");
        activity.typeLabel.setText("类型\n" + FileUtils.getFileType(new File(path)) + "音频");
        // A missing file gives lastModified 0, so the time shown is the epoch in the device's time
        // zone.
        activity.modifyLabel.setText("修改时间\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new File(path).lastModified())));
        activity.pathLabel.setText("路径\n" + path);
    }
}
