/*
 * Groups the lrc attributes under LrcView as an array of their resource IDs, plus the position of
 * each attribute within that array.
 */
package com.welvaria.songplayer2;

public final class R$styleable {
        /**
         * Lists the fifteen R$attr IDs in ascending order, so each entry's position must match the
         * LrcView_ constant below that names it.
         */
        public static final int[] LrcView={
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
		0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
		0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
		0x7f01000c, 0x7f01000d, 0x7f01000e
	};
        /**
         * Each constant indexes into LrcView; for example, LrcView_lrcTimelineHeight is 13, and
         * LrcView[13] is 0x7f01000d, the ID of lrcTimelineHeight.
         */
        public static final int LrcView_lrcAnimationDuration=0;
        public static final int LrcView_lrcCurrentTextColor=1;
        public static final int LrcView_lrcDividerHeight=2;
        public static final int LrcView_lrcLabel=3;
        public static final int LrcView_lrcNormalTextColor=4;
        public static final int LrcView_lrcNormalTextSize=5;
        public static final int LrcView_lrcPadding=6;
        public static final int LrcView_lrcPlayDrawable=7;
        public static final int LrcView_lrcTextGravity=8;
        public static final int LrcView_lrcTextSize=9;
        public static final int LrcView_lrcTimeTextColor=10;
        public static final int LrcView_lrcTimeTextSize=11;
        public static final int LrcView_lrcTimelineColor=12;
        public static final int LrcView_lrcTimelineHeight=13;
        public static final int LrcView_lrcTimelineTextColor=14;
}
