// Stand-in for the Clarity SDK's configuration (Clarity is not served): the settings the app and
// the SDK's actions set.
package com.microsoft.clarity

import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel

class ClarityConfig(
    val projectId: String,
    @JvmField var userId: String? = null,
    @JvmField var logLevel: LogLevel = LogLevel.Warning,
) {
    @JvmField
    var applicationFramework: ApplicationFramework = ApplicationFramework.Native

    @JvmField
    var customSignalsCallback: Function2<*, *, *>? = null
}
