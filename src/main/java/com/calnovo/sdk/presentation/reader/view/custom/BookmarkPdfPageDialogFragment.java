/*
 * Shows a dialog offering two PDF page thumbnails that the user can tap to bookmark or unbookmark.
 * newInstance stores the pages in the arguments, setThemePalette adds colour resource ids to the
 * same bundle, and onCreateView reads all of them back to colour the views and load the first two
 * pages. Each tap flips the item's bookmark flag, updates the container's selected state and
 * notifies the listener with the page number. onResume fixes the window width, and onPause
 * dismisses the dialog.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem;

import java.util.ArrayList;
import java.util.List;

public class BookmarkPdfPageDialogFragment extends ImmersiveDialogFragment {

    public static final String TAG = BookmarkPdfPageDialogFragment.class.getSimpleName();
    public static final String ARG_PDF_TO_BOOKMARK = "arg_pdf_to_bookm";

    private OnClickPdfToBookmarkItemListener onClickPdfToBookmarkItemListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested on the window before its content is set, so it
        // is done as the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.zsdk_bookmarks_pdf_page_dialog, container, false);

        // Reads colour resource ids that only setThemePalette puts in the arguments, so it must
        // run before the view is created.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                getArguments().getInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE")));

        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(view.getContext(),
                getArguments().getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE")));

        ((TextView) view.findViewById(R.id.tv_sub_title)).setTextColor(ContextCompat.getColor(view.getContext(),
                getArguments().getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE")));


        FrameLayout thumbnailLeftContainer = view.findViewById(R.id.iv_thumbnail_left_container);
        FrameLayout thumbnailRightContainer = view.findViewById(R.id.iv_thumbnail_right_container);

        ImageView ivThumbnailLeft = view.findViewById(R.id.iv_thumbnail_left);
        ImageView ivThumbnailRight = view.findViewById(R.id.iv_thumbnail_right);

        ArrayList<PdfToBookmarkViewItem> pdfToBookmarkList =
                getArguments().getParcelableArrayList(ARG_PDF_TO_BOOKMARK);

        // Only the first two items are shown, one per side; with fewer than two, neither thumbnail
        // gets an image or a click listener.
        if (pdfToBookmarkList != null && pdfToBookmarkList.size() > 1) {
            PdfToBookmarkViewItem pdfItemToBookmarkLeft = pdfToBookmarkList.get(0);
            PdfToBookmarkViewItem pdfItemToBookmarkRight = pdfToBookmarkList.get(1);

            setThumbnailClickListener(thumbnailLeftContainer, ivThumbnailLeft, pdfItemToBookmarkLeft);
            setThumbnailClickListener(thumbnailRightContainer, ivThumbnailRight, pdfItemToBookmarkRight);

            loadThumbnail(thumbnailLeftContainer, ivThumbnailLeft, pdfItemToBookmarkLeft, view);
            loadThumbnail(thumbnailRightContainer, ivThumbnailRight, pdfItemToBookmarkRight, view);
        }


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.dismiss();
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        // Sets the window size before super.onResume: a fixed width from the dimension resource
        // and a height that wraps the content.
        ViewGroup.LayoutParams params = dialog.getWindow().getAttributes();
        int width = (int) getResources().getDimension(R.dimen.zsdk_pdf_bookmarks_pages_dialog_width);

        params.width = width;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onResume();
    }

    /**
     * Writes into the existing arguments bundle, so it must follow newInstance, which is what
     * creates that bundle.
     */
    public void setThemePalette(int titleColorResource, int backgroundColorResource) {

        Bundle bundle = getArguments();
        bundle.putInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE", titleColorResource);
        bundle.putInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE", backgroundColorResource);

        setArguments(bundle);
    }

    private void loadThumbnail(FrameLayout thumbnailContainer, ImageView ivThumbnail, PdfToBookmarkViewItem pdfPageToBookmark, View view) {

        updateThumbnailState(thumbnailContainer, pdfPageToBookmark);

        // Prefers the local thumbnail file when it exists on disk and otherwise loads the remote
        // URL.
        String thumbnail =
                pdfPageToBookmark.getLocalThumbnail().exists()
                        ? pdfPageToBookmark.getLocalThumbnail().getPath()
                        : pdfPageToBookmark.getThumbnailUrl();

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.zsdk_ic_story_placeholder)
                .transform(new Transformation[]{new RoundedCorners(getCornerRadius())});

        Glide.with(view.getContext())
                .load(thumbnail)
                .apply(options)
                .into(ivThumbnail);
    }

    private void setThumbnailClickListener(FrameLayout thumbnailContainer, ImageView ivThumbnail, PdfToBookmarkViewItem pdfPageToBookmark) {
        ivThumbnail.setOnClickListener(
                v -> toggleBookmark(pdfPageToBookmark, thumbnailContainer, v)
        );
    }

    private void toggleBookmark(PdfToBookmarkViewItem pdfToBookmarkViewItem, FrameLayout thumbnailLayoutContainer, View view) {

        // Flips the flag on the item object held in the arguments list, then reflects it as the
        // container's selected state; the listener must be set before any tap because it is called
        // without a null check.
        pdfToBookmarkViewItem.setBookmark(!pdfToBookmarkViewItem.isBookmark());
        updateThumbnailState(thumbnailLayoutContainer, pdfToBookmarkViewItem);

        onClickPdfToBookmarkItemListener.onPdfBookmarkFromDialogClicked(pdfToBookmarkViewItem.getPage());
    }

    private void updateThumbnailState(FrameLayout thumbnailLayoutContainer, PdfToBookmarkViewItem pdfToBookmarkViewItem) {
        thumbnailLayoutContainer.setSelected(pdfToBookmarkViewItem.isBookmark());
    }

    /**
     * Treats the pixel value read from the dimension resource as a dip count and scales it by
     * display density, e.g. 8 with density 2 gives 16.
     */
    private int getCornerRadius() {
        Resources r = getResources();
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getResources().getDimension(R.dimen.zsdk_bookmark_pdf_page_corner_radius),
                        r.getDisplayMetrics());
    }

    public void setOnClickPdfToBookmarkItemListener(
            OnClickPdfToBookmarkItemListener onClickPdfToBookmarkItemListener) {
        this.onClickPdfToBookmarkItemListener = onClickPdfToBookmarkItemListener;
    }

    /**
     * Copies the pages into an ArrayList because putParcelableArrayList accepts only that type;
     * theme colours are added afterwards through setThemePalette.
     */
    public static BookmarkPdfPageDialogFragment newInstance(List<PdfToBookmarkViewItem> pdfBookmarkViewItemList) {

        BookmarkPdfPageDialogFragment fragment = new BookmarkPdfPageDialogFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(
                BookmarkPdfPageDialogFragment.ARG_PDF_TO_BOOKMARK,
                new ArrayList<>(pdfBookmarkViewItemList));

        fragment.setArguments(args);

        return fragment;
    }
}
