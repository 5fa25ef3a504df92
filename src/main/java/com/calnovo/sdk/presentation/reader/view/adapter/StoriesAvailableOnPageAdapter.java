/*
 * Adds click handling to the stories-on-page list: after the base class binds a row, the row's
 * root view gets a listener that reports the row's story id and root view to the adapter's
 * onClickStoryItemListener.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;
import android.view.View;

import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem;
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder;
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener;

import java.util.ArrayList;

public class StoriesAvailableOnPageAdapter extends BaseStoriesAvailableOnPageAdapter {

    private static final String TAG = "StoriesAvailableOnPageAdapter";

    public StoriesAvailableOnPageAdapter(Context context, ArrayList<StoriesAvailableOnPageViewItem> data, int currentFolio, int currentContentPage) {
        super(context, data, currentFolio, currentContentPage);
    }

    private void dispatchStoryClick(StoriesAvailableOnPageViewItem story, StoryOnPageViewHolder holder, View view) {
        // The listener is read at click time, so one set after binding is still used; when none is
        // set the click does nothing.
        OnClickStoryItemListener listener = this.onClickStoryItemListener;
        if (listener != null)
            listener.onClickStoryItem(story.getStoryId(), holder.rootView);
    }

    @Override
    public void onBindViewHolder(StoryOnPageViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StoriesAvailableOnPageViewItem item = dataset.get(position);
        holder.rootView.setOnClickListener(view -> this.dispatchStoryClick(item, holder, view));
    }
}
