/*
 * Repeating timer built on a Handler: schedule posts this task after the delay, and each run calls
 * the listener and posts itself again.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.os.Handler;

public final class PeriodicTask extends Component implements Runnable {
  public Handler handler;
  public int delay;
  public boolean running;
  public TickListener listener;

  public PeriodicTask() {
    this.handler = new Handler();
  }

  public PeriodicTask(Context activity) {
    super(activity);
    this.handler = new Handler();
  }

  public final void schedule(int i) {
    this.delay = i;
    if (i > 0) {
      this.running = true;
    }else{
      // A delay of zero or less clears running, so a run already posted ends the chain without
      // ticking.
      this.running = false;
    }
    if (this.running) {
      // Removing the callback first stops a second schedule call from starting a second chain.
      this.handler.removeCallbacks(this);
      this.handler.postDelayed(this, i);
    }
  }

  @Override
  public final void run() {
    if (this.running) {
      if (this.listener != null) {
        this.listener.onTick();
      }
      this.handler.postDelayed(this, this.delay);
    }
  }
}
