/*
 * Callback for a click on a list item, with view and position.
 */
package com.calnovo.baseapplication.common.presentation.common.view;

import android.view.View;

public interface ItemClickListener<T> {

    void onItemClicked(View button, int position, T item);
}
