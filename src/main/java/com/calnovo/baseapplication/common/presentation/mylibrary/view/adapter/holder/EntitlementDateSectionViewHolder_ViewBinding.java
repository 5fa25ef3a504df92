/*
 * ButterKnife binding that looks up the title TextView and assigns it to the holder; unbind nulls
 * it again.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntitlementDateSectionViewHolder_ViewBinding implements Unbinder {

  private EntitlementDateSectionViewHolder target;

  public EntitlementDateSectionViewHolder_ViewBinding(EntitlementDateSectionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so layout mistakes surface when
    // the holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    EntitlementDateSectionViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
  }
}
