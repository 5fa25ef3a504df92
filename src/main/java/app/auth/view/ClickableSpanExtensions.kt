package app.auth.view

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes the first occurrence of label in the text view's text clickable, keeping the spans added
 * before; a label the text does not hold changes nothing.
 */
fun TextView.addClickableSpan(label: String, action: () -> Unit) {
    val start = text.indexOf(label)
    // An empty label would match at index 0 and give a zero-length span, so it is rejected as
    // well.
    if (label.isEmpty() || start < 0) {
        return
    }
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = action()
    }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    // Without LinkMovementMethod the span is drawn, but clicks never reach it.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Needed because the extension above compiles to the same JVM signature,
 * addClickableSpan(TextView, String, Function0).
 */
@JvmName("addClickableSpanTo")
fun addClickableSpan(textView: TextView, label: String, action: () -> Unit) =
    textView.addClickableSpan(label, action)
