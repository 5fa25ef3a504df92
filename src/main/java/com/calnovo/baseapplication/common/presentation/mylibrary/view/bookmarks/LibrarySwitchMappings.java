/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, so a switch
 * can branch on a plain int. Each table is an int array sized to its enum's constant count and
 * filled once when the class loads. Ordinals that are never assigned keep the array default of 0,
 * which matches no case and so falls to the default branch.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks;

/**
 * Ordinal-to-case tables used by switches over the sync state and library section enums.
 */
public final class LibrarySwitchMappings {
    /**
     * This table alone is created in its declaration, which runs before the static block below
     * fills it; the other tables are created inside that block.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SyncStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // Case numbers follow the listed order, so SYNCING maps to 1, SYNCED to 2 and ERROR to 3.
        $EnumSwitchMapping$0[SyncStatus.SYNCING.ordinal()] = 1;
        $EnumSwitchMapping$0[SyncStatus.SYNCED.ordinal()] = 2;
        $EnumSwitchMapping$0[SyncStatus.ERROR.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$1[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$1[LibraryTab.BOOKMARKS.ordinal()] = 2;
        $EnumSwitchMapping$1[LibraryTab.DOWNLOADED.ordinal()] = 3;
        $EnumSwitchMapping$1[LibraryTab.ARCHIVED.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$2[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$2[LibraryTab.BOOKMARKS.ordinal()] = 2;
        $EnumSwitchMapping$2[LibraryTab.DOWNLOADED.ordinal()] = 3;
        $EnumSwitchMapping$2[LibraryTab.ARCHIVED.ordinal()] = 4;
        // BOOKMARKS gets no entry here, so it reads 0 and goes to the default branch while
        // ARCHIVED takes 3. Table 5 has the same gap.
        $EnumSwitchMapping$3 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$3[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$3[LibraryTab.DOWNLOADED.ordinal()] = 2;
        $EnumSwitchMapping$3[LibraryTab.ARCHIVED.ordinal()] = 3;
        $EnumSwitchMapping$4 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$4[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$4[LibraryTab.BOOKMARKS.ordinal()] = 2;
        $EnumSwitchMapping$4[LibraryTab.DOWNLOADED.ordinal()] = 3;
        $EnumSwitchMapping$4[LibraryTab.ARCHIVED.ordinal()] = 4;
        $EnumSwitchMapping$5 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$5[LibraryTab.ISSUES.ordinal()] = 1;
        $EnumSwitchMapping$5[LibraryTab.DOWNLOADED.ordinal()] = 2;
        $EnumSwitchMapping$5[LibraryTab.ARCHIVED.ordinal()] = 3;
        // Only BOOKMARKS maps to 1; every other tab reads 0.
        $EnumSwitchMapping$6 = new int[LibraryTab.values().length];
        $EnumSwitchMapping$6[LibraryTab.BOOKMARKS.ordinal()] = 1;
    }
}
