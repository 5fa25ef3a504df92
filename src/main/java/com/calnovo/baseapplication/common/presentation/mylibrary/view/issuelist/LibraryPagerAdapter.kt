/*
 * Supplies a view pager with a fixed set of fragments and their tab titles, paired by index. The
 * page count comes from fragments, so tabs needs at least as many entries for getPageTitle to
 * work.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment

class LibraryPagerAdapter(
        fragmentManager: FragmentManager,
        private val tabs: Array<String>,
        private val fragments: Array<BaseFragment>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): BaseFragment = fragments[position]
    override fun getPageTitle(position: Int): String = tabs[position]
}
