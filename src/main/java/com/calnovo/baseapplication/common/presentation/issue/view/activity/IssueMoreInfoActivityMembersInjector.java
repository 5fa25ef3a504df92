/*
 * Dagger members injector that sets the presenter field of an IssueMoreInfoActivity to an
 * IssueCategoryView obtained from the stored provider.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.IssueCategoryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueMoreInfoActivityMembersInjector implements MembersInjector<IssueMoreInfoActivity>
{
    private final Provider<IssueCategoryView> presenterProvider;
    
    public IssueMoreInfoActivityMembersInjector(final Provider<IssueCategoryView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    
    public static MembersInjector<IssueMoreInfoActivity> create(final Provider<IssueCategoryView> provider) {
        return new IssueMoreInfoActivityMembersInjector(provider);
    }
    
    /**
     * Direct field assignment with no null check, so a null presenter passed here is stored as is.
     */
    public static void injectPresenter(final IssueMoreInfoActivity issueMoreInfoActivity, final IssueCategoryView presenter) {
        issueMoreInfoActivity.presenter = presenter;
    }
    
    @Override
    public void injectMembers(final IssueMoreInfoActivity issueMoreInfoActivity) {
        // injectMembers is simply the static setter applied to a fresh provider lookup.
        injectPresenter(issueMoreInfoActivity, this.presenterProvider.get());
    }
}
