package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.audiencemedia.app483.R;
import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.PluginEventListener;

/**
 * Changes the password of a partner account through the partner's profile screen-set, which
 * reports back as a login; the screen closes with the outcome (RESULT_OK once changed).
 */
public class FenravoChangePasswordActivity extends AppCompatActivity implements PluginEventListener {

    static final String TAG = FenravoChangePasswordActivity.class.getSimpleName();

    private static final String PROFILE_SCREEN_SET = "Default-ProfileUpdate";
    private static final String CHANGE_PASSWORD_SCREEN = "gigya-change-password-screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, so a recreated screen doesn't open the profile screen-set again.
        if (savedInstanceState == null) {
            // Opens the profile screen-set directly at its change-password screen.
            GigyaLoginManager.getInstance().showLoginWithHandler(PROFILE_SCREEN_SET, CHANGE_PASSWORD_SCREEN,
                    null, new ChangePasswordLoginListener(this), null, this);
        }
    }

    /**
     * The screen-set reports its own failures (it could not be shown) here rather than to the
     * login listener; they end the change like a failed one.
     */
    @Override
    public void onError(GSPluginFragment fragment, GSObject error) {
        changePasswordFailure(new Exception("Partner profile screen failed: " + error));
    }

    @Override
    public void onEvent(GSPluginFragment fragment, GSObject event) {
    }

    @Override
    public void onLoad(GSPluginFragment fragment, GSObject load) {
    }

    void changePasswordSuccess() throws GSKeyNotFoundException {
        Toast.makeText(this, R.string.password_changed, Toast.LENGTH_SHORT).show();
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    void changePasswordFailure(Throwable throwable) {
        Log.d(TAG, "Password change failed: " + throwable);
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show();
        // Every failure closes the screen with RESULT_CANCELED after a short message.
        setResult(RESULT_CANCELED);
        finish();
    }
}
