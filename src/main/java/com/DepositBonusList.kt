/*
 * Holds a deposit-bonus response, made of an expiry DateTime and a list of DepositBonus, and
 * converts it to and from kotlinx.serialization formats through a hand-written
 * GeneratedSerializer. Deserialization reads elements by index and records each field it reads as
 * a bit in a mask. It passes that mask to the secondary constructor, so any field that is missing
 * falls back to its default. Serialization writes a field only when it differs from its default or
 * when the format asks for defaults to be written. Derived getters expose the expiry as a
 * DateValue, and equality and hashing cover both stored fields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Both fields have defaults, so an empty structure decodes to DateTime() and an empty bonus list.
 */
class DepositBonusList(
    val expirationDateFull: DateTime = DateTime(),
    val bonuses: List<DepositBonus> = emptyList()
) {

    // Used by the deserializer; the bits of seen tell which fields were read.
    constructor(seen: Int, expirationDateFull: DateTime?, bonuses: List<DepositBonus>?) : this(
        if ((seen and 1) == 0) DateTime() else expirationDateFull!!,
        if ((seen and 2) == 0) emptyList() else bonuses!!
    )

    /** The date the repository's stream updates set (the bonuses' expiry). */
    val lastUpdate: DateTime get() = expirationDateFull

    /** When the received bonuses expire, as BonusInteractor reads it. */
    val expirationDate: DateValue get() = DateValue(expirationDateFull.toDate())

    /** The same date, as MappedBonusFlow reads it. */
    val items: DateValue get() = expirationDate

    /**
     * Structural equality over both fields, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositBonusList) return false

        if (expirationDateFull != other.expirationDateFull) return false
        if (bonuses != other.bonuses) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, giving 31 * hash(expirationDateFull) +
     * hash(bonuses).
     */
    override fun hashCode(): Int {
        var result = expirationDateFull.hashCode()
        result = 31 * result + bonuses.hashCode()
        return result
    }

    /**
     * Prints under the name DepositBonusesResponse rather than the class name.
     */
    override fun toString(): String {
        return "DepositBonusesResponse(" +
                "expirationDateFull=" + expirationDateFull +
                ", bonuses=" + bonuses +
                ')'
    }

    companion object {
        fun serializer(): KSerializer<DepositBonusList> = DepositBonusesResponseSerializer
    }

    @OptIn(InternalSerializationApi::class)
    object DepositBonusesResponseSerializer : GeneratedSerializer<DepositBonusList> {
        /**
         * Elements must be added in the order of the indices 0 and 1 that deserialize and
         * serialize use. The true flag marks each element optional, so input that lacks it is
         * still accepted.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.dorledor.data.depositBonus.model.DepositBonusesResponse",
                this,
                2
            ).apply {
                addElement("expirationDateFull", true)
                addElement("bonuses", true)
            }

        /**
         * The array order must match the descriptor's element indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(DateTime.serializer(), ListSerializer(DepositBonus.serializer()))

        override fun deserialize(decoder: Decoder): DepositBonusList {
            // Bit 1 marks expirationDateFull and bit 2 marks bonuses. For example, input holding
            // only bonuses gives seen = 2, so the constructor substitutes DateTime() for the date.
            var seen = 0
            var expirationDateFull: DateTime? = null
            var bonuses: List<DepositBonus>? = null

            val structure = decoder.beginStructure(descriptor)
            var decoding = true

            while (decoding) {
                // decodeElementIndex returns the index of the next present element, or -1 once the
                // structure is exhausted.
                val elementIndex = structure.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // Passing the previous value lets the decoder merge with or replace it if
                        // the same key appears twice.
                        expirationDateFull = structure.decodeSerializableElement(
                            descriptor,
                            elementIndex,
                            DateTime.serializer(),
                            expirationDateFull
                        ) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        bonuses = structure.decodeSerializableElement(
                            descriptor,
                            elementIndex,
                            ListSerializer(DepositBonus.serializer()),
                            bonuses
                        ) as List<DepositBonus>?
                        seen = seen or 2
                    }
                    -1 -> {
                        decoding = false
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // endStructure must follow the loop so the decoder can finish the structure it opened.
            structure.endStructure(descriptor)

            return DepositBonusList(
                seen,
                expirationDateFull,
                bonuses
            )
        }

        override fun serialize(encoder: Encoder, value: DepositBonusList) {
            val descriptor = descriptor
            val structure = encoder.beginStructure(descriptor)
            // The date is written when the format wants defaults or when isDefault reports a
            // non-default value.
            if (structure.shouldEncodeElementDefault(descriptor, 0) || !value.expirationDateFull.isDefault) {
                structure.encodeSerializableElement(
                    descriptor,
                    0,
                    DateTime.serializer(),
                    value.expirationDateFull
                )
            }
            // An empty list counts as the default and is omitted unless defaults are encoded.
            if (structure.shouldEncodeElementDefault(descriptor, 1) || value.bonuses != emptyList<DepositBonus>()) {
                structure.encodeSerializableElement(
                    descriptor,
                    1,
                    ListSerializer(DepositBonus.serializer()),
                    value.bonuses
                )
            }
            structure.endStructure(descriptor)
        }
    }
}
