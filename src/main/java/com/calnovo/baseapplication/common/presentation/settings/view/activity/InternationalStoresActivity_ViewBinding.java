/*
 * Connects the five view fields of InternationalStoresActivity to views in its layout and clears
 * them again on unbind; ButterKnife.bind(this) in that activity uses this binding. The lookups
 * only succeed after setContentView has inflated the layout.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar;

public class InternationalStoresActivity_ViewBinding implements Unbinder {
  private InternationalStoresActivity target;

  public InternationalStoresActivity_ViewBinding(InternationalStoresActivity target) {
    // With no root given, the search starts from the window's decor view, which holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InternationalStoresActivity_ViewBinding(InternationalStoresActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CalnovoToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.viewStubErrorView = Utils.findRequiredViewAsType(source, R.id.viewstub_error_view, "field 'viewStubErrorView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    InternationalStoresActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.viewStubErrorView = null;
  }
}
