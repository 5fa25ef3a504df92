/*
 * ButterKnife binding for IssueGroupViewHolder. The constructor looks up ten cover ImageViews and
 * two TextViews by id and assigns them. unbind clears its target, then nulls all twelve fields.
 * Every lookup is required and type-checked, so a layout that lacks an id or uses another view
 * type fails when the holder is built.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;

public class IssueGroupViewHolder_ViewBinding implements Unbinder {

  private IssueGroupViewHolder target;

  public IssueGroupViewHolder_ViewBinding(IssueGroupViewHolder target, View source) {
    this.target = target;

    // Lookup order has no effect; getLoadedImageViews sets the front-to-back order.
    target.ivCoverMiddle = Utils.findRequiredViewAsType(source, R.id.iv_cover_middle, "field 'ivCoverMiddle'", ImageView.class);
    target.ivCoverDeeper = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper, "field 'ivCoverDeeper'", ImageView.class);
    target.ivCoverDeeper2 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_2, "field 'ivCoverDeeper2'", ImageView.class);
    target.ivCoverDeeper3 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_3, "field 'ivCoverDeeper3'", ImageView.class);
    target.ivCoverDeeper4 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_4, "field 'ivCoverDeeper4'", ImageView.class);
    target.ivCoverDeeper5 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_5, "field 'ivCoverDeeper5'", ImageView.class);
    target.ivCoverDeeper6 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_6, "field 'ivCoverDeeper6'", ImageView.class);
    target.ivCoverDeeper7 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_7, "field 'ivCoverDeeper7'", ImageView.class);
    target.ivCoverDeeper8 = Utils.findRequiredViewAsType(source, R.id.iv_cover_deeper_8, "field 'ivCoverDeeper8'", ImageView.class);
    target.ivCoverFront = Utils.findRequiredViewAsType(source, R.id.iv_cover_front, "field 'ivCoverFront'", ImageView.class);
    // tvTitle and tvSubTitle are bound to the publication-name and issue-name ids, so field names
    // and ids differ.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_publication_name, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_issue_name, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueGroupViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of clearing
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCoverMiddle = null;
    target.ivCoverDeeper = null;
    target.ivCoverDeeper2 = null;
    target.ivCoverDeeper3 = null;
    target.ivCoverDeeper4 = null;
    target.ivCoverDeeper5 = null;
    target.ivCoverDeeper6 = null;
    target.ivCoverDeeper7 = null;
    target.ivCoverDeeper8 = null;
    target.ivCoverFront = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
