/*
 * Attaches a click listener and a check listener to each direct child row and binds both to one
 * issue, so every row in an inflated options menu reports back with its own id and that issue.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.bookmarks.model.LibraryIssueView;

/**
 * A layout whose direct children must all be CalnovoBottomSheetElement. Any other child type makes
 * setActionsEntitlement throw ClassCastException.
 */
public class CalnovoBottomSheetOptionsMenu extends LinearLayout{
    public CalnovoBottomSheetOptionsMenu(Context context) {super(context);}

    public CalnovoBottomSheetOptionsMenu(Context context, AttributeSet attrs) {super(context, attrs);}

    public CalnovoBottomSheetOptionsMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionsEntitlement(@NonNull final CalnovoBottomSheetElement.OnBottomSheetElementClickListener bottomSheetItemClickListener,
                                      @NonNull final CalnovoBottomSheetElement.OnElementEnabledListener bottomSheetItemCheckListener,
                                      @NonNull final LibraryIssueView libraryIssue) {
        View view;
        // Only direct children are visited, so rows nested inside another layout get no listeners.
        // An empty menu leaves the loop without doing anything.
        for(int i = 0 ; i < getChildCount() ; i++){
            view = getChildAt(i);
            CalnovoBottomSheetElement itemView = (CalnovoBottomSheetElement) view;
            itemView.setOnClickListener(bottomSheetItemClickListener, libraryIssue);
            // Set on every row, including rows whose switch is hidden.
            itemView.setOnCheckListener(bottomSheetItemCheckListener, libraryIssue);
        }
    }
}
