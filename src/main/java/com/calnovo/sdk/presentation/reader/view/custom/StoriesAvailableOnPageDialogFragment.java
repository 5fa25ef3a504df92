/*
 * Shows a titled, fixed-width dialog with a list of the stories available on a page. newInstance
 * builds the arguments bundle from the base class's bundle and adds the title; setThemePalette
 * then adds three color resource ids to that same bundle. onCreateView applies the title and
 * background colors, and getAdapter passes the title and card colors to the list adapter, so the
 * palette must be set before the view or adapter is created.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem;
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter;
import com.calnovo.sdk.presentation.reader.view.adapter.StoriesAvailableOnPageAdapter;

import java.util.List;

public class StoriesAvailableOnPageDialogFragment extends
        BaseStoriesAvailableOnPageDialogFragment {

    public static final String TAG = StoriesAvailableOnPageDialogFragment.class.getSimpleName();
    public static final String ARGUMENT_DIALOG_TITLE = "ARGUMENT_DIALOG_TITLE";
    public static final String ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE = "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE";
    public static final String ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE = "ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE";
    public static final String ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE = "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE";

    public StoriesAvailableOnPageDialogFragment() {
    }

    /**
     * The dataset and page number go into the base bundle; only the title is added here.
     */
    public static StoriesAvailableOnPageDialogFragment newInstance(
            List<StoriesAvailableOnPageViewItem> dataset,
            final int currentPageNumber,
            final String title) {
        StoriesAvailableOnPageDialogFragment fragment = new StoriesAvailableOnPageDialogFragment();
        Bundle args =
                BaseStoriesAvailableOnPageDialogFragment.createBaseBundle(dataset, currentPageNumber);
        args.putString(ARGUMENT_DIALOG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the dialog gets its content, which is why the
        // title bar is removed here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.zsdk_stories_available_on_page_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // set up the title
        TextView title = view.findViewById(R.id.tv_title);
        // Bundle.getInt returns 0 for a missing key, and 0 is not a valid color resource, so the
        // palette must already be in the arguments at this point.
        title.setText(getArguments().getString(ARGUMENT_DIALOG_TITLE));
        title.setTextColor(ContextCompat.getColor(view.getContext(),
                getArguments().getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)));

        // set up subtitle
        TextView subTitle = view.findViewById(R.id.tv_sub_title);
        // The subtitle uses the title color; there is no separate subtitle color.
        subTitle.setTextColor(ContextCompat.getColor(view.getContext(),
                getArguments().getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)));

        // background color
        final int backgroundColor = ContextCompat.getColor(view.getContext(),
                getArguments().getInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE));
        view.setBackgroundColor(backgroundColor);
        // The root view and the list both get the same background, so the list does not show a
        // different color behind its items.
        recyclerView.setBackgroundColor(backgroundColor);

        return view;
    }

    @Override
    protected BaseStoriesAvailableOnPageAdapter getAdapter() {
        final int titleColorResource = getArguments().getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE);
        final int cardItemBackgroundColorResource =
                getArguments().getInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE);

        // Passes color resource ids, not resolved colors; the adapter receives the ids unchanged.
        return new StoriesAvailableOnPageAdapter(getContext(), mDataset,
                titleColorResource, cardItemBackgroundColorResource);
    }

    @Override
    public void onResume() {
        // A hack to adjust the dialog size
        final Dialog dialog = getDialog();
        // The window attributes are changed before super.onResume, so the dialog uses the fixed
        // width from the dimension resource and a height that wraps its content.
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int width = getResources().getDimensionPixelOffset(R.dimen.zsdk_story_at_this_page_dialog_width);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        super.onResume();
    }

    /**
     * Set the color resources for the current dialog theme.
     *
     * @param titleColorResource              title and subtitle text color.
     * @param cardItemBackgroundColorResource card item background color.
     * @param backgroundColorResource         dialog background color.
     */
    public void setThemePalette(final @ColorRes int titleColorResource,
                                final @ColorRes int cardItemBackgroundColorResource,
                                final @ColorRes int backgroundColorResource) {
        // Writes into the existing arguments, so it must be called after newInstance, which
        // creates them, and before the dialog's view is created.
        Bundle args = getArguments();
        args.putInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColorResource);
        args.putInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE,
                cardItemBackgroundColorResource);
        args.putInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColorResource);
        setArguments(args);
    }

}
