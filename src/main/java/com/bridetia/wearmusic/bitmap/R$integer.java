/*
 * Resource ID of the lrc_animation_duration integer resource, not the duration itself.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$integer {
		public R$integer() {
		}

		public static final int lrc_animation_duration = 2131099648;
	}
