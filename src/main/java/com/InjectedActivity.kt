package com

/**
 * The main activity's base: the injected activity (InjectableActivity injects it once and serves
 * its view models from the activity component), drawn in the app theme.
 */
abstract class InjectedActivity : InjectableActivity() {
    private val navigator = NavigationRunner()

    override fun getNavigator(): NavigationRunner = navigator
}
