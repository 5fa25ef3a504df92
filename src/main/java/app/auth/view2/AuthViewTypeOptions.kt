/*
 * Destroyable source of auth view-type ints, including name-to-view-type lookup.
 */
package app.auth.view2

import app.presenter.Destroyable

interface AuthViewTypeOptions : Destroyable {
    fun getAuthViewTypeOptions(): List<Int>
    fun toViewType(name: String): Int
}
