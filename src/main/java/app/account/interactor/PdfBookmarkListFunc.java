/*
 * Stateless pass-through shared through INSTANCE, used with flatMapIterable to expand a list of
 * PDF bookmarks into single items; it returns the same list object it receives.
 */
package app.account.interactor;

import com.calnovo.sdk.domain.model.external.PdfBookmark;

import java.util.List;

import rx.functions.Func1;

public final class PdfBookmarkListFunc implements Func1<List<PdfBookmark>, List<PdfBookmark>> {
    public static final PdfBookmarkListFunc INSTANCE = new PdfBookmarkListFunc();

    private PdfBookmarkListFunc() {}

    @Override
    public final List<PdfBookmark> call(List<PdfBookmark> pdfBookmarks) {
       BookmarksInteractorImpl.pdfBookmarksAsIterable(pdfBookmarks);
       return pdfBookmarks;
    }
}
