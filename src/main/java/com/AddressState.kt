package com

import com.AddressModels as AddressForm

data class AddressState(val initialAddress: AddressForm.Address, val address: AddressForm.Address, val buttonStatus: ButtonStatus, val zipCodeError: String?, val cityError: String?, val addressError: String?) {
    /**
     * Starts with default addresses, a disabled button and no field errors.
     */
    constructor() : this(AddressForm.Address(), AddressForm.Address(), ButtonStatus.Disabled, null, null, null)

    /** The form's names for the zip code's and the home address's errors. */
    val zipError: String? get() = zipCodeError
    val homeError: String? get() = addressError
}
