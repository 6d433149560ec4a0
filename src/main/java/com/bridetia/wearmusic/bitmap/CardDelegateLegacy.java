/*
 * Same card handling as CardDelegateBase, but it installs a LegacyRoundRectPainter instead.
 */
package com.bridetia.wearmusic.bitmap;

final class CardDelegateLegacy extends CardDelegateBase {

  @Override public void initialize() {
    CardBackground.painter = new LegacyRoundRectPainter();
  }
}
