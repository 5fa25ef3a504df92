/*
 * Extends a sign-in stream so that, for each account emitted, the user is saved locally and the
 * account id is passed to the SDK facade, the user preferences, the analytics tracker and the
 * session manager. The first flatMap converts the account to a UserTable, signs in the SDK facade
 * and starts the database insert. The second flatMap runs once per item the insert emits: it
 * records the id, the USER auth type and the sign-in type, then emits true. Nothing runs until the
 * returned Observable is subscribed.
 */
package app.library.issues;

import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.catalog.dto.UserAccount;
import c.h.b.a.a.preferences.UserPreferencesStore;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import com.calnovo.baseapplication.common.data.database.model.UserTable;
import com.calnovo.baseapplication.common.domain.model.mapping.AuthenticationDomainConverter;

import rx.Observable;

public class DefaultSignInDecorator implements SignInDecorator {

	protected UserRepository authenticationDatabaseRepository;
	protected UserPreferences userManagerRepository;
	protected LibraryIssueRepository newsstandsDatabaseRepository;
	private final CalnovoSdkFacade calnovoSdkInteractor;
	private AnalyticsTracker calnovoAnalyticsRepository;
	private SessionManager localyticsRepository;

	public DefaultSignInDecorator(UserRepository authenticationDatabaseRepository, UserPreferences userManagerRepository,
								  LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade calnovoSdkInteractor,
								  AnalyticsTracker calnovoAnalyticsRepository, SessionManager localyticsRepository) {
		this.authenticationDatabaseRepository = authenticationDatabaseRepository;
		this.userManagerRepository = userManagerRepository;
		this.newsstandsDatabaseRepository = newsstandsDatabaseRepository;
		this.calnovoSdkInteractor = calnovoSdkInteractor;
		this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
		this.localyticsRepository = localyticsRepository;
	}

	@Override
	public Observable<Boolean> decorateSignInObservable(final Observable<UserAccount> observableSignIn,
														final String signInType) {
		// holds the signed-in user's id for use in the second step of the chain
		final long[] userId = new long[1];
		// An error from the source or from insertUser skips the later steps and reaches the
		// subscriber.
		return observableSignIn
				.flatMap(userAccount -> {
					// The id is kept in the array because the second step receives the inserted
					// table, not the account.
					userId[0] = userAccount.getId();
					UserTable userTable = AuthenticationDomainConverter.convert(userAccount);
					// The SDK sign-in happens before the insert and is not undone if the insert
					// fails.
					calnovoSdkInteractor.signIn(userId[0]);
					return authenticationDatabaseRepository.insertUser(userTable);
				})
				.flatMap(userTable -> {
					// If insertUser emits nothing, none of these settings are applied and no true
					// is emitted.
					userManagerRepository.setUserId(userId[0]);
					userManagerRepository.setTypeUserLogged(UserPreferencesStore.AuthType.USER);
					calnovoAnalyticsRepository.setUserId(userId[0]);
					localyticsRepository.login(userId[0]);
					userManagerRepository.setAnalyticsSignInType(signInType);
					// Emits true once per inserted item.
					return Observable.just(true);
				});
	}
}
