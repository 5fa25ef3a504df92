/*
 * Holds the footer tap threshold and a plain fragment factory function.
 */
package app.settings.view.injection

const val MIN_CLICKS_ON_VERSION = 10

fun newInstanceOfSettingsFragment(): SettingsFragment = SettingsFragment()
