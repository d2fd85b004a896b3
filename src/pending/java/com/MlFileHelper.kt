/*
 * Two helpers that return null instead of throwing. Each returns null at once when
 * ErrorReporter.shieldedObjects lists its key, and hands any Throwable to ErrorReporter before
 * returning null. getMlDirectory gives the facebook_ml directory under the Facebook SDK
 * application's files directory, creating it when needed. normalizeWhitespace trims characters up
 * to ' ' from both ends and joins the pieces between whitespace runs with single spaces.
 */
package com

import android.text.TextUtils

import java.io.File

object MlFileHelper {
    @JvmStatic
    fun getMlDirectory(): File? {
        if (ErrorReporter.shieldedObjects.contains(MlFileHelper::class.java)) {
            return null
        }

        return try {
            val dir = File(com.facebook.FacebookSdk.getApplicationContext().filesDir, "facebook_ml/")
            if (!dir.exists()) {
                val result = dir.mkdirs()
                if (!result) {
                    return null
                }
            }
            dir
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(t, MlFileHelper::class.java)
            null
        }
    }

    fun normalizeWhitespace(original: String): String? {
        if (ErrorReporter.shieldedObjects.contains(this)) {
            return null
        }
        return try {
            var start = 0
            var end = original.length - 1
            var started = false
            // Scans forward past leading whitespace, then backward from the end; empty or
            // all-blank input leaves start past end and an empty substring, so "  a \t b " yields
            // "a b" and "   " yields "".
            while (start <= end) {
                val charIndex = if (started) end else start
                val ch = original[charIndex]
                val isWhitespace = ch <= ' '
                if (!started) {
                    if (!isWhitespace) {
                        started = true
                    } else {
                        start++
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    } else {
                        end--
                    }
                }
            }
            val trimmed = original.subSequence(start, end + 1).toString()
            TextUtils.join(" ", Regex("\\s+").split(trimmed).toTypedArray())
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(t, this)
            null
        }
    }
}
