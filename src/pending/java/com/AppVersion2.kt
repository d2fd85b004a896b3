/*
 * Parses a dotted version string into major, minor and patch numbers when constructed, and logs
 * them. A malformed segment is logged and rethrown as SdkError.AppVersionParseException. Equality
 * and hashing use the three parsed numbers, while toString shows the original string.
 */
package com

import com.usabilla.sdk.ubform.Logger

class AppVersion2(val version: String) {
    val major: Int
    val minor: Int
    val patch: Int


    /**
     * "1.2.3" gives 1, 2, 3; "1" gives 1, 0, 0; "1.2" gives 1, 2, 0. Segments after the third are
     * ignored, and an empty segment reads as 0, so "1..3" gives 1, 0, 3.
     */
    init {
        try {
            val vers = version.split(".")
            // split always returns at least one element, so index 0 exists even for an empty
            // string.
            major = if (vers[0].isEmpty()) 0 else vers[0].toInt()
            minor = when (vers.size) {
                1 ->  0
                2 -> if (vers[1].isEmpty()) 0 else vers[1].toInt()
                else -> if (vers[1].isEmpty()) 0 else vers[1].toInt()

            }
            // Patch reads the third segment only when there are three or more.
            patch = when (vers.size) {
                1, 2 -> 0
                else -> if (vers[2].isEmpty()) 0 else vers[2].toInt()
            }
            Logger.logInfo("major version is $major and minor is $minor and patch $patch")

        } catch (e: ArrayIndexOutOfBoundsException) {
            Logger.logError("$version" + "Invalid App Version ")
            // The original exception travels along with the raw string.
            throw SdkError.AppVersionParseException(e, version)
        } catch (e: NumberFormatException) {
            Logger.logError("$version" + "Invalid App Version ")
            throw SdkError.AppVersionParseException(e, version)
        } catch (e: IndexOutOfBoundsException) {
            Logger.logError("$version" + "Invalid App Version ")
            throw SdkError.AppVersionParseException(e, version)
        }
    }


    /**
     * Equality compares the parsed parts, not the string, so "1.2" equals "1.2.0".
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other.javaClass != AppVersion2::class.java)
            return false

        val version: AppVersion2 = other as AppVersion2
        return version.major == major && version.minor == minor && version.patch == patch
    }

    override fun hashCode(): Int {
        // Hashes the same three fields equality compares, so "1.2" and "1.2.0" hash alike; "1.2.3"
        // gives (1*31+2)*31+3 = 1026.
        return (major * 31 + minor) * 31 + patch
    }


    override fun toString(): String {
        return "AppVersion(version=$version)"
    }

}
