package com

/**
 * Receives the actions a screen sends; a store is one, and so is `store::dispatch`.
 */
fun interface ActionHandler<in Action> {
    fun handle(action: Action)

    operator fun invoke(action: Action) = handle(action)

    /** The same, under the name the partner-attachment sheet calls it. */
    fun onChanged(action: Action) = handle(action)

    /** The same, under the name the change-leverage sheet calls it. */
    fun dispatch(action: Action) = handle(action)

    /** The same, under the name the promo code dialog calls it (its EventConsumer). */
    fun accept(action: Action) = handle(action)
}
