/*
 * ButterKnife binding for the titled list view: it fills the header, view-all and RecyclerView
 * fields, and routes clicks on the view-all link to onTvViewAllClicked.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;

public class BaseTitledRecyclerView_ViewBinding implements Unbinder {
  private BaseTitledRecyclerView target;

  private View viewAll;

  @UiThread
  public BaseTitledRecyclerView_ViewBinding(final BaseTitledRecyclerView target) {
    // With no separate source, lookups search the target's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public BaseTitledRecyclerView_ViewBinding(final BaseTitledRecyclerView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'tvViewAll' and method 'onTvViewAllClicked'");
    target.tvViewAll = Utils.castView(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    // Kept so unbind can detach the click listener later.
    viewAll = view;
    // The debouncing listener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvViewAllClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitledRecyclerView target = this.target;
    // Throws on a second unbind instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvViewAll = null;
    target.mRecyclerView = null;

    // Removing the listener drops the link view's path back to the target through the anonymous
    // class.
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
