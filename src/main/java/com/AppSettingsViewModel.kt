/*
 * Runs the App settings screen's store: the reducer handles events, LoadThemeModeCommandHandler
 * answers LoadThemeMode with the saved mode as ThemeModeLoaded, and AppSettingsEffectHandler turns
 * ApplyThemeMode into AppThemeMode.select.
 */
package com

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** Reads the saved theme mode for the App settings screen. */
class LoadThemeModeCommandHandler(private val context: Context) :
    CommandHandler<AppSettingsCommand.LoadThemeMode, AppSettingsCommand, AppSettingsEvent>(
        AppSettingsCommand.LoadThemeMode::class,
    ) {
    override suspend fun handleCommand(command: AppSettingsCommand.LoadThemeMode): AppSettingsEvent =
        AppSettingsEvent.ThemeModeLoaded(AppThemeMode.current(context))
}

class AppSettingsEffectHandler(private val context: Context) {
    /**
     * The when has one branch per effect, so a new AppSettingsEffect subtype needs a branch here.
     */
    suspend fun handleEffect(effect: AppSettingsEffect) {
        when (effect) {
            is AppSettingsEffect.ApplyThemeMode -> AppThemeMode.select(context, effect.themeMode)
        }
    }
}

class AppSettingsViewModel(context: Context) : ViewModel() {
    val store: Store<AppSettingsState, AppSettingsEvent, AppSettingsEvent, AppSettingsCommand, AppSettingsEffect> =
        Store(AppSettingsState(), AppSettingsReducer(), listOf(LoadThemeModeCommandHandler(context)))

    val effectHandler = AppSettingsEffectHandler(context)

    init {
        // Starts the store in viewModelScope, so its work stops when the view model is cleared.
        store.launch(viewModelScope)
    }
}
