/*
 * Pager adapter for the photo gallery that creates one image fragment for each GalleryImage in the
 * list it was given; FragmentStatePagerAdapter keeps only nearby fragments alive and rebuilds the
 * others through getItem when they are needed.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnovo.sdk.presentation.reader.model.GalleryImage;
import com.calnovo.sdk.presentation.reader.view.fragment.ImageFragment;

import java.util.List;

public class GalleryFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
  private List<GalleryImage> galleryImageList;

  public GalleryFragmentStatePagerAdapter(FragmentManager fm, List<GalleryImage> galleryImageList) {
    super(fm);
    this.galleryImageList = galleryImageList;
  }

  @Override public int getCount() {
    return galleryImageList.size();
  }

  /**
   * A new fragment is built each time the pager asks, so position must lie within the list.
   */
  @Override public Fragment getItem(int position) {
    return ImageFragment.newInstance(galleryImageList.get(position));
  }

  @Override public int getItemPosition(Object object) {
    String id = ((String) object);
    int position = 0;
    for (int i = 0; i < galleryImageList.size(); i++) {
      GalleryImage img = galleryImageList.get(i);
      if (img.getImageName().equals(id)) {
        position = i;
        break;
      }
    }

    return position;
  }
}
