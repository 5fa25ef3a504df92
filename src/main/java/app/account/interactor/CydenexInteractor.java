/*
 * Switches and reads the current cydenex. changeCydenex stores the new Catalog locally, then
 * copies its id and locale code into user preferences and its id into analytics, and records a
 * change action. getCurrentCydenex reads the cydenex back from the same store, and getNewsstands
 * lists the choices from the API.
 */
package app.account.interactor;

import app.issue.model.Catalog;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;
import app.api.service.CatalogService;
import app.preferences.UserPreferences;

import com.audiencemedia.app483.R;

import java.util.List;

import rx.Observable;

/**
 * Manages the current cydenex in local storage, preferences, the SDK and analytics.
 */
public class CydenexInteractor implements CydenexRepository {
    private CatalogService newsstandsApiRepository;
    private LibraryIssueRepository newsstandsDatabaseRepository;
    private CalnovoSdkFacade calnovoSdkInteractor;
    private AnalyticsTracker calnovoAnalyticsRepository;
    private UserPreferences userManagerRepository;

    public CydenexInteractor(CatalogService newsstandsApiRepository,
			       LibraryIssueRepository newsstandsDatabaseRepository,
			       CalnovoSdkFacade calnovoSdkInteractor,
			       AnalyticsTracker calnovoAnalyticsRepository,
			       UserPreferences userManagerRepository) {
	this.newsstandsApiRepository = newsstandsApiRepository;
	this.newsstandsDatabaseRepository = newsstandsDatabaseRepository;
	this.calnovoSdkInteractor = calnovoSdkInteractor;
	this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
	this.userManagerRepository = userManagerRepository;
    }

    @Override public Observable<Boolean> changeCydenex(Catalog cydenex) {
	// Runs at call time, before any subscription, so the SDK takes the new id even if nobody
	// subscribes or the insert later fails.
	calnovoSdkInteractor.setCydenexId(cydenex.getCydenexId());
	// The doOnNext steps run in this order for each item the insert emits, and the inserted
	// Boolean passes through unchanged.
	return newsstandsDatabaseRepository.insertCydenex(cydenex).doOnNext(
		aBoolean -> userManagerRepository.setCydenexId(
			cydenex.getCydenexId()))
		.doOnNext(aBoolean -> userManagerRepository.setCydenexLocaleCode(
			cydenex.getLocaleCode()))
		.doOnNext(aBoolean -> calnovoAnalyticsRepository.setCydenexId(
			cydenex.getCydenexId()))
		.doOnNext(aBoolean -> calnovoAnalyticsRepository.trackAction(
			R.string.an_action_change_cydenex));
    }

    @Override public Observable<Catalog> getCurrentCydenex() {
	return newsstandsDatabaseRepository.getCydenex();
    }

    /**
     * Fully qualified because the imported Catalog is the local model type, not this API DTO.
     */
    @Override public Observable<List<app.catalog.dto.Catalog>> getNewsstands() {
	return newsstandsApiRepository.getNewsstands();
    }
}
