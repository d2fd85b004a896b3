package com.dorledor.data.instruments.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class InstrumentSymbol(val value: String) : Parcelable {
    /** The symbol as written (the instrument destination's parcel reads it so). */
    val originalValue: String get() = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentSymbol> = object : Parcelable.Creator<InstrumentSymbol> {
            // Safe to assert non-null because writeToParcel always writes a non-null string.
            override fun createFromParcel(parcel: Parcel): InstrumentSymbol = InstrumentSymbol(parcel.readString()!!)

            override fun newArray(size: Int): Array<InstrumentSymbol?> = arrayOfNulls(size)
        }

        /** The symbol [value] as the class prints it ("InstrumentSymbol(value=EURUSD)"), for callers holding the bare text. */
        fun formatValue(value: String): String = InstrumentSymbol(value).toString()

        /** The boxed symbol of [value], for Java callers (a value class has no constructor Java can call). */
        @JvmStatic
        fun box(value: String): Any = InstrumentSymbol(value)

        /** [extractBaseSymbol] of the symbol [value], for Java callers. */
        @JvmStatic
        fun extractBaseSymbol(value: String): String = InstrumentSymbol(value).extractBaseSymbol()
    }

    /**
     * Cuts at the first '#', then at the first '.': "ABC.x#2" gives "ABC"; a value without either
     * comes back whole.
     */
    fun extractBaseSymbol(): String = value.substringBefore('#').takeWhile { it != '.' }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(value)
    }
}
