/*
 * Deserializes a list of partner referrals with kotlinx.serialization. Every field has a default,
 * so a missing items array becomes an empty list and each missing id becomes 0.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.userData.model.PartnersResponse")
data class PartnersResponse(
    val items: List<PartnerReferral> = emptyList(),
) {

  /**
   * Each referral is a flat record of numeric ids linking an account to a partner. A zero value
   * cannot be told apart from an absent one.
   */
  @Serializable
  @SerialName("com.dorledor.userData.model.PartnersResponse.PartnerReferral")
  data class PartnerReferral(
      val id: Long = 0L,
      val accountId: Long = 0L,
      val accountLogin: Long = 0L,
      val accountExternalId: Long = 0L,
      val partnerId: Long = 0L,
      val partnerUserId: Long = 0L,
      val partnerExternalId: Long = 0L,
  )
}
