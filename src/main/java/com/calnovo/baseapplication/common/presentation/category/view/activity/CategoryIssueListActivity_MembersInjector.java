/*
 * Sets a CategoryIssueListActivity's issueListPresenter field from a Provider. injectMembers asks
 * the provider for a loader on each call and passes it to the static injectIssueListPresenter.
 * That method writes the package-private field directly, which works because both classes share a
 * package.
 */
package com.calnovo.baseapplication.common.presentation.category.view.activity;

import app.category.issues.CategoryIssuesLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryIssueListActivity_MembersInjector
    implements MembersInjector<CategoryIssueListActivity> {
  private final Provider<CategoryIssuesLoader> issueListPresenterProvider;

  public CategoryIssueListActivity_MembersInjector(
      Provider<CategoryIssuesLoader> issueListPresenterProvider) {
    this.issueListPresenterProvider = issueListPresenterProvider;
  }

  public static MembersInjector<CategoryIssueListActivity> create(
      Provider<CategoryIssuesLoader> issueListPresenterProvider) {
    return new CategoryIssueListActivity_MembersInjector(issueListPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryIssueListActivity instance) {
    // Whether get() returns a new or a shared loader depends on how the provider is scoped.
    injectIssueListPresenter(instance, issueListPresenterProvider.get());
  }

  public static void injectIssueListPresenter(CategoryIssueListActivity instance,
      CategoryIssuesLoader issueListPresenter) {
    instance.issueListPresenter = issueListPresenter;
  }
}
