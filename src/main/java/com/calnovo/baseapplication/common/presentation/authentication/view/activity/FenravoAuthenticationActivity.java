package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import android.os.Bundle;
import android.util.Log;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

import app.di.component.PartnerAuthenticationComponentImpl;
import app.di.factory.AuthenticationModule;
import app.navigation.injection.Initializer;
import app.presenter.Destroyable;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;
import com.google.android.material.snackbar.Snackbar;
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity;
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.PluginEventListener;

import javax.inject.Inject;

/**
 * Signs the reader in through the partner's login screen-set, then hands the partner identity
 * (UID with its signature) to the presenter, which exchanges it for an app session. Returns
 * RESULT_OK to the caller once the exchange succeeds; a cancelled or failed partner login closes
 * the screen without a result.
 */
public class FenravoAuthenticationActivity extends BaseErrorActivity implements AuthenticationFlowView, Initializer,
        PluginEventListener {

    static final String TAG = FenravoAuthenticationActivity.class.getSimpleName();

    /**
     * This must match a screen-set defined on the partner's side, or the login can't be shown.
     */
    private static final String LOGIN_SCREEN_SET = "Default-RegistrationLogin";

    @Inject
    AuthenticationPresenter authenticationPresenter;

    private ProgressDialog progressDialog = null;

    /**
     * The presenter must be injected before the partner login opens, since its result goes
     * straight to the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();
        // Only on a fresh start, so a recreated screen doesn't open the login a second time.
        if (savedInstanceState == null) {
            showLogin();
        }
    }

    @Override
    public void initializeInjector() {
        PartnerAuthenticationComponentImpl.builder()
                .fenravoAuthenticationModule(new AuthenticationModule(this))
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected Destroyable getPresenter() {
        return authenticationPresenter;
    }

    private void showLogin() {
        // This activity is passed last as the PluginEventListener, so the screen-set's own
        // failures reach onError.
        GigyaLoginManager.getInstance().showLoginWithHandler(LOGIN_SCREEN_SET, null, null,
                new AuthenticationLoginListener(this), null, this);
    }

    /**
     * The screen-set reports its own failures (it could not be shown) here rather than to the
     * login listener; they end the sign-in like a failed login.
     */
    @Override
    public void onError(GSPluginFragment fragment, GSObject error) {
        loginFailure(new Exception("Partner login screen failed: " + error));
    }

    @Override
    public void onEvent(GSPluginFragment fragment, GSObject event) {
    }

    @Override
    public void onLoad(GSPluginFragment fragment, GSObject load) {
    }

    /**
     * Reads the partner account from the login result; a missing key throws before anything is
     * sent.
     */
    void loginSuccess(GSObject account) throws GSKeyNotFoundException {
        // The order is the one signInProcess takes: UID, timestamp, signature, then first name,
        // last name and email.
        authenticationPresenter.signInProcess(
                account.getString("UID"),
                account.getString("signatureTimestamp"),
                account.getString("UIDSignature"),
                account.getString("firstName"),
                account.getString("lastName"),
                account.getString("email"));
    }

    void loginFailure(Throwable throwable) {
        Log.d(TAG, "Partner login failed: " + throwable);
        // RESULT_CANCELED tells the caller that no session was made.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call and only the latest is dismissed, so show and hide
        // must come in pairs.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a second hideLoading does nothing.
            progressDialog = null;
        }
    }

    @Override
    public void onAuthenticationSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAuthenticationFailed(String gigyaCode, String message) {
        // The screen stays open after a failed exchange, and the snackbar is the only sign of it.
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                UiUtils.getErrorFromResource(this, gigyaCode, message), Snackbar.LENGTH_SHORT);
        snackBar.show();
    }

    @Override
    public void onNetworkError() {
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE);
        // A retry starts over at the partner login, since the identity from the last login isn't
        // kept here.
        snackBar.setAction(getString(R.string.retry), view -> showLogin());
        snackBar.show();
    }

    @Override
    public void onUnexpectedError() {
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                getString(R.string.unexpected_error), Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(getString(R.string.retry), view -> showLogin());
        snackBar.show();
    }

    @Override
    public String getSourceScreen() {
        return getString(R.string.an_value_sign_in_type_gigya);
    }
}
