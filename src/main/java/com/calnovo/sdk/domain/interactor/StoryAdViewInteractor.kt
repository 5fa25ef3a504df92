/*
 * Contract for loading a story ad's table record, its stored file and the mode preference.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.AdsTable
import rx.Observable
import java.io.File
import java.sql.SQLException

internal interface StoryAdViewInteractor {
    /**
     * The result is an Observable, but the signature also lets a SQLException escape from the call
     * itself.
     */
    @Throws(SQLException::class)
    fun getAdTableFromDB(issueId: Int): Observable<AdsTable?>
    fun getAdFile(issueId: Int, adSaveId: Int, imageSrc: String): File?
    fun getModeFromPreferences(): Int
}
