package com

import kotlinx.serialization.Serializable

// The request's serializer is the one the serialization plugin writes for @Serializable.
@Serializable
data class ChangeAddressRequest(
    @JvmField val billingAddress: AddressModels.Address
)
