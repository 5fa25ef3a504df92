/*
 * Lets flatMapIterable emit each catalog of a loaded list one at a time, by returning that same
 * list as the Iterable.
 */
package app.account.presenter;

import app.issue.model.Catalog;

import java.util.List;

import rx.functions.Func1;

/**
 * Function used with flatMapIterable.
 */
public final class CydenexIterableFunc implements
    Func1<List<Catalog>, Iterable<Catalog>> {

  public static final CydenexIterableFunc INSTANCE = new CydenexIterableFunc();

  /**
   * Private, so the shared INSTANCE is the only one.
   */
  private CydenexIterableFunc() {

  }

  @Override public Iterable<Catalog> call(List<Catalog> catalogs) {
    return catalogs;
  }
}
