/*
 * Saves a UserTable, reads one back and clears user info, each reported through an rx Observable.
 */
package app.data.library

import com.calnovo.baseapplication.common.data.database.model.UserTable

/**
 * Repository for managing User
 */
interface UserRepository {

    fun insertUser(user: UserTable): rx.Observable<Boolean>

    fun getUser(): rx.Observable<UserTable>

    fun cleanupUserInfo(): rx.Observable<Boolean>
}
