/*
 * Exposes a do-nothing listener only when Build.FINGERPRINT, lowercased, equals "robolectric"; on
 * any other build it is null.
 */
package com

import android.os.Build

internal object TestEnvironment {

    @JvmField
    val testListener: TestListener? = if (Build.FINGERPRINT.lowercase() == "robolectric") {
        object : BaseListener() {
            override fun onEvent(event: SwitchMaps) {}
        }
    } else {
        null
    }
}
