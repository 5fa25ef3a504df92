/*
 * Finishes the given how-to-navigate activity when the view it listens to is clicked.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.view.View

internal class HowToNavigateFinishClickListener(
        private val activity: HowToNavigateActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }

}
