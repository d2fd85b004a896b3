package com

/**
 * Applies pending values from [pendingState], [pendingTarget], [pendingTitle],
 * [pendingPayload] and [pendingArgs] to [store]. When the target or title changed
 * and the store has a binder, that binder is unbound and the store binds again.
 */
class StateUpdater(
    val store: BindingStore,
    val pendingState: StoreState,
    val pendingTarget: BindingTarget,
    val pendingTitle: String?,
    val pendingPayload: Any?,
    val pendingArgs: Array<Any?>
) : () -> Unit {
    override fun invoke() {
        var willRebindUI = false
        // Target is compared by identity, so an equal but distinct target still counts as changed
        // and triggers a rebind.
        if (store.target !== pendingTarget) {
            store.target = pendingTarget
            willRebindUI = true
        }
        if (store.title != pendingTitle) {
            store.title = pendingTitle
            willRebindUI = true
        }
        // State, payload and args are always written but never force a rebind on their own.
        store.state = pendingState
        store.payload = pendingPayload
        store.args = pendingArgs

        val binder = store.binder
        // The store binds again only if it was bound before.
        if (binder != null && willRebindUI) {
            binder.unbind()
            store.binder = null
            store.bind()
        }
    }
}
