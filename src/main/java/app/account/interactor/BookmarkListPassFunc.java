/*
 * Stateless pass-through shared through INSTANCE: it calls PublicationIssuesInteractor.asIterable
 * on the list, ignores that result and returns the same list.
 */
package app.account.interactor;

import java.util.List;

import rx.functions.Func1;

public final class BookmarkListPassFunc implements Func1<List<Object>, List<Object>> {
  public static final BookmarkListPassFunc INSTANCE = new BookmarkListPassFunc();

  private BookmarkListPassFunc() {}

  @Override
  public final List<Object> call(List<Object> bookmarks) {
    PublicationIssuesInteractor.asIterable(bookmarks);
    return bookmarks;
  }
}
