// Stand-in for the Usabilla feedback SDK (see Usabilla.kt): called once the SDK is started.
package com.usabilla.sdk.ubform

fun interface UsabillaReadyCallback {
    fun onUsabillaInitialized()
}
