package app.library.presenter

/** The sync service connection listener, which holds the presenter the sync listeners update. */
typealias SyncListenerHolder = SyncServiceConnectionListener
