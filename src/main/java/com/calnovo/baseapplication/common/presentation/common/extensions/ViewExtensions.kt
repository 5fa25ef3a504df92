package com.calnovo.baseapplication.common.presentation.common.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.viewpager.widget.ViewPager

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Plays the animation and leaves the view visible when [show] is true; otherwise the view is
 * hidden once the animation ends, GONE when [goneWhenHidden] is true, else INVISIBLE.
 */
fun View.showAnimation(
    context: Context,
    @AnimRes animationRes: Int,
    show: Boolean,
    goneWhenHidden: Boolean = false,
    onAnimationEnd: () -> Unit = {}
) {
    val animation = AnimationUtils.loadAnimation(context, animationRes)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            if (!show) {
                visibility = if (goneWhenHidden) View.GONE else View.INVISIBLE
            }
            onAnimationEnd()
        }
    })
    // The view is made visible before the animation, so it plays on a shown view; hiding waits for
    // the end, so a fade-out can be seen.
    if (show) {
        setVisible()
    }
    startAnimation(animation)
}

/**
 * Fades the view in (visibility VISIBLE) or out (any other visibility) over [duration] ms; the
 * view keeps the end alpha.
 */
fun startAlphaAnimation(view: View, duration: Long, visibility: Int) {
    val alphaAnimation = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
    alphaAnimation.duration = duration
    // fillAfter keeps the end alpha only, and the view's visibility is left as it was.
    alphaAnimation.fillAfter = true
    view.startAnimation(alphaAnimation)
}

/**
 * Sets the listener on the view and on each of its children, so a tap anywhere in a container
 * is handled.
 */
fun View.setOnClickListeners(listener: View.OnClickListener) {
    setOnClickListener(listener)
    if (this is ViewGroup) {
        // Recurses into nested groups, so every descendant gets the listener; children added later
        // get none.
        for (index in 0 until childCount) {
            getChildAt(index).setOnClickListeners(listener)
        }
    }
}

fun ViewPager.onPageSelected(onSelected: (Int) -> Unit) {
    // Each call adds one more listener, and none is ever removed here.
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}
