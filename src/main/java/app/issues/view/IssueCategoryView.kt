/*
 * Declares screen tracking, navigation to a category by numeric id and name, and category click
 * tracking.
 */
package app.issues.view

interface IssueCategoryView {

    fun trackScreen(screen: String, source: String)
    fun navigateToIssueCategory(id: Int, name: String)
    fun trackEventClickCategoryIssueProfile(category: String, issue: String, source: String)
}
