/*
 * Presenter contract that starts sign-in from the user's details and also extends Destroyable.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import app.presenter.Destroyable;

public interface AuthenticationPresenter extends Destroyable {

    public void signInProcess(String email, String password, String firstName, String lastName, String user_id, String type);
}
