/*
 * Dagger members injector that sets the issueListPresenter field of an IssueListActivity from a
 * provider of CompactIssueListPresenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issue.detail.presenter.CompactIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueListActivityMembersInjector implements MembersInjector<IssueListActivity>
{
    private final Provider<CompactIssueListPresenter> issueListPresenterProvider;
    
    public IssueListActivityMembersInjector(final Provider<CompactIssueListPresenter> issueListPresenterProvider) {
        this.issueListPresenterProvider = issueListPresenterProvider;
    }
    
    public static MembersInjector<IssueListActivity> create(final Provider<CompactIssueListPresenter> provider) {
        return new IssueListActivityMembersInjector(provider);
    }
    
    /**
     * Also called by CampaignIssueListActivityMembersInjector to fill this same field on a
     * CampaignIssueListActivity. Renaming or changing this setter therefore affects both
     * injectors.
     */
    public static void injectIssueListPresenter(final IssueListActivity issueListActivity, final CompactIssueListPresenter issueListPresenter) {
        issueListActivity.issueListPresenter = issueListPresenter;
    }
    
    @Override
    public void injectMembers(final IssueListActivity issueListActivity) {
        // One provider lookup per call; nothing is cached in the injector.
        injectIssueListPresenter(issueListActivity, this.issueListPresenterProvider.get());
    }
}
