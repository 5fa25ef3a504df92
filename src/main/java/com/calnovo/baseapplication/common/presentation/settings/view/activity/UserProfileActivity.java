/*
 * Shows the signed-in user's name, email and id and offers change-password and sign-out actions,
 * acting as the AccountView of an AccountPresenterContract presenter. onCreate injects the
 * presenter, finds the views and attaches click listeners, then asks the presenter for user
 * information, which comes back through the show callbacks. Signing out goes through a confirm
 * dialog, the presenter, and a Gigya logout whose result reaches UserProfileLogoutListener. One
 * ProgressDialog is created lazily for showLoading and dropped in hideLoading.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.Analytics;
import app.navigation.injection.Initializer;
import app.navigation.injection.ScreenTracker;
import app.di.component.UserProfileComponentImpl;
import app.di.factory.UserProfileModule;
import app.presenter.Destroyable;
import app.cydenex.contract.AccountPresenterContract;
import app.cydenex.contract.AccountView;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity;
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ConfirmDialogFragment;
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog;
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar;
import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;

import javax.inject.Inject;

/**
 * Activity to show user profile.
 */
public class UserProfileActivity extends BaseErrorActivity implements Initializer, AccountView,
        View.OnClickListener, ConfirmDialogFragment.ConfirmDialogCallback, ScreenTracker {

    private static final String TAG = UserProfileActivity.class.getSimpleName();

    private CalnovoToolbar calnovoToolbar;
    private LinearLayout usernameContainer;
    private TextView usernameTv;
    private LinearLayout emailContainer;
    private TextView emailTv;
    private LinearLayout changePasswordContainer;
    private LinearLayout signOutContainer;
    private ProgressDialog progressDialog;
    private LinearLayout userIdContainer;
    private TextView userIdTv;
    /**
     * Package-private so UserProfileActivityMembersInjector and UserProfileLogoutListener can
     * reach it; set in initializeInjector.
     */
    @Inject
    AccountPresenterContract userProfilePresenter;

    /**
     * Delegates to the presenter first, then records the click in analytics.
     */
    private void changePassword() {
        userProfilePresenter.clickOnChangePassword();
        Analytics.INSTANCE.trackClick(getString(R.string.an_click_change_password_user_profile));
    }

    private void setToolbar() {
        calnovoToolbar.initialize(this).setHomeIconVisibility(true)
                    .setTitleVisibility(true).setTitle(
                getString(R.string.title_activity_user_profile));
    }

    /**
     * Only asks for confirmation; the answer arrives through ConfirmDialogCallback in
     * onDialogClickYes or onDialogClickNo.
     */
    private void signOut() {
        ConfirmDialogFragment.newInstance(getString(R.string.confirm_logout))
                .show(getSupportFragmentManager());
    }

    @Override
    protected Destroyable getPresenter() {
        return userProfilePresenter;
    }

    /**
     * Views are looked up by id after setContentView, so this must run before setViewsListeners
     * and before any show callback touches a view.
     */
    protected void getViews() {
        setContentView(R.layout.activity_user_profile);
        calnovoToolbar = (CalnovoToolbar) findViewById(R.id.toolbar);
        usernameContainer = (LinearLayout) findViewById(R.id.username_container);
        usernameTv = (TextView) findViewById(R.id.username_tv);
        emailContainer = (LinearLayout) findViewById(R.id.email_container);
        emailTv = (TextView) findViewById(R.id.email_tv);
        userIdContainer = (LinearLayout) findViewById(R.id.user_id_container);
        userIdTv = (TextView) findViewById(R.id.user_id_tv);
        changePasswordContainer = (LinearLayout) findViewById(R.id.change_password_container);
        signOutContainer = (LinearLayout) findViewById(R.id.sign_out_container);
        setToolbar();
    }

    @Override
    public void hideChangePasswordAction() {
        // Both this method and showChangePasswordAction change visibility only when
        // allow_change_password is true; otherwise the row keeps the visibility the layout gives
        // it.
        if (getResources().getBoolean(R.bool.allow_change_password)) {
            changePasswordContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Dismissing and then dropping the dialog means a call with no dialog does nothing, and
        // the next showLoading builds a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override public void initializeInjector() {
        // Builds the user profile component with this activity as the module argument and injects
        // userProfilePresenter.
        UserProfileComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userProfileModule(new UserProfileModule(this))
                .build().inject(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two containers registered in setViewsListeners send clicks here; any other id
        // falls to the default and is ignored.
        switch (v.getId()) {
            case R.id.change_password_container:
                changePassword();
                break;
            case R.id.sign_out_container:
                signOut();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so userProfilePresenter exists when setData calls it; views are
        // found before listeners are attached to them.
        super.onCreate(savedInstanceState);
        initializeInjector();
        getViews();
        setViewsListeners();
        setData();
    }

    @Override
    public void onDialogClickNo() {
        //Nothing to do.
    }

    @Override
    public void onDialogClickYes() {
        // Confirming goes straight to the presenter; the remote sign-out runs later via
        // fenravoLogout.
        userProfilePresenter.clickOnLogout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    public void fenravoLogout() {
        // A new listener is made on each call, holding this activity so the logout result can
        // reach the presenter and the dialog.
        GigyaLoginManager.getInstance().logout(new UserProfileLogoutListener(this));
    }

    protected void setData() {
        userProfilePresenter.getUserInformation();
    }

    protected void setViewsListeners() {
        changePasswordContainer.setOnClickListener(this);
        signOutContainer.setOnClickListener(this);
    }

    @Override
    public void showChangePasswordAction() {
        if (getResources().getBoolean(R.bool.allow_change_password)) {
            changePasswordContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmail(String email) {
        emailContainer.setVisibility(View.VISIBLE);
        emailTv.setText(email);
    }

    @Override
    public void showError(Throwable ex) {
        // Every error is logged under TAG and shown as the generic unexpected-error toast.
        Log.e(TAG, "Error while logging out", ex);
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Reuses the existing dialog if there is one, so repeated calls show the same dialog
        // rather than stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void showUserId(String userId) {
        userIdContainer.setVisibility(View.VISIBLE);
        userIdTv.setText(userId);
    }

    @Override
    public void showUserName(String userName) {
        usernameContainer.setVisibility(View.VISIBLE);
        usernameTv.setText(userName);
    }

    @Override
    public boolean stopLibrarySync() {
        // Stops LibrarySyncService and returns true whatever stopService reports.
        stopService(new Intent(this, LibrarySyncService.class));
        return true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void trackScreen(String... params) {
        // params are ignored; the screen is always reported under the same two names.
        Analytics.INSTANCE.trackScreen(
                getString(R.string.an_more),
                getString(R.string.an_user_profile));
    }
}
