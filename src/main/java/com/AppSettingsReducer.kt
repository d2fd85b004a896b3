/*
 * Maps App settings events to the next state with at most one command or effect; the saved mode
 * comes back as ThemeModeLoaded after Init's load command.
 */
package com

class AppSettingsReducer : Reducer<AppSettingsState, AppSettingsEvent, AppSettingsCommand, AppSettingsEffect> {
    override fun reduce(
        state: AppSettingsState,
        event: AppSettingsEvent,
    ): ReducerResult<AppSettingsState, AppSettingsCommand, AppSettingsEffect> = when (event) {
        // The state is kept as it is; only the LoadThemeMode command goes out, and its result
        // returns as ThemeModeLoaded.
        AppSettingsEvent.Init -> ReducerResult(state, command = AppSettingsCommand.LoadThemeMode)
        is AppSettingsEvent.ThemeModeLoaded -> ReducerResult(AppSettingsState(event.themeMode))
        // Choosing the mode already shown changes nothing.
        is AppSettingsAction.SelectThemeMode ->
            if (event.themeMode == state.theme) {
                ReducerResult(state)
            } else {
                ReducerResult(
                    AppSettingsState(event.themeMode),
                    effect = AppSettingsEffect.ApplyThemeMode(event.themeMode),
                )
            }
    }
}
