/*
 * Binds the two view fields of TitledStoryRecyclerView after the base binding runs, and clears
 * them again on unbind.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.audiencemedia.app483.R;

public class TitledStoryRecyclerView_ViewBinding extends BaseTitledRecyclerView_ViewBinding {
  private TitledStoryRecyclerView target;

  public TitledStoryRecyclerView_ViewBinding(TitledStoryRecyclerView target) {
    // The view itself serves as the root that is searched for its child views.
    this(target, target);
  }

  public TitledStoryRecyclerView_ViewBinding(TitledStoryRecyclerView target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TitledStoryRecyclerView target = this.target;
    // A second unbind throws, because target is nulled on the first. The subclass fields are
    // cleared before the base binding's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
