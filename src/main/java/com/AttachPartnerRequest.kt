/*
 * Defines a request body of two Long ids, partnerUserId and accountLogin, with a hand-written
 * kotlinx.serialization serializer. Serialization writes the fields as elements 0 and 1 in that
 * order. Deserialization reads elements in whatever order the format yields them and records each
 * one seen as a bit in a mask. It then hands the mask to the secondary constructor, which throws
 * unless both bits are set. The file-level suppression lets the code call internal helpers such as
 * throwMissingFieldException and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(AttachPartnerRequest.Serializer::class)
data class AttachPartnerRequest(
    val partnerUserId: Long,
    val accountLogin: Long
) {
    // Used by deserialization: both fields are required.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, partnerUserId: Long, accountLogin: Long) : this(partnerUserId, accountLogin) {
        // Bit 0 marks partnerUserId and bit 1 marks accountLogin, so 3 means both arrived; a mask
        // of 1 (only partnerUserId read) gives 1 != 3 and throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, Serializer.descriptor)
        }
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<AttachPartnerRequest> {
        /**
         * The order of addElement calls fixes the indexes used by serialize and deserialize: index
         * 0 is partnerUserId, index 1 is accountLogin.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.dorledor.userData.model.AttachPartnerRequest",
            generatedSerializer = this,
            elementsCount = 2
        ).apply {
            addElement("partnerUserId", isOptional = false)
            addElement("accountLogin", isOptional = false)
        }

        /**
         * One serializer per element, listed in the same order as the descriptor's elements.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer())

        override fun serialize(encoder: Encoder, value: AttachPartnerRequest) {
            encoder.beginStructure(descriptor).apply {
                encodeLongElement(descriptor, 0, value.partnerUserId)
                encodeLongElement(descriptor, 1, value.accountLogin)
            }.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): AttachPartnerRequest {
            val structure = decoder.beginStructure(descriptor)
            var bitMask = 0b0
            // These zeros are placeholders only: the mask, not the value, records presence, so a
            // real 0 in the input is still accepted.
            var partnerUserId: Long = 0L
            var accountLogin: Long = 0L
            var reading = true

            while (reading) {
                // A repeated index overwrites the earlier value, and any index other than 0, 1 or
                // DECODE_DONE throws UnknownFieldException.
                when (val index = structure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        partnerUserId = structure.decodeLongElement(descriptor, 0)
                        bitMask = bitMask or 0b1
                    }

                    1 -> {
                        accountLogin = structure.decodeLongElement(descriptor, 1)
                        bitMask = bitMask or 0b10
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            structure.endStructure(descriptor)
            return AttachPartnerRequest(bitMask, partnerUserId, accountLogin)
        }
    }

    companion object
}
