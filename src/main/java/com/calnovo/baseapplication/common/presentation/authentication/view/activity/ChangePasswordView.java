package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler;
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView;

/**
 * The change-password screen: one message per failed local check, then the server's answer.
 */
public interface ChangePasswordView extends LoadingView, ErrorHandler {

    void notifySuccess();

    /**
     * Each failed check has its own callback, so the screen can say which rule the new password
     * broke.
     */
    void incorrectNewPasswordLength();

    void incorrectNewPasswordWhiteSpaces();

    void passwordsMismatch();

    void onAuthenticationFailed(String appCode, String message);
}
