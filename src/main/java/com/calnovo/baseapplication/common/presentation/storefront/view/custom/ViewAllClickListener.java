/*
 * Click listener whose doClick, reached through ButterKnife's debouncing base class, calls
 * onTvViewAllClicked on the bound BaseTitledRecyclerView.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewAllClickListener extends DebouncingOnClickListener {
  final BaseTitledRecyclerView_ViewBinding binding;
  final BaseTitledRecyclerView target;

  ViewAllClickListener(BaseTitledRecyclerView_ViewBinding binding,
      BaseTitledRecyclerView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onTvViewAllClicked();
  }
}
