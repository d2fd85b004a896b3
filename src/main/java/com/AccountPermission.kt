package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What an account may do (Account.permissions), as the accounts API names them (the serial
 * names are the first commit's AccountAction serializer's).
 */
@Serializable
enum class AccountPermission {
    @SerialName("awardTransfer") AWARD_TRANSFER,
    @SerialName("deposit") DEPOSIT,
    @SerialName("demoDeposit") DEMO_DEPOSIT,
    @SerialName("withdrawal") WITHDRAWAL,
    @SerialName("changeLeverage") CHANGE_LEVERAGE,
    @SerialName("swapFree") SWAP_FREE,
    @SerialName("internalOut") INTERNAL_OUT,
    @SerialName("internalIn") INTERNAL_IN,
    @SerialName("internalInTp") INTERNAL_IN_TP,
    @SerialName("internalOutTp") INTERNAL_OUT_TP,
    @SerialName("clientOut") CLIENT_OUT,
    @SerialName("canControl") CAN_CONTROL,
    @SerialName("proInvestOperation") PRO_INVEST_OPERATION,
}
