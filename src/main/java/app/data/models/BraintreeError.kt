/*
 * Holds one error entry: its message text plus an extension carrying an integer legacy code.
 */
package app.data.models

data class BraintreeError(val message: String, val extensions: BraintreeExtension)
