/*
 * View IDs for center, left and right, same values as songplayer's.
 */
package com.welvaria.songplayer2;

public final class R$id {
        public static final int center=0x7f050000;
        public static final int left=0x7f050001;
        public static final int right=0x7f050002;
}
