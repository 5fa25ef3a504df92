/*
 * Reader deep-link arguments are stored in the inherited arguments map under issueId and
 * publicationId. Each getter casts its entry to Int, so reading one before its add call throws.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

class DeepLinkReaderArguments : DeepLinkArguments() {

    val issueId: Int
        get() = arguments["issueId"] as Int

    val publicationId: Int
        get() = arguments["publicationId"] as Int

    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    fun addPublicationId(publicationId: Int) {
        arguments["publicationId"] = publicationId
    }

}
