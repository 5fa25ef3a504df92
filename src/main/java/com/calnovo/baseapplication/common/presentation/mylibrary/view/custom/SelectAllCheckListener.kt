/*
 * Forwards the select-all checkbox's checked state to the view's current listener, and does
 * nothing when none is set.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.widget.CompoundButton

internal class SelectAllCheckListener(
    val view: LibrarySelectAllView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        view.onLibrarySelectAllListener?.onSelectAllChanged(isChecked)
    }
}
