/*
 * Carries a prefilled order (side, price, quantity and total) across Android Parcel boundaries.
 * The private parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.dorledor.trading.ui.instrument.common

import android.os.Parcel
import android.os.Parcelable

import com.InstrumentState

import java.math.BigDecimal

class PrefilledOrderData(
    val orderType: InstrumentState.Loaded.OrderSide,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val total: BigDecimal
): Parcelable {

    /**
     * Fields are read back in write order. The side is rebuilt from its enum name through valueOf,
     * which throws if the name matches no constant or the string is null. Each amount comes back
     * as a serialized BigDecimal.
     */
    private constructor(parcel: Parcel) : this(
        InstrumentState.Loaded.OrderSide.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderType.name)
        parcel.writeSerializable(price)
        parcel.writeSerializable(quantity)
        parcel.writeSerializable(total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrefilledOrderData> {
        override fun createFromParcel(parcel: Parcel): PrefilledOrderData {
            return PrefilledOrderData(parcel)
        }

        override fun newArray(size: Int): Array<PrefilledOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
