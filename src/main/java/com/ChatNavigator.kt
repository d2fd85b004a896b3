package com

/** The app as the support chat sees it: [app] tells which chat account and which app version it is. */
class ChatNavigator(@JvmField val app: App) {
    /**
     * [url]: the chat account of the app's brand; [jurisdiction]: the session whose region picks the
     * answering team; [name] and [version]: the app's, passed on to the agent.
     */
    class App(
        val url: String,
        val jurisdiction: AccountStore,
        val name: String,
        val version: String,
    )
}

/** The region of the signed-in account of [session] (the default region when signed out). */
fun jurisdictionOf(session: AccountStore): AuthToken.Region = AccountIds.getCurrentRegion(session)
