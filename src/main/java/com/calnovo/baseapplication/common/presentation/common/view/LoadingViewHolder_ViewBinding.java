/*
 * ButterKnife binding that finds the progress bar in a holder's item view and stores it in the
 * holder; unbind clears it again.
 */
package com.calnovo.baseapplication.common.presentation.common.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class LoadingViewHolder_ViewBinding implements Unbinder {
  private LoadingViewHolder target;

  public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
    this.target = target;

    // The view is required, so an item layout without progress_bar makes ButterKnife throw here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  public void unbind() {
    LoadingViewHolder target = this.target;
    // Unbinding works once; a second call throws because the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
