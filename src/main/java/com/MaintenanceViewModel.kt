/*
 * Drives the maintenance screen by reading two required flags from saved state and sending them as
 * an Init action into a Store built from a TrackingReducer and one middleware. Each
 * MaintenanceEffect the store emits is then turned into navigation, a link or a store launch. The
 * store is bound to viewModelScope before the first dispatch, and effects are collected in that
 * same scope.
 */
package com

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.AnalyticsTracker
import com.dorledor.auth.auth2.Auth2Destination
import com.dorledor.auth.pinLogin.PinLoginDestination
import com.dorledor.processingAccounts.main.ProcessingAccountsDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import dev.olshevski.navigation.reimagined.replaceAll

class MaintenanceViewModel(
    savedStateHandle: SavedStateHandle,
    repository: MaintenanceRepository,
    middleware: Middleware,
    screenTracker: MaintenanceScreenTracker,
    val effectContext: EffectContext,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /** The start screen's background and foreground art (the screen reads it). */
    val screenHandler: AuthDecorations = AuthDecorations.Plain

    val store = Store<MaintenanceState, Any, Any, AppStatusCommand, MaintenanceEffect>(
        MaintenanceState.initial,
        TrackingReducer(
            repository,
            screenTracker,
        ),
        listOf(
            middleware
        )
    )

    init {
        // A missing key makes get return null, and error then throws IllegalStateException, so
        // neither flag ever defaults to false.
        val skipOnAir = savedStateHandle.get<Boolean>("skip_on_air")
            ?: error("Skip on air can't be null")

        val skipRequests = savedStateHandle.get<Boolean>("skip_requests")
            ?: error("Skip requests can't be null")

        store.bind(viewModelScope)

        store.dispatch(MaintenanceModel.Init(skipOnAir = skipOnAir, skipRequests = skipRequests))

        // collect suspends, so it runs in its own coroutine and init can return; collection starts
        // only after Init has been dispatched.
        viewModelScope.launch {
            store.effects.collect(EffectConsumer(effectContext))
        }
    }

    private inner class EffectConsumer(
        private val effectContext: EffectContext
    ) : FlowCollector<MaintenanceEffect> {
        /**
         * Context, navigation state and navigator are read anew for each effect instead of being
         * cached.
         */
        override suspend fun emit(value: MaintenanceEffect) {
            val context = effectContext.context
            val navigationState = effectContext.navigationState
            val navigator = effectContext.navigator

            when (value) {
                is MaintenanceEffect.ProcessingAccounts -> {
                    navigator.navigateTo(ProcessingAccountsDestination())
                }
                MaintenanceEffect.OpenAuth -> {
                    // replaceAll swaps the whole back stack for a single Auth2Destination before
                    // the navigator is finished.
                    navigationState.controller.replaceAll(Auth2Destination())
                    navigator.finish()
                }
                is MaintenanceEffect.OpenLink -> {
                    openLink(
                        context = context,
                        url = value.url,
                    )
                }
                is MaintenanceEffect.PinLogin -> {
                    navigationState.controller.replaceAll(PinLoginDestination(false))
                    navigator.finish()
                }
                MaintenanceEffect.OpenStore -> {
                    val packageName = context.packageName
                    // runCatching turns any failed lookup, such as an unknown package, into null;
                    // API 30 (R) and later use getInstallSourceInfo, and older versions use
                    // getInstallerPackageName.
                    val installingPackageName = runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                        } else {
                            context.packageManager.getInstallerPackageName(packageName)
                        }
                    }.getOrNull()
                    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    // MATCH_ALL lists matching activities without the default-only filter, so the
                    // search below can match a store by package name.
                    val infos = context.packageManager
                        .queryIntentActivities(marketIntent, PackageManager.MATCH_ALL)
                    // First activity of a known store, then of the installer, that handles the market link
                    val storeInfo = (EffectContext.knownInstallers + listOfNotNull(installingPackageName))
                        .firstNotNullOfOrNull { pkg -> infos.find { it.activityInfo.applicationInfo.packageName == pkg } }

                    AppLogger.log("createStoreIntent") {
                        "installer: $installingPackageName, activities: $infos, store: $storeInfo"
                    }
                    // Known installers are tried in order before the real installer; with
                    // knownInstallers [A] and installer B, B is chosen only if A has no activity
                    // for the link, and NEW_TASK lets a non-Activity context start it.
                    val intent = if (storeInfo != null) {
                        val name = ComponentName(
                            storeInfo.activityInfo.applicationInfo.packageName,
                            storeInfo.activityInfo.name
                        )
                        marketIntent.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            component = name
                        }
                    } else {
                        // The elvis binds to the else branch, so only the web fallback goes
                        // through takeIf, which yields null when nothing can open the Play Store
                        // URL.
                        null
                    } ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        .takeIf {
                            context.packageManager?.queryIntentActivities(
                                it,
                                PackageManager.MATCH_DEFAULT_ONLY
                            ).isNullOrEmpty()
                                .not()
                        }
                    // If no intent is left, nothing is started and the effect is dropped.
                    intent?.let { context.startActivity(it) }
                }
            }
        }

    }
}
