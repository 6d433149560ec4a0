/*
 * Integer IDs for fifteen lrc attributes, numbered 0x7f010000 through 0x7f01000e. The LrcView
 * array in R$styleable holds these same values in this order, so an attribute's offset from
 * 0x7f010000 equals its LrcView_ index. For example, lrcPadding is 0x7f010006 and
 * LrcView_lrcPadding is 6.
 */
package com.welvaria.songplayer2;

public final class R$attr {
        public static final int lrcAnimationDuration=0x7f010000;
        public static final int lrcCurrentTextColor=0x7f010001;
        public static final int lrcDividerHeight=0x7f010002;
        public static final int lrcLabel=0x7f010003;
        public static final int lrcNormalTextColor=0x7f010004;
        public static final int lrcNormalTextSize=0x7f010005;
        public static final int lrcPadding=0x7f010006;
        public static final int lrcPlayDrawable=0x7f010007;
        public static final int lrcTextGravity=0x7f010008;
        public static final int lrcTextSize=0x7f010009;
        public static final int lrcTimeTextColor=0x7f01000a;
        public static final int lrcTimeTextSize=0x7f01000b;
        public static final int lrcTimelineColor=0x7f01000c;
        public static final int lrcTimelineHeight=0x7f01000d;
        public static final int lrcTimelineTextColor=0x7f01000e;
}
