/*
 * Builds the bookmark screen data and deletes bookmarks. Reading takes the story and PDF bookmark
 * lists from the SDK facade, looks up each bookmark's library issue row in the local database,
 * maps each pair to a BookmarkView and returns stories followed by PDFs. Deleting turns views back
 * into SDK bookmark objects flagged as deleted, asks the facade to delete each kind, and records
 * one analytics action per bookmark when the facade reports success. Filter preferences and sort
 * options are passed straight through to preferences and configuration.
 */
package app.account.interactor;

import android.util.SparseArray;

import androidx.core.util.Pair;

import app.data.library.LibraryIssueRepository;
import app.bookmarks.model.BookmarkView;
import app.bookmarks.model.LibraryFilters;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.preferences.UserPreferences;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.data.database.mapper.mapping.LibraryDtosMapperKt;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.sdk.domain.model.external.PdfBookmark;
import com.calnovo.sdk.domain.model.external.StoryBookmark;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BookmarksInteractorImpl implements BookmarksDataSource {

  private UserPreferences userManagerRepository;
  private AnalyticsTracker calnovoAnalyticsRepository;
  private LibraryIssueRepository newsstandsDatabaseRepository;
  private AppConfiguration configurationRepository;
  private CalnovoSdkFacade calnovoSdkInteractor;
  /**
   * Source screen value added to every delete analytics event, taken from the constructor.
   */
  private String analyticsSourceScreen;

  public BookmarksInteractorImpl(UserPreferences userManagerRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository,
      AppConfiguration configurationRepository,
      CalnovoSdkFacade calnovoSdkInteractor,
      String sourceScreen) {
    this.userManagerRepository = userManagerRepository;
    this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
    this.analyticsSourceScreen = sourceScreen;
    this.newsstandsDatabaseRepository = newsstandsDatabaseRepository;
    this.configurationRepository = configurationRepository;
    this.calnovoSdkInteractor = calnovoSdkInteractor;
  }

  /**
   * Expands the list into single bookmarks, fetches the issue row by publication id and issue id
   * for each, and collects the pairs back into one list. A SQLException for any bookmark becomes
   * onError, so the whole list fails rather than that bookmark being skipped; an empty input list
   * yields an empty list.
   */
  private Observable<List<BookmarkIssuePair<PdfBookmark>>> addLibraryIssueTableToPdfBookmarksObservable(
      Observable<List<PdfBookmark>> pdfObservable) {
    return pdfObservable.flatMapIterable(PdfBookmarkListFunc.INSTANCE)
        .flatMap(pdfBookmark -> {
          try {
            LibraryIssueTable libraryIssueTable =
                newsstandsDatabaseRepository.getLibraryIssueBy(pdfBookmark.getPublicationId(),
                    pdfBookmark.getIssueId());
            return Observable.just(new BookmarkIssuePair<>(pdfBookmark, libraryIssueTable));
          } catch (SQLException exception) {
            return Observable.error(exception);
          }
        })
        .toList();
  }

  private Observable<List<BookmarkIssuePair<StoryBookmark>>> addLibraryIssueTableToStoryBookmarksObservable(
      Observable<List<StoryBookmark>> pdfObservable) {
    // The catch only covers building the chain; failures while it runs arrive through onError from
    // the inner lookup.
    try {
      return pdfObservable.flatMapIterable(StoryBookmarkListFunc.INSTANCE)
          .flatMap(storyBookmark -> {
            try {
              LibraryIssueTable libraryIssueTable =
                  newsstandsDatabaseRepository.getLibraryIssueBy(storyBookmark.getPublicationId(),
                      storyBookmark.getIssueId());
              return Observable.just(new BookmarkIssuePair<>(storyBookmark, libraryIssueTable));
            } catch (SQLException exception) {
              return Observable.error(exception);
            }
          })
          .toList();
    } catch (Exception exception) {
      return Observable.error(exception);
    }
  }

  /**
   * Four entries keyed by string resource ids: publication id, issue id, page number taken from
   * getPdfIndex, and the source screen.
   */
  private SparseArray<String> createTrackingParamsFrom(PdfBookmark pdfBookmark) {
    SparseArray<String> additionalParameters = new SparseArray<>(4);
    additionalParameters.put(R.string.an_param_publication_id,
        String.valueOf(pdfBookmark.getPublicationId()));
    additionalParameters.put(R.string.an_param_issue_id,
        String.valueOf(pdfBookmark.getIssueId()));
    additionalParameters.put(R.string.zsdk_an_param_page_number,
        String.valueOf(pdfBookmark.getPdfIndex()));
    additionalParameters.put(R.string.zsdk_an_param_sourcescreen, analyticsSourceScreen);
    return additionalParameters;
  }

  /**
   * The facade is read as soon as this method is called, not when the result is subscribed,
   * because Observable.just takes an already computed list.
   */
  private Observable<List<BookmarkIssuePair<PdfBookmark>>> getPdfBookmarks() {
    Observable<List<PdfBookmark>> pdfBookmarksObservable =
        Observable.just(calnovoSdkInteractor.getPdfBookmarks());
    return addLibraryIssueTableToPdfBookmarksObservable(pdfBookmarksObservable);
  }

  private Observable<List<BookmarkIssuePair<StoryBookmark>>> getStoryBookmarks() {
    Observable<List<StoryBookmark>> storyBookmarksObservable =
        Observable.just(calnovoSdkInteractor.getStoryBookmarks());
    return addLibraryIssueTableToStoryBookmarksObservable(storyBookmarksObservable);
  }

  /**
   * Story views come first, then PDF views, each in input order; for example two stories and one
   * PDF give three views with the PDF at index 2. getStoryBookmark returns the held bookmark for
   * either kind.
   */
  private List<BookmarkView> mergeBookmarks(List<BookmarkIssuePair<StoryBookmark>> storyBookmarks,
      List<BookmarkIssuePair<PdfBookmark>> pdfBookmarks) {
    List<BookmarkView> bookmarks = new ArrayList<>();
    for (BookmarkIssuePair<StoryBookmark> bookmarkIssuePair : storyBookmarks) {
      BookmarkView bookmarkView = LibraryDtosMapperKt.getMapStoryBookmark().invoke(bookmarkIssuePair.getStoryBookmark(),
          bookmarkIssuePair.getLibraryIssueTable());
      bookmarks.add(bookmarkView);
    }
    for (BookmarkIssuePair<PdfBookmark> bookmarkIssuePair : pdfBookmarks) {
      BookmarkView bookmarkView = LibraryDtosMapperKt.getMapPdfBookmark().invoke(bookmarkIssuePair.getStoryBookmark(),
          bookmarkIssuePair.getLibraryIssueTable());
      bookmarks.add(bookmarkView);
    }
    return bookmarks;
  }

  /**
   * Rebuilds SDK objects from views, routing by isPdf. Only the fields copied here reach the
   * delete call; each object is marked deleted and gets the view's creation time as its update
   * time.
   */
  private Pair<List<StoryBookmark>, List<PdfBookmark>> splitBookmarks(
      List<BookmarkView> bookmarkViews) {
    List<StoryBookmark> storyBookmarks = new ArrayList<>();
    List<PdfBookmark> pdfBookmarks = new ArrayList<>();
    for (BookmarkView bookmarkView : bookmarkViews) {
      if (bookmarkView.isPdf()) {
        PdfBookmark pdfBookmark = new PdfBookmark();
        pdfBookmark.setPdfBookmarkId(bookmarkView.getId());
        pdfBookmark.setPublicationId(bookmarkView.getPublicationId());
        pdfBookmark.setIssueId(bookmarkView.getIssueId());
        pdfBookmark.setPdfIndex(bookmarkView.getPdfIndex());
        pdfBookmark.setPublicationName(bookmarkView.getPublicationName());
        pdfBookmark.setIssueName(bookmarkView.getIssueName());
        pdfBookmark.setIssueCover(bookmarkView.getIssueCover());
        pdfBookmark.setPdfThumbnail(bookmarkView.getPdfThumbNail());
        pdfBookmark.setFolioNumber(bookmarkView.getFolioNumber());
        pdfBookmark.setUpdatedAt(bookmarkView.getCreatedAt());
        pdfBookmark.setPublishDate(bookmarkView.getPublishDate());
        pdfBookmark.setIsDeleted(true);
        pdfBookmark.setOwnerId(bookmarkView.getOwnerId());
        pdfBookmark.setFingerprint(bookmarkView.getFingerprint());
        pdfBookmarks.add(pdfBookmark);
      } else {
        StoryBookmark storyBookmark = new StoryBookmark();
        storyBookmark.setBookmarkId(bookmarkView.getId());
        storyBookmark.setPublicationId(bookmarkView.getPublicationId());
        storyBookmark.setIssueId(bookmarkView.getIssueId());
        storyBookmark.setStoryId(bookmarkView.getStoryId());
        storyBookmark.setStoryTitle(bookmarkView.getStoryTitle());
        storyBookmark.setStoryThumbnail(bookmarkView.getStoryThumbnail());
        storyBookmark.setIssueName(bookmarkView.getIssueName());
        storyBookmark.setIssueCover(bookmarkView.getIssueCover());
        storyBookmark.setUpdatedAt(bookmarkView.getCreatedAt());
        storyBookmark.setPublishDate(bookmarkView.getPublishDate());
        storyBookmark.setIsDeleted(true);
        storyBookmark.setOwnerId(bookmarkView.getOwnerId());
        storyBookmark.setFingerprint(bookmarkView.getFingerprint());
        storyBookmarks.add(storyBookmark);
      }
    }
    return new Pair<>(storyBookmarks, pdfBookmarks);
  }

  /**
   * Sends one delete-article action per story bookmark, each with its own parameter set from the
   * story overload of createTrackingParamsFrom.
   */
  private void trackDeletedBookmarks(List<StoryBookmark> storyBookmarks) {
    for (StoryBookmark storyBookmark : storyBookmarks) {
      SparseArray<String> additionalParameters = createTrackingParamsFrom(storyBookmark);
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_delete_article_bookmark,
          additionalParameters);
    }
  }

  private void trackDeletedPdfBookmarks(List<PdfBookmark> pdfBookmarks) {
    for (PdfBookmark pdfBookmark : pdfBookmarks) {
      SparseArray<String> additionalParameters = createTrackingParamsFrom(pdfBookmark);
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_delete_pdf_bookmark,
          additionalParameters);
    }
  }

  /**
   * Merges the two delete results, so subscribers receive the Booleans from both the story and the
   * PDF delete in whichever order they arrive; an error from either side ends the merged stream.
   * Both delete calls are made even when one of the lists is empty.
   */
  @Override public Observable<Boolean> deleteAllBookmarks(List<BookmarkView> bookmarkDbs) {
    try {
      Pair<List<StoryBookmark>, List<PdfBookmark>> splitBookmarks =
          splitBookmarks(bookmarkDbs);
      Observable<Boolean> storyBookmarksDeleted =
          deleteStoryBookmarks(splitBookmarks.first);
      Observable<Boolean> pdfBookmarksDeleted =
          deletePdfBookmarks(splitBookmarks.second);
      return Observable.merge(storyBookmarksDeleted, pdfBookmarksDeleted);
    } catch (Exception exception) {
      return Observable.error(exception);
    }
  }

  /**
   * Analytics are sent only when the facade emits true; the facade's result is passed on unchanged
   * either way.
   */
  @Override public Observable<Boolean> deletePdfBookmarks(List<? extends PdfBookmark> pdfBookmarks) {
    return calnovoSdkInteractor.deletePdfBookmarks(pdfBookmarks)
        .flatMap(bookmarksDeleted -> {
          if (bookmarksDeleted) trackDeletedPdfBookmarks((List<PdfBookmark>) pdfBookmarks);
          return Observable.just(bookmarksDeleted);
        });
  }

  /**
   * Same pattern as the PDF delete: tracking happens only on a true result, and that result is
   * re-emitted.
   */
  @Override public Observable<Boolean> deleteStoryBookmarks(List<? extends StoryBookmark> storyBookmarks) {
    return calnovoSdkInteractor.deleteStoryBookmarks(storyBookmarks)
        .flatMap(bookmarksDeleted -> {
          if (bookmarksDeleted) trackDeletedBookmarks((List<StoryBookmark>) storyBookmarks);
          return Observable.just(bookmarksDeleted);
        });
  }

  /**
   * The sort choices come from app configuration, while saved filter selections go through user
   * preferences in the two methods below.
   */
  @Override public String[] getBookmarksSorting() {
    return configurationRepository.getBookmarksFilterOptions();
  }

  /**
   * zip waits for both joined lists and merges them once; an error in either lookup fails the
   * whole result. The catch covers errors raised while the facade lists are read, which happens
   * here at call time.
   */
  @Override public Observable<List<BookmarkView>> getBookmarksView() {
    try {
      return Observable.zip(getStoryBookmarks(), getPdfBookmarks(),
          (storyBookmarks, pdfBookmarks) -> mergeBookmarks(storyBookmarks, pdfBookmarks));
    } catch (Exception exception) {
      return Observable.error(exception);
    }
  }

  @Override public LibraryFilters getMyLibraryBookmarkFilter() {
    return userManagerRepository.getMyLibraryBookmarkFilters();
  }

  /**
   * Writes through the same preferences object that getMyLibraryBookmarkFilter reads from.
   */
  @Override public void saveMyLibraryBookmarkFilter(LibraryFilters filters) {
    userManagerRepository.saveMyLibraryBookmarkFilters(filters);
  }

  /**
   * Story events carry the article id from getStoryId in place of the PDF page number; publication
   * id, issue id and source screen match the PDF set.
   */
  private SparseArray<String> createTrackingParamsFrom(StoryBookmark storyEntryView) {
    SparseArray<String> additionalParameters = new SparseArray<>(4);
    additionalParameters.put(R.string.an_param_publication_id,
        String.valueOf(storyEntryView.getPublicationId()));
    additionalParameters.put(R.string.an_param_issue_id,
        String.valueOf(storyEntryView.getIssueId()));
    additionalParameters.put(R.string.an_param_article_id,
        String.valueOf(storyEntryView.getStoryId()));
    additionalParameters.put(R.string.zsdk_an_param_sourcescreen, analyticsSourceScreen);
    return additionalParameters;
  }

  // Identity mapping used to flatten the PDF bookmark list.
  static Iterable<PdfBookmark> pdfBookmarksAsIterable(List<PdfBookmark> pdfBookmarks) {
    return pdfBookmarks;
  }

  // Identity mapping used to flatten the story bookmark list.
  static Iterable<StoryBookmark> storyBookmarksAsIterable(List<StoryBookmark> storyBookmarks) {
    return storyBookmarks;
  }

  /**
   * Holds one bookmark with the library issue row found for it, so both can be passed to the
   * mapper together.
   */
  private class BookmarkIssuePair<T> {
    private T bookmark;
    private LibraryIssueTable libraryIssueTable;

    public BookmarkIssuePair(T bookmark, LibraryIssueTable libraryIssueTable) {
      this.bookmark = bookmark;
      this.libraryIssueTable = libraryIssueTable;
    }

    public LibraryIssueTable getLibraryIssueTable() {
      return libraryIssueTable;
    }

    public T getStoryBookmark() {
      return bookmark;
    }
  }
}
