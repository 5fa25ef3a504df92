/*
 * Creates a new CategoriesFragment with no arguments, visible only inside this module.
 */
package app.categories.view

internal fun newInstanceOfCategoriesFragment(): CategoriesFragment = CategoriesFragment()
