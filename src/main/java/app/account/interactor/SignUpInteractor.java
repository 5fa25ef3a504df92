/*
 * Registers a new user and checks the sign-up form. doSignUp reads the stored cydenex, posts the
 * sign-up to the API with its id, converts the response to a UserTable and stores it, then records
 * the new user id in preferences, analytics and session tracking.
 * currentCydenexRequiresExplicitConsent derives a country code from the stored cydenex locale and
 * asks the country repository whether consent is needed. The remaining methods are synchronous
 * checks on the email and password fields.
 */
package app.account.interactor;

import c.h.b.a.a.preferences.UserPreferencesStore.AuthType;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.data.library.CountryRepository;
import app.analytics3.AnalyticsTracker;
import app.session.SessionManager;
import app.library.issues.EmailValidator;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.data.database.model.UserTable;
import com.calnovo.baseapplication.common.domain.model.mapping.AuthenticationDomainConverter;

import javax.inject.Inject;

import rx.Observable;

public class SignUpInteractor implements SignUpSource {

    /**
     * Together with PASSWORD_FIELD_MIN_LENGTH, these bounds of 8 and 30 are passed to
     * EmailValidator.validateStringRange by validatePasswordLength.
     */
    private static final int PASSWORD_FIELD_MAX_LENGTH = 30;
    private static final int PASSWORD_FIELD_MIN_LENGTH = 8;

    private CatalogService newsstandsApiRepository;
    private UserRepository authenticationDatabaseRepository;
    private LibraryIssueRepository newsstandsDatabaseRepository;
    private UserPreferences userManagerRepository;
    private CountryRepository projectConfigurationRepository;
    private CalnovoSdkFacade calnovoSdkInteractor;
    private AnalyticsTracker calnovoAnalyticsRepository;
    private SessionManager localyticsRepository;
    /**
     * Written to preferences as the analytics sign-in type once sign-up finishes.
     */
    private String analyticsSignUpType;

    @Inject
    public SignUpInteractor(
            CatalogService newsstandsApiRepository,
            UserRepository authenticationDatabaseRepository,
            LibraryIssueRepository newsstandsDatabaseRepository,
            UserPreferences userManagerRepository,
            CountryRepository projectConfigurationRepository,
            CalnovoSdkFacade calnovoSdkInteractor,
            AnalyticsTracker calnovoAnalyticsRepository,
            SessionManager localyticsRepository, String analyticsSignUpType) {
        this.newsstandsApiRepository = newsstandsApiRepository;
        this.authenticationDatabaseRepository = authenticationDatabaseRepository;
        this.newsstandsDatabaseRepository = newsstandsDatabaseRepository;
        this.userManagerRepository = userManagerRepository;
        this.projectConfigurationRepository = projectConfigurationRepository;
        this.calnovoSdkInteractor = calnovoSdkInteractor;
        this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
        this.localyticsRepository = localyticsRepository;
        this.analyticsSignUpType = analyticsSignUpType;
    }

    /**
     * Returns the second underscore-separated part: "en_GB" gives "GB", and "fr", which has no
     * underscore, gives "".
     */
    private String extractCountryCode(String userCydenexLocale) {
        return userCydenexLocale.contains("_") ? userCydenexLocale.split("_")[1] : "";
    }

    @Override public Observable<Boolean> currentCydenexRequiresExplicitConsent() {
        String userCydenexLocale = userManagerRepository.getCydenexLocaleCode();
        String countryCode = extractCountryCode(userCydenexLocale);
        return projectConfigurationRepository.countryRequiresExplicitConsent(countryCode);
    }

    @Override public Observable<Void> doSignUp(String email,
                                               String password,
                                               boolean explicitConsentValue,
                                               String name) {
        // Carries the new user's id from the sign-up step to the later steps
        final long[] localyticsId = new long[1];
        // A one-element array is used because lambdas can capture only effectively final locals;
        // the second step writes the id and the third step reads it.
        return newsstandsDatabaseRepository.getCydenex()
                .flatMap(newsstands -> newsstandsApiRepository.signUp(newsstands.getCydenexId(), email, password, name,
                        explicitConsentValue))
                .flatMap(user -> {
                    // The SDK is signed in with the new id before the user row is inserted, so it
                    // holds that id even if the insert fails.
                    localyticsId[0] = user.getUser().getId();
                    UserTable userTable = AuthenticationDomainConverter.convert(user);
                    calnovoSdkInteractor.signIn(localyticsId[0]);
                    return authenticationDatabaseRepository.insertUser(userTable);
                })
                .flatMap(insertUserResult -> {
                    // Preferences, analytics and session login receive the id only after
                    // insertUser emits.
                    long userIdValue = localyticsId[0];
                    userManagerRepository.setUserId(userIdValue);
                    userManagerRepository.setTypeUserLogged(AuthType.USER);
                    calnovoAnalyticsRepository.setUserId(userIdValue);
                    localyticsRepository.login(userIdValue);
                    userManagerRepository.setAnalyticsSignInType(this.analyticsSignUpType);
                    // Completes without emitting, so subscribers of this Observable<Void> see only
                    // onCompleted or onError.
                    return Observable.empty();
                });
    }

    @Override public boolean matchPasswords(String password,
                                            String confimationPassword) {
        // Exact, case-sensitive comparison; a null password throws NullPointerException.
        return password.equals(confimationPassword);
    }

    @Override public boolean validateEmail(String email) {
        return EmailValidator.validateEmail(email);
    }

    @Override public boolean validatePasswordLength(String password) {
        return EmailValidator.validateStringRange(password, PASSWORD_FIELD_MIN_LENGTH, PASSWORD_FIELD_MAX_LENGTH);
    }

    @Override public boolean validatePasswordWhiteSpaces(String password) {
        // Returns the negation of EmailValidator.validateWhiteSpaces, so the result is true
        // exactly when that check returns false.
        return !EmailValidator.validateWhiteSpaces(password);
    }

}
