/*
 * Widget around a LyricView. createView builds the view and wires its line-selection and seek
 * listeners, loadLyric resets its scroll and touch state and starts an LrcLoadTask, and seekTo
 * maps a playback position to a lyric line. getLyricView casts the widget's view, so these methods
 * rely on createView having produced it.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;

public final class LyricPanel extends ViewWidget {

    //当前歌词
    String currentLyric;

    //歌词变化回调

    public LyricChangeListener lyricListener;

    //播放器
    public PlayerController player;

    private LyricView lyricView;

    public LyricPanel(Context context) {
        super(context);
    }

    /**
     * 获取歌词视图
     */
    public final LyricView getLyricView() {
        return (LyricView) super.getView();
    }

    public final void seekTo(int progress) {
        LyricView view = getLyricView();
        long time = progress;
        if (view.hasLrc()) {
            // 二分查找当前时间所在的歌词行
            int high = view.lrcEntryList.size();
            int low = 0;
            int line;
            while (true) {
                if (low > high) {
                    if (view.lrcInterface != null) {
                        view.lrcInterface.onLineSelected(0);
                    }
                    line = 0;
                    break;
                }
                line = (low + high) / 2;
                if (time < ((LrcEntry) view.lrcEntryList.get(line)).time) {
                    high = line - 1;
                    continue;
                }
                if (line + 1 < view.lrcEntryList.size() && time >= ((LrcEntry) view.lrcEntryList.get(line + 1)).time) {
                    low = line + 1;
                    continue;
                }
                if (view.lrcInterface != null) {
                    view.lrcInterface.onLineSelected(line);
                }
                break;
            }
            // Only a new line moves the view: it scrolls to that line unless the user is
            // scrolling, in which case it only redraws.
            if (line != view.currentLine) {
                view.currentLine = line;
                if (!view.userScrolling) {
                    view.scrollToLine(line);
                    return;
                }
                view.invalidate();
            }
        }
    }

    @Override
    public final View createView() {
        lyricView = new LyricView(context);
        //设置没有歌词时的提示文案
        lyricView.setLabel("该歌曲没有歌词");
        //设置歌词行变化监听
        lyricView.setLrcInterface(new LyricLineListener(this));
        //设置点击进度跳转监听
        lyricView.setOnPlayClickListener(new LyricSeekListener(this));
        return lyricView;
    }

    /**
     * Passes its argument on as a file path.
     */
    public final void setLyrics(String lrc) {
        loadLyric(lrc);
    }

    /*
     * 加载歌词
     */
    public final void loadLyric(String path) {
        LyricView view = getLyricView();
        // 重置视图状态
        view.stopAnimation();
        view.scroller.forceFinished(true);
        view.userScrolling = false;
        view.touching = false;
        view.flinging = false;
        view.removeCallbacks(view.pendingRunnable);
        view.lrcEntryList.clear();
        view.offset = 0.0F;
        view.currentLine = 0;
        view.invalidate();
        String flag = "file://" + path;
        view.setFlag(flag);
        new LrcLoadTask(view, flag).execute(new String[]{path, null});
    }

}
