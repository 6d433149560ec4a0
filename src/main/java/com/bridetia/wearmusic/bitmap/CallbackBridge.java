package com.bridetia.wearmusic.bitmap;

/**
 * Routes onFailure to holder.failureListener and onData to holder.responseListener. The byte array
 * is dropped.
 */
public final class CallbackBridge implements DataListener {
  private CallbackHolder holder;

  public CallbackBridge(CallbackHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onFailure(String s) {
    if (this.holder.failureListener != null) {
      this.holder.failureListener.onSelected(s);
    }
  }

  @Override
  public final void onData(String s, byte[] imgBytes) {
    if (this.holder.responseListener != null) this.holder.responseListener.onChanged(s);
  }
}
