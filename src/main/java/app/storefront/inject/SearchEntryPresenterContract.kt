package app.storefront.inject

import app.presenter.Destroyable

/**
 * Presenter of the search tab's entry state: shows the categories shortcut or the empty view.
 */
interface SearchEntryPresenterContract : Destroyable {

    /**
     * Shows either the categories shortcut or the empty view, never both.
     */
    fun shouldShowCategories()
}
