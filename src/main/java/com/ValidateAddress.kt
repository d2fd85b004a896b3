/*
 * Pairs an initial and a current address, and toString labels the pair Validate.
 */
package com

import com.AddressModels.Address

data class ValidateAddress(val initialAddress: Address, val address: Address) {
    override fun toString(): String = "Validate(initialAddress=$initialAddress, address=$address)"
}
