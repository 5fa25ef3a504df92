/*
 * Shows one gallery image in a zoomable ImageViewTouch, choosing between its portrait and
 * landscape URLs by the current screen orientation. The image arrives as a parcelable argument,
 * which onCreate reads, and onCreateView inflates the view. On every onResume, setData loads the
 * image with Glide and attaches new drawable-changed and double-tap listeners, each built around
 * this fragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.GalleryImage;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Display an image in a full-screen fragment
 */
public class ImageFragment extends Fragment {

  private static final String EXTRA_GALLERY_IMAGE = "EXTRA_GALLERY_IMAGE";
  private static final float MIN_SCALE = 0.9f;
  private GalleryImage galleryImage;
  ImageViewTouch imageViewTouch;

  public ImageFragment() {
    // Required empty public constructor
  }

  private void getExtras() {
    // Without arguments, galleryImage stays null.
    if (getArguments() != null) {
      galleryImage = getArguments().getParcelable(EXTRA_GALLERY_IMAGE);
    }
  }

  /* If the portrait image url is not null and not empty, set it.
  * Else, set the landscape image url
  * Vice-versa*/
  private String getProperImageUrl() {
    // For example, in portrait with an empty portrait URL, the landscape URL is returned. The
    // fallback URL itself is not checked and may still be null or empty.
    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      if (galleryImage.getPortraitUrl() != null && !galleryImage.getPortraitUrl().isEmpty()) {
        return galleryImage.getPortraitUrl();
      } else {
        return galleryImage.getLandscapeUrl();
      }
    } else {
      if (galleryImage.getLandscapeUrl() != null && !galleryImage.getLandscapeUrl().isEmpty()) {
        return galleryImage.getLandscapeUrl();
      } else {
        return galleryImage.getPortraitUrl();
      }
    }
  }

  private View getView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.zsdk_fragment_image, container, false);
    imageViewTouch = (ImageViewTouch) view.findViewById(R.id.imageView);
    return view;
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment ImageFragment.
   */
  public static ImageFragment newInstance(GalleryImage i) {
    ImageFragment fragment = new ImageFragment();
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_GALLERY_IMAGE, i);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getExtras();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return getView(inflater, container);
  }

  private void setData() {
    // The image is kept out of Glide's disk cache but may still be served from memory. dontAnimate
    // shows it without a fade, and fitCenter scales it to fit inside the view while keeping its
    // aspect ratio.
    Glide.with(getActivity())
      .load(getProperImageUrl())
      .apply(new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(false)
        .dontAnimate()
        .fitCenter())
      .into(imageViewTouch);
    imageViewTouch
      .setOnDrawableChangedListener(new ImageDrawableChangeListener(this));
    // The view's own double-tap zoom is switched off, while a custom double-tap listener is still
    // attached.
    imageViewTouch.setDoubleTapEnabled(false);
    imageViewTouch.setDoubleTapListener(new ImageDoubleTapListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Calling setData on each resume reloads the image after the user returns and re-evaluates the
    // orientation each time.
    setData();
  }

}
