/*
 * ButterKnife binding for the publication-list row holder: it finds the titled publication list in
 * the row and clears the field on unbind.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.TitledPublicationRecyclerView;

public class StorefrontPublicationListViewHolder_ViewBinding implements Unbinder {
  private StorefrontPublicationListViewHolder target;

  @UiThread
  public StorefrontPublicationListViewHolder_ViewBinding(
      StorefrontPublicationListViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another class raises IllegalStateException naming
    // this field.
    target.titledPublicationRecyclerView = Utils.findRequiredViewAsType(source, R.id.titled_recycler_view, "field 'titledPublicationRecyclerView'", TitledPublicationRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorefrontPublicationListViewHolder target = this.target;
    // Calling unbind twice throws; the target is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titledPublicationRecyclerView = null;
  }
}
