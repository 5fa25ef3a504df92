package app.library.presenter

/** The bookmarks presenter, under the name its blocking-loading handlers use. */
typealias BlockingLoadingPresenter = BookmarksPresenter
