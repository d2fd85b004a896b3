package com

import android.content.Intent

/** Where the main activity forwards the results of the activities it started; null drops them. */
interface AppConfig {
    val resultHandler: ResultHandler?

    fun interface ResultHandler {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
