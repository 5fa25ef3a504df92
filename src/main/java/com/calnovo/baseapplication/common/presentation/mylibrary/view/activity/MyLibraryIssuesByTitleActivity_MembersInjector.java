/*
 * Dagger members injector for MyLibraryIssuesByTitleActivity. injectMembers takes an
 * IssueActionsPresenter from the provider and assigns it straight to the activity's presenter
 * field, which must stay non-private for this to compile.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLibraryIssuesByTitleActivity_MembersInjector implements MembersInjector<MyLibraryIssuesByTitleActivity> {
  private final Provider<IssueActionsPresenter> presenterProvider;

  public MyLibraryIssuesByTitleActivity_MembersInjector(Provider<IssueActionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyLibraryIssuesByTitleActivity> create(
      Provider<IssueActionsPresenter> presenterProvider) {
    return new MyLibraryIssuesByTitleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyLibraryIssuesByTitleActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form lets a component inject without building an injector instance.
   */
  public static void injectPresenter(MyLibraryIssuesByTitleActivity instance,
      IssueActionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
