/*
 * Stateless pass-through shared through INSTANCE, used with flatMapIterable to expand a list of
 * story bookmarks into single items; it returns the same list it receives.
 */
package app.account.interactor;

import com.calnovo.sdk.domain.model.external.StoryBookmark;

import java.util.List;

import rx.functions.Func1;

public final class StoryBookmarkListFunc implements Func1<List<StoryBookmark>, List<StoryBookmark>> {
    public static final StoryBookmarkListFunc INSTANCE = new StoryBookmarkListFunc();

    private StoryBookmarkListFunc() {}

    @Override
    public final List<StoryBookmark> call(List<StoryBookmark> storyBookmarks) {
       BookmarksInteractorImpl.storyBookmarksAsIterable(storyBookmarks);
       return storyBookmarks;
    }
}
