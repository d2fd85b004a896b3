package com

/**
 * The deposit bonus state of the primary account, as BonusInteractor.getBonusState builds it: the Funds
 * tab reducer's AccountFlags (the same five values in the same order; the reducer is Java, so the class
 * carries that name).
 */
typealias BonusInfoModel = AccountFlags
