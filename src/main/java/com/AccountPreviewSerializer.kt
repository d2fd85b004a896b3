package com

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The app Json's contextual serializer for AccountPreview (AppComponent registers it): a tariff
 * travels as its name string (CreateAccountRequest.tariff, Account.tariff, AccountPreview.Factory.create).
 */
class AccountPreviewSerializer : KSerializer<AccountPreview> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.AccountPreview", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: AccountPreview) {
        encoder.encodeString((value as? NamedAccountPreview)?.name.orEmpty())
    }

    override fun deserialize(decoder: Decoder): AccountPreview = NamedAccountPreview(decoder.decodeString())
}

/** A tariff's preview under its name; it looks like the default preview (the first commit ships no other art). */
data class NamedAccountPreview(val name: String) : AccountPreview by AccountPreview.DefaultAccountPreview.INSTANCE
