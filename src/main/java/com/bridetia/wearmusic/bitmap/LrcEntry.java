/*
 * Entries compare by time alone, so Collections.sort, being stable, keeps lines with equal times
 * in their original order. getHeight returns 0 until a layout exists.
 */
package com.bridetia.wearmusic.bitmap;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 一行歌词：开始时间（毫秒）和文本。layout 与 offset 由 LyricView 在知道宽度后填入。
 */
final class LrcEntry implements Comparable<LrcEntry> {
    final long time;
    final String text;
    //按视图宽度折行后的布局，宽度未知前为 null
    StaticLayout layout;
    //让这一行居中时 LyricView.offset 应取的值（第一行为 0，往下依次为负）
    float offset;

    LrcEntry(long time, String text) {
        this.time = time;
        this.text = text;
    }

    void init(TextPaint paint, int width, Layout.Alignment align) {
        // Spacing multiplier 1 and no extra spacing, so the height is the wrapped text's natural
        // height.
        layout = new StaticLayout(text, paint, width, align, 1.0F, 0.0F, false);
    }

    int getHeight() {
        return layout == null ? 0 : layout.getHeight();
    }

    @Override
    public int compareTo(LrcEntry other) {
        return Long.compare(time, other.time);
    }
}
