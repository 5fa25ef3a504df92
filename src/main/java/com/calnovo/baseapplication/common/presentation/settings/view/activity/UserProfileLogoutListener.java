/*
 * Receives the result of the Gigya logout started in UserProfileActivity.fenravoLogout: success
 * passes control to the presenter's clickOnLogout, and failure only dismisses the progress dialog.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;

class UserProfileLogoutListener implements GigyaLoginManager.LogoutListener {

    final UserProfileActivity userProfileActivity;

    UserProfileLogoutListener(UserProfileActivity userProfileActivity) {
        this.userProfileActivity = userProfileActivity;
    }

    @Override public void onLogoutSuccess() {
        userProfileActivity.userProfilePresenter.clickOnLogout();
    }

    @Override public void failure(Throwable throwable) {
        userProfileActivity.hideLoading();
    }
}
