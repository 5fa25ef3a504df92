package app.core.shared.base.modules.common.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the fragment in the container and puts it on the back stack under the tag, so a later
 * popBackStackImmediate(tag, 0) finds it again. A null fragment changes nothing.
 */
fun FragmentManager.replace(@IdRes containerId: Int, fragment: Fragment?, tag: String?) {
    // The early return skips beginTransaction, so nothing is committed.
    fragment ?: return
    // commit() only schedules the change; it runs later, after this returns.
    beginTransaction()
        .replace(containerId, fragment, tag)
        .addToBackStack(tag)
        .commit()
}
