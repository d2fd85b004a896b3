/*
 * Records and reads suppressed exceptions through Throwable's own addSuppressed and suppressed.
 * When the Android SDK level is known to be below 19, both calls defer to the ThrowableStrategy
 * base implementation instead.
 */
package com

open class SuppressingThrowableStrategy() : ThrowableStrategy() {
    constructor(i: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = AndroidSdkVersion.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }

    final override fun getSuppressed(exception: Throwable): List<Throwable> {
        val sdkInt = AndroidSdkVersion.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            return super.getSuppressed(exception)
        }
        return exception.suppressed.asList()
    }

    object AndroidSdkVersion {
        // Read through reflection so that this also works outside Android; null when unavailable.
        @JvmField
        val sdkInt: Int? = run {
            val version = try {
                // SDK_INT is a static field, hence the null receiver. Any failure, such as the
                // class being absent, leaves the level unknown.
                val value = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
                value as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero and negative values are also treated as unknown, so they take the Throwable
            // path.
            if (version != null && version > 0) version else null
        }
    }
}
