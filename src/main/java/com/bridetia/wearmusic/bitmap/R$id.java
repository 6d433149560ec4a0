/*
 * Int resource IDs named center, left and right.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$id {
		public R$id() {
		}

		public static final int center = 2131034112;

		public static final int left = 2131034113;

		public static final int right = 2131034114;
	}
