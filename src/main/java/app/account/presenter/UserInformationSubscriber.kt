/*
 * Receives the user record and shows it through the presenter. It then sets change-password
 * visibility from a flag array shared with UserInformationZipper.
 */
package app.account.presenter

import app.library.issues.SubscriberBase
import com.calnovo.baseapplication.common.data.database.model.UserTable

class UserInformationSubscriber(
        private val presenter: UserProfilePresenter,
        private val shouldShowChangePasswordAction: BooleanArray
) : SubscriberBase<UserTable>() {

    override fun onNext(userTable: UserTable) {
        super.onNext(userTable)
        presenter.showUserInformation(userTable)
        // Slot 0 was already written by the zipper before this record was emitted.
        presenter.handleChangePasswordActionVisibility(shouldShowChangePasswordAction[0])
    }

}
