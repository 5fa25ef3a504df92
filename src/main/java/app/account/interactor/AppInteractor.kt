package app.account.interactor

import android.util.SparseArray
import app.data.models.DeviceMetadataView
import app.data.models.SettingsItem
import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.Observable

/**
 * Helper interactor for the application.
 */
interface AppInteractor {
    /**
     * Returns true if there is internet connection, otherwise false.
     */
    val isConnectedToInternet: Boolean

    /**
     * Tracks a click analytics event.
     *
     * @param analyticEventId the click analytics event id to track.
     * @param propertiesArray additional analytics event properties to track.
     */
    fun trackAnalyticsClick(analyticEventId: Int, propertiesArray: SparseArray<String>?)

    /**
     * Tracks an action analytics event.
     *
     * @param analyticEventId the action analytics event id to track.
     * @param propertiesArray additional analytics event properties to track.
     */
    fun trackAnalyticsAction(analyticEventId: Int, propertiesArray: SparseArray<String>?)

    /**
     * Provides the user information asynchronously.
     *
     * @return an Observable with the stored user information.
     */
    val userInformation: Observable<UserTable>

    /**
     * Returns true if there is user session, otherwise false.
     */
    val isUserLogged: Boolean

    /**
     * Provides the device description information.
     *
     * @return an Observable with the device description information.
     */
    val deviceMetadata: Observable<DeviceMetadataView>

    /**
     * Returns the settings items.
     */
    val settingsItem: List<SettingsItem>
}
