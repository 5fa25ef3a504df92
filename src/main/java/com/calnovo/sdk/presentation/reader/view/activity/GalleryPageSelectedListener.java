/*
 * Keeps the gallery's page counter in step with its pager: each time a page is selected, the
 * activity's counter text is rewritten from the selected position and the adapter's page count.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import androidx.viewpager.widget.ViewPager;

import com.calnovo.sdk.R;

class GalleryPageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
  final GalleryActivity galleryActivity;

  GalleryPageSelectedListener(GalleryActivity galleryActivity) {
    this.galleryActivity = galleryActivity;
  }

  @Override public void onPageSelected(int position) {
    // The pre-increment turns the zero-based position into a one-based number, so selecting
    // position 0 of 5 pages passes 1 and 5 to the format string.
    galleryActivity.tvNumPages.setText(String.format(
        galleryActivity.getString(R.string.photo_gallery_left), ++position,
        galleryActivity.viewPagerGallery.getAdapter().getCount()));
  }
}
