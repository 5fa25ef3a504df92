package app.tracking

/**
 * The name some callers use for [Tracker].
 */
typealias Tracker2 = Tracker
