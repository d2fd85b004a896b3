package com

/** What the demo deposit sheet's store handles: the user's input and the deposit's outcome. */
sealed interface DemoDepositAction {
    /** The deposit went through. */
    data object Done : DemoDepositAction

    /** The deposit was refused or failed; [message] is shown under the amount. */
    data class Error(val message: String) : DemoDepositAction
}

/** A new amount was typed. */
data class DemoDepositFieldAction(val amount: String) : DemoDepositAction

/** The add-funds button was pressed. */
data object DemoDepositButtonAction : DemoDepositAction

/** Deposits [amount] (as typed) to the demo account (DemoDepositCommandHandler). */
data class DemoDepositCommand(val amount: String)

/** One-off effects of the demo deposit sheet. */
sealed interface DemoDepositEffect {
    /** The money is on the account: the sheet closes. */
    data object Close : DemoDepositEffect
}
