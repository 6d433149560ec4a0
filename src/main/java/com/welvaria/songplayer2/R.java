package com.welvaria.songplayer2;

public final class R {
}
