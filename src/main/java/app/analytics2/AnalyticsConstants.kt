/*
 * Holds the log tag for this package: the full class name of LocalyticsAnalytics.
 */
package app.analytics2

internal val TAG = LocalyticsAnalytics::class.java.name
