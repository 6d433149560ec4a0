/*
 * Resource IDs for six lrc dimensions, such as text sizes and heights, numbered one after another
 * from 0x7f030000.
 */
package com.welvaria.songplayer2;

public final class R$dimen {
        public static final int lrc_divider_height=0x7f030000;
        public static final int lrc_drawable_width=0x7f030001;
        public static final int lrc_text_size=0x7f030002;
        public static final int lrc_time_text_size=0x7f030003;
        public static final int lrc_time_width=0x7f030004;
        public static final int lrc_timeline_height=0x7f030005;
}
