/*
 * Resource IDs for five lrc colors; the songplayer package declares the same names with the same
 * values.
 */
package com.welvaria.songplayer2;

public final class R$color {
        public static final int lrc_current_text_color=0x7f020000;
        public static final int lrc_normal_text_color=0x7f020001;
        public static final int lrc_time_text_color=0x7f020002;
        public static final int lrc_timeline_color=0x7f020003;
        public static final int lrc_timeline_text_color=0x7f020004;
}
