/*
 * Resource IDs for the drawables icon and lrc_play.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$drawable {
		public R$drawable() {
		}

		public static final int icon = 2130968576;

		public static final int lrc_play = 2130968577;
	}
