/*
 * Decides how to restore purchases from a device list: reuse an existing device id, or create one
 * for the Google email.
 */
package app.account.interactor

import app.catalog.dto.DeviceDto
import rx.Observable
import rx.functions.Func1

internal class DeviceRestorer(
	private val interactor: RestoreGooglePurchasesInteractor,
	private val googleEmail: String
) : Func1<List<DeviceDto>, Observable<List<Any>>> {

	override fun call(devices: List<DeviceDto>): Observable<List<Any>> {
		val restore: Observable<List<Any>>

		// Only the first device is compared; an empty list skips the index read and takes the
		// create branch.
		if (devices.isNotEmpty() && devices[0].udid == googleEmail) {
			val deviceId = devices[0].id
			interactor.issuesInteractor.setZenithDeviceId(deviceId)
			restore = interactor.restorePurchases(deviceId)
		} else {
			restore = interactor.createZenithDeviceIdAndRestorePurchases(googleEmail)
		}
		return restore
	}
}
