/*
 * Records an event named by a string resource id, tagged with its source screen.
 */
package app.auth.view

interface EventTrackingPresenter {

  fun trackEvent(eventNameResId: Int, paramSourceScreen: String)

}
