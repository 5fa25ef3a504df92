/*
 * Declares a destroyable view with a navigation call and a call that tracks a bundle order result.
 */
package app.issues.view

import app.presenter.Destroyable
import app.purchase.model.BundleOrderResultView

interface BundlePurchaseView : Destroyable {
    fun goToHome()

    fun trackBundlePurchase(result: BundleOrderResultView)
}
