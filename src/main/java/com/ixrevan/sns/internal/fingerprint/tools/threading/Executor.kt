package com.ixrevan.sns.internal.fingerprint.tools.threading

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val backgroundExecutor: ExecutorService by lazy {
    Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "SNSFingerprint").apply { isDaemon = true }
    }
}

/** The background executor that the fingerprint collectors run their blocks on. */
internal fun executor(): ExecutorService = backgroundExecutor
