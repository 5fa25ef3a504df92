/*
 * Compares the server's minimum version with the app's own core version string from resources and
 * returns the interactor's verdict as an Observable.
 */
package app.account.interactor

import app.catalog.dto.VersionDto
import com.audiencemedia.app483.R
import rx.Observable
import rx.functions.Func1

class MinVersionCheckFunc(private val interactor: InitialDataInteractor) :
    Func1<VersionDto, Observable<Boolean>> {
    override fun call(response: VersionDto): Observable<Boolean> {
        // Named arguments keep minimum and current from being swapped, since both are plain
        // strings.
        val versionAllowed = interactor.isAllowedVersion(
            minimum = response.minVersion,
            current = interactor.resourcesRepository.getString(R.string.core_version)
        )
        return versionAllowed
    }
}
