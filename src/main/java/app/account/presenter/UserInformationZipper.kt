/*
 * Zips the user record with the social-user flag. It passes the record through unchanged and
 * records in slot 0 of a shared array whether change-password should show.
 */
package app.account.presenter

import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.functions.Func2

internal class UserInformationZipper(
        private val shouldShowChangePasswordAction: BooleanArray
) : Func2<UserTable, Boolean, UserTable> {

    override fun call(userTable: UserTable, isSocialUser: Boolean): UserTable {
        // Social users get no change-password action
        shouldShowChangePasswordAction[0] = !isSocialUser

        return userTable
    }

}
