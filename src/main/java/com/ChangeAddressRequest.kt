package com

import kotlinx.serialization.Serializable as Serializable2

// The request's serializer is the one the serialization plugin writes for @Serializable2.
@Serializable2
data class ChangeAddressRequest(
    @JvmField val billingAddress: AddressModels.Address
)
