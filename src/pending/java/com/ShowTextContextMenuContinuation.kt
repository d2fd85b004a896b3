/*
 * Shows a floating text context menu and suspends until its session produces a result. It builds a
 * menu wired to MenuCallback and MenuDismissCallback, and provider.menuTransform may replace that
 * menu. It then starts a floating ActionMode directly when on the view's looper, or else posts an
 * ActionModeStarter to that looper. The finally block runs on completion or cancellation: it
 * dismisses the position editor, finishes the action mode and removes any pending starter.
 */
package com

import android.os.Looper
import android.view.ActionMode

class ShowTextContextMenuContinuation(

    private val provider: ProfileViewModel,

    private val request: ContextMenuRequest

) {
    suspend operator fun invoke() {
        val provider = provider
        val positionProvider = provider.positionEditor
        val view = provider.view
        val session = ProfileViewModel.Session()
        var menu = ProfileViewModel.Menu(
            session,
            MenuCallback(2, provider, request),
            MenuDismissCallback(0, provider, request), view
        )
        provider.menuTransform?.let { block ->
            val modified = block.invoke(menu)
            // A null result from the transform keeps the original menu.
            if (modified != null) {
                menu = modified
            }
        }

        if (Looper.myLooper() == view.getHandler()?.looper) {
            val mode = view.startActionMode(
                FloatingTextActionModeCallback(menu),
                ActionMode.TYPE_FLOATING
            ) ?: return
            provider.actionMode = mode
        } else {
            // Not on the view's thread: start the action mode from there instead.
            val starter = provider.actionModeStarter
            // An existing starter is reused, and that same instance is the one removeCallbacks
            // later removes.
            val runnable = if (starter != null) {
                starter
            } else {
                val newRunnable = ActionModeStarter(
                    provider,
                    menu,
                    session
                )
                provider.actionModeStarter = newRunnable
                newRunnable
            }
            view.post(runnable)
        }

        try {
            // Suspends until the session result completes; cancelling the caller also leads into
            // finally.
            session.result.await()
        } finally {
            positionProvider.dismiss()
            val mode = provider.actionMode
            if (mode != null) {
                mode.finish()
            }
            val starter = provider.actionModeStarter
            if (starter != null) {
                view.removeCallbacks(starter)
            }
            // Cleared so a later call does not finish a mode that has already ended.
            provider.actionMode = null
        }

        return
    }
}
