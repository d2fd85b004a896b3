/*
 * Encodes and decodes a price alert creation request with a hand-written kotlinx.serialization
 * serializer. The symbol travels as an InstrumentSymbol wrapper and is unwrapped to a String on
 * read. The amount goes through BigDecimalSerializer, and the four alert-setting fields use
 * serializers kept lazily in the companion array. Decoding accepts elements in any order the
 * decoder yields them, records each in a bit mask, and fails unless all six were seen. Element
 * indices in serialize, deserialize, childSerializers and the serializers array must all follow
 * the descriptor's element order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CreatePriceAlertRequest.CreatePriceAlertRequestSerializer::class)
class CreatePriceAlertRequest(
    val symbol: String,
    val timeframe: AlertTimeframe,
    val type: AlertCondition,
    val triggerType: AlertRepeat,
    val value: BigDecimal,
    val ttl: AlertTtl
) {
    companion object {

        /**
         * Slot positions equal element indices. Slots 0 and 4 are null because symbol and value
         * use InstrumentSymbol.serializer() and BigDecimalSerializer directly. PUBLICATION mode
         * may build a serializer on several threads at once, but every reader gets the first value
         * stored.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers = arrayOf<Lazy<KSerializer<Any>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { AlertTimeframe.serializer() as KSerializer<Any> },
            lazy(LazyThreadSafetyMode.PUBLICATION) { AlertCondition.serializer() as KSerializer<Any> },
            lazy(LazyThreadSafetyMode.PUBLICATION) { AlertRepeat.serializer() as KSerializer<Any> },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { AlertTtl.serializer() as KSerializer<Any> },
        )
    }

    @OptIn(InternalSerializationApi::class)
    object CreatePriceAlertRequestSerializer : GeneratedSerializer<CreatePriceAlertRequest> {
        /**
         * Order here must match the descriptor, since formats look up a child serializer by
         * element index.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            InstrumentSymbol.serializer(),
            serializers[1]!!.value,
            serializers[2]!!.value,
            serializers[3]!!.value,
            BigDecimalSerializer,
            serializers[5]!!.value,
        )

        override fun serialize(encoder: Encoder, value: CreatePriceAlertRequest) = encoder.encodeStructure(descriptor) {
            // Wrapping the String makes the symbol encode through InstrumentSymbol's serializer
            // rather than as a bare string.
            encodeSerializableElement(descriptor, 0, InstrumentSymbol.serializer(), InstrumentSymbol(value.symbol))
            encodeSerializableElement(descriptor, 1, serializers[1]!!.value, value.timeframe)
            encodeSerializableElement(descriptor, 2, serializers[2]!!.value, value.type)
            encodeSerializableElement(descriptor, 3, serializers[3]!!.value, value.triggerType)
            encodeSerializableElement(descriptor, 4, BigDecimalSerializer, value.value)
            encodeSerializableElement(descriptor, 5, serializers[5]!!.value, value.ttl)
        }

        override fun deserialize(decoder: Decoder): CreatePriceAlertRequest = decoder.decodeStructure(descriptor) {
            var seen = 0
            var symbol: String? = null
            var timeframe: AlertTimeframe? = null
            var type: AlertCondition? = null
            var triggerType: AlertRepeat? = null
            var value: BigDecimal? = null
            var ttl: AlertTtl? = null

            decodeLoop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@decodeLoop
                    0 -> {
                        // Any earlier value is rewrapped so the decoder can merge into it; .value
                        // unwraps the result back to a String.
                        symbol = decodeSerializableElement(descriptor, 0, InstrumentSymbol.serializer(), symbol?.let { InstrumentSymbol(it) }).value
                        // Each element sets its own bit: symbol 1, timeframe 2, type 4,
                        // triggerType 8, value 0x10, ttl 0x20.
                        seen = seen or 1
                    }
                    1 -> {
                        timeframe = decodeSerializableElement(descriptor, 1, serializers[1]!!.value, timeframe) as AlertTimeframe
                        seen = seen or 2
                    }
                    2 -> {
                        type = decodeSerializableElement(descriptor, 2, serializers[2]!!.value, type) as AlertCondition
                        seen = seen or 4
                    }
                    3 -> {
                        triggerType = decodeSerializableElement(descriptor, 3, serializers[3]!!.value, triggerType) as AlertRepeat
                        seen = seen or 8
                    }
                    4 -> {
                        value = decodeSerializableElement(descriptor, 4, BigDecimalSerializer, value)
                        seen = seen or 0x10
                    }
                    5 -> {
                        ttl = decodeSerializableElement(descriptor, 5, serializers[5]!!.value, ttl) as AlertTtl
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // 0x3f covers all six bits. For example, if ttl was absent, seen is 0x1f, the check
            // fails, and throwMissingFieldException names the missing elements from the mask.
            if ((seen and 0x3f) != 0x3f) {
                throwMissingFieldException(seen, 0x3f, descriptor)
            }

            // Every non-null assertion holds here, because the mask check guarantees each variable
            // was assigned.
            CreatePriceAlertRequest(symbol!!, timeframe!!, type!!, triggerType!!, value!!, ttl!!)
        }

        /**
         * All six elements are registered as non-optional, matching the full-mask check in
         * deserialize.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.dorledor.data.priceAlerts.model.CreatePriceAlertRequest", this, 6).apply {
                addElement("symbol", false)
                addElement("timeframe", false)
                addElement("type", false)
                addElement("triggerType", false)
                addElement("value", false)
                addElement("ttl", false)
            }
    }
}
