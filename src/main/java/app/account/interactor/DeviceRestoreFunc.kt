/*
 * Receives a registered device, stores its id on the issues interactor, and then starts a purchase
 * restore for that same id. The restore stream is returned unchanged.
 */
package app.account.interactor

import app.catalog.dto.DeviceDto
import rx.Observable
import rx.functions.Func1

class DeviceRestoreFunc(private val interactor: RestoreGooglePurchasesInteractor) :
    Func1<DeviceDto, Observable<List<Any>>> {
    override fun call(device: DeviceDto): Observable<List<Any>> {
        val deviceId = device.id
        interactor.issuesInteractor.setZenithDeviceId(deviceId)
        return interactor.restorePurchases(deviceId)
    }
}
