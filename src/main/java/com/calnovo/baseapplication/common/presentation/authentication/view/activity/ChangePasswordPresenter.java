package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import app.presenter.Destroyable;

public interface ChangePasswordPresenter extends Destroyable {

    /**
     * The confirmation goes in alongside the new password, for the two to be compared.
     */
    void changePasswordProcess(String currentPassword, String newPassword, String confirmPassword);

    void clickOnCancel();
}
