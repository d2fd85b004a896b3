package com

/** The time (ms since the epoch) of the app's last sync with the server; null before the first one. */
interface LastSyncRef {
    val value: Long?
}
