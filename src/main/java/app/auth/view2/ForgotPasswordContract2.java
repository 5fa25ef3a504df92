/*
 * Callbacks a presenter makes into the forgot-password screen: loading and error handling from the
 * base interfaces, plus success, failure and bad-email results.
 */
package app.auth.view2;

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler;
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView;

public interface ForgotPasswordContract2 extends LoadingView, ErrorHandler {
    void onSuccess();

    void onAuthenticationFailed(String title, String message);

    void incorrectEmail();
}
