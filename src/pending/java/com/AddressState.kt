package com

data class AddressState(val initialAddress: AddressForm.Address, val address: AddressForm.Address, val buttonStatus: ButtonStatus, val zipCodeError: String?, val cityError: String?, val addressError: String?) {
    /**
     * Starts with default addresses, a disabled button and no field errors.
     */
    constructor() : this(AddressForm.Address(), AddressForm.Address(), ButtonStatus.Disabled, null, null, null)
}
