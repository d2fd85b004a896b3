/*
 * Response that holds a list of instrument symbols, empty by default, with a hand-written
 * serializer. The companion keeps the list serializer in a lazy slot that the serializer object
 * reads. The descriptor declares one optional element, symbols. Decoding reads element indices
 * until done and falls back to an empty list if the element is absent. Encoding leaves out an
 * empty list unless the format asks for defaults.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable
public class FavoriteInstrumentListResponse(
    val symbols: List<InstrumentSymbol> = emptyList()
) {
    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) {
                @Suppress("UNCHECKED_CAST")
                (ArrayListSerializer(InstrumentSymbol.serializer()) as KSerializer<Any>)
            }
        )

        public fun serializer(): KSerializer<FavoriteInstrumentListResponse> = FavoriteInstrumentListResponseSerializer
    }

    @Serializer(forClass = FavoriteInstrumentListResponse::class)
    object FavoriteInstrumentListResponseSerializer : GeneratedSerializer<FavoriteInstrumentListResponse> {
        /**
         * There is one element, and the true flag at addElement marks it optional, so input may
         * leave the symbols key out.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.dorledor.data.markets.model.FavoriteInstrumentListResponse", this, 1).apply {
                this.addElement("symbols", true)
            }

        /**
         * Returns the same lazily built list serializer that decode and encode use.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(childSerializers[0].value)

        override fun deserialize(decoder: Decoder): FavoriteInstrumentListResponse {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            // Null means the element has not been read yet; the current value is passed back to
            // the decoder as the previous value.
            var symbols: List<InstrumentSymbol>? = null
            var isDeserializing = true
            var seenFieldsMask = 0

            while (isDeserializing) {
                // The loop stops on DECODE_DONE. Index 0 is symbols, and any other index throws
                // UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> isDeserializing = false
                    // If the key appears twice, the decoder receives the list read earlier as the
                    // previous value.
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        symbols = input.decodeNullableSerializableElement(
                            descriptor, 0, childSerializers[0].value, symbols
                        ) as List<InstrumentSymbol>?
                        seenFieldsMask = seenFieldsMask or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // endStructure has to come after the loop has consumed every element.
            input.endStructure(descriptor)
            // A missing or null symbols element becomes an empty list, so the input {} decodes to
            // a response with no symbols.
            return FavoriteInstrumentListResponse(
                symbols = symbols ?: emptyList()
            )
        }

        override fun serialize(encoder: Encoder, value: FavoriteInstrumentListResponse) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)

            // The list is written only when defaults are encoded or it differs from the default
            if (output.shouldEncodeElementDefault(descriptor, 0)
                || value.symbols != emptyList<InstrumentSymbol>()) {
                // With an empty list and a format that skips defaults, nothing is written;
                // decoding that output gives an empty list back.
                output.encodeNullableSerializableElement(descriptor, 0, childSerializers[0].value, value.symbols)
            }

            output.endStructure(descriptor)
        }
    }
}
