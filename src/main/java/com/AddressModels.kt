package com

import kotlinx.serialization.Serializable

/** The address models: the billing address the address screen edits and its save sends. */
object AddressModels {
    @Serializable
    data class Address(
        val zipCode: String = "",
        val city: String = "",
        val homeAddress: String = "",
    )
}
