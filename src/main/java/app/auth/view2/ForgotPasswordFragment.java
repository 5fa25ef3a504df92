/*
 * Forgot-password screen that collects an email address and passes it to an injected
 * ForgotPasswordContract presenter, which reports back through the ForgotPasswordContract2
 * callbacks this fragment implements. onCreateView inflates the layout, builds the Dagger
 * component and injects, looks up the views, then wires listeners, so the presenter is set before
 * any click can reach it. Success shows a message and closes the fragment, network and unexpected
 * errors offer a retry that resends the current email, and pausing tells the presenter to cancel
 * loading.
 */
package app.auth.view2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;

import app.di.component.DaggerAuthenticationComponent;
import app.di.factory.SignInModule;
import app.di.factory.FragmentModule;
import app.navigation.injection.Initializer;
import app.presenter.Destroyable;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordContract2, View.OnClickListener, Initializer {

    private ImageView backButton;
    private Button sendButton;
    private TextInputLayout emailTip;
    private TextInputEditText emailField;
    private ProgressDialog progressDialog;
    /**
     * Package-visible and non-final because ForgotPasswordFragmentMembersInjector assigns it
     * directly; it stays null until initializeInjector has run.
     */
    @Inject ForgotPasswordContract forgotPasswordPresenterImpl;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Injection runs before the listeners are set, so the send and editor paths never reach a
        // null presenter.
        initializeInjector();
        getViews(view);
        setViewsListeners();
        return view;
    }

    private void getViews(View view) {
        backButton = view.findViewById(R.id.back_button);
        emailTip = view.findViewById(R.id.email_tip);
        emailField = view.findViewById(R.id.email_field);
        sendButton = view.findViewById(R.id.send_button);
    }

    private void setViewsListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The keyboard's Done action goes through performClick so it takes the same onClick path
        // as a tap on the send button, keyboard closing included.
        emailField.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendButton.performClick();
            }
            // Returning false lets the default editor action handling still run after the click.
            return false;
        });
    }

    @Override
    public void initializeInjector() {
        // getActivity() must be non-null here, which holds during onCreateView, and its
        // Application must be a CalnovoApplication or the cast throws.
        DaggerAuthenticationComponent.builder()
                .applicationComponent(((CalnovoApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authenticationModule(new SignInModule(this))
                .build().inject(this);
    }

    @Override
    public Destroyable getPresenter() {
        return forgotPasswordPresenterImpl;
    }

    @Override
    public void onNetworkError() {
        // The retry rereads the email field, so a corrected address is what gets sent on retry.
        onAuthenticationFragmentInteraction.networkError(v -> forgotPasswordProcess());
    }

    @Override
    public void onUnexpectedError() {
        onAuthenticationFragmentInteraction.unexpectedError(v -> forgotPasswordProcess());
    }

    @Override
    public void onSuccess() {
        onAuthenticationFragmentInteraction.showMessage(getString(R.string.password_reset_message));
        // The message is shown first, while the fragment is still attached and getString can
        // resolve.
        onAuthenticationFragmentInteraction.closeCurrentFragment();
    }

    @Override
    public void onAuthenticationFailed(String title, String message) {
        onAuthenticationFragmentInteraction.authenticationError(UiUtils.getErrorFromResource(getActivity(), title, message));
    }

    @Override
    public void incorrectEmail() {
        emailTip.setError(getString(R.string.authentication_email_incorrect));
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and replaces the field, so hideLoading dismisses only the
        // most recently shown one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // With no dialog held, hideLoading does nothing, and clearing the field makes a second
        // call do nothing as well.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed for every click, before the id is checked, including ids that
        // fall to default.
        UiUtils.closeKeyBoard(getActivity(), v);
        switch (v.getId()) {
            case R.id.send_button:
                forgotPasswordProcess();
                break;
            case R.id.back_button:
                onAuthenticationFragmentInteraction.closeCurrentFragment();
                break;
            default:
                break;
        }
    }

    private void forgotPasswordProcess() {
        // Clears any earlier email error first, so incorrectEmail can set a fresh one and a valid
        // resend leaves none.
        emailTip.setError(null);
        // Passes the raw field text with no trimming or checking done here.
        forgotPasswordPresenterImpl.forgotPasswordProcess(emailField.getText().toString());
        UiUtils.closeKeyBoard(getActivity(), sendButton);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, whether or not a request is loading.
        forgotPasswordPresenterImpl.onLoadingCancelled();
    }
}
