/*
 * Keeps a bottom sheet from being dragged out of the expanded state by answering each drag start
 * with a request to expand, through the behavior held by BottomSheetManager.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Read on every state change, so it uses whichever behavior the manager holds at that moment.
     */
    final BottomSheetManager bottomSheetManager;

    BottomSheetStateCallback(BottomSheetManager bottomSheetManager) {
        this.bottomSheetManager = bottomSheetManager;
    }

    // Snaps the sheet back to expanded as soon as the user starts dragging it.
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            bottomSheetManager.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
}
