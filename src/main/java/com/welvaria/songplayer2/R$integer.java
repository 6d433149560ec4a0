/*
 * Resource ID of the lrc_animation_duration integer, the only entry here.
 */
package com.welvaria.songplayer2;

public final class R$integer {
        public static final int lrc_animation_duration=0x7f060000;
}
