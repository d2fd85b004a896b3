/*
 * Carries one AddressModel.Address and has no other state or behavior.
 */
package com

data class Change(
    val address: AddressModel.Address
)
