package com.bridetia.wearmusic.bitmap;

final class ListLoader implements TaskCompleteCallback {
  private BoflbActivity activity;

  ListLoader(BoflbActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows the list and control row and hides the toolbar before filling the row texts.
   */
  @Override
  public final void onComplete() {
    activity.songList.setVisible(true);
    activity.toolbar.setVisible(false);
    activity.controlRow.setVisible(true);

    // The text lists are filled only while songList has no children.
    if (activity.songList.children.size() == 0) {
      int i = 0;
      while (true) {
        if (i >= activity.playlist.size()) {
          break;
        } else {
          activity.statusView = new SongInfo(activity, activity.playlist.getText(i));
          try {
            // An empty title falls back to AppUtil.readFile of the path. A thrown exception takes
            // the same fallback.
            if (activity.statusView.title.isEmpty()) {
              activity.pendingFiles.add(AppUtil.readFile(activity.playlist.getText(i)));
            } else {
              activity.pendingFiles.add(activity.statusView.title);
            }
          } catch (Exception e) {
            activity.pendingFiles.add(AppUtil.readFile(activity.playlist.getText(i)));
          }
          try {
            if (activity.statusView.artist.isEmpty()) {
              // Index i in pendingFiles and selectedFiles must match playlist item i, because
              // ItemBuilder reads them by that index.
              activity.selectedFiles.add(AppUtil.formatTime(activity.statusView.duration) + "  未知艺人");
            } else {
              activity.selectedFiles.add(AppUtil.formatTime(activity.statusView.duration) + "  " + activity.statusView.artist);
            }
          } catch (Exception e) {
            activity.selectedFiles.add(AppUtil.formatTime(activity.statusView.duration) + "  未知艺人");
          }
          i++;
        }
      }
    }
    try {
      // Failures while refreshing the list are shown as a toast instead of being thrown.
      activity.adapter.notifyDataSetChanged();
      activity.songList.focus();
    } catch (Exception e) {
      activity.showToast("异步任务出错：" + e);
    }
  }
}
