/*
 * ButterKnife binding for the issue-list row holder: it looks up the titled issue list view in the
 * row and clears the field on unbind.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.TitledIssueRecyclerView;

public class StorefrontIssueListViewHolder_ViewBinding implements Unbinder {
  private StorefrontIssueListViewHolder target;

  @UiThread
  public StorefrontIssueListViewHolder_ViewBinding(StorefrontIssueListViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view there is not a
    // TitledIssueRecyclerView.
    target.titledIssueRecyclerView = Utils.findRequiredViewAsType(source, R.id.titled_recycler_view, "field 'titledIssueRecyclerView'", TitledIssueRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorefrontIssueListViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titledIssueRecyclerView = null;
  }
}
