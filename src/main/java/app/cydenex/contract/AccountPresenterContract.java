/*
 * Declares the account screen actions a presenter must handle.
 */
package app.cydenex.contract;

import app.presenter.Destroyable;

public interface AccountPresenterContract extends Destroyable {

  void getUserInformation();

  void clickOnChangePassword();

  void clickOnLogout();
}
