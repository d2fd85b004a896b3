/*
 * Encodes and decodes an identity verification request made of a birth date, a file list and a
 * document type, using a hand-written kotlinx.serialization serializer. The document type is
 * optional. It is written only when it differs from DocType.NONE or the encoder asks for defaults,
 * and it falls back to NONE when absent on read. Elements decode in any order and are tracked in a
 * bit mask. Decoding fails only when birthDate or files is missing.
 */
package com

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = IdentityVerificationRequest.IdentityVerificationRequestSerializer::class)
data class IdentityVerificationRequest(val birthDate: String, val files: List<FileData>, val docType: DocType = DocType.NONE) {
  companion object {
    fun serializer(): KSerializer<IdentityVerificationRequest> = IdentityVerificationRequestSerializer

    /**
     * Slot 0 is null because birthDate is handled by the string element calls; slots 1 and 2 match
     * the files and docType indices.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val serializers = arrayOf<Lazy<KSerializer<Any>>?>(
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FileData.serializer()) as KSerializer<Any> },
      lazy(LazyThreadSafetyMode.PUBLICATION) { DocType.serializer() as KSerializer<Any> },
    )
  }

  @OptIn(InternalSerializationApi::class)
  object IdentityVerificationRequestSerializer : GeneratedSerializer<IdentityVerificationRequest> {
    override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), serializers[1]!!.value, serializers[2]!!.value)

    override fun serialize(encoder: Encoder, value: IdentityVerificationRequest) = encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.birthDate)
      encodeSerializableElement(descriptor, 1, serializers[1]!!.value, value.files)
      // With a format that drops defaults, a NONE docType is omitted entirely; deserialize
      // restores it to NONE.
      if (shouldEncodeElementDefault(descriptor, 2) || value.docType != DocType.NONE) encodeSerializableElement(descriptor, 2, serializers[2]!!.value, value.docType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): IdentityVerificationRequest = decoder.decodeStructure(descriptor) {
      var seen = 0
      var birthDate: String? = null
      var files: List<FileData>? = null
      var type: DocType? = null

      decodeLoop@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          -1 -> break@decodeLoop
          0 -> {
            birthDate = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            files = decodeSerializableElement(descriptor, 1, serializers[1]!!.value, files) as List<FileData>
            seen = seen or 2
          }
          2 -> {
            type = decodeSerializableElement(descriptor, 2, serializers[2]!!.value, type) as DocType
            seen = seen or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }

      // Mask 3 checks only birthDate (bit 1) and files (bit 2); bit 4 for docType is ignored. For
      // example, seen = 5 means files was missing, so decoding throws.
      if ((seen and 3) != 3) {
        throwMissingFieldException(seen, 3, descriptor)
      }
      IdentityVerificationRequest(birthDate!!, files!!, type ?: DocType.NONE)
    }

    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorledor.verification.user.model.IdentityVerificationRequest", this, 3).apply {
        addElement("birthDate", false)
        addElement("files", false)
        // The true flag marks docType as optional, so decoders accept input that omits it.
        addElement("docType", true)
      }
  }
}
