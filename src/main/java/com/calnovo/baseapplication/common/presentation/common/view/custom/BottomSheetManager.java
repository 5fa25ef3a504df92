/*
 * Drives an issue options sheet. It moves the sheet between hidden and expanded, and on each
 * setupBottomSheet call it refills the header, inflates a fresh options menu, and shows or hides
 * rows from the issue's download status and access type. The constructor needs the sheet already
 * attached to a behavior. initializeBottomSheet sets the start state and registers
 * BottomSheetStateCallback, which reads the behavior field directly. Every row lookup goes through
 * CalnovoBottomSheet, so setupBottomSheet must place the options menu before any row is shown or
 * hidden.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.bookmarks.model.DownloadStatus;
import app.bookmarks.model.LibraryIssueView;
import app.bookmarks.model.AccessType;

import com.audiencemedia.app483.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Binds a CalnovoBottomSheet to its BottomSheetBehavior and fills its header and option rows from
 * one LibraryIssueView.
 */
public class BottomSheetManager {

    /**
     * Passed unchanged to setPeekHeight, which reads the value in pixels, not dp.
     */
    public static final int BOTTOM_SHEET_HEADER_HEIGHT = 56;
    public static final int BOTTOM_SHEET_DISMISS_DELAY = 200;

    private Context context;
    private CalnovoBottomSheet bottomSheet;
    /**
     * Package-private so BottomSheetStateCallback can set the state on this same behavior;
     * initializeBottomSheet reassigns it.
     */
    BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetManager(@NonNull final Context context, @NonNull final CalnovoBottomSheet bottomSheet) {
        this.context = context;
        this.bottomSheet = bottomSheet;
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet is a child of
        // a CoordinatorLayout and has a BottomSheetBehavior in its layout params.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
    }

    public void initializeBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Starts hidden, so nothing shows until showBottomSheet expands it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(BOTTOM_SHEET_HEADER_HEIGHT);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));
    }

    public void hideBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public boolean isBottomSheetShowing() {
        // Collapsed (peeking), settling and dragging all count as not showing; only the fully
        // expanded state returns true.
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void showBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setupBottomSheet(
            @NonNull final CalnovoBottomSheetElement.OnBottomSheetElementClickListener bottomSheetItemClickListener,
            @NonNull final CalnovoBottomSheetElement.OnElementEnabledListener bottomSheetItemEnabledListener,
            @NonNull final LibraryIssueView libraryIssue) {

        // The header is filled first. It also shows or hides the size row, which persists between
        // calls because it lives in CalnovoBottomSheet.
        configureBottomSheetHeader(libraryIssue, bottomSheet.getBottomSheetHeader());
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // A new menu is inflated on every call, and setOptions below replaces the previous
            // one, so listeners and checked state from an earlier issue do not carry over. If the
            // inflater is null, the old menu stays and the visibility steps below act on it.
            CalnovoBottomSheetOptionsMenu bottomSheetOptionsView = (CalnovoBottomSheetOptionsMenu) inflater
                    .inflate(R.layout.issue_options_bottom_sheet, bottomSheet, false);
            ((CalnovoBottomSheetElement) bottomSheetOptionsView.findViewById(R.id.bottom_sheet_item_archive))
                    .setChecked(libraryIssue.isArchived());
            bottomSheetOptionsView.setActionsEntitlement(bottomSheetItemClickListener,
                    bottomSheetItemEnabledListener, libraryIssue);
            bottomSheet.setOptions(bottomSheetOptionsView);
        }
        // These run after setOptions because setVisible searches only the options currently in the
        // sheet.
        configureBottomSheetItemsDependingOn(libraryIssue.getDownloadStatus());
        configureBottomSheetItemsDependingOn(libraryIssue.getAccessType());
    }

    private void configureBottomSheetItemsDependingOn(DownloadStatus downloadStatus) {
        // Rows per status: NotDownloaded and MetadataError show download and hide delete;
        // InProgress, Downloaded and DownloadError hide download and show delete; Requested hides
        // both. Archive is shown in all six cases. Any other value, null included, leaves the rows
        // as the layout inflated them. The statuses are singletons, so identity comparison is
        // enough.
        if (downloadStatus == DownloadStatus.NotDownloaded.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_download, true);
            bottomSheet.setVisible(R.id.bottom_sheet_item_delete, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_archive, true);
        } else if (downloadStatus == DownloadStatus.Requested.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_download, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_delete, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_archive, true);
        } else if (downloadStatus == DownloadStatus.InProgress.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_download, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_delete, true);
            bottomSheet.setVisible(R.id.bottom_sheet_item_archive, true);
        } else if (downloadStatus == DownloadStatus.Downloaded.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_download, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_delete, true);
            bottomSheet.setVisible(R.id.bottom_sheet_item_archive, true);
        } else if (downloadStatus == DownloadStatus.MetadataError.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_download, true);
            bottomSheet.setVisible(R.id.bottom_sheet_item_delete, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_archive, true);
        } else if (downloadStatus == DownloadStatus.DownloadError.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_download, false);
            bottomSheet.setVisible(R.id.bottom_sheet_item_delete, true);
            bottomSheet.setVisible(R.id.bottom_sheet_item_archive, true);
        }
    }

    private void configureBottomSheetItemsDependingOn(AccessType accessType) {
        // Any access type other than an entitlement (Limited), including null, shows the remove row.
        if (accessType == AccessType.Limited.INSTANCE) {
            bottomSheet.setVisible(R.id.bottom_sheet_item_remove, false);
        } else {
            bottomSheet.setVisible(R.id.bottom_sheet_item_remove, true);
        }
    }

    private void configureBottomSheetHeader(final LibraryIssueView libraryIssue,
                                            final CalnovoBottomSheetHeader bottomSheetHeader) {
        bottomSheetHeader.setTitle(libraryIssue.getPublicationName());
        bottomSheetHeader.setSubTitle(libraryIssue.getName());
        // Only these two statuses touch the size row. For example, after a Downloaded issue,
        // setting up an InProgress issue leaves the row visible with the earlier issue's size
        // text.
        if (libraryIssue.getDownloadStatus() == DownloadStatus.NotDownloaded.INSTANCE) {
            bottomSheet.hideSizeText();
        } else if (libraryIssue.getDownloadStatus() == DownloadStatus.Downloaded.INSTANCE) {
            bottomSheet.setSizeValue(libraryIssue.getSize());
            bottomSheet.showSizeText();
        }
    }
}
