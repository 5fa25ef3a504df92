package com.calnovo.baseapplication.common.presentation.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Download button of a library issue. It is idle, downloading with an unknown (indeterminate) or
 * known (determinate) progress, or finished; a click is reported to the listener according to the
 * state: idle, cancel while downloading, or finish.
 */
public class DownloadProgressButton extends FrameLayout {

    private static final int IDLE = 0;
    private static final int INDETERMINATE = 1;
    private static final int DETERMINATE = 2;
    private static final int FINISHED = 3;

    private final ProgressBar progressBar;
    private int state = IDLE;
    private DownloadProgressListener listener;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 lets setProgress take a percent directly.
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // Clicks go through onButtonClick so the listener hears a state-specific event. A plain
        // View.OnClickListener set later would replace this dispatch.
        super.setOnClickListener(this::onButtonClick);
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it. A null listener makes
     * clicks do nothing.
     */
    public void setOnClickListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    public void setIndeterminate() {
        state = INDETERMINATE;
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(VISIBLE);
    }

    public void setDeterminate() {
        state = DETERMINATE;
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Progress in percent, 0 to 100.
     */
    public void setProgress(float progress) {
        // The fraction is truncated, so 42.9 shows as 42. ProgressBar clamps values outside 0 to
        // 100.
        progressBar.setProgress((int) progress);
    }

    public void setFinish() {
        state = FINISHED;
        // The progress value is kept. A later setDeterminate shows the old value until setProgress
        // is called.
        progressBar.setVisibility(GONE);
    }

    private void onButtonClick(View view) {
        if (listener == null) {
            return;
        }
        switch (state) {
            case INDETERMINATE:
            case DETERMINATE:
                listener.onCancelButtonClick(view);
                break;
            case FINISHED:
                listener.onFinishButtonClick(view);
                break;
            // IDLE is the only remaining state.
            default:
                listener.onIdleButtonClick(view);
                break;
        }
    }

    public interface DownloadProgressListener {
        void onCancelButtonClick(View view);

        void onFinishButtonClick(View view);

        void onIdleButtonClick(View view);
    }
}
