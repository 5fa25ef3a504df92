package app.categories.view

import app.presenter.Destroyable

/**
 * Presenter of the categories grid: loads the categories and opens the issue list of a tapped one.
 */
interface CategoriesPresenterContract : Destroyable {

    fun loadCategories()

    /**
     * view is typed Any, so any tapped view can be passed.
     */
    fun clickOnCategoryItem(view: Any, selectedFeatureRes: Int, categoryTitle: String)
}
