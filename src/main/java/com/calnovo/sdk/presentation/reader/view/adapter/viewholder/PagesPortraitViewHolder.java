/*
 * Holds one portrait overview item: the constructor looks up the thumbnail image, the folio number
 * and the containers used for selection styling, and bind fills the image through the base class
 * loader and sets the page's folio number as text.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;

public class PagesPortraitViewHolder extends PagesBaseViewHolder {

    public ImageView ivThumbnail;
    public CardView thumbNailContainer;
    public ConstraintLayout pagesPortraitContainer;
    public ConstraintLayout pageThumbnailContainer;

    public PagesPortraitViewHolder(View itemView) {
        super(itemView);

        tvFolioNumber = itemView.findViewById(R.id.tv_folio_number);
        // The portrait thumbnail uses the same view id as the landscape layout's left image.
        ivThumbnail = itemView.findViewById(R.id.iv_thumbnail_left);
        thumbNailContainer = itemView.findViewById(R.id.thumbnail_overview_cont);
        pagesPortraitContainer = itemView.findViewById(R.id.pages_portrait_container);
        pageThumbnailContainer = itemView.findViewById(R.id.page_thumbnail_container);
    }

    public void bind(Context context, ThumbnailItem thumbnailItem) {
        bindContentPage(context, ivThumbnail, thumbnailItem);
        tvFolioNumber.setText(thumbnailItem.getFolioNumber());
    }

}
