/*
 * Dagger members injector that fills the two presenter fields of a CampaignIssueListActivity from
 * two providers. create or the constructor stores the providers, and injectMembers asks each
 * provider for an instance once per call.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issue.detail.presenter.IssueListPresenter2;
import app.issue.detail.presenter.CompactIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignIssueListActivityMembersInjector implements MembersInjector<CampaignIssueListActivity>
{
    private final Provider<IssueListPresenter2> campaignIssueListPresenterProvider;
    private final Provider<CompactIssueListPresenter> issueListPresenterProvider;
    
    /**
     * The arguments are in the opposite order to the field declarations: the
     * CompactIssueListPresenter provider comes first here and in create.
     */
    public CampaignIssueListActivityMembersInjector(final Provider<CompactIssueListPresenter> issueListPresenterProvider, final Provider<IssueListPresenter2> campaignIssueListPresenterProvider) {
        this.issueListPresenterProvider = issueListPresenterProvider;
        this.campaignIssueListPresenterProvider = campaignIssueListPresenterProvider;
    }
    
    public static MembersInjector<CampaignIssueListActivity> create(final Provider<CompactIssueListPresenter> provider, final Provider<IssueListPresenter2> provider2) {
        return new CampaignIssueListActivityMembersInjector(provider, provider2);
    }
    
    public static void injectCampaignIssueListPresenter(final CampaignIssueListActivity campaignIssueListActivity, final IssueListPresenter2 campaignIssueListPresenter) {
        campaignIssueListActivity.campaignIssueListPresenter = campaignIssueListPresenter;
    }
    
    @Override
    public void injectMembers(final CampaignIssueListActivity campaignIssueListActivity) {
        // The inherited issueListPresenter field is set through IssueListActivityMembersInjector's
        // static setter, which accepts the activity because CampaignIssueListActivity is an
        // IssueListActivity. The campaign-specific presenter is set second.
        IssueListActivityMembersInjector.injectIssueListPresenter(campaignIssueListActivity, this.issueListPresenterProvider.get());
        injectCampaignIssueListPresenter(campaignIssueListActivity, this.campaignIssueListPresenterProvider.get());
    }
}
