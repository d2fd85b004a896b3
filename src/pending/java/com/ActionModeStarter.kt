/*
 * Runnable that starts a floating action mode on the owner's view around the given callback,
 * stores the result on the owner, and closes the session when startActionMode returns null.
 */
package com

import android.view.ActionMode

class ActionModeStarter(
    val owner: ProfileViewModel,
    val callback: TextActionCallback,
    val actionModeHolder: ProfileViewModel.Session
) : Runnable {

    override fun run() {
        val host = owner
        val mode: ActionMode? = host.view.startActionMode(
            FloatingActionModeCallback(callback),
            ActionMode.TYPE_FLOATING)
        // The started mode is stored on the owner.
        host.actionMode = mode
        if (mode == null) {
            actionModeHolder.close()
        }
    }
}
