/*
 * Resource IDs for five styles, including AppTheme, with the same values as songplayer2's style
 * class.
 */
package com.welvaria.songplayer;

public final class R$style {
        public static final int AppTheme=0x7f090000;
        public static final int ToHolo=0x7f090001;
        public static final int ToMD=0x7f090002;
        public static final int WatchSwipe=0x7f090003;
        public static final int abc=0x7f090004;
}
