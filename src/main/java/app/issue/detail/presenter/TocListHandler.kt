/*
 * Success callback that shows the loaded TOC list on the view, then hides loading.
 */
package app.issue.detail.presenter

import app.issue.model.IssueTocList

internal class TocListHandler(private val presenter: TocListPresenter) : (IssueTocList) -> Unit {

    override fun invoke(issueTocList: IssueTocList) {
        presenter.view.showTocList(issueTocList)
        presenter.view.hideLoading()
    }
}
