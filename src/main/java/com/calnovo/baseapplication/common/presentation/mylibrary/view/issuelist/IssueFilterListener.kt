/*
 * Single-method callback that IssueListAdapter stores as its search listener.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

interface IssueFilterListener {
    fun onIssuesFiltered()
}
