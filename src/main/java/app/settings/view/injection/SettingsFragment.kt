/*
 * Drives a settings screen: in onCreate, Dagger injects the presenter, and onResume asks it to
 * load data each time the screen returns. Row taps from SettingsAdapter go to matching presenter
 * methods, and most of them also log an analytics click. The presenter calls back through
 * SettingsView to fill the list, show or hide loading, report errors and ask for a Google account.
 * For restoring purchases, the account picked in the system chooser comes back through
 * onActivityResult and is passed to presenter.restorePurchases. Repeated taps on the footer are
 * counted in a two-second window to trigger a hidden presenter action.
 */
package app.settings.view.injection

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.analytics.Analytics
import app.resource.ids.ViewIds
import app.navigation.injection.Initializer
import app.di.component.DaggerSettingsComponent
import app.di.factory.FragmentModule
import app.di.factory.LibraryModule
import app.rx.UiUtils
import app.cydenex.contract.SettingsPresenter
import app.cydenex.contract.SettingsView
import app.settings.view.adapter.SettingsAdapter
import app.ui.snackbar.SnackbarBaseFragment
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import androidx.core.content.ContextCompat

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class SettingsFragment : SnackbarBaseFragment(), Initializer, SettingsView,
    SettingsAdapter.SettingsListener {

    @Inject
    lateinit var settingsPresenter: SettingsPresenter

    /**
     * Time of the first tap in the current footer-tap window; 0 means no window has started yet.
     */
    private var startClickTimeOnVersion: Long = 0

    /**
     * Window length in milliseconds, measured from the first tap rather than the previous one.
     */
    private val waitTimeUntilNextClickOnVersion: Long = 2000

    private var clicksOnVersion: Int = 0

    /**
     * Lazy caches its first result, so if the activity is null on first use this stays null and
     * showLoading and hideLoading do nothing from then on.
     */
    private val progressDialog: ProgressDialog? by lazy {
        activity?.let {
            ProgressDialog(it)
        }
    }

    internal val restorePurchasesWaitingDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create()
    }

    /**
     * Builds the footer text fresh on each read, returning an empty string when the fragment has
     * no activity or the package lookup fails.
     */
    private val version: String
        get() {
            var versionName = ""
            try {
                activity?.let {
                    val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                    // The version name and environment label are joined with one space, and a
                    // non-empty label already starts with two, so "1.2" and label "QA" give "1.2
                    // QA"; an empty label leaves "1.2 ".
                    versionName = getString(
                        R.string.settings_version,
                        "${packageInfo?.versionName ?: ""} ${getZenithEnvironmentLabel()}"
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d(TAG, "PackageManager.NameNotFoundException: $e")
            }
            return versionName
        }

    val presenter: SettingsPresenter
        get() = settingsPresenter

    override val signInTitle: String
        get() = getString(R.string.start_reading)

    override val sourceScreen: String
        get() = getString(R.string.an_value_payment_info_source_screen_settings)

    /**
     * Runs in onCreate so that settingsPresenter is set before onResume uses it; with no activity
     * the lateinit field stays unset and any later access throws.
     */
    override fun initializeInjector() {
        activity?.let {
            DaggerSettingsComponent.builder()
                .applicationComponent((it.application as CalnovoApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .settingsModule(LibraryModule(this))
                .build()
                .inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings, container, false)

    /**
     * Needs the fragment view to exist because of view!!, and each call replaces the list adapter
     * with a new one built from the presenter's current items.
     */
    override fun initializeSettingsList(email: String) {
        activity?.let {
            val activeSwitchColor = ContextCompat.getColor(it, R.color.colorAccent)
            view!!.findViewById<RecyclerView>(ViewIds.settings_recycler).adapter = SettingsAdapter(
                it,
                settingsPresenter.settingItems,
                this,
                email,
                version,
                activeSwitchColor
            )
        }
    }

    override fun onResume() {
        super.onResume()
        settingsPresenter.initData()
    }

    override fun clickOnContactUs() {
        settingsPresenter.clickOnContactUs()
    }

    override fun clickOnFaqs() {
        settingsPresenter.clickOnFaqs()
        Analytics.INSTANCE.trackClick(getString(R.string.an_click_faqs))
    }

    // Rapid repeated taps on the version footer disable Localytics
    override fun clickOnFooter() {
        val currentTime = System.currentTimeMillis()

        clicksOnVersion = if (startClickTimeOnVersion != 0L &&
            currentTime - startClickTimeOnVersion <= waitTimeUntilNextClickOnVersion
        ) {
            clicksOnVersion + 1
        } else {
            startClickTimeOnVersion = currentTime
            1
        }

        if (clicksOnVersion == MIN_CLICKS_ON_VERSION) {
            presenter.disableLocalytics()
        }
    }

    override fun clickOnHowTo() {
        settingsPresenter.clickOnHowToNavigate()
        presenter.trackAnalyticsClick(R.string.an_click_howto_navigate)
    }

    override fun clickOnLegal() {
        settingsPresenter.clickOnLegalInformation()
        presenter.trackAnalyticsClick(R.string.an_click_legal_notices)
    }

    override fun clickOnPaymentProfile() {
        settingsPresenter.clickOnPaymentInformation()
        presenter.trackAnalyticsClick(R.string.an_click_settings_payment_info)
    }

    override fun clickOnPreferences() {
        settingsPresenter.clickOnPreferences()
        presenter.trackAnalyticsClick(R.string.an_click_preferences)
    }

    override fun clickOnProfile() {
        settingsPresenter.clickOnUserProfile()
        presenter.trackAnalyticsClick(R.string.an_click_user_profile)
    }

    override fun clickOnRestorePurchases() {
        presenter.clickOnRestorePurchases()
    }

    override fun clickOnStores() {
        settingsPresenter.clickOnInternationalStores()
        presenter.trackAnalyticsClick(R.string.an_click_international_stores)
    }

    override fun hideLoading() {
        progressDialog?.hide()
    }

    override fun onNetworkError() {
        UiUtils.getSnackBar(
            view!!.findViewById<RelativeLayout>(ViewIds.content_settings),
            getString(R.string.network_error),
            0
        ).show()
    }

    override fun onUnexpectedError() {
        UiUtils.getSnackBar(
            view!!.findViewById<RelativeLayout>(ViewIds.content_settings),
            getString(R.string.unexpected_error),
            0
        ).show()
    }

    /**
     * From API 23 the overload without the alwaysPromptForAccount flag is used, while older
     * devices pass false for it. Both overloads limit the chooser to Google accounts, and the
     * result comes back in onActivityResult under GOOGLE_ACCOUNT_REQUEST_CODE.
     */
    override fun showChooseAccountDialog() {
        startActivityForResult(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf(GOOGLE_ACCOUNT_TYPE),
                    null,
                    null,
                    null,
                    null
                )
            } else {
                AccountManager.newChooseAccountIntent(
                    null, null, arrayOf(GOOGLE_ACCOUNT_TYPE),
                    false,
                    null,
                    null,
                    null,
                    null
                )
            },
            GOOGLE_ACCOUNT_REQUEST_CODE
        )
    }

    override fun showLoading() {
        // Keeps the dialog from being shown while the fragment is not attached to an activity.
        if (isAdded) {
            progressDialog?.show()
        }
    }

    override fun showLocalyticsDisabled() {
        Toast.makeText(activity, "Localytics disabled", Toast.LENGTH_LONG).show()
    }

    /**
     * Shows a waiting message and closes it after RESTORE_PURCHASES_DELAY ms. The dismiss listener
     * removes the pending runnable, so closing the dialog early does not leave a later dismiss
     * queued.
     */
    override fun onPurchasesRestored() {
        val unsubscribeRunnable = Runnable {
            // The delayed dismiss runs only while the fragment is still attached.
            if (isAdded) {
                restorePurchasesWaitingDialog.dismiss()
            }
        }

        val handler = Handler()

        restorePurchasesWaitingDialog.setOnDismissListener {
            handler.removeCallbacks(unsubscribeRunnable)
        }

        restorePurchasesWaitingDialog.setMessage(getString(R.string.restore_purchases_waiting_message))
        if (isAdded) {
            restorePurchasesWaitingDialog.show()
        }
        handler.postDelayed(unsubscribeRunnable, RESTORE_PURCHASES_DELAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the label prefixed with two spaces, or an empty string when the resource is empty.
     */
    private fun getZenithEnvironmentLabel() =
        resources.getString(R.string.zenith_environment_label)
            .takeIf { it.isNotEmpty() }
            ?.let { "  $it" }
            .orEmpty()

    /**
     * Does nothing when the intent or its account name is null; otherwise it restores purchases
     * for that account and logs the click with the settings screen as its source.
     */
    private fun onGoogleAuthenticationRequest(data: Intent?) = data?.getStringExtra(
            AccountManager.KEY_ACCOUNT_NAME
    )?.let { userEmail ->

        settingsPresenter.restorePurchases(userEmail)
        presenter.trackAnalyticsClick(R.string.an_click_restore_purchases, SparseArray<String>().apply {
            put(
                    R.string.an_param_source_screen,
                    getString(R.string.an_value_payment_info_source_screen_settings)
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed chooser results are ignored, and only GOOGLE_ACCOUNT_REQUEST_CODE is
        // handled.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                GOOGLE_ACCOUNT_REQUEST_CODE -> onGoogleAuthenticationRequest(data)
            }
        }
    }

    companion object {

        private const val TAG = "SettingsFragment"
        internal const val GOOGLE_ACCOUNT_REQUEST_CODE = 7777
        private const val GOOGLE_ACCOUNT_TYPE = "com.google"
        private const val RESTORE_PURCHASES_DELAY = 3500L
    }
}
