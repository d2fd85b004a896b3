package com

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The graph's one promo code repository (its deactivatePromoCode = validatePromoCode): DeletePromoCodeCommandHandler's name. */
typealias PromoCodeRepository = PromoCodesRepository

/** The "promocodeInfo" of an activate/check answer: the code and the code it replaced. */
typealias PromocodeInfoDto = PromoCodeWithReplace

/**
 * A promo code's bonus type, an int code on the wire. No file names a type the server sends, so every code reads
 * as [INVALID_BONUS_TYPE].
 */
enum class BonusType(@JvmField val code: Int) {
    INVALID_BONUS_TYPE(-1),
}

/** [BonusType] by its int code; an unknown code reads as [BonusType.INVALID_BONUS_TYPE] (as StatusSerializer does for the status). */
object BonusTypeSerializer : KSerializer<BonusType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.BonusTypeSerializer", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): BonusType {
        val code = decoder.decodeInt()
        return BonusType.entries.firstOrNull { it.code == code } ?: BonusType.INVALID_BONUS_TYPE
    }

    override fun serialize(encoder: Encoder, value: BonusType) = encoder.encodeInt(value.code)
}

/**
 * A promo code's status, an int code on the wire (StatusSerializer reads and writes it). No file names a status
 * the server sends, so every code reads as [INVALID_STATUS].
 */
enum class PromoCodeStatus(@JvmField val code: Int) {
    INVALID_STATUS(-1),
}

/** [PromoCodeStatus] by its int code: StatusSerializer (first commit), typed for the serialization plugin. */
@Suppress("UNCHECKED_CAST")
object PromoCodeStatusSerializer : KSerializer<PromoCodeStatus> by (StatusSerializer.INSTANCE as KSerializer<PromoCodeStatus>)

/** The value of a state flow as a function (the handlers read `flow.valueProvider()`). */
val <T> StateFlow<T>.valueProvider: () -> T
    get() = { value }
