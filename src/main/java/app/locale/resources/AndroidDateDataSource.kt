package app.locale.resources

import android.content.res.Resources
import app.locale.data.DateOptionsProvider
import com.audiencemedia.app483.R
import rx.Observable
import java.util.Calendar

/**
 * Fetches available years/months options from resources
 */
class AndroidDateDataSource(private val resources: Resources) : DateOptionsProvider {

    /**
     * Gets all Months names list
     *
     * @return array containing all months names
     */
    override fun getMonthsArray(): Observable<Array<String>> {
        return Observable.just(resources.getStringArray(R.array.months))
    }

    /**
     * Get years array starting on the current year to the next @totalYears years
     *
     * @return array containing all years numbers from now onward
     */
    override fun getYearsArrayFromNowTo(totalYears: Int): Observable<Array<Int>> {
        // A negative totalYears throws here; zero gives an empty array.
        val yearsArray = arrayOfNulls<Int>(totalYears)

        val orderedCalendar = Calendar.getInstance()
        // The first year comes from the device's current calendar, so with totalYears 3 in 2030
        // the result is 2030, 2031, 2032.
        var year = orderedCalendar.get(Calendar.YEAR)
        for (i in 0 until totalYears) {
            yearsArray[i] = year
            year++
        }

        return Observable.just(yearsArray.requireNoNulls())
    }
}
