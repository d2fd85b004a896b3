package com

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.app.remoteConfig.model.CreateAccountConfig")
data class CreateAccountConfig(
  val server: String,
  val tariff: String,
  @Required val currency: String = "USD",
  val leverage: Long? = null,
  val isSwapFreeEnabled: Boolean? = null,
  val amount: Long? = null,
  val swapFreeDisabledCountries: List<String> = emptyList(),


  ) {
  /**
   * Sets isSwapFreeEnabled to false, not null; currency and the country list keep their defaults.
   */
  constructor(
    server: String,
    tariff: String,
    leverage: Long?,
    amount: Long?
  ) : this(
    server = server,
    tariff = tariff,
    leverage = leverage,
    isSwapFreeEnabled = false,
    amount = amount
  )
}
