/*
 * Backs the recent search history with Android's search suggestions provider. It uses the
 * authority read from string resources and the queries-only database mode. Clearing builds a
 * SearchRecentSuggestions with the same authority and mode that the two getters report, so it
 * reaches the same stored queries.
 */
package com.calnovo.baseapplication.common.data.search;

import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.provider.SearchRecentSuggestions;

import com.audiencemedia.app483.R;

import app.search.history.RecentSearchHistory;

/**
 * Recent search history manager that provides the local search suggestions authority and mode and clears the local search history.
 */

public class RecentSearchManager implements RecentSearchHistory {

  private Context context;

  public RecentSearchManager(Context context) {
    this.context = context;
  }

  @Override
  public void clearRecentSearchHistory() {
    // A new helper is built on each call; its authority and mode must match the suggestions
    // provider's for clearHistory to reach that data.
    SearchRecentSuggestions suggestions =
        new SearchRecentSuggestions(context, context.getString(R.string.search_authority),
            SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
    suggestions.clearHistory();
  }

  @Override
  public String getRecentSearchAuthority() {
    return context.getString(R.string.search_authority);
  }

  @Override
  public int getRecentSearchMode() {
    return SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES;
  }
}
