package app.bookmarks.model

/**
 * How a library issue is held. An entitlement is Limited and a checkout is Expired; these two
 * are the codes obtainAccessType reads back from a parcel (0 and 1). The library screen also uses
 * the four types as keys of its edit modes.
 */
sealed class AccessType(val valueForParcelable: Int) {
    /**
     * Each code must stay distinct, because LibraryIssueView writes this value into its parcel.
     */
    object Limited : AccessType(valueForParcelable = 0)
    object Expired : AccessType(valueForParcelable = 1)
    object Unlimited : AccessType(valueForParcelable = 2)
    object Trial : AccessType(valueForParcelable = 3)
}
