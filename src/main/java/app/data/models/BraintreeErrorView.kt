/*
 * Wraps the list of BraintreeError entries, which may be empty.
 */
package app.data.models

data class BraintreeErrorView(val errors: List<BraintreeError>)
