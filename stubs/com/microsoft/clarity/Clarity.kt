// Stand-in for the Clarity SDK's entry point (Clarity is not served): runs the SDK's own actions
// (com.microsoft.clarity.actions); session recording itself is not rebuilt.
package com.microsoft.clarity

import android.app.Application
import android.content.Context
import com.microsoft.clarity.actions.InitializationErrorHandler
import com.microsoft.clarity.actions.InitializeAction
import com.microsoft.clarity.actions.SetCustomUserIdAction

object Clarity {
    /** Fetches the project's ingest settings on a background thread; true when started. */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        val application = context.applicationContext as? Application ?: return false
        Thread {
            try {
                InitializeAction(application, config).invoke()
            } catch (e: Exception) {
                InitializationErrorHandler.INSTANCE.invoke(e)
            }
        }.start()
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        SetCustomUserIdAction(customUserId).invoke()
        return true
    }

}
