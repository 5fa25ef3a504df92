package app.library.presenter

/** The per-issue actions presenter of the library, under the name its handlers use. */
typealias MyLibraryIssuesPresenter = IssueActionsPresenterImpl
