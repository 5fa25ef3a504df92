/*
 * Sets up the app's recent-query suggestions provider, taking its authority from string resources
 * and recording queries only, before the superclass initializes.
 */
package com.calnovo.baseapplication.common.data.search

import android.content.SearchRecentSuggestionsProvider

import com.audiencemedia.app483.R

class RecentSearchProvider : SearchRecentSuggestionsProvider() {
    override fun onCreate(): Boolean {
        setupSuggestions(context!!.applicationContext.getString(R.string.search_authority), SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}
