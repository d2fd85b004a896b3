package com

/** The account list's effects, as its router (NavigationRouter) carries them out. */
sealed interface StoreEffect {
    object None : StoreEffect

    /** Leave the account list screen. */
    object NavigateBack : StoreEffect

    /** Close the account switch sheet. */
    object CloseBottomSheet : StoreEffect

    /** Show [message] to the user. */
    data class Notify(val message: String) : StoreEffect
}
