/*
 * Stores issue id, publication id and source screen in the inherited arguments map. Only the issue
 * id is read back as optional; the other getters assume their add call ran.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

class IssueProfileArguments : DeepLinkArguments() {

    fun addIssueId(issueId: Int) {
        arguments[ISSUE_ID] = issueId
    }

    fun addPublicationId(publicationId: Int) {
        arguments[PUBLICATION_ID] = publicationId
    }

    fun addSourceScreen(sourceScreen: String) {
        arguments[SOURCE_SCREEN] = sourceScreen
    }

    /**
     * containsKey makes the issue id optional, so an absent id gives null instead of a failed
     * cast.
     */
    fun getIssueId(): Int? {
        return if (arguments.containsKey(ISSUE_ID)) {
            arguments[ISSUE_ID] as Int
        } else {
            null
        }
    }

    /**
     * Throws on the cast if addPublicationId was never called; getSourceScreen behaves likewise.
     */
    fun getPublicationId(): Int = arguments[PUBLICATION_ID] as Int

    fun getSourceScreen(): String = arguments[SOURCE_SCREEN] as String

    companion object {
        private const val ISSUE_ID = "issueId"
        private const val PUBLICATION_ID = "publicationId"
        private const val SOURCE_SCREEN = "sourceScreen"
    }
}
