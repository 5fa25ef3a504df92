package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.functions.Func1

/**
 * Maps a [UserTable] to its id.
 */
internal object UserIdMapper : Func1<UserTable?, Long?> {
    /**
     * A null user yields a null id instead of throwing.
     */
    override fun call(userTable: UserTable?): Long? = userTable?.id
}
