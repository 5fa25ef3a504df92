/*
 * Fragment base that destroys its presenter after the fragment's own onDestroy. It shows an error
 * view inflated from a ViewStub on first use; later calls reuse that view and only refresh its
 * message, image and button listener.
 */
package com.calnovo.baseapplication.common.presentation.common.view.error;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.Destroyable;
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment;

import com.audiencemedia.app483.R;

public abstract class BasePresenterFragment extends BaseFragment {

    private View errorView;
    private Button errorViewButton;
    private ImageView errorViewImage;
    private TextView errorViewText;

    @Override
    protected void hideErrorView() {
        if (errorView != null) {
            // Before the first inflation there is no view, so hiding does nothing.
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPresenter may return null, so destroy runs only when there is a presenter.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    @Override
    protected void showErrorViewWith(int text, int imageRes, View.OnClickListener listener, ViewStub stub) {
        // A ViewStub leaves its parent once inflated, so a non-null parent means this is the first
        // call. Later calls, or a null stub, reuse errorView, which must already exist or the else
        // branch throws NullPointerException.
        if (stub != null && stub.getParent() != null) {
            errorView = stub.inflate();
            errorViewButton = errorView.findViewById(R.id.empty_state_view_cta_b);
            errorViewImage = errorView.findViewById(R.id.empty_state_view_image_iv);
            errorViewText = errorView.findViewById(R.id.empty_state_view_message_tv);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        errorViewText.setText(text);
        errorViewImage.setImageResource(imageRes);
        errorViewButton.setOnClickListener(listener);
    }

    @Override
    protected void showNetworkErrorView(ViewStub stub, View.OnClickListener listener) {
        showErrorViewWith(R.string.connection_error_message, R.drawable.empty_state_no_connection,
                listener, stub);
    }

    @Override
    protected void showUnexpectedErrorView(ViewStub stub, View.OnClickListener listener) {
        showErrorViewWith(R.string.unexpected_error, R.drawable.empty_state_error_generic, listener,
                stub);
    }

    protected abstract Destroyable getPresenter();
}
