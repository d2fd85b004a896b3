package com

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.navigate

/**
 * What the maintenance screen's effects act with: the app's context (links, the store) and the
 * navigation; [navigator] opens the next screen.
 */
class EffectContext(
    val context: Context,
    val navigationState: NavigationState,
) {
    val navigator: EffectContext get() = this

    fun navigateTo(destination: RegularDestination) = navigationState.controller.navigate(destination)

    /**
     * Called after the whole stack was replaced by the next screen: the start screen is gone
     * with it, so nothing is left to close.
     */
    fun finish() = Unit

    companion object {
        /** The stores the update link prefers, before the one that installed the app: Google Play, Huawei AppGallery, Samsung Galaxy Store. */
        val knownInstallers = listOf("com.android.vending", "com.huawei.appmarket", "com.sec.android.app.samsungapps")
    }
}

/** Opens [url] in the app that views it (the browser), as a new task since [context] is the application. */
fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
