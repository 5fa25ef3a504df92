/*
 * Supplies the account settings screen by passing each call to one injected collaborator: the
 * analytics tracker, connectivity, the stored user, the login state or the settings item list.
 * deviceMetadata combines two streams into one: app information from an AppInformationEmitter
 * given this interactor, and the user observable. The two are paired through
 * AnalyticsDeviceInfoMapper. Every getter asks its collaborator again on each access, and nothing
 * is cached here.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.data.library.UserRepository
import app.data.models.DeviceMetadataView
import app.data.models.SettingsItem
import app.device.info.DeviceInfoProvider
import app.information.AppInformationData
import app.preferences.UserPreferences
import com.calnovo.baseapplication.common.data.database.model.UserTable
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import rx.Emitter
import rx.Observable

class DeviceSettingsInteractor(private val authenticationDatabaseRepository: UserRepository,
                               internal val userManagerRepository: UserPreferences,
                               internal val appInformationRepository: DeviceInfoProvider,
                               private val settingsConfigurationInteractor: SettingsInteractor,
                               private val analyticsRepository: AnalyticsTracker,
                               private val connectivityRepository: ConnectivityRepository) : AppInteractor {

    /**
     * A null params picks the one-argument overload, so this method never passes a null map to the
     * tracker.
     */
    override fun trackAnalyticsAction(actionId: Int, params: SparseArray<String>?) {

        if (params == null) {
            analyticsRepository.trackAction(actionId)
        } else {
            analyticsRepository.trackAction(actionId, params)
        }
    }

    /**
     * Uses the same null branching as trackAnalyticsAction, but records a click instead of an
     * action.
     */
    override fun trackAnalyticsClick(actionId: Int, params: SparseArray<String>?) {
        if (params == null) {
            analyticsRepository.trackClick(actionId)
        } else {
            analyticsRepository.trackClick(actionId, params)
        }
    }

    override val isConnectedToInternet: Boolean
        get() = connectivityRepository.isConnected()

    override val userInformation: Observable<UserTable>
        get() = authenticationDatabaseRepository.getUser()

    override val isUserLogged: Boolean
        get() = userManagerRepository.isUserLogged()

    override val settingsItem: List<SettingsItem>
        get() = settingsConfigurationInteractor.getSettingItems()

    /**
     * zip emits only after both sources have emitted, and it pairs the nth app-information item
     * with the nth user item. If either source completes without emitting, no metadata is
     * produced.
     */
    override val deviceMetadata: Observable<DeviceMetadataView>
        get() = Observable.zip(appInformation, userInformation, AnalyticsDeviceInfoMapper)

    /**
     * DROP backpressure discards items the downstream has not requested instead of buffering them.
     * Each access creates a new emitter-backed observable.
     */
    private val appInformation: Observable<AppInformationData>
        get() = Observable.create<AppInformationData>(AppInformationEmitter(this), Emitter.BackpressureMode.DROP)
}
