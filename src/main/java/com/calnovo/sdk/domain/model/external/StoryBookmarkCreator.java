package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds StoryBookmark from a parcel through its Parcel constructor; backs
 * StoryBookmark.CREATOR.
 */
final class StoryBookmarkCreator implements Parcelable.Creator<StoryBookmark> {
    @Override
    public StoryBookmark createFromParcel(Parcel source) {
        return new StoryBookmark(source);
    }

    @Override
    public StoryBookmark[] newArray(int size) {
        return new StoryBookmark[size];
    }
}
