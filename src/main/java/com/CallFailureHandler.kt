package com

import android.util.Log
import retrofit2.Call

/** Reports the service calls that fail to complete (no response: network, timeout, cancel). */
object CallFailureHandler {
    @JvmStatic
    fun onFailure(call: Call<*>, error: Throwable) {
        Log.w("Api", "${call.request().method} ${call.request().url} failed", error)
    }
}
