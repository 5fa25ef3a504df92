package com.calnovo.baseapplication.common.presentation.mylibrary.view.model;

/**
 * Wrapper to deliver which page was selected.
 */

public class SelectedPage {
    /**
     * Index of the chosen page, passed unchanged to whoever receives this wrapper.
     */
    private int selectedPage;

    public SelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    public int getSelectedPage() {
        return selectedPage;
    }
}
