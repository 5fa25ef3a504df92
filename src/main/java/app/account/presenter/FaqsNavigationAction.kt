/*
 * Handles device metadata for the help screen, checking connectivity only once metadata arrives,
 * so offline users get a network error instead of navigation.
 */
package app.account.presenter

import app.data.models.DeviceMetadataView

internal class FaqsNavigationAction(private val presenter: LibrarySettingsPresenter) : Function1<DeviceMetadataView, Unit> {

    override fun invoke(deviceMetaData: DeviceMetadataView) {
        if (presenter.settingsInteractor.isConnectedToInternet) {
            presenter.navigator.navigateToHelp(deviceMetaData)
        } else {
            presenter.view.onNetworkError()
        }
    }
}
