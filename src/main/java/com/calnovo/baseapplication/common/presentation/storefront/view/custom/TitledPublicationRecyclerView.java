/*
 * Titled list of Issue2 items shown through IssueListAdapter, with view type id 2. The adapter is
 * built once in initAdapter. updateDataset then pushes a new IssueHolder's type, code, name and
 * issues into it.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import app.issue.model.IssueHolder;
import app.purchase.model.Issue2;
import app.storefront.view.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledPublicationRecyclerView extends BaseTitledRecyclerView {

    private IssueListAdapter mAdapter;

    private IssueListAdapter.OnClickIssueItemListener mOnIssueClickListener;

    private List<Issue2> mDataset;

    public TitledPublicationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Set before the base init runs, so the id is already in place during it.
        listViewTypeId = 2;
        super.init(context);
    }

    @Override
    void initAdapter() {
        mDataset = new ArrayList<>();
        // The click listener may still be null here; setOnIssueClickListener hands a later
        // listener to the adapter as well.
        mAdapter = new IssueListAdapter(getContext(), mDataset, mOnIssueClickListener, listCode, type, title);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setOnIssueClickListener(IssueListAdapter.OnClickIssueItemListener onIssueClickListener) {
        mOnIssueClickListener = onIssueClickListener;
        mAdapter.setOnClickIssueItemListener(onIssueClickListener);
    }

    public void updateDataset(IssueHolder issueHolder) {
        super.updateDataset(issueHolder);
        mAdapter.setType(issueHolder.getType());
        mAdapter.setListCode(issueHolder.getCode());
        mAdapter.setTitle(issueHolder.getName());
        // The list given to the adapter in initAdapter is cleared and refilled in place, not
        // replaced, before notifyDataSetChanged redraws every row.
        mDataset.clear();
        mDataset.addAll(issueHolder.getIssues());
        mAdapter.notifyDataSetChanged();
    }

    public TitledPublicationRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TitledPublicationRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitledPublicationRecyclerView(Context context) {
        super(context);
    }

}
