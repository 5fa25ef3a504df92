/*
 * Carries the single integer legacyCode attached to a BraintreeError's extensions.
 */
package app.data.models

data class BraintreeExtension(val legacyCode: Int)
