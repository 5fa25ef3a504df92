/*
 * Success callback for the guest device lookup: it reuses a matching device's id to sign in as a
 * guest, or else asks the presenter to create a new one.
 */
package app.issue.detail.presenter

import app.catalog.dto.DeviceDto
import c.h.b.a.a.preferences.UserPreferencesStore

internal class GuestDeviceHandler(private val presenter: IssueDetailPresenter, private val googleMail: String) : (List<DeviceDto>) -> Unit {
    override fun invoke(authGuestDevices: List<DeviceDto>) {
        presenter.view.hideLoading()
        // Only the first device is compared with the mail, so an empty list or a mismatch goes to
        // the else branch.
        if (authGuestDevices.isNotEmpty() && authGuestDevices[0].udid == googleMail) {
            val zenithDeviceId = authGuestDevices[0].id
            presenter.userManagerRepository.setZenithDeviceId(zenithDeviceId)
            presenter.calnovoSdkInteractor.signInGuest(zenithDeviceId)
            presenter.userManagerRepository.setTypeUserLogged(UserPreferencesStore.AuthType.GUEST)

            presenter.skuToBeBought?.let { sku -> presenter.view.handleGooglePurchase(presenter.selectedPurchaseMode, sku) }
        } else {
            presenter.createZenithDeviceIdAndPurchase(googleMail)
        }
    }
}
