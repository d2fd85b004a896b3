package com.dorledor.more.ui.appSettings

import com.Actor
import com.AppSettingsAction
import com.AppSettingsEvent

/** Hands the screen's actions to the store. */
class AppSettingsCallbacks(private val dispatch: (AppSettingsEvent) -> Unit) : Actor<AppSettingsAction> {
    override fun act(action: AppSettingsAction) = dispatch(action)
}
