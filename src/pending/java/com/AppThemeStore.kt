/*
 * Holds a theme Store, seeding its state from a theme name saved in private shared preferences,
 * with SYSTEM as the fallback, and binds the store to this view model's scope.
 */
package com

import android.content.Context

class AppThemeStore(
    dependencies: ThemeDependencies,
    context: Context,
    orderSettings: OrderSettingsDependencies,
    preferencesStore: PreferencesStore
) : CloseableViewModel() {

    val persistentStore: Store<ThemeState, ThemeAction, ThemeAction, Any, ThemeEffect>
    val preferencesStore: PreferencesStore

    init {
        this.preferencesStore = preferencesStore
        val sharedPrefs = context.getSharedPreferences("fbs_app_theme_prefs", 0)
        val savedTheme = sharedPrefs.getString("selected_app_theme", ThemeType.SYSTEM.name)
        val initialMode = if (savedTheme != null) {
            // valueOf throws for a saved name that matches no ThemeType.
            ThemeType.valueOf(savedTheme)
        } else {
            ThemeType.SYSTEM
        }

        persistentStore = Store(
            ThemeState(initialMode),
            TrackingReducer(dependencies, orderSettings),
            NoOpEffectHandler
        )
        persistentStore.bind(Binding.scopeOf(this))
    }
}
