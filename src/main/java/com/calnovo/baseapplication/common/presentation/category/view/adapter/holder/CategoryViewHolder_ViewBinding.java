/*
 * Binds a CategoryViewHolder's image and title fields to views found by id in the source view.
 * unbind later clears them and drops the holder reference.
 */
package com.calnovo.baseapplication.common.presentation.category.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type; the quoted field name
    // appears in that error.
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryImage = null;
    target.tvCategoryTitle = null;
  }
}
