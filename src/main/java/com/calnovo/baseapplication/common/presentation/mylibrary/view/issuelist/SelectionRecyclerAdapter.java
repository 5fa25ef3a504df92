package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.baseapplication.common.presentation.common.view.adapter.AnimationClearingAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Base adapter that tracks a selection-mode flag and a set of selected item ids supplied by the
 * caller, not adapter positions. toggleSelection, removeSelection and setIsSelectionMode change
 * the set and refresh rows. saveInstanceState and restoreSavedInstanceState carry the set across a
 * Bundle under SELECTED_IDS.
 */
public abstract class SelectionRecyclerAdapter<T extends RecyclerView.ViewHolder> extends AnimationClearingAdapter<T> {

    public static final String SELECTED_IDS = "SELECTED_IDS";

    protected HashSet<Integer> selectedItemsIds = new HashSet<>();
    protected boolean isSelectionModeEnabled = false;

    public int getSelectedCount() {
        return selectedItemsIds.size();
    }

    public HashSet<Integer> getSelectedIds() {
        // Returns the live set, not a copy, so callers' changes alter the selection without any
        // refresh.
        return selectedItemsIds;
    }

    public boolean isIsSelectionMode() {
        return isSelectionModeEnabled;
    }

    public void removeSelection() {
        selectedItemsIds.clear();
        notifyDataSetChanged();
    }

    public void restoreSavedInstanceState(Bundle savedInstanceState) {
        // Replaces the current selection with the saved ids without notifying the adapter.
        int[] savedIds = savedInstanceState.getIntArray(SELECTED_IDS);
        selectedItemsIds = new HashSet<>(savedIds.length);
        for (int id : savedIds)
            selectedItemsIds.add(id);
    }

    public void saveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Ids are written in the set's iteration order, not the order they were selected.
            int[] idToSave = new int[selectedItemsIds.size()];
            int size = selectedItemsIds.size();
            Iterator<Integer> selectedIterator = selectedItemsIds.iterator();
            for (int i = 0; i < size; i++) {
                idToSave[i] = selectedIterator.next();
            }
            savedInstanceState.putIntArray(SELECTED_IDS, idToSave);
        }
    }

    public void setIsSelectionMode(boolean isSelectionMode) {
        if (isSelectionMode != this.isSelectionModeEnabled) {
            this.isSelectionModeEnabled = isSelectionMode;
            // Leaving selection mode empties the set; entering it keeps any ids already present.
            if (!isSelectionMode)
                removeSelection();
            notifyDataSetChanged();
        }
    }

    public void setSelectedItemsIds(List<Integer> selectedItemsIds) {
        // Adds to the current set without clearing it or notifying; duplicate ids collapse.
        this.selectedItemsIds.addAll(selectedItemsIds);
    }

    public void toggleSelection(int adapterPosition, int id) {
        // Toggling id 7 twice leaves the set as before; only the row at adapterPosition is
        // redrawn.
        if (selectedItemsIds.contains(id))
            selectedItemsIds.remove(id);
        else
            selectedItemsIds.add(id);
        notifyItemChanged(adapterPosition);
    }
}
