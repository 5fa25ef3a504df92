/*
 * Supplies the app's categories as an Rx Observable of a list.
 */
package app.account.interactor

import app.issue.model.Category
import rx.Observable

interface CategoryProvider {
    fun getCategories(): Observable<List<Category>>
}
