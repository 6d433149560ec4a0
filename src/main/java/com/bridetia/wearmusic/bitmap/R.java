package com.bridetia.wearmusic.bitmap;

public final class R {
}
