/*
 * A Callable that inserts each metadata row through the DAO, shaped to match callInTransaction so
 * the inserts share one transaction.
 */
package com.calnovo.sdk.data.database

import com.j256.ormlite.dao.Dao
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import java.util.concurrent.Callable

internal class InsertMetadataCallable(
        private val metadata: Set<DownloadMetadataTable>,
        private val metadataDao: Dao<DownloadMetadataTable, *>
) : Callable<Void?> {

    override fun call(): Void? {
        metadata.forEach {
            metadataDao.create(it)
        }
        return null
    }
}
