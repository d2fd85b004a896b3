/*
 * Holds three optional referral values, each null unless supplied.
 */
package com

data class AppsflyerReferralParams(
    val ibk: String? = null,
    val ibl: Long? = null,
    val ibp: Long? = null,
)
