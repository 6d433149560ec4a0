package com.bridetia.wearmusic.bitmap;

/**
 * responseListener gets the server's answer and failureListener a failure message.
 */
public final class CallbackHolder extends Component {
  public ChangeListener responseListener;
  public SelectListener failureListener;
}
