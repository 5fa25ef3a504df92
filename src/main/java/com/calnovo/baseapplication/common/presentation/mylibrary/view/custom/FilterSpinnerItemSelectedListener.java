/*
 * Turns group-by spinner selections into filter callbacks on the owning filter bar. The first
 * selection event is swallowed, and each later one is mapped from position to a filter value.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom;

import android.view.View;
import android.widget.AdapterView;

class FilterSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final MyLibraryFilterBar filterBar;
    /**
     * Becomes true after the first onItemSelected call. Android spinners fire that call once
     * during their initial layout, so that event is not reported.
     */
    private boolean fistTimeSkipped;

    FilterSpinnerItemSelectedListener(MyLibraryFilterBar filterBar) {
        this.filterBar = filterBar;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Reads the bar's listener on each event, so a listener set later still receives
        // callbacks. A null listener drops the event.
        if (fistTimeSkipped && filterBar.mListener != null) {
            filterBar.mListener.onFilterSelected(filterBar.getGroupFilterByPosition(position));

        }
        fistTimeSkipped = true;
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Left empty intentionally.
    }
}
