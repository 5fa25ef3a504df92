/*
 * Rebuilds ThankYouViewItem objects from a Parcel through the protected constructor and makes
 * ThankYouViewItem arrays of the requested size.
 */
package com.calnovo.sdk.presentation.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for thank you item object.
 */
final class ThankYouViewItemCreator implements Parcelable.Creator<ThankYouViewItem> {

  @Override public ThankYouViewItem createFromParcel(Parcel in) {
    return new ThankYouViewItem(in);
  }

  @Override public ThankYouViewItem[] newArray(int size) {
    return new ThankYouViewItem[size];
  }
}
