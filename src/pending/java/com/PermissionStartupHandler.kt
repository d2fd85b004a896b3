/*
 * Runs the startup steps for a screen. One step asks for the notification permission at most once
 * per instance. The start step initialises the view, starts Bloomreach setup when the presenter
 * has text, and syncs the stored language with the device locale. It then keeps the store's
 * LiveData observed through a ScreenCallback.
 */
package com

import java.util.Locale
import kotlinx.coroutines.launch

class PermissionStartupHandler constructor(
    private val view: ScreenView,
    private val permissionRequester: PermissionRequester,
    private val startupScreen: StartupScreen
) : StartupHandler {
    
    /**
     * The flag is set only after request returns, so if request throws, a later call will ask
     * again.
     */
    private var permissionRequested = false

    override suspend fun requestPermission() {
        if (!permissionRequested) {
            permissionRequester.request(
                123,
                android.Manifest.permission.POST_NOTIFICATIONS
            )
            permissionRequested = true
        }
    }

    override fun start() {
        view.initialize()
        // The startupScreen is destructured into its store and presenter.
        val (store, presenter) = startupScreen

        if (presenter.state.text.isNotEmpty()) {
            launchBloomReachInit(presenter)
        }

        updateLanguageOnChange(presenter)
        // observeForever has no lifecycle owner, so this observer stays registered until it is
        // removed explicitly.
        store.liveData.observeForever(
            ObserverAdapter(
                ScreenCallback(startupScreen)
            )
        )
    }
    
    private fun launchBloomReachInit(presenter: StartupPresenter) {
        presenter.scope.launch {
            BloomreachInitAction(presenter).onInit(presenter.state)
        }
    }
    
    private fun updateLanguageOnChange(presenter: StartupPresenter) {
        // Java can report older codes for some languages, so "in" is mapped to "id" and "fil" to
        // "tl". For example, an Indonesian device reporting "in" is compared as "id".
        val language = Locale.getDefault().language.let {
            when (it) {
                "in" -> "id"
                "fil" -> "tl"
                else -> it
            }
        }

        // Storage and state are written only on a mismatch; a device language of "id" with a
        // current code of "id" changes nothing.
        if (language != presenter.currentLanguage.code) {
            presenter.languageStorage.save(language)
            presenter.setState(
                presenter.currentLanguage.copy(
                    code = language
                )
            )
        }
    }
}
