/*
 * Resource ID of the app_name string, same value as songplayer2's.
 */
package com.welvaria.songplayer;

public final class R$string {
        public static final int app_name=0x7f080000;
}
