package com.bridetia.wearmusic.bitmap;

/**
 * The names are crossed: onSelect holds a ChangeListener and onChange holds a SelectListener.
 */
public final class CallbackHolder extends Component {
  public ChangeListener onSelect;
  public SelectListener onChange;
}
