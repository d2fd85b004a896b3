/*
 * Holds one completed price alert and writes the kotlinx.serialization logic for it by hand. All
 * nine fields are optional: deserialize loops over the element indexes the decoder reports, keeps
 * the last value of each field, and puts the constructor's default in any field that is missing.
 * Serialize writes a field only when it differs from that default or the format asks for defaults.
 * The descriptor, childSerializers, lazySerializers and both when/if chains all use the same
 * indexes 0–8, so adding or moving a field means changing every one of them together.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The defaults here must match the ones used in the fallback at the end of deserialize and in the
 * comparisons in serialize, or round trips would change values.
 */
@Serializable
data class CompletedPriceAlertResponse(
    val id: Long = 0,
    val symbol: String = "",
    val timeFrame: AlertTimeframe = AlertTimeframe.MINUTE_1,
    val type: AlertCondition = AlertCondition.PRICE_CROSSING,
    val triggerType: AlertRepeat = AlertRepeat.ONCE,
    val historyType: AlertHistoryType = AlertHistoryType.EXPIRED,
    val value: BigDecimal = BigDecimal.ZERO,
    val actualValue: BigDecimal = BigDecimal.ZERO,
    val createdAt: DateValue = DateValue()
) {

    /**
     * The companion itself implements GeneratedSerializer, so the companion object is the
     * serializer instance for this class.
     */
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    @Serializer(forClass = CompletedPriceAlertResponse::class)
    companion object : GeneratedSerializer<CompletedPriceAlertResponse> {

        /**
         * The serial name is the string given here, not the Kotlin package, and the element count
         * of 9 must equal the number of addElement calls below.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.dorledor.data.priceAlerts.model.CompletedPriceAlertResponse", this, 9
        ).apply {
            // The second argument marks each element as optional, so it may be absent from the
            // input; indexes are assigned in call order, id = 0 through createdAt = 8.
            addElement("id", true)
            addElement("symbol", true)
            addElement("timeFrame", true)
            addElement("type", true)
            addElement("triggerType", true)
            addElement("historyType", true)
            addElement("value", true)
            addElement("actualValue", true)
            addElement("createdAt", true)
        }

        // Serializers of the enum fields, created on first use
        private val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // PUBLICATION lets threads that race on first use each build a serializer, but
                // only one is kept; canonicalName is null for local or anonymous classes, which is
                // why simpleName is the fallback.
                SerialsDelegate.enum(AlertTimeframe::class.java.canonicalName ?: AlertTimeframe::class.java.simpleName) {
                    AlertTimeframe.entries
                }
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                SerialsDelegate.enum(AlertCondition::class.java.canonicalName ?: AlertCondition::class.java.simpleName) {
                    AlertCondition.values()
                }
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                SerialsDelegate.enum(AlertRepeat::class.java.canonicalName ?: AlertRepeat::class.java.simpleName) {
                    AlertRepeat.values()
                }
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                SerialsDelegate.enum(AlertHistoryType::class.java.canonicalName ?: AlertHistoryType::class.java.simpleName) {
                    AlertHistoryType.values()
                }
            },
            null,
            null,
            null
        )

        /**
         * Reading .value here forces all four lazy enum serializers. Slot 1 uses the
         * InstrumentSymbol serializer even though the field is a String; deserialize and serialize
         * wrap and unwrap it to fit.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Long.serializer(),
            InstrumentSymbol.serializer(),
            lazySerializers[2]!!.value,
            lazySerializers[3]!!.value,
            lazySerializers[4]!!.value,
            lazySerializers[5]!!.value,
            BigDecimalSerializer,
            BigDecimalSerializer,
            DateValue.serializer()
        )

        /**
         * The decoder may report the elements in any order and may leave any of them out, so each
         * field is collected into a local variable first and the object is built only after
         * DECODE_DONE.
         */
        override fun deserialize(decoder: Decoder): CompletedPriceAlertResponse {
            val input = decoder.beginStructure(descriptor)
            // id starts at 0L because its default matches the constructor's; the other fields
            // start as null so that a missing field can be detected and given its default.
            var id: Long = 0L
            var symbol: String? = null
            var timeFrame: AlertTimeframe? = null
            var type: AlertCondition? = null
            var triggerType: AlertRepeat? = null
            var historyType: AlertHistoryType? = null
            var value: BigDecimal? = null
            var actualValue: BigDecimal? = null
            var createdAt: DateValue? = null

            var moreData = true
            while (moreData) {
                // Only indexes 0–8 are handled; any other index the decoder returns raises
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> moreData = false
                    0 -> id = input.decodeLongElement(descriptor, 0)
                    // If symbol appears more than once, the earlier value is wrapped as
                    // InstrumentSymbol and passed as the old value; .value turns the result back
                    // into a String.
                    1 -> symbol = input.decodeSerializableElement(
                        descriptor, 1, InstrumentSymbol.serializer(), symbol?.let { InstrumentSymbol(it) }
                    ).value
                    // The lazy serializers are typed KSerializer<*>, so each enum result is cast
                    // back to its nullable field type.
                    2 -> timeFrame = input.decodeSerializableElement(
                        descriptor, 2, lazySerializers[2]!!.value, timeFrame
                    ) as AlertTimeframe?
                    3 -> type = input.decodeSerializableElement(
                        descriptor, 3, lazySerializers[3]!!.value, type
                    ) as AlertCondition?
                    4 -> triggerType = input.decodeSerializableElement(
                        descriptor, 4, lazySerializers[4]!!.value, triggerType
                    ) as AlertRepeat?
                    5 -> historyType = input.decodeSerializableElement(
                        descriptor, 5, lazySerializers[5]!!.value, historyType
                    ) as AlertHistoryType?
                    6 -> value = input.decodeSerializableElement(
                        descriptor, 6, BigDecimalSerializer, value
                    )
                    7 -> actualValue = input.decodeSerializableElement(
                        descriptor, 7, BigDecimalSerializer, actualValue
                    )
                    8 -> createdAt = input.decodeSerializableElement(
                        descriptor, 8, DateValue.serializer(), createdAt
                    )
                    else -> throw UnknownFieldException(index)
                }
            }

            // endStructure has to follow the DECODE_DONE that ends the loop, before the object is
            // built.
            input.endStructure(descriptor)
            // For input that holds only id 5, the result has id 5, an empty symbol, MINUTE_1,
            // PRICE_CROSSING, ONCE, EXPIRED, two ZERO values and DateValue().
            return CompletedPriceAlertResponse(
                id = id,
                symbol = symbol ?: "",
                timeFrame = timeFrame ?: AlertTimeframe.MINUTE_1,
                type = type ?: AlertCondition.PRICE_CROSSING,
                triggerType = triggerType ?: AlertRepeat.ONCE,
                historyType = historyType ?: AlertHistoryType.EXPIRED,
                value = value ?: BigDecimal.ZERO,
                actualValue = actualValue ?: BigDecimal.ZERO,
                createdAt = createdAt ?: DateValue()
            )
        }

        /**
         * The casts of the star-projected lazy serializers to concrete enum serializers are
         * unchecked, and this annotation hides the warnings for them.
         */
        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: CompletedPriceAlertResponse) {
            val output = encoder.beginStructure(descriptor)

            // Each field is written only if the encoder asks for defaults at that index or the
            // value differs from the constructor default; for example, id 0 is left out unless
            // shouldEncodeElementDefault returns true.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
                output.encodeLongElement(descriptor, 0, value.id)
            }
            // The String is wrapped in InstrumentSymbol so that the output matches the serializer
            // read back at index 1.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.symbol != "") {
                output.encodeSerializableElement(
                    descriptor, 1, InstrumentSymbol.serializer(), value.symbol.let { InstrumentSymbol(it) }
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.timeFrame != AlertTimeframe.MINUTE_1) {
                output.encodeSerializableElement(
                    descriptor, 2, lazySerializers[2]!!.value as KSerializer<AlertTimeframe>, value.timeFrame
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.type != AlertCondition.PRICE_CROSSING) {
                output.encodeSerializableElement(
                    descriptor, 3, lazySerializers[3]!!.value as KSerializer<AlertCondition>, value.type
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.triggerType != AlertRepeat.ONCE) {
                output.encodeSerializableElement(
                    descriptor, 4, lazySerializers[4]!!.value as KSerializer<AlertRepeat>, value.triggerType
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.historyType != AlertHistoryType.EXPIRED) {
                output.encodeSerializableElement(
                    descriptor, 5, lazySerializers[5]!!.value as KSerializer<AlertHistoryType>, value.historyType
                )
            }
            // BigDecimal equality also compares scale, so BigDecimal("0.00") counts as different
            // from BigDecimal.ZERO and is written, while ZERO itself is left out.
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.value != BigDecimal.ZERO) {
                output.encodeSerializableElement(
                    descriptor, 6, BigDecimalSerializer, value.value
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.actualValue != BigDecimal.ZERO) {
                output.encodeSerializableElement(
                    descriptor, 7, BigDecimalSerializer, value.actualValue
                )
            }
            // Whether createdAt is still the default is decided by UtcDateTimeDefaults.isDefault,
            // not by comparing it with DateValue().
            if (output.shouldEncodeElementDefault(descriptor, 8) || !UtcDateTimeDefaults.isDefault(value.createdAt)) {
                output.encodeSerializableElement(
                    descriptor, 8, DateValue.serializer(), value.createdAt
                )
            }

            // endStructure closes the structure opened by beginStructure, after every element has
            // been written or skipped.
            output.endStructure(descriptor)
        }
    }
}
