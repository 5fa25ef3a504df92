/*
 * Declares one hook that runs a Callable inside a database transaction and surfaces SQLException.
 */
package com.calnovo.sdk.domain.repository

import java.sql.SQLException
import java.util.concurrent.Callable

interface BaseDatabaseRepository {

    @Throws(SQLException::class)
    fun callInTransaction(callable: Callable<Void?>)
}
