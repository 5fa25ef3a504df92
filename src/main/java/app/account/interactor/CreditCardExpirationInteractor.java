/*
 * Supplies the month and year choices for a card expiry picker as Observables of string arrays,
 * both built from DateOptionsProvider. Months come from the provider's month array and are trimmed
 * against today's calendar when the chosen year is not later than the current one. Years come from
 * a provider range and are converted to strings.
 */
package app.account.interactor;

import app.locale.data.DateOptionsProvider;

import java.util.Arrays;
import java.util.Calendar;

import rx.Observable;

public class CreditCardExpirationInteractor implements ExpirationDatesSource {

    /**
     * Count handed to getYearsArrayFromNowTo to size the year list.
     */
    private static final int EXPIRATION_CREDIT_CARD_YEARS_SIZE = 20;
    private final DateOptionsProvider timeRepository;

    public CreditCardExpirationInteractor(DateOptionsProvider timeRepository) {
        this.timeRepository = timeRepository;
    }

    /**
     * Calls String.valueOf on each Integer, so a null element becomes "null".
     */
    private String[] mapExpirationCreditCardYearsToString(Integer[] result) {
        String[] expirationArray = new String[result.length];
        for (int i = 0; i < expirationArray.length; i++) {
            expirationArray[i] = String.valueOf(result[i]);
        }
        return expirationArray;
    }

    /**
     * Treats Calendar.MONTH, which is 0-based, as an index into months, so months must start at
     * January; with month index 4 and 12 names, the current or an earlier year keeps the 8 entries
     * from index 4, and a later year keeps all 12.
     */
    private String[] removePastMonths(String[] months, int selectedYear) {
        Calendar calendar = Calendar.getInstance();
        int currentMonthIndex = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        return selectedYear <= currentYear ?
                Arrays.copyOfRange(months, currentMonthIndex, months.length) :
                months;
    }

    @Override public Observable<String[]> getExpirationCreditCardMonths(int selectedYear) {
        return timeRepository.getMonthsArray()
                .map(months -> removePastMonths(months, selectedYear));
    }

    @Override public Observable<String[]> getExpirationCreditCardYears() {
        return timeRepository.getYearsArrayFromNowTo(EXPIRATION_CREDIT_CARD_YEARS_SIZE)
                .map(this::mapExpirationCreditCardYearsToString);
    }
}
