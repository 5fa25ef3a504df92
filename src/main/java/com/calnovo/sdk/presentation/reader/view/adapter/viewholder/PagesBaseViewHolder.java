/*
 * Shared base for page thumbnail holders, holding the folio number view that subclasses look up
 * and a helper that loads a page image into an ImageView through Glide.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.sdk.domain.model.ThumbnailItem;

public abstract class PagesBaseViewHolder extends RecyclerView.ViewHolder {

    public TextView tvFolioNumber;

    public PagesBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets a thumbnail item on the ImageView
     */
    protected void bindContentPage(Context context, ImageView iv, ThumbnailItem thumbnailItem) {
        // A local image file takes precedence when it exists; otherwise the remote thumbnail URL
        // is loaded. getImageFile must not return null, as exists() is called on it.
        Object url = thumbnailItem.getImageFile().exists() ? (Object) thumbnailItem.getImageFile() : (Object) thumbnailItem.getThumbnailUrl();
        Glide.with(context)
            .load(url)
            .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .fitCenter()
            )
            .into(iv);
        // Resets the background, which a blank landscape page may have set to black before this
        // view was recycled.
        iv.setBackgroundColor(Color.TRANSPARENT);
    }

}
