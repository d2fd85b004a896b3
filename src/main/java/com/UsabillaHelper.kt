package com

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.UsabillaReadyCallback

/** Builds the callback the feedback SDK calls once it is ready, for the activity's fragments and language. */
interface UsabillaHelper {
    fun callback(context: Context, manager: FragmentManager, current: String): UsabillaReadyCallback
}
