/*
 * Holds the log tag, taken from the simple class name of the detail presenter, together with
 * private mode numbers and package name constants.
 */
package app.issue.detail.presenter

object PurchaseModes {

  internal val TAG = IssueDetailPresenter::class.java.simpleName

  private val SINGLE_PURCHASE_MODE = 0
  private val SUBSCRIPTION_PURCHASE_MODE = 1
  private val FREE_PURCHASE_MODE = 2
  private val NONE_PURCHASE_MODE = -1

  private val ZU_PACKAGE = "com.calnovo.mobile.android.zu"
  private val PLING_PACKAGE = "dk.aller.pli"
}
