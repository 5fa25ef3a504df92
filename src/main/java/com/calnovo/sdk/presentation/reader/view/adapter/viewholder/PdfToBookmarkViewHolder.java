/*
 * Holds one row of a PDF bookmark list, keeping the item view as rootView and looking up its page
 * number text, PDF thumbnail image and bookmark icon once, so binding code can set them directly.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

public class PdfToBookmarkViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvPageNum;
    public ImageView ivPdfThumbnailImage;
    public ImageView ivBookmark;

    public PdfToBookmarkViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.tvPageNum = itemView.findViewById(R.id.tv_page_num);
        this.ivPdfThumbnailImage = itemView.findViewById(R.id.iv_pdf_thumbnail);
        this.ivBookmark = itemView.findViewById(R.id.iv_bookmark);
    }
}
