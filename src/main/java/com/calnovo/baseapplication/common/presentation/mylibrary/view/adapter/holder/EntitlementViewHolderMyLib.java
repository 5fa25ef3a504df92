/*
 * Library item holder that extends IssueViewHolder with views for options, download progress,
 * errors, the downloaded indicator and a selection layer. EntitlementViewHolderMyLib_ViewBinding
 * assigns these fields, and the constructor only forwards to IssueViewHolder.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.DownloadProgressButton;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.IssueViewHolder;

public class EntitlementViewHolderMyLib extends IssueViewHolder {

  public ImageView ivOptions;
  /**
   * These names keep their spelling because the binding class assigns the fields by them.
   */
  public FrameLayout libraryIssueContainter;
  public ConstraintLayout downloadProgressContainter;
  public ImageView ivError;
  public DownloadProgressButton downloadIssueButtonProgress;
  public TextView progressDescription;
  public View issueDownloadedIndicator;
  public View viewCheckableContainer;
  public View entitlementMoreOptions;

  public EntitlementViewHolderMyLib(View itemView) {
    super(itemView);
  }
}
