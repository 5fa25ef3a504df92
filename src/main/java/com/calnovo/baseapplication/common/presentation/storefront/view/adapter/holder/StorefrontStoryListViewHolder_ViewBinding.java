/*
 * ButterKnife binding for the story-list row holder: it finds the titled story list in the row and
 * clears the field on unbind.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.TitledStoryRecyclerView;

public class StorefrontStoryListViewHolder_ViewBinding implements Unbinder {
  private StorefrontStoryListViewHolder target;

  @UiThread
  public StorefrontStoryListViewHolder_ViewBinding(StorefrontStoryListViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a
    // TitledStoryRecyclerView.
    target.titledStoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.titled_recycler_view, "field 'titledStoryRecyclerView'", TitledStoryRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorefrontStoryListViewHolder target = this.target;
    // A second unbind throws rather than clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titledStoryRecyclerView = null;
  }
}
