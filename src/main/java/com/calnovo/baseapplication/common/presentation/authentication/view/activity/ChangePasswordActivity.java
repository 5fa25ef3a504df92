/*
 * Screen for changing a password. onCreate injects the presenter, then inflates and binds the
 * layout, then wires the listeners; the listeners need the bound views, and the click handlers
 * need the injected presenter. Confirm, or the keyboard's done action, clears the field errors and
 * sends the three field texts to ChangePasswordPresenter. The presenter answers through the
 * ChangePasswordView callbacks for validation errors, success, failures and loading. Field errors
 * are saved to and restored from the instance state bundle so they survive recreation.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.di.component.ChangePasswordComponentImpl;
import app.di.factory.ChangePasswordModule;
import app.navigation.injection.Initializer;
import app.presenter.Destroyable;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity;
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseErrorActivity implements ChangePasswordView, Initializer, View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind from layout ids and are null until getViews
     * has run.
     */
    LinearLayout authenticationContainer;

    TextInputLayout oldPasswordTip;
    TextInputLayout newPasswordTip;
    TextInputLayout confirmPasswordTip;

    TextInputEditText oldPasswordField;
    TextInputEditText newPasswordField;
    TextInputEditText confirmPasswordField;

    TextView cancelButton;
    TextView confirmButton;

    /**
     * Set by initializeInjector; getPresenter returns it as a Destroyable.
     */
    @Inject
    ChangePasswordPresenter changePasswordPresenter;

    /**
     * Bundle keys for the saved field error texts; a missing key means that field had no error.
     */
    private static final String ERR_OLD_PASS = "err_old_pass";
    private static final String ERR_NEW_PASS = "err_new_pass";
    private static final String ERR_CONFIRM_PASS = "err_confirm_pass";

    /**
     * Holds the dialog created by showLoading until hideLoading dismisses it and sets it back to
     * null.
     */
    private ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before binding and listeners so the presenter exists before any
        // click can reach it.
        initializeInjector();
        getViews();
        setViewsListeners();
    }

    private void getViews() {
        // setContentView must come before ButterKnife.bind, which looks views up by id in the
        // inflated layout.
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    private void setViewsListeners(){
        authenticationContainer.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Done on the last field clicks confirm, so submission goes through onClick; returning
        // false leaves the event unconsumed so default editor handling still runs.
        confirmPasswordField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                confirmButton.performClick();
            return false;
        });
    }

    @Override
    public Destroyable getPresenter() {
        return changePasswordPresenter;
    }

    @Override
    public void showLoading() {
        // A new dialog is created and stored on each call, and hideLoading dismisses whichever one
        // is stored.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Precondition: showLoading ran since the last hideLoading, because the stored dialog is
        // used without a null check.
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onUnexpectedError() {
        // The snackbar stays until dismissed, and its retry action resubmits whatever the fields
        // hold at the moment of the tap.
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                getString(R.string.unexpected_error), Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(getString(R.string.retry), view -> changePasswordProcess());
        snackBar.show();
    }

    @Override
    public void onNetworkError() {
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE);
        // Same retry path as the unexpected-error case.
        snackBar.setAction(getString(R.string.retry), view -> changePasswordProcess());
        snackBar.show();
    }

    @Override
    public void initializeInjector() {
        // Builds the change-password component from the application component and the activity
        // module; ChangePasswordModule receives this activity, and inject fills the @Inject field.
        ChangePasswordComponentImpl.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .changePasswordModule(new ChangePasswordModule(this))
                .build().inject(this);
    }

    @Override
    public void onAuthenticationFailed(String gigyaCode, String message) {
        // The text comes from UiUtils.getErrorFromResource given both the error code and the
        // message; unlike the error snackbars above, this one is short and offers no retry.
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                UiUtils.getErrorFromResource(this, gigyaCode, message), Snackbar.LENGTH_SHORT);
        snackBar.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Field errors are put into the same bundle that the superclass then fills.
        saveFormErrors(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This callback runs after onCreate, so the layouts are already bound when the errors are
        // reapplied.
        super.onRestoreInstanceState(savedInstanceState);
        // A key absent from the bundle yields null, which clears that field's error below.
        String oldPasswordError = savedInstanceState.getString(ERR_OLD_PASS);
        String newPasswordError = savedInstanceState.getString(ERR_NEW_PASS);
        String confirmPasswordError = savedInstanceState.getString(ERR_CONFIRM_PASS);

        setOrRemoveFormError(oldPasswordTip, oldPasswordError);
        setOrRemoveFormError(newPasswordTip, newPasswordError);
        setOrRemoveFormError(confirmPasswordTip, confirmPasswordError);
    }

    /**
     * Null disables the error area and any other text shows it; despite its parameter names, it is
     * used for all three fields.
     */
    private void setOrRemoveFormError(TextInputLayout oldPasswordTip, String oldPasswordError) {
        if (oldPasswordError == null) {
            oldPasswordTip.setErrorEnabled(false);
        } else {
            oldPasswordTip.setError(oldPasswordError);
        }
    }

    private void saveFormErrors(Bundle outState) {
        // Only a field whose error area is enabled and holds text is saved; otherwise no key is
        // written, and restoring clears that field.
        if (oldPasswordTip.isErrorEnabled() && oldPasswordTip.getError() != null) {
            outState.putString(ERR_OLD_PASS, oldPasswordTip.getError().toString());
        }

        if (newPasswordTip.isErrorEnabled() && newPasswordTip.getError() != null) {
            outState.putString(ERR_NEW_PASS, newPasswordTip.getError().toString());
        }

        if (confirmPasswordTip.isErrorEnabled() && confirmPasswordTip.getError() != null) {
            outState.putString(ERR_CONFIRM_PASS, confirmPasswordTip.getError().toString());
        }
    }

    @Override
    public void notifySuccess() {
        // Shows a short toast only; this method does not close the screen.
        Toast.makeText(this, R.string.password_changed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Validation results go to specific layouts: length and whitespace errors to the new password,
     * a mismatch to the confirmation.
     */
    @Override
    public void incorrectNewPasswordLength() {
        newPasswordTip.setError(getString(R.string.authentication_password_incorrect_length));
    }

    @Override
    public void passwordsMismatch() {
        confirmPasswordTip.setError(getString(R.string.authentication_password_mismatch));
    }

    @Override
    public void incorrectNewPasswordWhiteSpaces() {
        newPasswordTip.setError(getString(R.string.authentication_password_incorrect_whitespaces));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the background container cancels just like the cancel button, but without
            // the fade transition.
            case R.id.authentication_container:
                changePasswordPresenter.clickOnCancel();
                break;

            case R.id.cancel_button:
                changePasswordPresenter.clickOnCancel();
                // overridePendingTransition affects the next activity transition, so it comes
                // after clickOnCancel.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.confirm_button:
                changePasswordProcess();
                break;
        }
    }

    private void changePasswordProcess() {
        // Old errors are cleared first so that only the presenter's new validation results show.
        clearInputFieldsError();
        // The three texts are passed exactly as typed, with no trimming.
        changePasswordPresenter.changePasswordProcess(oldPasswordField.getText().toString(),
                newPasswordField.getText().toString(),
                confirmPasswordField.getText().toString());
        UiUtils.closeKeyBoard(this, confirmButton);
    }

    private void clearInputFieldsError() {
        // setError(null) removes the message shown under each layout.
        oldPasswordTip.setError(null);
        newPasswordTip.setError(null);
        confirmPasswordTip.setError(null);
    }
}
