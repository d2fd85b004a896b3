// Stand-in for the in-app messaging SDK's message models and click callback (the SDK is not served by any registry
// here): only what the app's callback (InAppClickCallback) reads and implements.
package com.dorsalin.sdk.models

import android.content.Context

/** An in-app message the SDK shows. */
class InAppMessage(val id: String)

/** A button of an in-app message: its text and the link it carries. */
class InAppMessageButton(val text: String?, val url: String?)

/** What the SDK calls when a message is shown, its button tapped, it is closed or fails. */
interface InAppMessageCallback {
    /** True: the app handles the button's link, the SDK opens nothing itself. */
    val overrideDefaultBehavior: Boolean
    var trackActions: Boolean

    fun inAppMessageClickAction(message: InAppMessage, button: InAppMessageButton, context: Context)
    fun inAppMessageCloseAction(message: InAppMessage, button: InAppMessageButton?, interaction: Boolean, context: Context)
    fun inAppMessageError(message: InAppMessage?, errorMessage: String, context: Context)
    fun inAppMessageShown(message: InAppMessage, context: Context)
}
