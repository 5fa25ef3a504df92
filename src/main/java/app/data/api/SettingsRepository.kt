/*
 * Reads the minimum core version from the SettingsApi that the ApiClient provides, returning the
 * service's Observable with no further steps.
 */
package app.data.api

import app.api.service.MinVersionService
import app.catalog.dto.VersionDto
import app.network.retrofit.ApiClient
import com.calnovo.baseapplication.common.data.webservice.configuration.api.SettingsApi
import javax.inject.Inject
import rx.Observable

public class SettingsRepository @Inject constructor(retrofitAdapter: ApiClient) : MinVersionService {

    private val settingsApi: SettingsApi

    init {
        settingsApi = retrofitAdapter.settingsService
    }

    override fun getMinCoreVersion(): Observable<VersionDto> = settingsApi.getMinCoreVersion()

}
