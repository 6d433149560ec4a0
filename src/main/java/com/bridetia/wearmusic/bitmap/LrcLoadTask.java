/*
 * Loader behind LyricView: parse turns LRC text into time-sorted LrcEntry lines off the UI thread,
 * and onPostExecute hands them to view.onLrcLoaded on the UI thread. The flag captured at
 * construction is compared with the view's flag at delivery, so a newer load that changed the flag
 * makes older results be dropped.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 在后台解析 LRC 文本。params[0] 为歌词文本，params[1] 为可选的第二份文本（如翻译），为 null 时忽略。
 * 只有视图的 flag 仍与本任务相同（期间没有新的加载）时才把结果交给视图。
 */
final class LrcLoadTask extends AsyncTask<String, Void, List<LrcEntry>> {

    //[mm:ss] [mm:ss.x] [mm:ss.xx] [mm:ss.xxx]，冒号或点分隔小数均可
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    private final LyricView view;
    private final String flag;

    LrcLoadTask(LyricView view, String flag) {
        this.view = view;
        this.flag = flag;
    }

    @Override
    protected List<LrcEntry> doInBackground(String... params) {
        // With no parameters, parse(null) yields an empty list, which still clears the view when
        // delivered.
        List<LrcEntry> list = parse(params.length > 0 ? params[0] : null);
        if (params.length > 1 && params[1] != null) {
            list.addAll(parse(params[1]));
            // The stable sort keeps, for equal times, the first text's line ahead of the second's.
            Collections.sort(list);
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<LrcEntry> list) {
        // The comparison is null-safe, so two loads that both use a null flag count as the same.
        if (flag == null ? view.getFlag() == null : flag.equals(view.getFlag())) {
            view.onLrcLoaded(list);
        }
    }

    /**
     * 解析 LRC 文本：每行开头可有多个时间标签，每个标签生成一行；没有时间标签的行（如 [ti:...]）跳过。
     * 结果按时间排序（时间相同时保持原顺序）。
     */
    static List<LrcEntry> parse(String text) {
        List<LrcEntry> list = new ArrayList<LrcEntry>();
        if (text == null) {
            return list;
        }
        for (String line : text.split("\\r\\n|\\r|\\n")) {
            Matcher m = TIME.matcher(line);
            List<Long> times = new ArrayList<Long>();
            // end marks where the previous tag stopped. A tag later in the line ends the loop: in
            // "[00:01]Hi [00:05]" only the first tag counts, and the content is "Hi [00:05]".
            int end = 0;
            // 时间标签只认行首连续的那几个
            while (m.find() && m.start() == end) {
                long min = Long.parseLong(m.group(1));
                long sec = Long.parseLong(m.group(2));
                String frac = m.group(3);
                long ms = 0;
                if (frac != null) {
                    // .x 为十分之一秒，.xx 为百分之一秒，.xxx 为毫秒
                    ms = Long.parseLong(frac);
                    // Examples: "[01:02.5]" gives 62500 ms, "[00:12.34]" gives 12340, and
                    // "[01:02:345]" gives 62345.
                    ms = frac.length() == 1 ? ms * 100 : frac.length() == 2 ? ms * 10 : ms;
                }
                times.add(min * 60000 + sec * 1000 + ms);
                end = m.end();
            }
            // A line such as "[00:01.00][00:30.00]Hi" yields one entry per tag with the same text.
            // A tagged line with no text yields an entry with empty text.
            String content = line.substring(end).trim();
            for (Long time : times) {
                list.add(new LrcEntry(time, content));
            }
        }
        Collections.sort(list);
        return list;
    }
}
