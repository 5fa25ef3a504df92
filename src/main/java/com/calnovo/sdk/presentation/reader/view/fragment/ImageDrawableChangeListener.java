/*
 * Each time the zoomable image view receives a new drawable, a scale below 0.9 is raised to 0.9 at
 * once, with no animation; larger scales are left unchanged.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.graphics.drawable.Drawable;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

class ImageDrawableChangeListener implements ImageViewTouchBase.OnDrawableChangeListener {

  final ImageFragment fragment;

  ImageDrawableChangeListener(ImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDrawableChanged(final Drawable drawable) {
    if (fragment.imageViewTouch.getScale() < 0.9F) {
      fragment.imageViewTouch.zoomTo(0.9f, 0L);
    }
  }

}
