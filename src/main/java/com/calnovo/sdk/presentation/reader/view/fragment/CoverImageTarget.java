/*
 * Receives a bitmap loaded by Glide for the cover image fragment, then hides that fragment's
 * progress bar and shows the bitmap in its cover image view.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CoverImageTarget extends SimpleTarget<Bitmap> {

  final CoverImageFragment fragment;

  CoverImageTarget(CoverImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
    fragment.progressBar.setVisibility(View.GONE);
    fragment.ivCoverImage.setVisibility(View.VISIBLE);
    fragment.ivCoverImage.setImageBitmap(resource);
  }

}
