/*
 * Copies the user's id and email from the user table into the payment card body, then returns that
 * same card instance, now mutated.
 */
package app.account.presenter

import app.catalog.dto.PaymentCard
import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.functions.Func2

internal object UserPaymentBodyMapper : Func2<PaymentCard, UserTable, PaymentCard> {

    override fun call(userPaymentProfileBody: PaymentCard, userTable: UserTable): PaymentCard {
        userPaymentProfileBody.userId = userTable.id
        userPaymentProfileBody.email = userTable.email

        return userPaymentProfileBody
    }

}
