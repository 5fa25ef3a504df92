/*
 * A WebView base class that keeps a page index, a scroll position and the device orientation
 * across saveState and restoreState, and reports large vertical scrolls to a listener that hides
 * or shows UI. Scroll position is stored as a fraction of content height, so it can be re-applied
 * later with restoreScrollPosition after content has reloaded. Tap and down gestures are forwarded
 * to the WebView's own touch handling while the gesture callbacks return false. On restore, a
 * change in orientation is passed to the ActionChangeView.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.calnovo.sdk.presentation.common.util.UIUtils;

public abstract class BaseWebView extends WebView implements GestureDetector.OnGestureListener {

    private static final String TAG = BaseWebView.class.getSimpleName();
    private static final int HIDE_THRESHOLD = 20;
    private static final float TOP_SCROLL_POSITION = 0.0f;
    private static final String ARG_PENDING_PAGE_INDEX = "ARG_PENDING_PAGE_INDEX";
    private static final String ARG_SCROLL_POSITION = "ARG_SCROLL_POSITION";
    private static final String ARG_LAST_ORIENTATION = "ARG_LAST_ORIENTATION";

    private HidingScrollListener mHidingScrollListener;
    /**
     * Orientation captured once in init, then written by saveState so restoreState can compare it
     * with the orientation at that moment.
     */
    private int mLastOrientation;
    private float scrollPositionPercentage;
    private int currentPage = 0;

    ActionChangeView actionView;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the offset below the view's top as a fraction of content height, e.g. top 0, scrollY
     * 500 and content height 2000 give 0.25.
     */
    private float getCurrentScrollPostionInPercentage() {
        float currentVisiblePosition = getTop();
        return (getScrollY() - currentVisiblePosition) / getContentHeight();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Hands the event to WebView's own touch handling so taps still reach the page content.
        super.onTouchEvent(e);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private void init() {
        Context context = getContext();
        actionView = new ActionChangeView();
        this.mLastOrientation = UIUtils.getOrientation(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Allow WebView debugging only for debuggable builds
            boolean isDebuggingEnable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            WebView.setWebContentsDebuggingEnabled(isDebuggingEnable);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mHidingScrollListener != null) {
            // Only moves larger than 20 pixels count, e.g. going from 100 to 130 gives dy 30 and
            // calls onHide, while dy between -20 and 20 does nothing.
            int dy = t - oldt;
            if (dy > HIDE_THRESHOLD) {
                mHidingScrollListener.onHide();
            } else if (dy < -HIDE_THRESHOLD) {
                mHidingScrollListener.onShow();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.d(TAG, "TapUp : " + currentPage);
        super.onTouchEvent(e);

        return false;
    }

    /**
     * Inverts the saved fraction over the span below top, e.g. top 0, content height 2000 and 0.25
     * scroll to y 500; a fraction of exactly 0 leaves the view where it is.
     */
    protected void restoreScrollPosition() {
        if (scrollPositionPercentage != TOP_SCROLL_POSITION) {
            final int heightRight = getContentHeight() - getTop();
            final float positionInWV = heightRight * scrollPositionPercentage;
            final int positionY = Math.round(getTop() + positionInWV);
            scrollTo(0, positionY);
        }
    }

    @Override
    public WebBackForwardList restoreState(Bundle inState) {
        if (null != inState) {
            int currentOrientation =
                    UIUtils.getOrientation(getContext());
            int lastOrientation = inState.getInt(ARG_LAST_ORIENTATION);

            // The flag is true when the orientation saved with the state differs from the
            // orientation now.
            actionView.setIsRotate(currentOrientation != lastOrientation);
            // A missing key reads as 0, which matches the page value that saveState leaves
            // unwritten.
            currentPage = inState.getInt(ARG_PENDING_PAGE_INDEX);
            scrollPositionPercentage = inState.getFloat(ARG_SCROLL_POSITION, TOP_SCROLL_POSITION);
        }
        return super.restoreState(inState);
    }

    @Override
    public WebBackForwardList saveState(Bundle outState) {
        // Page 0 is never written, because restoreState reads a missing key as 0 anyway.
        if (currentPage > 0) {
            outState.putInt(ARG_PENDING_PAGE_INDEX, currentPage);
        }
        outState.putInt(ARG_LAST_ORIENTATION, mLastOrientation);
        outState.putFloat(ARG_SCROLL_POSITION, getCurrentScrollPostionInPercentage());
        return super.saveState(outState);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setHidingScrollListener(
            HidingScrollListener listener) {
        this.mHidingScrollListener = listener;
    }

    public void setPosition(int position) {
        actionView.setPosition(position);
    }
}
