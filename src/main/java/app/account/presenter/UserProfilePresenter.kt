/*
 * Presents the account screen: it loads and shows the user's details, toggles the change-password
 * action, navigates to change password and runs logout. Both logout and user-info loading run the
 * interactor's observable on subscribeOnScheduler and deliver results on observeOnScheduler. Only
 * the user-info subscription is registered through addSubscription. The helper classes in this
 * package receive the presenter and reach its view, interactor and navigator through its internal
 * properties.
 */
package app.account.presenter

import app.account.interactor.UserSessionRepository
import app.navigation.Navigator
import app.cydenex.contract.AccountPresenterContract
import app.cydenex.contract.AccountView
import app.presenter.BasePresenter
import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.Observable
import rx.Scheduler

class UserProfilePresenter(
        internal val contractView: AccountView,
        internal val userProfileInteractor: UserSessionRepository,
        observeOnScheduler: Scheduler,
        subscribeOnScheduler: Scheduler,
        internal val navigator: Navigator)
    : BasePresenter(observeOnScheduler, subscribeOnScheduler), AccountPresenterContract {

    internal fun handleChangePasswordActionVisibility(showAction: Boolean) {
        if (showAction) {
            contractView.showChangePasswordAction()
        }
        else {
            contractView.hideChangePasswordAction()
        }
    }

    internal fun showUserInformation(userTable: UserTable) {
        // The name is shown only when the first name is non-empty; it is joined to the last name
        // by one space.
        if (!userTable.firstName.isNullOrEmpty()) {
            val userName = userTable.firstName + " " + userTable.lastName
            contractView.showUserName(userName)
        }

        val email = userTable.email
        // The email is left out when it is null or empty, or when the interactor reports hasAuth0.
        if (email != null && email.isNotEmpty() && !userProfileInteractor.hasAuth0()) {
            contractView.showEmail(email)
        }

        contractView.showUserId("${userTable.id}")
    }

    override fun clickOnChangePassword() {
        navigator.navigateToChangePassword()
    }

    override fun clickOnLogout() {
        contractView.showLoading()
        userProfileInteractor.logoutUser()
                .map(LogoutResultMapper(this))
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(LogoutSubscriber(this))
    }

    override fun getUserInformation() {
        // A one-element array lets UserInformationZipper write the flag and
        // UserInformationSubscriber read it afterwards. It starts as true, so the action shows by
        // default.
        val shouldShowChangePasswordAction = booleanArrayOf(true)
        addSubscription(Observable.zip(
                        userProfileInteractor.executeGetUserInformation(),
                        Observable.just(userProfileInteractor.isSocialUser()),
                        UserInformationZipper(shouldShowChangePasswordAction))
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(UserInformationSubscriber(this, shouldShowChangePasswordAction)))
    }

}
