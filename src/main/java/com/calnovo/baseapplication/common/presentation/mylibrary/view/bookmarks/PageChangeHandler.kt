/*
 * Reacts to a library page change by posting the new position as a SelectedPage event on the
 * default EventBus, then passing it to the fragment's trackActionPageChanged.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import com.calnovo.baseapplication.common.presentation.mylibrary.view.model.SelectedPage
import org.greenrobot.eventbus.EventBus

internal class PageChangeHandler(private val fragment: MyLibraryFragment)
    : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        EventBus.getDefault().post(SelectedPage(position))
        fragment.trackActionPageChanged(position)
    }
}
