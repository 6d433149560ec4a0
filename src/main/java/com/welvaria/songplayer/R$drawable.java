/*
 * IDs for the icon and lrc_play drawables, matching songplayer2's values.
 */
package com.welvaria.songplayer;

public final class R$drawable {
        public static final int icon=0x7f040000;
        public static final int lrc_play=0x7f040001;
}
