package app.navigation.util

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * Stores a reference to the fragment in the bundle, only when it is held by this manager (a
 * fragment that was never added, or was removed, cannot be stored and is skipped).
 */
fun FragmentManager.putFragmentSafe(outState: Bundle, key: String, fragment: Fragment?) {
    // Checked first because putFragment throws IllegalStateException for a fragment this manager
    // does not hold.
    if (fragment != null && fragment.isAdded && fragment.parentFragmentManager === this) {
        putFragment(outState, key, fragment)
    }
}

/**
 * Shows the fragment in the container in place of the one shown there; a null fragment changes
 * nothing.
 */
fun FragmentManager.replace(containerViewId: Int, fragment: Fragment?) {
    if (fragment != null) {
        // commit, not commitNow: the swap runs later on the main thread. After state is saved,
        // commit throws.
        beginTransaction().replace(containerViewId, fragment).commit()
    }
}
