/*
 * Drives a payment-info form: it fills the country, province and card-expiry selectors, loads the
 * user's payment profile and saves card or PayPal methods. Most chains work on the subscribe
 * scheduler, reach the view on the observe scheduler and are registered with addSubscription.
 * Choosing a country leads to province loading: US or Canada shows the province selector and loads
 * that country's states, and any other country hides it. Saving builds a PaymentCard from the form
 * and token, stamps it with the user id from getUserInfo and then calls addPaymentProfile.
 */
package app.account.presenter

import app.account.interactor.ExpirationDatesSource
import app.account.interactor.PaymentProfileUseCase
import app.account.interactor.PaymentSupport
import app.account.interactor.RegionsProvider
import app.catalog.dto.PaymentCard
import app.data.models.PaymentInfoFormView
import app.data.models.UserPaymentProfile
import app.issue.model.Region
import app.cydenex.contract.PaymentInfoView
import app.presenter.BasePresenter
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observable.just
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

/**
 * paymentInfoInteractor is internal because AddPaymentProfileFunc reads it through the presenter.
 */
class PaymentInfoPresenter constructor(internal val paymentInfoView: PaymentInfoView,
                                       internal val paymentInfoInteractor: PaymentProfileUseCase,
                                       private val regionsInteractor: RegionsProvider,
                                       internal val timeInteractor: ExpirationDatesSource,
                                       private val paymentMethodsInteractor: PaymentSupport,
                                       private val projectId: Int,
                                       observeOnScheduler: Scheduler,
                                       subscribeOnScheduler: Scheduler) : BasePresenter(observeOnScheduler,
        subscribeOnScheduler), app.cydenex.contract.PaymentInfoPresenter {

    /**
     * On success setSelectors fills the country selector and preselects the device's country; any
     * failure shows the unexpected-error state.
     */
    override fun fetchRegions() {
        addSubscription(regionsInteractor.getCountries()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = { this.setSelectors(it) },
                        onError = {
                            paymentInfoView.onUnexpectedError()
                        }))
    }


    override fun fetchExpirationYears() {
        addSubscription(timeInteractor.getExpirationCreditCardYears()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = ExpirationYearSelectorHandler(this),
                        onError = {
                            paymentInfoView.onUnexpectedError()
                        }))
    }

    /**
     * A null region has no code, so it counts as neither US nor Canada and hides the province
     * selector.
     */
    override fun updateProvinceSelector(item: Region?) {
        val countryCode = item?.code
        if (isUSOrCanada(countryCode)) {
            paymentInfoView.setProvinceSelectorVisibility(true)
            // The selector is shown before the states arrive; on failure the view gets the
            // throwable's message, or the text null when there is none.
            getCanadaOrUSStates(countryCode)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribeBy(onNext = {
                        paymentInfoView.showProvincesSelector(it)
                    },
                            onError = {
                                paymentInfoView.onError("", it.message.toString())
                            }
                    )
        } else {
            paymentInfoView.setProvinceSelectorVisibility(false)
        }
    }

    /**
     * Any code that is not Canada's gets the US states, null included, so callers check
     * isUSOrCanada first.
     */
    private fun getCanadaOrUSStates(countryCode: String?): Observable<Array<Region>> =
            when {
                isCanada(countryCode) -> regionsInteractor.getCanadaStates()
                else -> regionsInteractor.getUSStates()
            }

    /**
     * Compares against the locale country codes US and CA, ignoring case: "us" and "Ca" match, and
     * null never does.
     */
    private fun isUSOrCanada(countryCode: String?): Boolean = isCanada(countryCode) || Locale.US.country.equals(countryCode, true)

    private fun isCanada(countryCode: String?) = Locale.CANADA.country.equals(countryCode, true)

    /**
     * Loading is shown first; UserIdAccessor maps the user record and UserTokenAndProfileFetcher
     * expands it, and both outcomes go to handler objects given this presenter.
     */
    override fun fetchUserPaymentProfile() {
        paymentInfoView.showLoading()
        addSubscription(paymentInfoInteractor.getUserInfo()
                .map(UserIdAccessor)
                .flatMap(UserTokenAndProfileFetcher(this))
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = ProfileLoadHandler(this),
                        onError = ProfileLoadErrorHandler(this)))
    }

    override fun addPaymentMethod(token: String?, paymentInfoFormView: PaymentInfoFormView,
                                  paymentProfileAction: Int, sourceScreen: String) {
        paymentInfoView.showLoading()
        // The card is built synchronously on the calling thread and then zipped with the user
        // info. Any failure hides loading and shows the message, or the text null when there is
        // none.
        addSubscription(constructPaymentProfileBodyDto(token, paymentInfoFormView)
                .let { constructAddPaymentProfileBodyDtoWith(it) }
                .flatMap(AddPaymentProfileFunc(this, paymentProfileAction, sourceScreen))
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(onNext = PaymentMethodUpdatedHandler(this),
                        onError = {
                            paymentInfoView.hideLoading()
                            paymentInfoView.onError("", it.message.toString())
                        }
                ))
    }

    /**
     * Pairs the one card with the first user record and writes that record's id into the same
     * card, so the card passed in is the one emitted; if getUserInfo emits nothing, no card is
     * saved.
     */
    private fun constructAddPaymentProfileBodyDtoWith(paymentBody: PaymentCard): Observable<PaymentCard> {
        return Observable.zip(just(paymentBody),
                paymentInfoInteractor.getUserInfo(),
                { paymentInfo, userTable ->
                    paymentInfo.apply {
                        userId = userTable.id
                    }
                })
    }

    private fun constructPaymentProfileBodyDto(token: String?, paymentInfoFormView: PaymentInfoFormView): PaymentCard {
        return PaymentCard(paymentInfoFormView, token).apply {
            // The qualified this is needed because inside apply, projectId would refer to the
            // card's own field.
            paymentHandler = "braintree"
            this.projectId = this@PaymentInfoPresenter.projectId
        }
    }

    /**
     * The year is parsed inside the chain, so a null or non-numeric year throws in map and ends in
     * onUnexpectedError rather than in the caller.
     */
    override fun fetchExpirationMonths(year: String?, selectedMonth: String?) {
        addSubscription(just<String>(year)
                .map { it.toInt() }
                .flatMap { timeInteractor.getExpirationCreditCardMonths(it) }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = ExpirationMonthSelectorHandler(this, selectedMonth),
                        onError = {
                            paymentInfoView.onUnexpectedError()
                        }))
    }

    override fun fetchRegionsAlphaThree() {
        addSubscription(regionsInteractor.getCountriesAlphaThree()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(ApiRegionsSubscriber(this)))
    }

    /**
     * No schedulers are applied to the zip, so it runs where its sources emit. A position of -1 is
     * filtered out and leaves the selector as it was.
     */
    internal fun setSelectors(regions: Array<Region>) {
        paymentInfoView.showCountrySelector(regions)
        val countryCodesObservable = just(regions).zipWith(regionsInteractor.getCountryCodesFromDevice(), { array, codes ->
            getPositionOfSelectedCountry(array, codes)
        })
        addSubscription(countryCodesObservable.filter { position -> isValidRegionPosition(position) }
                .subscribeBy(onNext = { position -> paymentInfoView.setCountrySelectorAtPosition(position) },
                        onError = { paymentInfoView.onUnexpectedError() })
        )
    }

    /**
     * Tries the device codes in order and returns the index of the first region matching any of
     * them, ignoring case. Example: regions [CA, US] with codes ["fr", "us", "ca"] give 1; no
     * match at all gives -1.
     */
    internal fun getPositionOfSelectedCountry(array: Array<Region>, countryCodes: Array<String>): Int {
        countryCodes.forEach { code ->
            var position = 0
            array.forEach { region ->
                if (code.equals(region.code, true)) {
                    return position
                }
                position++
            }
        }
        return -1
    }

    // Index of the region with the given code, or the first region when none matches
    internal fun getCountrySelectedPositionByLocale(regions: Array<Region>, countryCode: String): Int {
        for (index in regions.indices) {
            if (regions[index].code.equals(countryCode, true)) {
                return index
            }
        }
        return 0
    }

    internal fun isValidRegionPosition(position: Int) = position >= 0

    /**
     * Branches like updateProvinceSelector but selects provinceCode once the list arrives. delay
     * without a scheduler runs its 200 ms timer on RxJava's computation scheduler before
     * observeOn.
     */
    internal fun fetchProvincesAndSelect(region: Region, provinceCode: String) {
        val countryCode = region.code
        if (isUSOrCanada(countryCode)) {
            paymentInfoView.setProvinceSelectorVisibility(true)
            getCanadaOrUSStates(countryCode)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribeBy(onNext = {
                        fillAndSelectProvinceBy(it, provinceCode)
                    },
                            onError = { paymentInfoView.onError("", it.message.toString()) }
                    )
        } else {
            paymentInfoView.setProvinceSelectorVisibility(false)
        }
    }

    /**
     * The list is shown before selecting, because the selection is an index into that list.
     */
    internal fun fillAndSelectProvinceBy(provinces: Array<Region>, provinceCode: String?) {
        paymentInfoView.showProvincesSelector(provinces)
        setProvinceSpinnerByProvinceCode(provinces, provinceCode)
    }

    /**
     * Selects the first province whose code matches, ignoring case; with no match the selector
     * keeps whatever showProvincesSelector left.
     */
    private fun setProvinceSpinnerByProvinceCode(provinces: Array<Region>, provinceCode: String?) {
        for (index in provinces.indices) {
            if (provinces[index].code.equals(provinceCode, true)) {
                paymentInfoView.setProvinceSelectorAtPosition(index)
                return
            }
        }
    }

    /**
     * The country selector gets its list, then the profile's country. An unknown country code falls
     * back to the first region, so it[regionIndex] needs a non-empty list.
     */
    internal fun setRegionsAsSelected(countryCode: String, provinceCode: String) {
        // Example: countries [CA, US] with "us" select 1 and load US states; with "fr", index 0 is
        // used and Canada's states are loaded.
        val observable = regionsInteractor.getCountries().observeOn(observeOnScheduler).subscribeOn(subscribeOnScheduler)
        addSubscription(observable.subscribeBy(onNext = {
            paymentInfoView.showCountrySelector(it)
            val regionIndex = getCountrySelectedPositionByLocale(it, countryCode)
            paymentInfoView.setCountrySelectorAtPosition(regionIndex)
            fetchProvincesAndSelect(it[regionIndex], provinceCode)
        }, onError = {
            paymentInfoView.onUnexpectedError()
        }))
    }

    /**
     * A PayPal nonce only updates the view's PayPal info and saves nothing. A card nonce is saved
     * only if country validation is off or the issuing country matches. Any other nonce, null
     * included, is saved with its nonce string or a null token.
     */
    override fun addPaymentMethod(paymentMethodNonce: PaymentMethodNonce?,
                                  paymentInfoFormView: PaymentInfoFormView, paymentProfileAction: Int) {
        when {
            paymentMethodNonce is PayPalAccountNonce -> paymentInfoView.updatePaypalInfo(paymentMethodNonce)
            paymentMethodNonce is CardNonce -> {
                // shouldIgnoreCountryValidation is checked first, so when it is true the country
                // check, and its side effect of moving the selector, never runs.
                if (paymentMethodsInteractor.shouldIgnoreCountryValidation() || isCorrectCountryOfIssuance(paymentMethodNonce)) {
                    addPaymentMethod(paymentMethodNonce.nonce,
                            paymentInfoView.getPaymentInfoFormView(false),
                            paymentProfileAction,
                            paymentInfoView.sourceScreen
                    )
                } else {
                    paymentInfoView.showDifferentCountryOfIssuanceDialog()
                }
            }
            else -> addPaymentMethod(paymentMethodNonce?.nonce,
                    paymentInfoView.getPaymentInfoFormView(false),
                    paymentProfileAction, paymentInfoView.sourceScreen)
        }
    }

    /**
     * Looks up the BIN data's alpha-three code in the view's alphaThreeCountryCodes map to get a
     * selector position, then compares the region codes at that position and at the selected one.
     * A mismatch also moves the country selector to the issuing country. It returns false for a
     * null position, a null map, a selected position not below the map's size, a missing code or a
     * negative position.
     */
    private fun isCorrectCountryOfIssuance(cardNonce: CardNonce): Boolean {
        val cardData = cardNonce.binData
        val alphaThree = cardData.countryOfIssuance
        val countryPosition = paymentInfoView.countrySpinnerPositionSelected
        // The returns inside run and apply leave the method directly because both are inline; the
        // ?: false covers only a null position.
        return countryPosition?.run {
            val currentCountryCode = paymentInfoView.getRegionByPosition(countryPosition)?.code
            val countryOfIssuanceCode = paymentInfoView.alphaThreeCountryCodes
            if (countryOfIssuanceCode != null && this < countryOfIssuanceCode.size) {
                countryOfIssuanceCode[alphaThree]?.apply {
                    return if (this >= 0) {
                        val countryIssuanceCode = paymentInfoView.getRegionByPosition(this)?.code
                        val isCorrectCountryOfIssuance = countryIssuanceCode == currentCountryCode
                        if (!isCorrectCountryOfIssuance) {
                            paymentInfoView.setCountrySelectorAtPosition(this)
                        }
                        isCorrectCountryOfIssuance
                    } else {
                        false
                    }
                }
            }
            return false
        } ?: false
    }

    /**
     * Returns nothing and applies the result directly to the view by showing or hiding the
     * Braintree option.
     */
    override fun isPaymentMethodBraintreeSupported() {
        if (paymentMethodsInteractor.isBraintreeSupported()) {
            paymentInfoView.showPaymentMethodBraintree()
        } else {
            paymentInfoView.hidePaymentMethodBraintree()
        }
    }

    override fun isPaymentMethodPaypalSupported() {
        if (paymentMethodsInteractor.isPaypalSupported()) {
            paymentInfoView.showPaymentMethodPaypal()
        } else {
            paymentInfoView.hidePaymentMethodPaypal()
        }
    }

    internal data class PaymentWrapper(val braintreeToken: String, val userPaymentProfileView: UserPaymentProfile)
}
