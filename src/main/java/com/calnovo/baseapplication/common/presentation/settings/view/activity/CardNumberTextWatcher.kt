package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps only the digits of a card number as it is typed or pasted (spaces and dashes are dropped),
 * so the number handed to the payment provider is plain digits.
 */
class CardNumberTextWatcher : TextWatcher {

    /**
     * replace() fires afterTextChanged again on this watcher; the flag stops that nested call.
     */
    private var formatting = false

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        if (formatting || text == null) {
            return
        }
        // "12 34-5" becomes "12345". isDigit also accepts non-ASCII decimal digits.
        val digits = text.filter { it.isDigit() }.toString()
        // Text that is all digits is left alone, so typing digits triggers no replace.
        if (digits != text.toString()) {
            formatting = true
            text.replace(0, text.length, digits)
            formatting = false
        }
    }
}
