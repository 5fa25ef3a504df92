package app.di.factory

/**
 * Other names under which screens build these modules.
 */
typealias FeaturedArticleModule = FeaturedModule

typealias AuthenticationModule2 = SignInModule

typealias IssuesModule = LibraryModule3
