/*
 * Clickable span that opens the issue's more info screen when its text is tapped.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.audiencemedia.app483.R

class MoreInfoClickableSpan(private val activity: MagazineProfileActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
       activity.openIssueMoreInfo()
    }

    /**
     * Removes the default link underline and paints the span in the secondary text colour instead
     * of the link colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.secondary_text)
    }

}
