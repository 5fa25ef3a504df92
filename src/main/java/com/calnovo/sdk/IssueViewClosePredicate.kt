package com.calnovo.sdk

import com.calnovo.sdk.CalnovoProPreferences.IssueViewIdentifier

/**
 * Runs the optional [action] with the given issue identifier and returns [closeScreen].
 *
 * @param action
 * Optional action invoked with the issue identifier.
 *
 * @param closeScreen
 * Value returned on every invocation.
 */
internal class IssueViewClosePredicate(
    private val action: ((IssueViewIdentifier) -> Unit)?,
    private val closeScreen: Boolean
) : (IssueViewIdentifier) -> Boolean {

    /**
     * Always returns closeScreen, whether or not action is set or what it does.
     */
    override fun invoke(issueIdentifier: IssueViewIdentifier): Boolean {
        if (action != null) {
            // Runs the action before the close decision is returned.
            action?.invoke(issueIdentifier)
        }
        return closeScreen
    }
}
