/*
 * ViewPager that schedules its own page turns on a timer and can slow its page animation. A
 * Handler posts the autoscroll task autoScrollPeriod milliseconds after the view attaches or a
 * touch ends, and a touch-down or detach removes it. The constructor swaps ViewPager's private
 * scroller for a VariableSpeedScroller through reflection; cancelAutoScroll turns off its slow
 * mode and re-enables swiping.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * AutoScrolling Viewpager designed to scroll through a quantity of pages according to a given interval (in ms)
 */
public class AutoScrollViewPager extends BaseViewPager {
  private static final String TAG = AutoScrollViewPager.class.getSimpleName();
  /**
   * Quintic ease-out: with u = t - 1 it returns u^5 + 1, so t = 0 gives 0, t = 0.5 gives 0.96875
   * and t = 1 gives 1, covering most of the distance early.
   */
  private static final Interpolator INTERPOLATOR = t -> {
    t -= 1.0f;
    return t * t * t * t * t + 1.0f;
  };
  private static final long DEFAULT_AUTO_SCROLL_PERIOD = 5000;

  long autoScrollPeriod = DEFAULT_AUTO_SCROLL_PERIOD;
  Handler handler = new Handler();
  /**
   * While false, touches are neither intercepted nor consumed and do not reset the timer.
   */
  boolean swipingEnabled = true;
  Runnable resumePaging = new ResumePagingTask(this);
  Runnable autoscroll = new AutoScrollTask(this);
  VariableSpeedScroller variableScroller;

  public AutoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    variableScroller = new VariableSpeedScroller(getContext(), INTERPOLATOR);

    // If the field is missing or cannot be set, the error is only logged and the default scroller
    // stays, so slow mode has no effect.
    try {
      // Workaround to change scroller duration through reflection
      Class<?> viewpager = ViewPager.class;
      Field scroller = viewpager.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      scroller.set(this, variableScroller);
    } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
      Log.d(TAG, "NoSuchFieldException | IllegalArgumentException | IllegalAccessException: " + e);
      Log.e(TAG, e.getMessage());
    }
  }

  public void beginAutoScroll() {
    // Removing first keeps at most one pending tick when attach and touch-up both call this.
    handler.removeCallbacks(autoscroll);
    handler.postDelayed(autoscroll, autoScrollPeriod);
  }

  public void cancelAutoScroll() {
    // Cancelling also restores swiping and normal scroll speed.
    swipingEnabled = true;
    variableScroller.setSlowScrollingEnabled(false);
    handler.removeCallbacks(autoscroll);
  }

  public long getAutoscrollPeriod() {
    return autoScrollPeriod;
  }

  public boolean isSwipingEnabled() {
    return swipingEnabled;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    beginAutoScroll();
  }

  @Override
  protected void onDetachedFromWindow() {
    cancelAutoScroll();
    // Removing the pending task before detaching stops ticks from firing for a pager no longer on
    // screen.
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return swipingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (swipingEnabled) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Down stops the timer and up restarts a full period, so pages do not turn under the
          // user's finger.
          cancelAutoScroll();
          break;
        case MotionEvent.ACTION_UP:
          beginAutoScroll();
          break;
      }

      return super.onTouchEvent(event);
    }

    return false;
  }

  /**
   * Applies from the next beginAutoScroll; an already posted tick keeps its old delay.
   */
  public void setAutoscrollPeriod(long autoScrollPeriod) {
    this.autoScrollPeriod = autoScrollPeriod;
  }

  class VariableSpeedScroller extends Scroller {
    /**
     * Milliseconds used for every scroll while slow mode is on, replacing the duration ViewPager
     * requests.
     */
    private int mDuration = 1500;
    private boolean slowScrollingEnabled = false;

    public VariableSpeedScroller(Context context) {
      super(context);
    }

    VariableSpeedScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    int getCustomDuration() {
      return mDuration;
    }

    void setSlowScrollingEnabled(boolean slowScrollingEnabled) {
      this.slowScrollingEnabled = slowScrollingEnabled;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      if (slowScrollingEnabled) {
        super.startScroll(startX, startY, dx, dy, mDuration);
      } else {
        super.startScroll(startX, startY, dx, dy, duration);
      }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      if (slowScrollingEnabled) {
        super.startScroll(startX, startY, dx, dy, mDuration);
      } else {
        // Outside slow mode the four-argument call keeps Scroller's default duration.
        super.startScroll(startX, startY, dx, dy);
      }
    }
  }
}
