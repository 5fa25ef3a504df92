/*
 * Base for database repositories that runs a callable inside an ORMLite transaction over the
 * helper's connection source.
 */
package com.calnovo.sdk.data.database

import com.j256.ormlite.misc.TransactionManager
import com.calnovo.sdk.domain.repository.BaseDatabaseRepository
import java.util.concurrent.Callable

abstract class BaseDatabaseRepositoryImpl(
        protected val databaseHelper: DatabaseHelper
): BaseDatabaseRepository {
    /**
     * The callable's return value is discarded.
     */
    override fun callInTransaction(callable: Callable<Void?>) {
        TransactionManager.callInTransaction(databaseHelper.connectionSource, callable)
    }
}
