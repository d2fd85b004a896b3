package com

/**
 * The outcome of opening one MT4 account (AccountCreationFeature.createMt4Account, read by the account
 * list's command handler): created, failed, or not asked for.
 */
sealed interface Marker12 {
    /** The account could not be opened. */
    object MarkerOne : Marker12

    /** The account was opened. */
    object MarkerTwo : Marker12

    /** This kind of account was not asked for. */
    object Skipped : Marker12

    companion object {
        /** The failure, under the name the account creation answers it by. */
        @JvmField
        val MarkerThree: Marker12 = MarkerOne
    }
}
