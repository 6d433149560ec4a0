/*
 * Resource ID of the activity_live layout, matching songplayer2's value.
 */
package com.welvaria.songplayer;

public final class R$layout {
        public static final int activity_live=0x7f070000;
}
