package com

/**
 * The app's clock for quote lag measurement (written: no file had it). No NTP client ships with the
 * app, so it is the device clock: no lag against it, and no NTP server used.
 */
object NtpClock {
    @JvmField
    var deviceTimestampLag: Long = 0L

    @JvmField
    var usedNtpServer: String? = null

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + deviceTimestampLag
}
