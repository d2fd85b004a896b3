package com.pellaza.countries.data.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A country as the countries service lists it: its two- and three-letter codes, its name in the
 * app's language, its flag (image URL) and the licence that registration in it falls under.
 * Country() is an empty country (nothing chosen yet).
 */
@Parcelize
@Serializable
data class Country(
    @JvmField val codeA2: String = "",
    @JvmField val codeA3: String = "",
    @JvmField val localized: String = "",
    @JvmField val flag: String? = null,
    @JvmField val registrationLicense: String? = null,
) : Parcelable {
    /** A country known only by its three-letter [code]. */
    constructor(code: String) : this(codeA3 = code)

    /** The three-letter code, as the country change sends it. */
    val code: String get() = codeA3
}
