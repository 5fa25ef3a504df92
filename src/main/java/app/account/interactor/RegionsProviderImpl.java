/*
 * Builds Region arrays by pairing the name and code string arrays read from the country data
 * source, and indexes three-letter country codes by their position.
 */
package app.account.interactor;

import app.issue.model.Region;
import app.locale.data.CountryDataSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class RegionsProviderImpl implements RegionsProvider {

  private final CountryDataSource regionsRepository;

  public RegionsProviderImpl(CountryDataSource regionsRepository) {
    this.regionsRepository = regionsRepository;
  }

  private Region[] mapRegions(String[] names, String[] codes) {
    // Names and codes are matched by index, so arrays of unequal length give an empty array
    // instead of misaligned pairs; for example three names and two codes yield no regions.
    if (names.length != codes.length) return new Region[0];
    final Region[] regions = new Region[names.length];
    for (int i = 0, length = names.length; i < length; i++) {
      regions[i] = new Region(names[i], codes[i]);
    }
    return regions;
  }

  @Override public Observable<Region[]> getCanadaStates() {
    // zip pairs each names emission with the codes emission in the same position, so one array of
    // each gives one Region array.
    return Observable.zip(regionsRepository.getCanadaStatesNames(),
        regionsRepository.getCanadaStatesCodes(),
        (names, codes) -> mapRegions(names, codes));
  }

  @Override public Observable<Region[]> getCountries() {
    return Observable.zip(regionsRepository.getCountryNames(), regionsRepository.getCountryCodes(),
        (names, codes) -> mapRegions(names, codes));
  }

  @Override public Observable<Map<String, Integer>> getCountriesAlphaThree() {
    return regionsRepository.getCountryCodesAlphaThree()
        .flatMap(codes -> Observable.just(getCountriesAlphaThree(codes)));
  }

  @Override public Observable<String[]> getCountryCodesFromDevice() {
    return regionsRepository.getCountryCodesFromDevice();
  }

  @Override public Observable<Region[]> getUSStates() {
    return Observable.zip(regionsRepository.getUsStatesNames(), regionsRepository.getUsStatesCodes(),
        (names, codes) -> mapRegions(names, codes));
  }

  /**
   * Maps each code to its position in the array, for example ["AUT", "BEL"] gives AUT to 0 and BEL
   * to 1; if a code repeats, its last position is kept.
   */
  private Map<String, Integer> getCountriesAlphaThree(String[] codes) {
    final Map<String, Integer> map = new HashMap<>();
    final List<String> elements = Arrays.asList(codes);
    for (int i = 0; i < elements.size(); i++) {
      map.put(elements.get(i), i);
    }
    return map;
  }
}
