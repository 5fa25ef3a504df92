/*
 * Shows a dialog listing page stories in a RecyclerView, leaving the adapter and the layout to
 * subclasses through getAdapter and getLayout. Factory code in subclasses builds the arguments
 * with createBaseBundle, onCreate reads the story list back into mDataset, and onCreateView then
 * inflates the layout and attaches the adapter. The click listener is kept in a field so that it
 * can be handed to the adapter once the view exists.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem;
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStoriesAvailableOnPageDialogFragment extends ImmersiveDialogFragment {

    protected static final String ARG_STORIES = "arg_stories";
    protected static final String ARG_LAYOUT = "arg_layout";

    public static final String TAG = BaseStoriesAvailableOnPageDialogFragment.class.getSimpleName();

    protected ArrayList<StoriesAvailableOnPageViewItem> mDataset;
    protected BaseStoriesAvailableOnPageAdapter adapter;
    protected RecyclerView recyclerView;

    protected OnClickStoryItemListener onClickStoryItemListener;

    /**
     * Copies the list into an ArrayList because putParcelableArrayList accepts only that type, so
     * callers may pass any List implementation.
     */
    protected static Bundle createBaseBundle(List<StoriesAvailableOnPageViewItem> list, int layout) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LAYOUT, layout);
        bundle.putParcelableArrayList(
                BaseStoriesAvailableOnPageDialogFragment.ARG_STORIES,
                new ArrayList<>(list));

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments to be set, normally from createBaseBundle, because getArguments is
        // dereferenced without a null check.
        mDataset = getArguments().getParcelableArrayList(ARG_STORIES);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(getLayout(), container, false);

        // The subclass layout must contain a view with id recycler_view, or the setAdapter call
        // below has nothing to act on.
        recyclerView = view.findViewById(R.id.recycler_view);

        adapter = getAdapter();
        // Passes on any listener that was set before the view existed, so the adapter sees it from
        // the start.
        adapter.setOnClickStoryItemListener(onClickStoryItemListener);

        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog never survives the host going into the background.
        this.dismiss();
    }

    public void setOnClickStoryItemListener(OnClickStoryItemListener onClickStoryItemListener) {
        this.onClickStoryItemListener = onClickStoryItemListener;

        // The adapter field is assigned only in onCreateView, so this setter must be called after
        // the view has been created.
        adapter.setOnClickStoryItemListener(onClickStoryItemListener);
    }

    protected abstract BaseStoriesAvailableOnPageAdapter getAdapter();

    protected abstract int getLayout();
}
