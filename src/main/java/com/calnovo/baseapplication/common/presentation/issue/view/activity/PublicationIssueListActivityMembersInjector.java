/*
 * Sets the publicationIssueListPresenter field of a PublicationIssueListActivity from a provider
 * held since construction. injectMembers fetches one ClassifiedIssueListPresenter per call and
 * passes it to the static setter, which assigns the field directly.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issue.detail.presenter.ClassifiedIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicationIssueListActivityMembersInjector
        implements MembersInjector<PublicationIssueListActivity> {

    private final Provider<ClassifiedIssueListPresenter> publicationIssueListPresenterProvider;

    public PublicationIssueListActivityMembersInjector(
            Provider<ClassifiedIssueListPresenter> publicationIssueListPresenterProvider) {
        this.publicationIssueListPresenterProvider = publicationIssueListPresenterProvider;
    }

    /**
     * Static factory that only wraps the constructor, returning it as the MembersInjector
     * interface.
     */
    public static MembersInjector<PublicationIssueListActivity> create(
            Provider<ClassifiedIssueListPresenter> publicationIssueListPresenterProvider) {
        return new PublicationIssueListActivityMembersInjector(
                publicationIssueListPresenterProvider);
    }

    /**
     * Writes the field with no null check. The activity reads it back through getPresenter, so the
     * value set here is the one the whole list uses.
     */
    public static void injectPublicationIssueListPresenter(
            PublicationIssueListActivity instance,
            ClassifiedIssueListPresenter publicationIssueListPresenter) {
        instance.publicationIssueListPresenter = publicationIssueListPresenter;
    }

    @Override
    public void injectMembers(PublicationIssueListActivity instance) {
        // Each call takes a new value from the provider and replaces whatever presenter was there.
        injectPublicationIssueListPresenter(instance, publicationIssueListPresenterProvider.get());
    }
}
