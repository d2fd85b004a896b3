package com

/**
 * The remote config's account-creation block of a region (default and Seychelles): the parameters
 * of the real and of the demo account that a new user gets.
 */
interface UserAccountConfigs {
    val real: CreateAccountConfig
    val demo: CreateAccountConfig
}
