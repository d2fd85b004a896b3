package com

/**
 * What the intro screen needs of the deposit bonus: whether the user has one to get
 * ([bonusInteractor]) and the strings to tell of it.
 */
class DepositBonusConfig(
    val bonusInteractor: BonusAvailability,
    val stringProvider: ResourceProvider,
) {
    /** Whether a deposit bonus is offered to the user. */
    fun interface BonusAvailability {
        fun hasBonus(): Boolean
    }
}
