/*
 * Holds one landscape overview item that shows a spread of up to two pages side by side. Each bind
 * method sets both image views: a single left or right page loads its image and blanks the other
 * side, while a pair loads both and shows the two folio numbers through one formatted string.
 * Because every path writes both sides and the number, a recycled holder keeps nothing from its
 * previous item.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;

public class PagesLandscapeViewHolder extends PagesBaseViewHolder {

    public ImageView ivThumbnailLeft;
    public ImageView ivThumbnailRight;
    public LinearLayout llThumbNailsCont;

    public PagesLandscapeViewHolder(View itemView) {
        super(itemView);

        tvFolioNumber = itemView.findViewById(R.id.tv_folio_number);
        ivThumbnailLeft = itemView.findViewById(R.id.iv_thumbnail_left);
        ivThumbnailRight = itemView.findViewById(R.id.iv_thumbnail_right);
        llThumbNailsCont = itemView.findViewById(R.id.ll_landsc_thumbnails_cont);
    }

    /**
     * Clean the ImageView and set a black color to the background
     */
    private void bindBlankPage(ImageView iv) {
        // Clearing the Glide request first cancels any load still pending for this view, so a late
        // image cannot appear over the black blank side.
        Glide.with(iv.getContext()).clear(iv);
        iv.setImageDrawable(null);
        iv.setBackgroundColor(Color.BLACK);
    }

    public void bindLeftPage(ThumbnailItem thumbnailItem) {
        Context context = itemView.getContext();
        bindBlankPage(ivThumbnailRight);
        bindContentPage(context, ivThumbnailLeft, thumbnailItem);
        tvFolioNumber.setText(thumbnailItem.getFolioNumber());
    }

    public void bindRightPage(ThumbnailItem thumbnailItem) {
        Context context = itemView.getContext();
        bindBlankPage(ivThumbnailLeft);
        bindContentPage(context, ivThumbnailRight, thumbnailItem);
        tvFolioNumber.setText(thumbnailItem.getFolioNumber());
    }

    /**
     * Sets the given thumbnail items to their respective thumbnail
     * ImageViews and sets both folio numbers to the folio
     * TextView.
     */
    public void bindTwoPages(ThumbnailItem thumbnailLeft, ThumbnailItem thumbnailRight) {

        Context context = itemView.getContext();
        bindContentPage(context,ivThumbnailLeft, thumbnailLeft);
        bindContentPage(context,ivThumbnailRight, thumbnailRight);

        // The format resource receives the left folio number first, then the right.
        tvFolioNumber.setText(context.getString(R.string.zsdk_overview_folios_two_pages,
                thumbnailLeft.getFolioNumber(),
                thumbnailRight.getFolioNumber()));
    }
}
