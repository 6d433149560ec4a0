package com.bridetia.wearmusic.bitmap;

/**
 * Routes onFailure to holder.onChange and onData to holder.onSelect. The byte array is dropped.
 */
public final class CallbackBridge implements DataListener {
  private CallbackHolder holder;

  public CallbackBridge(CallbackHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onFailure(String s) {
    if (this.holder.onChange != null) {
      this.holder.onChange.onSelected(s);
    }
  }

  @Override
  public final void onData(String s, byte[] imgBytes) {
    if (this.holder.onSelect != null) this.holder.onSelect.onChanged(s);
  }
}
