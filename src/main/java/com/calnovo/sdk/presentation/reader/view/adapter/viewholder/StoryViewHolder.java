/*
 * Holds one story card: the constructor keeps the item view as rootView and looks up the title,
 * subtitle, page range text, story image, the card and its container once, so binding code can
 * fill them without searching the view tree again.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

public class StoryViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvPageRange;
    public ImageView ivStoryImage;
    public CardView storyCard;
    public ConstraintLayout storyContainer;

    public StoryViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.tvTitle = itemView.findViewById(R.id.tv_art_title);
        this.tvSubtitle = itemView.findViewById(R.id.tv_art_subtitle);
        this.tvPageRange = itemView.findViewById(R.id.tv_art_pages);
        this.ivStoryImage = itemView.findViewById(R.id.iv_story_image);
        this.storyCard = itemView.findViewById(R.id.cl_base_card);
        this.storyContainer = itemView.findViewById(R.id.story_container);
    }
}
