/*
 * ButterKnife binding that looks up the fragment's three required views in the inflated layout by
 * id and type when it is constructed, and nulls them on unbind.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class StorefrontFragment_ViewBinding implements Unbinder {
  private StorefrontFragment target;

  public StorefrontFragment_ViewBinding(StorefrontFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with the given type; the quoted field name
    // is used in the failure message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStubErrorView = Utils.findRequiredViewAsType(source, R.id.viewstub_error_view, "field 'viewStubErrorView'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ShimmerRecyclerView.class);
  }

  @Override
  public void unbind() {
    StorefrontFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.viewStubErrorView = null;
    target.recyclerView = null;
  }
}
