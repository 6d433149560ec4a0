/*
 * Resource IDs of five style resources; each constant identifies a style, not its attributes.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$style {
		public R$style() {
		}

		public static final int AppTheme = 2131296256;

		public static final int ToHolo = 2131296257;

		public static final int ToMD = 2131296258;

		public static final int WatchSwipe = 2131296259;

		public static final int abc = 2131296260;
	}
