/*
 * Shows the restricted-publication disclaimer on the purchase view only when the emitted Boolean
 * is true; false does nothing.
 */
package app.issue.detail.presenter

internal class DisclaimerAction(presenter: PurchasePresenter) : (Boolean) -> Unit {
  private val presenter: PurchasePresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Boolean) {
    if (p1) {
      presenter.view.showDisclaimerPublicationRestricted()
    }
  }
}
