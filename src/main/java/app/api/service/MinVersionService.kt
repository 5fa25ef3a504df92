package app.api.service

import app.catalog.dto.VersionDto
import rx.Observable

/**
 * Fetches the minimum core version from the backend as a VersionDto.
 */
interface MinVersionService {

    fun getMinCoreVersion(): Observable<VersionDto>
}
