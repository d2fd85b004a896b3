// Stand-in for the Usabilla feedback SDK (com.usabilla.sdk.ubform), which the registry doesn't
// serve: it keeps the app id it is started with and reports itself ready; it shows no forms.
package com.usabilla.sdk.ubform

import android.content.Context

object Usabilla {
    @Volatile
    var appId: String? = null
        private set

    fun initialize(context: Context, appId: String?, callback: UsabillaReadyCallback? = null) {
        this.appId = appId
        callback?.onUsabillaInitialized()
    }
}
