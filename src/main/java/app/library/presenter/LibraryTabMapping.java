/*
 * Maps each LibraryTab ordinal to a fixed case number, 1 for ISSUES through 4 for ARCHIVED, so a
 * switch can branch on stable numbers rather than on ordinals. Both tables hold the same values
 * and are filled once when the class loads.
 */
package app.library.presenter;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.LibraryTab;

// Ordinal lookup tables for switches over LibraryTab.
public final class LibraryTabMapping {
    /**
     * Sized from values(), so any tab without an entry reads 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[LibraryTab.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$0[LibraryTab.BOOKMARKS.ordinal()] = 2;
        $EnumSwitchMapping$0[LibraryTab.DOWNLOADED.ordinal()] = 3;
        $EnumSwitchMapping$0[LibraryTab.ARCHIVED.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$1[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$1[LibraryTab.BOOKMARKS.ordinal()] = 2;
        $EnumSwitchMapping$1[LibraryTab.DOWNLOADED.ordinal()] = 3;
        $EnumSwitchMapping$1[LibraryTab.ARCHIVED.ordinal()] = 4;
    }
}
