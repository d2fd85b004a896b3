/*
 * Holds a list of instruments with an update timestamp, built either by kotlinx.serialization
 * through a hand-written serializer or from a protobuf symbol batch. The serializer's descriptor
 * declares two optional elements, and encoding and decoding share the companion's lazily built
 * list serializer. Decoding records in a bitmask which elements appeared and uses defaults for the
 * absent ones. Encoding omits values equal to their defaults unless the format asks for defaults.
 */
package com

import com.SymbolInfoProto.SymbolInfoBatch
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable2
data class InstrumentListResponse(
    val instruments: List<InstrumentResponse> = emptyList(),
    val updatedAt: Long = 0,
) {

    @SerializableAnnotation
    object Serializer : GeneratedSerializer<InstrumentListResponse> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.dorledor.data.markets.model.InstrumentListResponse", this, 2).apply {
                addElement("instruments", true)
                addElement("updatedAt", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Slot 0 of lazySerializers is always set, so the non-null assertion holds. Slot 1 is
            // null because updatedAt uses the built-in Long serializer.
            return arrayOf(lazySerializers[0]!!.value, Long.serializer())
        }

        override fun deserialize(decoder: Decoder): InstrumentListResponse {
            val desc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(desc)
            val serializers = lazySerializers
            var list: List<InstrumentResponse>? = null
            var updatedAt = 0L
            // Loop flag, cleared once decodeElementIndex returns -1 for the end of the structure.
            var reading = 1
            // One bit per element that was present in the input
            var seenMask = 0
            while (reading != 0) {
                val index = input.decodeElementIndex(desc)
                if (index != -1) {
                    // Index 0 is instruments and index 1 is updatedAt, while any other index
                    // raises UnknownFieldException.
                    if (index != 0) {
                        if (index != 1) {
                            throw UnknownFieldException(index)
                        }
                        updatedAt = input.decodeLongElement(desc, 1)
                        seenMask = seenMask or 2
                    } else {
                        // The list decoded so far is passed as the previous value, which the
                        // decoder may use when the element appears more than once.
                        list = input.decodeNullableSerializableElement(desc, 0, serializers[0]!!.value, list) as List<InstrumentResponse>?
                        seenMask = seenMask or 1
                    }
                } else {
                    reading = 0
                }
            }
            input.endStructure(desc)
            // Example: an input with only updatedAt leaves seenMask at 2, so bit 1 is clear and
            // instruments falls back to an empty list.
            return InstrumentListResponse(
                if ((seenMask and 1) == 0) emptyList() else list!!,
                if ((seenMask and 2) == 0) 0L else updatedAt
            )
        }

        override fun serialize(encoder: Encoder, value: InstrumentListResponse) {
            val response = value
            val desc = descriptor
            val output: CompositeEncoder = encoder.beginStructure(desc)
            val serializers = lazySerializers
            // A non-empty instruments list is always written, and an empty one only when
            // shouldEncodeElementDefault returns true.
            if (output.shouldEncodeElementDefault(desc, 0) || response.instruments != emptyList<InstrumentResponse>()) {
                output.encodeNullableSerializableElement(desc, 0, serializers[0]!!.value, response.instruments)
            }
            if (output.shouldEncodeElementDefault(desc, 1) || response.updatedAt != 0L) {
                output.encodeLongElement(desc, 1, response.updatedAt)
            }
            output.endStructure(desc)
        }
    }

    companion object {
        /**
         * Maps each proto symbol field by field, converting contract size, margins and tick size
         * to BigDecimal and the lot limits to Long. Trade and calculation modes are looked up by
         * lowercase enum name, falling back to UNSPECIFIED or UNKNOWN when nothing matches.
         */
        fun fromProto(batch: SymbolInfoBatch): InstrumentListResponse {
            return InstrumentListResponse(batch.symbols.map {
                InstrumentResponse(
                    it.symbol,
                    InstrumentSymbol(it.ticker),
                    it.description,
                    it.currencyBase,
                    it.currencyProfit,
                    it.digits, BigDecimal(it.contractSize),
                    it.lotsMin.toLong(), it.lotsMax.toLong(),
                    marketsByName[it.tradeMode] ?: MarketType.UNSPECIFIED, it.volumeStep,
                    it.stopsLevel, BigDecimal(it.marginInitialBuy),
                    BigDecimal(it.marginInitialSell),
                    calcMode = exchangesByName[it.calcMode] ?: CalculationMode.UNKNOWN,
                    marginMaintenanceBuy = BigDecimal(it.marginMaintenanceBuy),
                    marginMaintenanceSell = BigDecimal(it.marginMaintenanceSell),
                    tickSize = BigDecimal(it.tickSize),
                    marginInitial = BigDecimal(it.marginInitial)
                )
            }, batch.updatedAt)
        }

        fun serializer(): KSerializer<InstrumentListResponse> = Serializer

        /**
         * PUBLICATION mode lets concurrent first callers each build the list serializer, but all
         * of them see the single instance that gets published.
         */
        private val lazySerializers = arrayOf<Lazy<KSerializer<List<InstrumentResponse>>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(InstrumentResponse.serializer()) },
            null
        )
        /**
         * Keys are each entry's name in lowercase, so a lookup string with any other casing finds
         * nothing and falls back to the default.
         */
        private val marketsByName = MarketType.entries.associateBy { it.name.lowercase() }
        private val exchangesByName = CalculationMode.entries.associateBy { it.name.lowercase() }
    }
}
