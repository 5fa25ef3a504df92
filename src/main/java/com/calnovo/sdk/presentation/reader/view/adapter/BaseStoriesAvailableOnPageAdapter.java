/*
 * Base RecyclerView adapter for rows that list the stories found on a page. Each row shows the
 * story's title, its page number and a thumbnail, coloured from resource ids given at
 * construction. This class binds the rows and loads thumbnails with Glide, preferring a local file
 * over the remote URL, while subclasses build on the protected fields such as the click listener.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem;
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder;
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener;

import java.util.ArrayList;

public abstract class BaseStoriesAvailableOnPageAdapter
    extends AnimatingBaseAdapter<StoryOnPageViewHolder> {
  protected Context context;
  /**
   * The caller's list is kept as given, so its size is the item count, and later changes to it
   * show only after the adapter is notified.
   */
  protected ArrayList<StoriesAvailableOnPageViewItem> dataset;
  /**
   * These are colour resource ids, not colour values; they are resolved against the row's context
   * on each bind.
   */
  private int titleColorResource;
  private int backgroundColorResource;
  protected OnClickStoryItemListener onClickStoryItemListener;

  public BaseStoriesAvailableOnPageAdapter(Context context,
      ArrayList<StoriesAvailableOnPageViewItem> dataset, int titleColorResource,
      int backgroundColorResource) {
    this.context = context;
    this.dataset = dataset;
    this.titleColorResource = titleColorResource;
    this.backgroundColorResource = backgroundColorResource;
  }

  @Override Context getContext() {
    return this.context;
  }

  @Override public int getItemCount() {
    return this.dataset.size();
  }

  public void setOnClickStoryItemListener(OnClickStoryItemListener onClickStoryItemListener) {
    this.onClickStoryItemListener = onClickStoryItemListener;
  }

  public void setupThumbnail(final StoryOnPageViewHolder holder,
      final StoriesAvailableOnPageViewItem item) {
    // A null local file means the item has no thumbnail, so the image is hidden with INVISIBLE,
    // which keeps its space and leaves the row's layout unchanged.
    if (item.getLocalThumbnail() != null) {
      holder.ivStoryImage.setVisibility(View.VISIBLE);
      String resource;
      // A local file that is not on disk falls back to the remote URL; the placeholder shows while
      // Glide loads either source.
      if (item.getLocalThumbnail().exists()) {
        resource = item.getLocalThumbnail().getPath();
      } else {
        resource = item.getThumbnailUrl();
      }
      Glide.with(context)
          .load(resource)
          .apply(new RequestOptions().placeholder(R.drawable.zsdk_ic_story_placeholder))
          .into(holder.ivStoryImage);
    } else {
      holder.ivStoryImage.setVisibility(View.INVISIBLE);
    }
  }

  @Override public void onBindViewHolder(final StoryOnPageViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    final StoriesAvailableOnPageViewItem item = dataset.get(position);
    holder.tvTitle.setText(item.getTitle());
    holder.tvTitle.setTextColor(ContextCompat.getColor(holder.rootView.getContext(), titleColorResource));
    // The page index is shown exactly as stored, with no offset added.
    holder.tvPageNumber.setText(String.valueOf(item.getPageIndex()));
    holder.tvPageNumber.setTextColor(ContextCompat.getColor(holder.rootView.getContext(), titleColorResource));
    holder.rootView.setBackgroundResource(backgroundColorResource);
    setupThumbnail(holder, item);
  }

  @Override
  public StoryOnPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StoryOnPageViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.zsdk_story_at_this_page_recycler_item, parent, false));
  }
}
