/*
 * Picks and starts the next track for JianrbfqActivity when PlayerController reports a finished
 * song, following the stored play-order value. Every branch ends the same way: loadSong with start
 * true, refreshTimer.schedule(500), then either loadLyricsForCurrent or a single placeholder lyric
 * line. The method reads and writes the activity's currentIndex and randomIndex directly, so the
 * playlist must hold at least one path. Afterwards the chosen path's tags fill the title and
 * artist texts.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * Advances playback when a track ends or "next" fires, following the stored 播放顺序 mode: 0 steps in
 * order, 1 picks at random, 2 replays the current track.
 */
final class PlayOrderAdvancer implements TrackAdvancer {
    private JianrbfqActivity activity;

    PlayOrderAdvancer(JianrbfqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void advance() {
        // Stops before every mode, so in mode 2 this is the only stop before the same track
        // restarts.
        activity.playerController.mediaPlayer.stop();
        // The stored value is read again for each else-if. A value other than 0, 1 or 2 loads
        // nothing new, but after the stop it still refreshes the labels for the unchanged index.
        if (AppUtil.getStoredInt("播放顺序") == 0) {
            activity.playerController.mediaPlayer.stop();
            // On the last index, wraps to 0 so sequential play loops the whole list.
            if (activity.currentIndex == activity.playlist.size() - 1) {
                // Example: with a playlist of 5, index 4 becomes 0 and index 2 becomes 3.
                activity.currentIndex = 0;
            } else {
                activity.currentIndex++;
            }
            // Passing true starts the new track at once, and loadSong also restarts
            // PlayerController's 200 ms progress polling.
            activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
            activity.refreshTimer.schedule(500);
            // Looks for a lyrics file beside the track with the same base name, cut at the last
            // '.', plus ".lrc".
            if (AppUtil.fileExists(StringUtils.truncate(activity.playlist.getPath(activity.currentIndex),
                    StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                // For a track such as /sdcard/Music/song.mp3, the file checked is
                // /sdcard/Music/song.lrc.
                activity.loadLyricsForCurrent();
            } else {
                // With no matching .lrc file, the lyrics view gets one line timed at 00:00.00, so
                // it still has text to show.
                activity.lrcView.loadLyric("[00:00.00]暂无歌词，请先导入歌词");
            }
        } else if (AppUtil.getStoredInt("播放顺序") == 1) {
            activity.playerController.mediaPlayer.stop();
            // If the pick equals the current track, it draws once more, so a repeat is less likely
            // but still possible.
            activity.randomIndex = AppUtil.randomInt(0, activity.playlist.size() - 1);
            if (activity.currentIndex != activity.randomIndex) {
                activity.currentIndex = activity.randomIndex;
            } else {
                activity.currentIndex = AppUtil.randomInt(0, activity.playlist.size() - 1);
            }
            activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
            activity.refreshTimer.schedule(500);
            if (AppUtil.fileExists(StringUtils.truncate(activity.playlist.getPath(activity.currentIndex),
                    StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                activity.loadLyricsForCurrent();
            } else {
                activity.lrcView.loadLyric("[00:00.00]暂无歌词，请先导入歌词");
            }
        } else if (AppUtil.getStoredInt("播放顺序") == 2) {
            // This reloads the same path. loadSong resets the player first, so the track plays
            // again from its start.
            activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
            activity.refreshTimer.schedule(500);
            if (AppUtil.fileExists(StringUtils.truncate(activity.playlist.getPath(activity.currentIndex),
                    StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                activity.loadLyricsForCurrent();
            } else {
                activity.lrcView.loadLyric("[00:00.00]暂无歌词，请先导入歌词");
            }
        }
        // Title and artist are read for whatever index the mode chose, including the unchanged one
        // in mode 2.
        SongInfo songInfo = new SongInfo(activity, activity.playlist.getPath(activity.currentIndex));
        activity.artistText.setText(songInfo.artist);
        activity.titleText.setText(songInfo.title);
        // An empty tag title falls back to AppUtil.getFileName of the path.
        if (activity.titleText.getText().compareTo("") == 0) {
            activity.titleText.setText(AppUtil.getFileName(activity.playlist.getPath(activity.currentIndex)));
        }
        if (activity.artistText.getText().compareTo("") == 0) {
            // An empty artist tag likewise gets a fixed placeholder label.
            activity.artistText.setText("未知艺人");
        }
    }
}
