/*
 * Base activity that shows an error panel inflated from a ViewStub, either a no-connection or a
 * generic error, with a message, an image and an action button. It also destroys the presenter
 * returned by the subclass when the activity is destroyed. The first show inflates the stub and
 * caches the panel's views in fields; later shows make the cached panel visible and refill it.
 * hideErrorView only hides the panel.
 */
package com.calnovo.baseapplication.common.presentation.common.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.Destroyable;

import com.audiencemedia.app483.R;

public abstract class BaseErrorActivity extends BaseActivity2 {

    private ImageView errorViewImage;
    private TextView errorViewText;
    private Button errorViewButton;
    private View errorView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A subclass may return null here, in which case nothing is destroyed.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    protected abstract Destroyable getPresenter();

    protected void hideErrorView() {
        // Before the first show no panel exists, so hiding is a no-op.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    protected void showNetworkErrorView(ViewStub emptyState, View.OnClickListener onClickListener) {
        showErrorViewWith(R.string.connection_error_message, R.drawable.empty_state_no_connection,
                onClickListener, emptyState);
    }

    protected void showUnexpectedErrorView(ViewStub emptyState, View.OnClickListener onClickListener) {
        showErrorViewWith(R.string.unexpected_error, R.drawable.empty_state_error_generic,
                onClickListener, emptyState);
    }

    protected void showErrorViewWith(int message, int image,
                                     View.OnClickListener onClickListener, ViewStub stub) {
        // The stub is inflated only once; afterwards the inflated view is reused
        if (stub.getParent() != null) {
            // A ViewStub leaves its parent when it inflates, so a non-null parent means this stub
            // has not been inflated yet.
            errorView = stub.inflate();
            errorViewButton = (Button) errorView.findViewById(R.id.empty_state_view_cta_b);
            errorViewImage = (ImageView) errorView.findViewById(R.id.empty_state_view_image_iv);
            errorViewText = (TextView) errorView.findViewById(R.id.empty_state_view_message_tv);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        // The message and image are resource ids, set on every call so one panel can switch
        // between the network and unexpected error states.
        errorViewText.setText(message);
        errorViewImage.setImageResource(image);
        errorViewButton.setOnClickListener(onClickListener);
    }
}
