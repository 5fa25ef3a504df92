/*
 * Exposes UserTable's id property as a named object by delegating every property operation to
 * UserTable::id.
 */
package app.account.presenter

import com.calnovo.baseapplication.common.data.database.model.UserTable
import kotlin.reflect.KMutableProperty1

object UserIdAccessor : KMutableProperty1<UserTable, Long> by (UserTable::id)
