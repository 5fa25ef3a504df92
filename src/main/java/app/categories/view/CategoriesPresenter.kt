/*
 * Declares the presenter calls to load categories and to handle a tapped category by id and name.
 */
package app.categories.view

interface CategoriesPresenter {
  fun loadCategories()

  fun clickOnCategoryItem(view: Any, categoryId: Int, categoryName: String)
}
