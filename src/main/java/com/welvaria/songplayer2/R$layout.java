/*
 * Resource ID of activity_live, the layout that LiveActivity sets as its content.
 */
package com.welvaria.songplayer2;

public final class R$layout {
        public static final int activity_live=0x7f070000;
}
