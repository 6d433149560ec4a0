/*
 * Resource ID of the app_name string resource, not its text.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$string {
		public R$string() {
		}

		public static final int app_name = 2131230720;
	}
