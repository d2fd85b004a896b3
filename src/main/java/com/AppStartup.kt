package com

/** The app's startup (AppComponent case 65: the steps DiInitializer.Factory runs). */
object AppStartup {
    /**
     * The startup steps in the order they run: push, notifications, links, Sentry, config. A step
     * runs once it has a start action; none of these holders has one yet, so actions() lists none.
     */
    class Steps(
        @JvmField val pushRegistrar: PushRegistrar,
        @JvmField val notificationsStartup: NotificationsStartup,
        @JvmField val linkStartup: LinkStartup,
        @JvmField val sentryStartup: SentryStartup,
        @JvmField val configStartup: ConfigStartup,
    ) {
        fun actions(): List<() -> Unit> = emptyList()
    }
}
