package com.calnovo.baseapplication.common.presentation.common.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment transactions that keep a fragment's state while it is out of sight.
 */
object FragmentStateUtils {

    /**
     * Adds the fragment to the container under [tag], hidden until [show] is called.
     */
    @JvmStatic
    fun addAndHide(fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment, tag: String) {
        // With commitAllowingStateLoss the change is accepted after state is saved, but may be
        // lost if the activity is then recreated.
        fragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .hide(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The fragment must already be added, as addAndHide does.
     */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun hide(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun remove(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
