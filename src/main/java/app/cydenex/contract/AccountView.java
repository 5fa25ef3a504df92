/*
 * Declares what an account screen must offer: user details, the change-password action, errors and
 * loading, plus logout and library-sync hooks.
 */
package app.cydenex.contract;

import android.content.Context;

import com.calnovo.baseapplication.common.presentation.common.view.LoadingView;

public interface AccountView extends LoadingView {

  void hideChangePasswordAction();

  void showChangePasswordAction();

  void showUserId(String id);

  void showUserName(String name);

  void showEmail(String email);

  boolean stopLibrarySync();

  void fenravoLogout();

  void showError(Throwable throwable);

  Context getViewContext();
}
