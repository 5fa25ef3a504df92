package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * Store a pair of key-value information related to Category Deep Link
 */
class CategoryDeepLinkArguments : DeepLinkArguments() {

    /**
     * Category Id to open the target screen
     */
    fun addCategoryId(categoryId: Int) {
        arguments["categoryId"] = categoryId
    }

    /**
     * Category Name to open the target screen
     */
    fun addCategoryName(categoryName: String) {
        arguments["categoryName"] = categoryName
    }

    /**
     * Throws if addCategoryId was never called, since a missing entry is null and cannot become
     * Int.
     */
    val categoryId get() = arguments["categoryId"] as Int

    val categoryName get() = arguments["categoryName"] as String
}
