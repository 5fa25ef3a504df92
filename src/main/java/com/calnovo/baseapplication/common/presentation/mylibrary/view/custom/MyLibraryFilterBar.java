/*
 * Builds a filter bar with a group-by spinner and a downloaded switch. The two-argument
 * constructor reads two boolean attributes and inflates the layout into this view. onFinishInflate
 * then binds the child views, attaches the adapter and the selection listener, and applies
 * visibility from those flags. Group-by changes are pushed to the OnFilterSelectedListener as
 * filter values through FilterSpinnerItemSelectedListener. The switch state is never pushed, and
 * callers read it through isAllFiltered and isDownloadedFiltered.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import app.bookmarks.model.DownloadStatus;
import app.bookmarks.model.ListItemType;
import app.bookmarks.model.LibraryFilters;

import com.audiencemedia.app483.R;

public class MyLibraryFilterBar extends LinearLayout {
    TextView textViewGroupBy;
    AppCompatSpinner groupBySpinner;
    /**
     * Despite its name this is a switch, whose checked state means the downloaded filter is on.
     */
    SwitchCompat downloadedSpinner;

    private ArrayAdapter<CharSequence> mDateAdapter;
    private boolean mShowGroupBy = true;
    private boolean mShowDownloadedFilter = true;

    OnFilterSelectedListener mListener;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int filter);
    }

    /**
     * Position 0 maps to ValueZero and every other position maps to ValueTwo, so position 1 yields
     * ValueTwo.
     */
    final int getGroupFilterByPosition(int position) {
        return position == 0
                ? ListItemType.ValueZero.INSTANCE.getValue()
                : ListItemType.ValueTwo.INSTANCE.getValue();
    }

    public int getActiveFilter() {
        return getGroupFilterByPosition(groupBySpinner.getSelectedItemPosition());
    }

    protected void initSpinners(Context context) {
        setupGroupBySpinner(context);
        setupDownloadSwitch();
    }

    /**
     * Always the inverse of isDownloadedFiltered, so exactly one of the two is true.
     */
    public boolean isAllFiltered() {
        return !downloadedSpinner.isChecked();
    }

    public boolean isDownloadedFiltered() {
        return downloadedSpinner.isChecked();
    }

    public boolean isShowDownloadedFilter() {
        return mShowDownloadedFilter;
    }

    public boolean isShowGroupBy() {
        return mShowGroupBy;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Must run before initSpinners, because the bound view fields are null until then.
        ButterKnife.bind(this);
        initSpinners(getContext());

        textViewGroupBy.setVisibility(mShowGroupBy ? VISIBLE : GONE);
        groupBySpinner.setVisibility(mShowGroupBy ? VISIBLE : GONE);

        downloadedSpinner.setVisibility(mShowDownloadedFilter ? VISIBLE : GONE);
    }

    public void setDefaultFilters(LibraryFilters libraryFilters) {
        // Uses the sorting value directly as the spinner position, so that value must be a valid
        // index into the group-by array.
        groupBySpinner.setSelection(libraryFilters.getSorting().getValue());
        downloadedSpinner.setChecked(libraryFilters.getDownloadStatus() ==
                DownloadStatus.Downloaded.INSTANCE);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        mListener = listener;
    }

    public void setShowDownloadedFilter(boolean showDownloadedFilter) {
        mShowDownloadedFilter = showDownloadedFilter;

        // Changing visibility can change this bar's size, so a layout pass is requested as well as
        // a redraw.
        downloadedSpinner.setVisibility(showDownloadedFilter ? VISIBLE : GONE);
        invalidate();
        requestLayout();
    }

    public void setShowGroupBy(boolean showGroupBy) {
        mShowGroupBy = showGroupBy;

        textViewGroupBy.setVisibility(showGroupBy ? VISIBLE : GONE);
        groupBySpinner.setVisibility(showGroupBy ? VISIBLE : GONE);
        invalidate();
        requestLayout();
    }

    protected void setupDownloadSwitch() {
        // The listener does nothing, so switch changes are only seen by polling the getters.
        downloadedSpinner.setOnCheckedChangeListener((CompoundButton buttonView,
                                                      boolean isChecked) -> {
            // Left empty intentionally
        });
    }


    protected void setupGroupBySpinner(Context context) {
        mDateAdapter = ArrayAdapter.createFromResource(context, R.array.my_lib_group_by_array,
                R.layout.simple_filter_item);
        mDateAdapter.setDropDownViewResource(R.layout.simple_filter_item);

        groupBySpinner.setAdapter(mDateAdapter);
        // Each call attaches a fresh listener whose first selection is skipped.
        groupBySpinner.setOnItemSelectedListener(new FilterSpinnerItemSelectedListener(this));
    }

    /**
     * Reads no attributes and inflates no layout, so both flags stay true and no child views
     * exist.
     */
    @Deprecated
    public MyLibraryFilterBar(Context context) {
        super(context);
    }

    public MyLibraryFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MyLibraryFilterBar, 0, 0);
        try {
            // Index 1 holds the group-by flag and index 0 the downloaded flag; both default to
            // true when unset.
            mShowGroupBy = typedArray.getBoolean(1, true);
            mShowDownloadedFilter = typedArray.getBoolean(0, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            typedArray.recycle();
        }

        // Attaches the inflated children to this view, which onFinishInflate later binds.
        MyLibraryFilterBar.inflate(getContext(), R.layout.my_library_filter_bar, this);
    }
}
