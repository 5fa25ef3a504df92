/*
 * Titled list of Story items shown through StoryListAdapter, with view type id 1. Its tvTitle and
 * mRecyclerView fields are filled by TitledStoryRecyclerView_ViewBinding. initAdapter attaches the
 * adapter to that mRecyclerView, and updateDataset refreshes it from a StoryHolder.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storefront.view.adapter.StoryListAdapter;
import app.issue.model.StoryHolder;
import app.issue.model.Story;

import java.util.ArrayList;
import java.util.List;

public class TitledStoryRecyclerView extends BaseTitledRecyclerView {

    TextView tvTitle;
    RecyclerView mRecyclerView;

    private StoryListAdapter.OnStoryItemClickListener mOnClickStoryItemListener;

    private StoryListAdapter mAdapter;

    private List<Story> mDataset;

    public TitledStoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Set before the base init runs, so the id is in place during it.
        listViewTypeId = 1;
        super.init(context);
    }

    @Override
    void initAdapter() {
        mDataset = new ArrayList<>();
        // Built with whatever listener is set so far, which may be null; setOnStoryClickListener
        // forwards a later listener to the adapter too.
        mAdapter = new StoryListAdapter(getContext(), mDataset, mOnClickStoryItemListener, listCode, type, title);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setOnStoryClickListener(StoryListAdapter.OnStoryItemClickListener onStoryClickListener) {
        mOnClickStoryItemListener = onStoryClickListener;
        mAdapter.setOnClicksStoryItemListener(onStoryClickListener);
    }

    public void updateDataset(StoryHolder storyHolder) {
        super.updateDataset(storyHolder);
        // The list handed to the adapter is emptied first and refilled only after name, code and
        // type are set. A single notifyDataSetChanged then redraws all rows.
        mDataset.clear();
        mAdapter.setListTitle(storyHolder.getName());
        mAdapter.setListCode(storyHolder.getCode());
        mAdapter.setListType(storyHolder.getType());
        mDataset.addAll(storyHolder.getStories());
        mAdapter.notifyDataSetChanged();
    }

    public TitledStoryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TitledStoryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitledStoryRecyclerView(Context context) {
        super(context);
    }

}
