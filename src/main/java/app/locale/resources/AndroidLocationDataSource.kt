package app.locale.resources

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.locale.data.CountryDataSource
import com.audiencemedia.app483.R
import rx.Observable
import java.util.Locale

/**
 * Handles phone's locale information
 */
class AndroidLocationDataSource(private val resources: Resources) : CountryDataSource {

    /**
     * Get state name from a given code and it's code and state list resource IDs
     *
     * @param stateCode                  the state code (US/CA)
     * @param statesCodesArrayResId      resource ID for array of state codes
     * @param statesNamesArrayResId      resource ID for array of state names
     * @return the state name
     */
    private fun getStateNameString(stateCode: String, statesCodesArrayResId: Int,
                                   statesNamesArrayResId: Int): String? {
        // Positions in the code and name arrays must match, because the index found in the code
        // array is used to read the name array.
        val statesCodes = resources.getStringArray(statesCodesArrayResId)
        val codePos = statesCodes.indexOf(stateCode)
        // Returns null when the code isn't listed; getStateName turns that null into an error.
        return if (codePos > -1) resources.getStringArray(statesNamesArrayResId)[codePos] else null
    }

    /**
     * Gets Canada states codes list
     *
     * @return array containing all canadian state codes
     */
    override fun getCanadaStatesCodes(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.ca_states_code))
    }

    /**
     * Gets Canada states names list
     *
     * @return array containing all canadian state names
     */
    override fun getCanadaStatesNames(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.ca_states))
    }

    /**
     * Gets the list of all country codes (alpha 2)
     *
     * @return array containing all country codes (alpha 2)
     */
    override fun getCountryCodes(): Observable<Array<String>?> {
        return Observable.just(resources.getStringArray(R.array.countries_code))
    }

    /**
     * Gets the list of all country codes (alpha 3)
     *
     * @return array containing all country codes (alpha 3)
     */
    override fun getCountryCodesAlphaThree(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.country_codes_alpha_3))
    }

    /**
     * Get the country code from the device
     *
     * @return array containing the device's country code
     */
    override fun getCountryCodesFromDevice(): Observable<Array<String>?> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the first locale in the list is the primary one; before N only
            // the single configuration locale exists.
            Observable.just(arrayOf(resources.configuration.locales[0].country))
        } else {
            Observable.just(arrayOf(resources.configuration.locale.country))
        }
    }

    /**
     * Gets a country name from the country code
     *
     * @return the country name
     */
    override fun getCountryName(countryCode: String): Observable<String> {
        val countryCodes = resources.getStringArray(R.array.countries_code)
        // The index lookup relies on countries_code and countries having the same order and
        // length.
        val codePos = countryCodes.indexOf(countryCode)

        // An unknown code reaches subscribers as an error instead of an empty string.
        return if (codePos > -1) Observable.just(resources.getStringArray(R.array.countries)[codePos]) else Observable.error(Throwable("Country not found"))
    }

    /**
     * Gets the list of all country names
     *
     * @return array containing all country names
     */
    override fun getCountryNames(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.countries))
    }

    /**
     * Get a state full name (not the code/acronym) based on a state code and country code (US/CA)
     *
     * @param countryCode the country code (US/CA)
     * @param stateCode   the state code (US/CA)
     * @return the state fullname
     */
    override fun getStateName(stateCode: String, countryCode: String): Observable<String> {
        // An empty state code is treated as no state and returns an empty name rather than an
        // error.
        if (stateCode.isEmpty()) return Observable.just("")
        // One error object is shared by every failure branch below, so the message is the same
        // whichever branch fails.
        val error = Throwable("State $stateCode ($countryCode) not found")
        // Only "US" and "CA" have state lists; any other country gives an error, and matching is
        // case-sensitive.
        when (countryCode) {
            "US" -> {
                val state = getStateNameString(stateCode, R.array.us_states_code, R.array.us_states)
                return if (state != null) Observable.just(state) else Observable.error(error)
            }
            "CA" -> {
                val state = getStateNameString(stateCode, R.array.ca_states_code, R.array.ca_states)
                return if (state != null) Observable.just(state) else Observable.error(error)
            }
            else -> return Observable.error(error)
        }
    }

    /**
     * Gets US states codes list
     *
     * @return array containing all US state codes
     */
    override fun getUsStatesCodes(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.us_states_code))
    }

    /**
     * Gets the list of all US states names
     *
     * @return array containing all US state names
     */
    override fun getUsStatesNames(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.us_states))
    }
}
