/*
 * Converts integer sort codes into ListItemType values through two mappers that agree on codes 0,
 * 1 and 2 but differ on unknown codes.
 */
package app.bookmarks.model

private const val BY_ISSUE_PUBLISH_DATE_VALUE = 0
private const val BY_PURCHASE_DATE_VALUE = 1
private const val BY_TITLE_VALUE = 2

private const val ARCHIVED_VALUE = 0
private const val UNARCHIVED_VALUE = 1
private const val BOTH_VALUE = 2

/**
 * An out-of-range code such as 5 falls back to ValueZero, the same as code 0.
 */
fun getSortingFrom(value:Int): ListItemType{
    return when(value){
        BY_ISSUE_PUBLISH_DATE_VALUE -> ListItemType.ValueZero
        BY_PURCHASE_DATE_VALUE -> ListItemType.ValueOne
        BY_TITLE_VALUE -> ListItemType.ValueTwo
        else -> ListItemType.ValueZero
    }
}

// Unknown values fall back to the purchase date sorting here.
fun createSortingByValue(value: Int):ListItemType?{
    return when(value){
        0 -> ListItemType.ValueZero
        1 -> ListItemType.ValueOne
        2 -> ListItemType.ValueTwo
        else -> ListItemType.ValueOne
    }
}
