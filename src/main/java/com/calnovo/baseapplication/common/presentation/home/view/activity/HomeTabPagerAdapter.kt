/*
 * Supplies one fragment per HomeTab, in fragmentKeys order, and records each created fragment with
 * its position so that callers can later look tabs up by key or position. getItem builds the
 * fragment and stores it in fragmentsReferenceMap. When the last position is built, it emits true
 * on onFinishSubject and completes the subject. refresh fills the map from the FragmentManager
 * only when the map is empty, for instance after the state adapter restored fragments without
 * calling getItem.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dalrevio.DalreVioFragmentFactory.newInstanceOfDalreVioFragment
import app.settings.view.injection.newInstanceOfSettingsFragment
import app.storefront.inject.newInstanceOfSearchFragment
import app.ui.snackbar.SnackbarBaseFragment
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.newInstanceOfLibraryFragment
import com.calnovo.baseapplication.common.presentation.storefront.view.fragment.StorefrontFragment
import rx.subjects.PublishSubject

class HomeTabPagerAdapter(private var fragmentManager: FragmentManager,
                          private val fragmentKeys: List<HomeTab>) : FragmentStatePagerAdapter(fragmentManager) {

    private val fragmentsReferenceMap = HashMap<HomeTab, Pair<Int, Fragment>>()
    val onFinishSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun getItem(position: Int): Fragment {
        val index = fragmentKeys[position]

        // STOREFRONT is the only tab that reaches the else branch.
        val fragment: SnackbarBaseFragment = when (index) {
            HomeTab.EXPLORE -> newInstanceOfDalreVioFragment()
            HomeTab.READ -> newInstanceOfLibraryFragment()
            HomeTab.SEARCH -> newInstanceOfSearchFragment()
            HomeTab.ACCOUNT -> newInstanceOfSettingsFragment()
            else -> StorefrontFragment.newInstance()
        }

        fragmentsReferenceMap[index] = Pair(position, fragment)

        // Only building the last position sends the signal. A PublishSubject reaches only the
        // subscribers attached at that moment, and once it has completed, later getItem calls for
        // that position emit nothing.
        if (position == fragmentKeys.size - 1) {
            onFinishSubject.onNext(true)
            onFinishSubject.onCompleted()
        }

        return fragment
    }

    override fun getCount(): Int = fragmentKeys.size

    fun getPosition(fragmentKey: HomeTab) : Int? = fragmentsReferenceMap[fragmentKey]?.first

    fun getFragment(fragmentKey: HomeTab): Fragment? = fragmentsReferenceMap[fragmentKey]?.second

    /**
     * Scans the recorded pairs linearly for a matching position and returns null when none was
     * stored.
     */
    fun getFragment(position: Int): Fragment? =
        if (fragmentsReferenceMap.isNotEmpty()) fragmentsReferenceMap.values.firstOrNull { it.first == position }?.second else null

    fun refresh() {
        if (fragmentsReferenceMap.isEmpty()) {
            // Pairs the i-th key with the i-th fragment the manager holds, skipping keys past the
            // end. With five tabs and three fragments, for example, only indices 0 to 2 are
            // mapped.
            fragmentKeys.forEachIndexed { index, homeTab ->
                if (fragmentManager.fragments.size > index) {
                    fragmentsReferenceMap[homeTab] = Pair(index, fragmentManager.fragments[index])
                }
            }
        }
    }

    enum class HomeTab {
        STOREFRONT, EXPLORE, READ, SEARCH, ACCOUNT
    }
}
