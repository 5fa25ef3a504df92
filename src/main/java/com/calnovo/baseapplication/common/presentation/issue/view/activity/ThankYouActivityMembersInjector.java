/*
 * Dagger members injector that sets the presenter field of a ThankYouActivity to a ReaderOrderView
 * from the stored provider.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issues.view.ReaderOrderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThankYouActivityMembersInjector implements MembersInjector<ThankYouActivity>
{
    private final Provider<ReaderOrderView> presenterProvider;
    
    public ThankYouActivityMembersInjector(final Provider<ReaderOrderView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    
    public static MembersInjector<ThankYouActivity> create(final Provider<ReaderOrderView> provider) {
        return new ThankYouActivityMembersInjector(provider);
    }
    
    public static void injectPresenter(final ThankYouActivity thankYouActivity, final ReaderOrderView presenter) {
        // Writes the activity's field directly; that field must stay visible to this package.
        thankYouActivity.presenter = presenter;
    }
    
    @Override
    public void injectMembers(final ThankYouActivity thankYouActivity) {
        // Each call performs one provider lookup and one assignment.
        injectPresenter(thankYouActivity, this.presenterProvider.get());
    }
}
