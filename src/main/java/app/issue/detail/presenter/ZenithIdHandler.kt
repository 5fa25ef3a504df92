/*
 * Signs in a guest from a returned device. The device id is stored, passed to signInGuest, and the
 * login type is set to GUEST. A purchase waiting in skuToBeBought then resumes through the view
 * with the presenter's selected purchase mode. Loading is hidden last, after any purchase has been
 * handed to the view.
 */
package app.issue.detail.presenter

import app.catalog.dto.DeviceDto
import c.h.b.a.a.preferences.UserPreferencesStore

internal class ZenithIdHandler(
    private val issueDetailPresenter: IssueDetailPresenter
) : (DeviceDto) -> Unit {
    override fun invoke(deviceDto: DeviceDto) {
        val id: Long = deviceDto.id
        issueDetailPresenter.userManagerRepository.setZenithDeviceId(id)
        issueDetailPresenter.calnovoSdkInteractor.signInGuest(id)
        issueDetailPresenter.userManagerRepository.setTypeUserLogged(UserPreferencesStore.AuthType.GUEST)
        val sku = issueDetailPresenter.skuToBeBought
        // A purchase resumes only with a stored sku.
        if (null != sku) {
            issueDetailPresenter.view.handleGooglePurchase(
                issueDetailPresenter.selectedPurchaseMode,
                sku
            )
        }
        issueDetailPresenter.view.hideLoading()
    }
}
