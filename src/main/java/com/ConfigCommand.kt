package com

/** The login screen's commands. */
sealed interface ConfigCommand {
    /** Log in with [key] (email) and [value] (password); with [enabled] (a countdown runs) it is skipped. */
    data class BatchConfigAtomicRunner(val key: String, val value: String, val enabled: Boolean) : ConfigCommand

    /** Count down the wait the server asked for. */
    data class RetryTimer(val time: TimeValue) : ConfigCommand
}
