package com.bridetia.wearmusic.bitmap;

final class ListLoader implements TaskCompleteCallback {
  private BoflbActivity activity;

  ListLoader(BoflbActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows the list and control row and hides the spinner before filling the row texts.
   */
  @Override
  public final void onComplete() {
    activity.songList.setVisible(true);
    activity.loadingSpinner.setVisible(false);
    activity.controlRow.setVisible(true);

    // The text lists are filled only while songList has no children.
    if (activity.songList.children.size() == 0) {
      int i = 0;
      while (true) {
        if (i >= activity.playlist.size()) {
          break;
        } else {
          activity.songInfo = new SongInfo(activity, activity.playlist.getText(i));
          try {
            // An empty title falls back to AppUtil.getFileName of the path. A thrown exception takes
            // the same fallback.
            if (activity.songInfo.title.isEmpty()) {
              activity.songTitles.add(AppUtil.getFileName(activity.playlist.getText(i)));
            } else {
              activity.songTitles.add(activity.songInfo.title);
            }
          } catch (Exception e) {
            activity.songTitles.add(AppUtil.getFileName(activity.playlist.getText(i)));
          }
          try {
            if (activity.songInfo.artist.isEmpty()) {
              // Index i in songTitles and songDetails must match playlist item i, because
              // ItemBuilder reads them by that index.
              activity.songDetails.add(AppUtil.formatTime(activity.songInfo.duration) + "  未知艺人");
            } else {
              activity.songDetails.add(AppUtil.formatTime(activity.songInfo.duration) + "  " + activity.songInfo.artist);
            }
          } catch (Exception e) {
            activity.songDetails.add(AppUtil.formatTime(activity.songInfo.duration) + "  未知艺人");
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
