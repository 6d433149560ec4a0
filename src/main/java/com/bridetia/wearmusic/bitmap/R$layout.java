/*
 * Resource ID of the single layout resource, activity_live.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$layout {
		public R$layout() {
		}

		public static final int activity_live = 2131165184;
	}
