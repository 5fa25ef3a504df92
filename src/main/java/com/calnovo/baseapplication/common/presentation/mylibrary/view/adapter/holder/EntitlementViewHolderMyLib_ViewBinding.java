/*
 * Binds the entitlement holder in two layers. The superclass binding assigns IssueViewHolder's
 * views, then this class looks up the nine library views by id. unbind nulls them before handing
 * off to the superclass. Every lookup is required, so a layout missing any of these ids fails when
 * the binding is built.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.DownloadProgressButton;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.IssueViewHolder_ViewBinding;

public class EntitlementViewHolderMyLib_ViewBinding extends IssueViewHolder_ViewBinding {

  private EntitlementViewHolderMyLib target;

  public EntitlementViewHolderMyLib_ViewBinding(EntitlementViewHolderMyLib target, View source) {
    // Super runs first so the inherited fields are set before these; each binding keeps its own
    // target reference.
    super(target, source);
    this.target = target;

    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'ivOptions'", ImageView.class);
    target.libraryIssueContainter =
        Utils.findRequiredViewAsType(source, R.id.library_issue_container, "field 'libraryIssueContainter'", FrameLayout.class);
    target.downloadProgressContainter =
        Utils.findRequiredViewAsType(source, R.id.download_progress_container, "field 'downloadProgressContainter'", ConstraintLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_download, "field 'ivError'", ImageView.class);
    target.downloadIssueButtonProgress = Utils.findRequiredViewAsType(source, R.id.download_issue_progress_btn,
        "field 'downloadIssueButtonProgress'", DownloadProgressButton.class);
    target.progressDescription = Utils.findRequiredViewAsType(source, R.id.progress_description, "field 'progressDescription'", TextView.class);
    // These three use the untyped findRequiredView because their fields are plain View.
    target.issueDownloadedIndicator = Utils.findRequiredView(source, R.id.v_issue_downloaded_indicator, "field 'issueDownloadedIndicator'");
    target.viewCheckableContainer = Utils.findRequiredView(source, R.id.issue_checkable_layer, "field 'viewCheckableContainer'");
    target.entitlementMoreOptions =
        Utils.findRequiredView(source, R.id.entitlement_recycler_item_mylib_options_rl, "field 'entitlementMoreOptions'");
  }

  @Override
  public void unbind() {
    EntitlementViewHolderMyLib target = this.target;
    // The first unbind clears target, so a repeat throws here before touching any field.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivOptions = null;
    target.libraryIssueContainter = null;
    target.downloadProgressContainter = null;
    target.ivError = null;
    target.downloadIssueButtonProgress = null;
    target.progressDescription = null;
    target.issueDownloadedIndicator = null;
    target.viewCheckableContainer = null;
    target.entitlementMoreOptions = null;

    // Runs last so the superclass clears the inherited fields and its own target under its own
    // guard.
    super.unbind();
  }
}
