/*
 * Runs once after the description text view is laid out, to check whether its text fills the
 * allowed lines. If it does, the text is cut at a line end, the expand label is added, the result
 * goes to the activity as a clickable action and the more button is hidden; otherwise the more
 * button is shown.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.ViewTreeObserver
import android.widget.TextView
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.resource.ids.ViewIds

class MoreButtonLayoutListener(val activity: MagazineProfileActivity,
                               val tv: TextView,
                               val maxLine: Int,
                               val expandedInfoText: String) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first keeps later layout passes from repeating the cut.
        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Cut the text at the last allowed line and append the expand label in place of the more button
        if (maxLine <= 0) {
            // A maxLine of zero or less is handled as a single line, cutting after the first line.
            val lineEndIndex = tv.getLayout().getLineEnd(0)
            // Dropping label length minus one characters before the line end makes room for the
            // label: line end 40 and label length 10 keep 31 characters; coerceAtLeast stops a
            // negative end.
            val text = tv.getText().subSequence(0, (lineEndIndex - expandedInfoText.length + 1).coerceAtLeast(0)).toString() + expandedInfoText

            activity.addMoreInformationAction(text)

            val moreButton: TextView = activity.findViewById(ViewIds.more_button)
            ViewUtils.setGone(moreButton)

        } else {
            // Truncation starts once the text reaches maxLine lines, not only when it exceeds
            // them.
            if (tv.getLineCount() >= maxLine) {
                // Line indexes start at zero, so maxLine - 1 is the last allowed line.
                val lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1)
                val text = tv.getText().subSequence(0, (lineEndIndex - expandedInfoText.length + 1).coerceAtLeast(0)).toString() + expandedInfoText

                activity.addMoreInformationAction(text)

                val moreButton: TextView = activity.findViewById(ViewIds.more_button)
                ViewUtils.setGone(moreButton)

            } else {
                val moreButton: TextView = activity.findViewById(ViewIds.more_button)
                ViewUtils.setVisible(moreButton)
            }
        }
    }


}
