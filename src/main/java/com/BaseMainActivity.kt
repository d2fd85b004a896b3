/*
 * Hosts the app's Compose UI in a FragmentActivity whose dependency graph is built in the
 * background. ComponentHolder starts one Deferred on the IO dispatcher that runs the DI
 * initializer and then resolves AppComponents. Lifecycle callbacks, deep-link handling and the
 * Compose tree all suspend on awaitComponents before they touch that graph. Until it resolves,
 * onCreate shows a splash placeholder inside the navigator's theme and then swaps in the full
 * Content. Dark mode comes from a saved ThemeMode preference combined with the system UI mode
 * cached in ThemeState, and onStart and onStop pair up to resume or stop navigation controllers
 * and to register or unregister the network callback.
 */
package com

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope

import com.pellaza.archBase.coroutines.observeWithLifecycle
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import com.usabilla.sdk.ubform.Usabilla

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the navigator, and componentsHolder must be assigned before onCreate runs,
 * because onCreate reads it at once and an unset lateinit throws.
 */
abstract class BaseMainActivity : FragmentActivity() {

    lateinit var componentsHolder: ComponentHolder
    lateinit var themeFactory: ThemeFactory

    /**
     * Compose-observable, so each reassignment recomposes the navigator Content that receives it,
     * both in the splash branch and in the full UI.
     */
    var isDarkTheme by mutableStateOf(false)
    /**
     * Set to true only by EnableWarmUpOnNextFrame once the background WebView call has returned,
     * whether that call succeeded or failed.
     */
    var warmUpDone by mutableStateOf(false)

    abstract fun getNavigator(): NavigationRunner

    @Composable
    open fun shouldInitialize(): Boolean = true

    /**
     * Locales are rewritten before the base context is attached, and the identity check passes an
     * unchanged configuration straight through without building a new configuration context. The
     * UI mode is cached from the original context so that onCreate's SYSTEM branch already has a
     * value.
     */
    final override fun attachBaseContext(newBase: Context) {
        val updatedConfig = LocaleUtils.withDefaultLocales(newBase.resources.configuration)

        if (updatedConfig === newBase.resources.configuration) {
            super.attachBaseContext(newBase)
        } else {
            val updatedContext = newBase.createConfigurationContext(updatedConfig)
            super.attachBaseContext(updatedContext)
        }

        // Cache the UI mode of the incoming context
        ThemeState.uiMode = newBase.resources.configuration.uiMode
    }

    @Composable
    fun Content(components: AppComponents) {
        // Store effects go to the view model's handler while the lifecycle is active, and state,
        // the loading flag and connectivity are collected as Compose state, so any change
        // recomposes this tree.
        val viewModel: MainActivityViewModel = hiltViewModel()
        val effectHandler = viewModel.effectHandler
        viewModel.store.effects.observeWithLifecycle(action = effectHandler::handleEffect)

        val state by viewModel.store.state.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val isConnected by components.networkMonitor.isConnected.collectAsState()

        // The layers are emitted in this order: main screen, navigation overlay, connection banner
        // and theme controller content. The cast means any themeController that is not a
        // ThemeControllerImpl throws ClassCastException here.
        getNavigator().Content(isDarkTheme) {
            renderContent {
                MainScreen(this@BaseMainActivity, components, viewModel, isLoading, state)
            }
            NavigationEventsHost(components.navigationEvents) {
                NavigationOverlay(components)
            }
            renderContent {
                ConnectionBanner(isConnected)
            }
            (components.themeController as ThemeControllerImpl).Content()
        }

        // Both effects are keyed on Unit, so they run once when Content first enters composition,
        // which happens only after components exist.
        EnableWarmUpOnNextFrame()

        LaunchedEffect(Unit) {
            reportFullyDrawn()
        }
    }

    @Composable
    open fun EnableWarmUpOnNextFrame() {
        LaunchedEffect(Unit) {
            // The WebView call is moved off the main thread, and runCatching turns a provider
            // failure into a log line instead of a crash.
            withContext(Dispatchers.IO) {
                // Touch WebView so that its provider is loaded ahead of use
                runCatching { WebView.setWebContentsDebuggingEnabled(false) }
                    .onFailure { error -> AppLogger.log { "WebView warm-up failed: $error" } }
            }
            warmUpDone = true
        }
    }

    @Composable
    fun renderContent(
        content: @Composable () -> Unit
    ) {
        content()
    }

    /**
     * A result that arrives before the graph is ready is delivered once awaitComponents resolves;
     * if appConfig has no resultHandler, it stops after super.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            val components = awaitComponents()
            components.appConfig.get().resultHandler?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Super receives the locale-adjusted configuration, but the raw uiMode is what gets cached.
     * For example, a saved SYSTEM value with night bits equal to UI_MODE_NIGHT_YES gives true,
     * while a saved LIGHT value gives false whatever uiMode holds.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        val updatedConfig = LocaleUtils.withDefaultLocales(newConfig)
        super.onConfigurationChanged(updatedConfig)

        // Update cached UI mode for later theme use
        ThemeState.uiMode = newConfig.uiMode

        // Defaults to SYSTEM to follow the device's current dark/light mode setting
        val savedMode = getSharedPreferences("fbs_app_theme_prefs", Context.MODE_PRIVATE)
            .getString("selected_app_theme", ThemeMode.SYSTEM.name)
        // A missing key falls back to SYSTEM, but a stored string that names no ThemeMode makes
        // valueOf throw IllegalArgumentException.
        val themeMode = ThemeMode.valueOf(savedMode ?: ThemeMode.SYSTEM.name)

        isDarkTheme = when (themeMode) {
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
            ThemeMode.SYSTEM ->
                (ThemeState.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * installSplashScreen is called before super.onCreate, as the splash screen library expects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply SplashScreen theme
        installSplashScreen()
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Start preloading dependencies immediately
        componentsHolder.startComponentJob(this)

        // Fire-and-forget async initialization
        lifecycleScope.launch {
            // The startComponentJob call just above has already launched the Deferred, so this
            // await and every later one share that same job while it is not cancelled.
            val components = awaitComponents()
            initComponents(components)
        }

        // Set initial isDarkTheme based on saved preference or system theme
        val savedMode = getSharedPreferences("fbs_app_theme_prefs", Context.MODE_PRIVATE)
            .getString("selected_app_theme", ThemeMode.SYSTEM.name)
        val themeMode = ThemeMode.valueOf(savedMode ?: ThemeMode.SYSTEM.name)

        isDarkTheme = when (themeMode) {
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
            ThemeMode.SYSTEM ->
                (ThemeState.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        // Components start as null, so the first frames draw SplashPlaceholder. When the await
        // returns, the key changes and the effect relaunches, but it only gets the
        // already-completed job's same instance back, and Content then replaces the placeholder.
        setContent {
            var components by remember {
                mutableStateOf<AppComponents?>(null)
            }

            LaunchedEffect(components) {
                components = awaitComponents()
            }

            components?.let { comps ->
                Content(components = comps)
            }

            if (components == null) {
                getNavigator().Content(isDarkTheme) {
                    SplashPlaceholder()
                }
            }
        }
    }

    /**
     * setIntent keeps getIntent current, which initComponents reads later, and intents without
     * data stop here.
     */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        val uri = intent.data ?: return

        // Launch a coroutine to handle the deep link once the components are ready
        lifecycleScope.launch {
            val components = awaitComponents()

            // Handle the deep link in shared state (e.g., set navigation flag)
            components.deepLinks.handle(uri)

            // Stop here if the last sync is more than 5 mins old
            val lastSync = components.lastSyncRef.get().value
            // lastSync is in milliseconds, so an age of 400000 ms gives 400 s, which is over 300,
            // and navigation is skipped. An age of 299000 ms, or a null value, lets it go ahead.
            if (lastSync != null && (System.currentTimeMillis() - lastSync) / 1_000L > 60 * 5L) {
                return@launch
            }
            // The inner await returns at once because the job has already completed.
            lifecycleScope.launch {
                awaitComponents()
                navigateDeepLink(this@BaseMainActivity, 0)
            }
        }
    }

    /** Load components asynchronously */
    suspend fun awaitComponents(): AppComponents =
        componentsHolder.startComponentJob(this).await()

    /** Initialize components and the Usabilla SDK */
    open fun initComponents(c: AppComponents) {
        // Store current activity as WeakReference
        c.activityRef.set(WeakReference(this))
        // The background timeout (graph case 93) watches this activity's stops and starts
        lifecycle.addObserver(c.lastSyncRef.get() as MaintenanceTimeoutObserver)

        // Finish the remaining setup on the IO dispatcher
        lifecycleScope.launch(Dispatchers.IO) {
            // Handle the deep link URI
            c.deepLinks.handle(intent?.data)

            // Clear the payment webview cache.
            val cacheDir = File(cacheDir, "payment-webview-cache")
            // The directory is deleted on every initialization if it is present, so the log line
            // appears only when something was actually there.
            if (cacheDir.exists()) {
                cacheDir.deleteRecursively()
                AppLogger.log(
                    tag = "ACME_WEBVIEW_CACHE",
                ) { "Payment webview cache cleared" }
            }

            // The mark is made only after the deep link and cache steps in this IO coroutine have
            // finished.
            c.startupTracker.mark(1)

            // The worker gets the activity's lifecycleScope, so whatever it launches there is
            // cancelled when the activity is destroyed.
            c.syncWorker.run(lifecycleScope)
        }

        // This runs on lifecycleScope's main dispatcher right away, without waiting for the IO
        // block above, and uses the mapped language code.
        Usabilla.initialize(
            applicationContext,
            c.usabillaKey,
            callback = c.usabillaHelper.callback(
                context = applicationContext,
                manager = supportFragmentManager,
                current = setLanguage()
            )
        )
    }

    /**
     * Maps legacy or alternate language codes to the codes passed to the feedback callback. A
     * device reporting "in" yields "id", "fil" yields "tl", and "en" passes through unchanged.
     */
    private fun setLanguage(): String {
        val lang = when (Locale.getDefault().language) {
            "in" -> "id"
            "fil" -> "tl"
            else -> Locale.getDefault().language
        }
        return lang
    }

    /**
     * Per-start work waits for components and runs on IO. toList snapshots the controllers before
     * each one is resumed.
     */
    final override fun onStart() {
        super.onStart()
        lifecycleScope.launch(Dispatchers.IO) {
            val components = awaitComponents()
            val store = components.stateStore.get()

            // Call onResume on all navigation controllers
            store.registry.navControllers.values.toList().forEach { it.onResume() }

            // Start the store's work in its own scope
            store.scope.launch { store.navigationEvents.collect {} }

            //Register network callback
            val nm = components.networkMonitor
            // The lock plus the isActive check makes registration idempotent, so a second onStart
            // while active registers nothing. Otherwise the state is reset to initialState with
            // isActive set, and earlier fields are dropped.
            synchronized(nm) {
                if (!nm.state.value.isActive) {
                    nm.state.update { nm.initialState.copy(isActive = true) }
                    nm.connectivityManager.registerDefaultNetworkCallback(nm.callback)
                }
            }
        }

        //for API < 31 only
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Only below API 31 is the saved mode re-applied through ThemeState on every start,
            // with the same valueOf rule as onCreate.
            val savedMode = getSharedPreferences("fbs_app_theme_prefs", Context.MODE_PRIVATE)
                .getString("selected_app_theme", ThemeMode.SYSTEM.name)
            val themeMode = ThemeMode.valueOf(savedMode ?: ThemeMode.SYSTEM.name)
            ThemeState.apply(themeMode)
        }

    }

    /**
     * Mirrors onStart on IO. cancelChildren stops the work under sessionReset but leaves its
     * parent usable, so the next start can launch again.
     */
    final override fun onStop() {
        super.onStop()
        lifecycleScope.launch(Dispatchers.IO) {
            val components = awaitComponents()
            val store = components.stateStore.get()

            // Call onStop on all navigation controllers
            store.registry.navControllers.values.toList().forEach { it.onStop() }

            // Cancel the store's running work
            store.sessionReset.cancelChildren()

            // Unregister network callback to save resources
            val nm = components.networkMonitor
            synchronized(nm) {
                if (nm.state.value.isActive) {
                    nm.state.update { it.copy(isActive = false) }
                    // Unregistering a callback that is not registered throws
                    // IllegalArgumentException, which is logged here instead of crashing the
                    // coroutine.
                    try {
                        nm.connectivityManager.unregisterNetworkCallback(nm.callback)
                    } catch (e: IllegalArgumentException) {
                        AppLogger.error(2, "NetworkConnectionManager", null) { "Network callback was not registered" }
                    }
                }
            }
        }
    }

    // Holds the components provider and a cached job reference
    class ComponentHolder(
        val componentsProvider: Lazy<AppComponents>,
        val initializerFactory: DiInitializer.Factory
    ) {
        /**
         * Once completed, the job is returned to every caller, so all of them share one
         * AppComponents. Because it runs in the first activity's lifecycleScope, destroying that
         * activity cancels the job, and the next call builds a new one.
         */
        var job: Deferred<AppComponents>? = null

        /** Launch or return existing component job */
        fun startComponentJob(activity: BaseMainActivity): Deferred<AppComponents> {
            // A StartupTrace is created on every call, but it reaches the initializer only when a
            // new job is launched.
            val trace = StartupTrace()
            if (job != null && !job!!.isCancelled) return job!!

            // The initializer finishes before the Lazy is resolved, and any exception from either
            // step is rethrown to every caller that awaits this job.
            job = activity.lifecycleScope.async(Dispatchers.IO) {
                initializerFactory.create(trace).initialize()
                componentsProvider.get()
            }
            return job!!
        }
    }

    // Components needed by the activity
    class AppComponents(
        val deepLinks: DeepLinkRouter,
        val stateStore: Lazy<ActivityStreams>,
        val featureFlags: NavigationState,
        val activityRef: ActivityReferenceManager,
        val appConfig: Lazy<AppConfig>,
        val analytics: AnalyticsManager,
        val startupTracker: StartupTracker,
        val lastSyncRef: Lazy<LastSyncRef>,
        val dispatchers: AppShellDispatchers,
        val navigationEvents: NavigationEventBus,
        val buildInfo: BuildInfo,
        val networkMonitor: NetworkConnectionManager,
        val themeController: ThemeController,
        val usabillaHelper: UsabillaHelper,
        val localeProvider: LocaleAdapter,
        val usabillaKey: String,
        val remoteConfig: RemoteConfigManager,
        val navigator: Navigator,
        val syncWorker: SyncWorkerManager,
        /** The onboarding's manager: its running flow is drawn over the app's screens. */
        val onboarding: OnboardingManager,
    )
}
