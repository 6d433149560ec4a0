/*
 * Single-method callback that takes the int command as it arrives.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * Receives the "ID" of a 蓝牙耳机监听 broadcast from HeadsetReceiver.
 */
public interface CommandListener {
  void handleCommand(int command);
}
