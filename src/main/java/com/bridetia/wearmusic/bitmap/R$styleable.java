/*
 * Holds the LrcView attribute array and each attribute's index in it, so a value read from a
 * styled attribute set for attribute X sits at position LrcView_X. Each array entry equals the
 * matching R$attr constant in the same order, so the array, the index constants and R$attr must
 * all change together.
 */
package com.bridetia.wearmusic.bitmap;

public final class R$styleable {
		public R$styleable() {
		}

		public static final int[] LrcView = { 2130771968, 2130771969,
				2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
				2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
				2130771980, 2130771981, 2130771982 };

		// Offsets of each attribute's value in the LrcView array
		public static final int LrcView_lrcAnimationDuration = 0;

		public static final int LrcView_lrcCurrentTextColor = 1;

		public static final int LrcView_lrcDividerHeight = 2;

		public static final int LrcView_lrcLabel = 3;

		public static final int LrcView_lrcNormalTextColor = 4;

		public static final int LrcView_lrcNormalTextSize = 5;

		/**
		 * For example, index 6 selects 2130771974 from LrcView, which equals R$attr.lrcPadding.
		 */
		public static final int LrcView_lrcPadding = 6;

		public static final int LrcView_lrcPlayDrawable = 7;

		public static final int LrcView_lrcTextGravity = 8;

		public static final int LrcView_lrcTextSize = 9;

		public static final int LrcView_lrcTimeTextColor = 10;

		public static final int LrcView_lrcTimeTextSize = 11;

		public static final int LrcView_lrcTimelineColor = 12;

		public static final int LrcView_lrcTimelineHeight = 13;

		public static final int LrcView_lrcTimelineTextColor = 14;
	}
