/*
 * Resource IDs for the lyric view's color resources; each constant identifies a resource and is
 * not a color value.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$color {
		public R$color() {
		}

		public static final int lrc_current_text_color = 2130837504;

		public static final int lrc_normal_text_color = 2130837505;

		public static final int lrc_time_text_color = 2130837506;

		public static final int lrc_timeline_color = 2130837507;

		public static final int lrc_timeline_text_color = 2130837508;
	}
