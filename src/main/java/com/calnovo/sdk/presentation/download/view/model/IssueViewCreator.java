/*
 * Rebuilds an IssueView from a Parcel through its package-private constructor and allocates typed
 * arrays; IssueView.CREATOR exposes it.
 */
package com.calnovo.sdk.presentation.download.view.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueViewCreator implements Parcelable.Creator<IssueView> {

  @Override
  public IssueView createFromParcel(Parcel source) {
    return new IssueView(source);
  }

  @Override
  public IssueView[] newArray(int size) {
    return new IssueView[size];
  }
}
