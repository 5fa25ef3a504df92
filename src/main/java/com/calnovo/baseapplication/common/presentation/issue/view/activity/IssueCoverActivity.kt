/*
 * Displays the cover image of one issue, with its publication name as the toolbar title, using an
 * Issue passed as a parcelable extra.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.os.Bundle
import app.rx.UiUtils
import app.purchase.model.Issue
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import kotlinx.android.synthetic.main.activity_issue_cover.*

class IssueCoverActivity : BaseActivity2() {

    // Read lazily on first access, in setToolbar. If the extra is missing, the cast to Issue fails
    // there.
    private val issueDetailView: Issue by lazy { intent.getParcelableExtra<Issue>("EXTRA_ISSUE_DETAIL_VIEW") as Issue }

    private fun getViews() {
        setContentView(R.layout.activity_issue_cover)
        setToolbar()
    }

    private fun setToolbar() {
        toolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(issueDetailView.publicationName)
    }

    private fun setData() {
        UiUtils.glideLoadImageWithThumbnail(this, cover_imageview, issueDetailView.coverImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViews must run first, because it sets the layout in which cover_imageview is looked
        // up.
        getViews()
        setData()
    }
}
