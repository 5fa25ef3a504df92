/*
 * Country, Canadian and US state lists as Region arrays, device country codes, and a three-letter
 * code index.
 */
package app.account.interactor;

import app.issue.model.Region;

import java.util.Map;

import rx.Observable;

public interface RegionsProvider {
  Observable<String[]> getCountryCodesFromDevice();

  Observable<Region[]> getCountries();

  Observable<Region[]> getCanadaStates();

  Observable<Region[]> getUSStates();

  Observable<Map<String, Integer>> getCountriesAlphaThree();
}
