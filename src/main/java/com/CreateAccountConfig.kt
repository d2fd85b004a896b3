/*
 * Holds serializable account-creation settings under a fixed serial name, plus read-only aliases
 * that expose the stored fields under other names.
 */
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
  /** The names the account creation (AccountCreationFeature) reads the fields by. */
  val platform: String get() = server
  val accountType: String get() = tariff
  val initialDeposit: Long? get() = amount
  val serverGroup: String get() = currency
  val dubai: Boolean? get() = isSwapFreeEnabled
  val excludedCountries: List<String> get() = swapFreeDisabledCountries

  /**
   * Leaves currency at USD and swapFreeDisabledCountries empty, and sets isSwapFreeEnabled to
   * false instead of the primary constructor's null default.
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
