/*
 * Publishes the request as the menu state while the menu is shown, then clears it even if showing
 * fails or is cancelled.
 */
package com

suspend fun TextContextMenuContinuation(provider: BasicTextContextMenuProvider, state: BasicTextContextMenuProvider.Request) {
    val menuState = provider.contextMenuState
    try {
        menuState.setValue(state)
        state.menu.show()
    } finally {
        menuState.setValue(null)
    }
}
