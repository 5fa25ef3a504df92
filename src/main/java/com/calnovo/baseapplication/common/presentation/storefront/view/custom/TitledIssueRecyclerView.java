/*
 * Titled horizontal list of issues. The base constructor inflates the layout and calls
 * initAdapter, which creates an IssueListAdapter over an empty list; each updateDataset call then
 * passes an IssueList's code, name, type and issues to that adapter and refreshes it. Single-issue
 * clicks are wired straight into the adapter.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import app.issue.model.IssueList;
import app.purchase.model.Issue2;
import app.storefront.view.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledIssueRecyclerView extends BaseTitledRecyclerView {
  private List<Issue2> mDataset;
  private IssueListAdapter mAdapter;
  private IssueListAdapter.OnClickIssueItemListener mOnIssueClickListener;

  public TitledIssueRecyclerView(final Context context) {
    super(context);
  }

  public TitledIssueRecyclerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public TitledIssueRecyclerView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public TitledIssueRecyclerView(final Context context, final AttributeSet attrs,
      final int defStyleAttr,
      final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private void updateView(String code, String title, String type, List<Issue2> issues) {
    mAdapter.setListCode(code);
    mAdapter.setTitle(title);
    mAdapter.setType(type);
    // Refills the existing list in place, keeping the instance handed to the adapter; a null
    // issues list makes addAll throw.
    mDataset.clear();
    mDataset.addAll(issues);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void init(Context context) {
    // Set in init rather than a constructor body because the base constructor calls init before
    // any subclass constructor body runs.
    this.listViewTypeId = ISSUES_LIST;
    super.init(context);
  }

  @Override void initAdapter() {
    // listCode, type, title and the click listener are still null here, so the adapter starts with
    // nulls until later setters supply them.
    mDataset = new ArrayList<>();
    mAdapter = new IssueListAdapter(getContext(), mDataset, mOnIssueClickListener, listCode,
        this.type, this.title);
    mRecyclerView.setAdapter(mAdapter);
  }

  public void setOnIssueClickListener(IssueListAdapter.OnClickIssueItemListener listener) {
    this.mOnIssueClickListener = listener;
    mAdapter.setOnClickIssueItemListener(listener);
  }

  public void updateDataset(IssueList issueList) {
    super.updateDataset(issueList);
    String code = issueList.getCode();
    String title = issueList.getName();
    String type = issueList.getType();
    List<Issue2> issues = issueList.getIssues();

    updateView(code, title, type, issues);
  }

  /**
   * The adapter receives the passed type, while the base call leaves the view-all type as the
   * list's own.
   */
  public void updateDataset(IssueList issueList, String type) {
    super.updateDataset(issueList);
    updateView(issueList.getCode(), issueList.getName(), type, issueList.getIssues());
  }
}
