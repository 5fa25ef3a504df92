/*
 * ViewPager that returns false from both touch hooks, so it neither intercepts its children's
 * touches nor handles swipes itself. Pages change only through code, such as setting the current
 * item.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HomeViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
