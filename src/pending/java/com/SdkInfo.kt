package com

open class SdkInfo : SdkBase {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    object SdkIntHolder {
        // SDK_INT read reflectively; null when it cannot be read or is not positive
        val sdkInt: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val sdkInt = clazz.getField("SDK_INT").get(null) as? Int
            // Zero or negative values are reported as null, the same as unreadable.
            sdkInt?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }

}
