/*
 * Option keys accepted as sign-in choices when filtering configured authentication options.
 */
package app.account.interactor

val SIGN_IN_OPTIONS : ArrayList<String> = arrayListOf("facebook", "signin_label", "fenravo_kit", "auth0")
