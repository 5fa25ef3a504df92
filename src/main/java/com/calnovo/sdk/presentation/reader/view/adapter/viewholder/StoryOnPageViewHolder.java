/*
 * Holds one row of the stories-on-page list, keeping the item view as rootView, which
 * StoriesAvailableOnPageAdapter uses as the click target, and looking up the title, subtitle, page
 * number, story image and bookmark icon views once at construction.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

public class StoryOnPageViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvPageNumber;
    public ImageView ivStoryImage;
    public ImageView ivBookmark;
    public Button btnDone;
    public View divider;

    public StoryOnPageViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView;
        this.tvTitle = itemView.findViewById(R.id.tv_title);
        this.tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
        this.tvPageNumber = itemView.findViewById(R.id.tv_page_num);
        this.ivStoryImage = itemView.findViewById(R.id.iv_story_image);
        this.ivBookmark = itemView.findViewById(R.id.iv_bookmark);
    }
}
