/*
 * Holds int resource IDs for the lyric view's custom attributes, one constant per attribute.
 * R$styleable.LrcView lists these same values in the same order, so its index constants line up
 * with these fields, and a value here cannot change without the array changing too.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$attr {
		public R$attr() {
		}

		public static final int lrcAnimationDuration = 2130771968;

		public static final int lrcCurrentTextColor = 2130771969;

		public static final int lrcDividerHeight = 2130771970;

		public static final int lrcLabel = 2130771971;

		public static final int lrcNormalTextColor = 2130771972;

		public static final int lrcNormalTextSize = 2130771973;

		public static final int lrcPadding = 2130771974;

		public static final int lrcPlayDrawable = 2130771975;

		public static final int lrcTextGravity = 2130771976;

		public static final int lrcTextSize = 2130771977;

		public static final int lrcTimeTextColor = 2130771978;

		public static final int lrcTimeTextSize = 2130771979;

		public static final int lrcTimelineColor = 2130771980;

		public static final int lrcTimelineHeight = 2130771981;

		public static final int lrcTimelineTextColor = 2130771982;
	}
