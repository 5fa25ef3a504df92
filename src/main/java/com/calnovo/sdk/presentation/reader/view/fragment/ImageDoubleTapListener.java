/*
 * Toggles zoom on a double tap: an image at exactly scale 0.9 animates over 500 ms to the view's
 * maximum scale, and any other scale animates back to 0.9.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

class ImageDoubleTapListener implements ImageViewTouch.OnImageViewTouchDoubleTapListener {

  final ImageFragment fragment;

  ImageDoubleTapListener(ImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDoubleTap() {
    if (fragment.imageViewTouch.getScale() == 0.9F) {
      fragment.imageViewTouch.zoomTo(fragment.imageViewTouch.getMaxScale(), 500L);
    } else {
      fragment.imageViewTouch.zoomTo(0.9F, 500L);
    }
  }

}
