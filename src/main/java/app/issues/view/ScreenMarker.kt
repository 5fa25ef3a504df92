/*
 * Declares an empty marker interface with no members.
 */
package app.issues.view

interface ScreenMarker
