package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error shown on a payment form field as soon as its text is edited.
 */
class ErrorClearingTextWatcher(private val field: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Checked first so setError is not called on every keystroke. Programmatic setText clears
        // the error too.
        if (field.error != null) {
            field.error = null
        }
    }

    override fun afterTextChanged(text: Editable?) = Unit
}
