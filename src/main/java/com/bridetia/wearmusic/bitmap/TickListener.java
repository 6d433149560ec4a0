/*
 * Called by PeriodicTask.run each time its delay elapses while it is running.
 */
package com.bridetia.wearmusic.bitmap;

public interface TickListener {
  void onTick();
}
