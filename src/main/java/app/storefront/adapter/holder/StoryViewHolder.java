/*
 * RecyclerView holder for a story row: the constructor looks up the title, publication, issue and
 * image views once, and the setters and loadStoryImage write into those cached views.
 */
package app.storefront.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rx.UiUtils;

import com.audiencemedia.app483.R;

public class StoryViewHolder extends RecyclerView.ViewHolder  {

    private TextView tvTitle;
    private TextView tvPublication;
    private TextView tvIssue;
    /**
     * Public, unlike the text views, so callers can reach the image view itself.
     */
    public ImageView ivStoryImage;

    public StoryViewHolder(View view) {
        super(view);
        this.tvTitle = view.findViewById(R.id.tv_story_title);
        this.tvPublication = view.findViewById(R.id.tv_publication_name);
        this.tvIssue = view.findViewById(R.id.tv_issue_name);
        this.ivStoryImage = view.findViewById(R.id.iv_cover);

    }

    public void loadStoryImage(String url) {
        // Uses the row view's own context, so callers need not pass one in.
        UiUtils.glideLoadScaledImage(itemView.getContext(), ivStoryImage, url);
    }

    public void setIssue(String issue) {
        tvIssue.setText(issue);
    }

    public void setPublication(String publication) {
        this.tvPublication.setText(publication);
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }
}
