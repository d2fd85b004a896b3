/*
 * Single-argument function whose behaviour is picked by kind, with payload holding the object the
 * chosen branch works on and p1 the call's argument. Kinds 0 and 3 dispatch an action to a handler
 * and return Unit, 1 maps a transaction item for display, 2 returns a new InsightWebviewLambda, 4
 * places layout children, and every other kind copies profile fields into an Address. A payload or
 * argument of the wrong type fails with ClassCastException at the cast.
 */
package com

import com.dorledor.insights.insightWebview.InsightWebviewDestination
import com.dorledor.verification.express.ExpressVerificationHandler
import kotlin.Unit
import java.util.Locale

class ActionLambda2(val kind: Int, val payload: Any) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                this.payload as ExpressVerificationHandler
                p1 as Long
                this.payload.dispatch(TimerTicked(p1))
                Unit
            }
            1 -> {
                this.payload as TransactionListMapper
                // Passes the payload's default status and a bound reference to its converter, so
                // the converter object is fixed when this branch runs.
                TransactionUiMapper.map(
                    p1 as TransactionItem,
                    this.payload.defaultStatus,
                    this.payload.statusConverter::extraStatusConverter,
                )
            }
            2 -> {
                this.payload as InsightWebviewDestination
                // p1 is ignored; each call builds a new function around the same destination.
                InsightWebviewLambda(0, this.payload)
            }
            3 -> {
                this.payload as com.dorledor.markets.search.selectInstrumentForPriceAlert.AlertClickHandler
                p1 as String
                this.payload.dispatch(SearchQueryChanged(p1))
                Unit
            }
            4 -> {
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                this.payload as java.util.ArrayList<androidx.compose.ui.layout.Placeable>
                val arrayList: java.util.ArrayList<androidx.compose.ui.layout.Placeable> = this.payload
                val size = arrayList.size
                var index = 0
                // Every placeable goes at position 0, 0, so all share the same top-left corner.
                while (index < size) {
                    with(p1) { (arrayList.get(index)).place(0, 0) }
                    index++
                }
                Unit
            }
            else -> {
                this.payload as BonusProto.ProfileResponse
                p1 as Address
                val channel = this.payload.profile.otpChannel
                // The channel must equal the lower-case name exactly: "email" gives EMAIL, "sms"
                // gives SMS, and anything else, including "EMAIL", keeps the address's current
                // type.
                val type = if (channel == "EMAIL".lowercase(Locale.ROOT)) {
                    Address.Channel.EMAIL
                } else if (channel == "SMS".lowercase(Locale.ROOT)) {
                    Address.Channel.SMS
                } else {
                    p1.type
                }
                // All Address fields not named here are kept from p1.
                p1.copy(
                    name = this.payload.profile.name,
                    email = this.payload.profile.email,
                    phone = this.payload.profile.phone,
                    country = this.payload.profile.country,
                    type = type,
                    isEmailVerified = this.payload.profile.emailVerified,
                    isPhoneVerified = this.payload.profile.phoneVerified,
                    location = Address.Location(
                        this.payload.profile.address.city,
                        this.payload.profile.address.state,
                        this.payload.profile.address.postalCode,
                        this.payload.profile.address.zip,
                    ),
                )
            }
        }
    }
}
