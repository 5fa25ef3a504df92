/*
 * Gives fragments access to the app's dependency graph and a shared error panel. The panel is
 * inflated lazily from a ViewStub on first show, its views are cached in fields, and later calls
 * reuse it by toggling visibility.
 */
package com.calnovo.baseapplication.common.presentation.common.view.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.di.component.ApplicationComponent;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

public abstract class BaseFragment extends Fragment {

    private View errorView;
    private Button errorViewButton;
    private ImageView errorViewImage;
    private TextView errorViewText;

    /**
     * Needs an attached fragment whose application is a CalnovoApplication, or the call or cast
     * fails.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((CalnovoApplication) getActivity().getApplication()).getApplicationComponent();
    }

    /**
     * Does nothing until the panel has been inflated.
     */
    protected void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    protected void showErrorViewWith(int text, int imageRes, View.OnClickListener listener, ViewStub stub) {
        // A stub with no parent has already inflated, so the cached panel is shown instead; that
        // branch relies on an earlier inflate having set the fields.
        if (stub != null && stub.getParent() != null) {
            errorView = stub.inflate();
            errorViewButton = errorView.findViewById(R.id.empty_state_view_cta_b);
            errorViewImage = errorView.findViewById(R.id.empty_state_view_image_iv);
            errorViewText = errorView.findViewById(R.id.empty_state_view_message_tv);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        // Content is reapplied on each call, so one panel serves both error kinds.
        errorViewText.setText(text);
        errorViewImage.setImageResource(imageRes);
        errorViewButton.setOnClickListener(listener);
    }

    protected void showNetworkErrorView(ViewStub stub, View.OnClickListener listener) {
        showErrorViewWith(R.string.connection_error_message, R.drawable.empty_state_no_connection,
                listener, stub);
    }

    protected void showUnexpectedErrorView(ViewStub stub, View.OnClickListener listener) {
        showErrorViewWith(R.string.unexpected_error, R.drawable.empty_state_error_generic, listener,
                stub);
    }
}
