/*
 * Shows the expiration month picker with the entry matching selectedMonth preselected, comparing
 * case-insensitively.
 */
package app.account.presenter

internal class ExpirationMonthSelectorHandler(
        private val presenter: PaymentInfoPresenter,
        private val selectedMonth: String?
): (Array<String>) -> Unit {

    override fun invoke(months: Array<String>) {
        // Stays 0 when selectedMonth is null or has no match; for example, "mar" against
        // ["Jan","Feb","Mar"] gives 2.
        var selectedMonthIndex = 0
        selectedMonth?.let {
            for (index in months.indices) {
                if (months[index].equals(it, true)) {
                    selectedMonthIndex = index
                    break
                }
            }
        }
        presenter.paymentInfoView.showExpirationMonthSelector(months, selectedMonthIndex)
    }

}
