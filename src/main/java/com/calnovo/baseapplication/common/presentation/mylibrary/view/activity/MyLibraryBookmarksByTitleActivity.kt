/*
 * Activity that hosts a bookmarks fragment for one publication under a titled toolbar. onCreate
 * reads the title and the publication id from the intent, then swaps the fragment into the
 * container.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.os.Bundle
import com.audiencemedia.app483.R
import app.resource.ids.ViewIds
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.newInstanceOfMyLibraryBookmarksFragment

class MyLibraryBookmarksByTitleActivity : BaseActivity2() {

  private var publicationIdToShow: Int? = null

  /**
   * Built once, on first access, from the id held at that moment, so it must not be read before
   * onCreate sets the id.
   */
  private val bookmarksByTitleFragment by lazy {
    newInstanceOfMyLibraryBookmarksFragment(publicationIdToShow)
  }

  private fun setToolbar(title: String) {
    findViewById<CalnovoToolbar>(ViewIds.toolbar)
        .initialize(this)
        .setHomeIconVisibility(true)
        .setTitleVisibility(true)
        .setTitle(title)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_library_title_bookmarks)

    val title = intent.getStringExtra("BOOKMARK_TITLE_EXTRA")
    setToolbar(title ?: "")

    // getIntExtra gives -1 when the extra is absent, so the fragment never receives null here.
    publicationIdToShow = intent.getIntExtra("PUBLICATION_ID_EXTRA", -1)
    supportFragmentManager.beginTransaction().run {
      replace(R.id.fragment_container, bookmarksByTitleFragment)
      commit()
    }
  }
}
