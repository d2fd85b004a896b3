/*
 * Fetches campaigns for the app id of the source returned by internal.f(), and finishes
 * initialisation whether the fetch succeeds or fails. On failure it records the error in
 * telemetry. On success it records the campaign count and wires the session, campaign-check and
 * lifecycle callbacks. Both paths then stop the telemetry recorder, pass internal and key to
 * UsabillaInternal.c and call the optional InitCallback on the main dispatcher.
 */
package com

import android.app.Application
import android.content.Context
import com.usabilla.sdk.ubform.Logger
import com.usabilla.sdk.ubform.UsabillaInternal
import com.usabilla.sdk.ubform.telemetry.UbTelemetryRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class InitializeCampaignsCoroutine(
    private val internal: UsabillaInternal,
    private val telemetry: EventSendController,
    private val key: String,
    private val callback: InitCallback?,
    private val context: Context,
) {
    suspend fun run() {
        val campaignSource = internal.f()
        val appId = campaignSource.appId
        // Without an app id there is nothing to fetch, so an empty campaign list is emitted
        val campaigns: Flow<List<*>> = if (appId == null) {
            flowOf(emptyList<Any?>())
        } else {
            campaignSource.campaignService.getCampaigns(appId)
        }
        // The catch operator handles only exceptions from the upstream campaign flow; an exception
        // thrown inside the collect block is not caught here and leaves run.
        campaigns
            .catch { error ->
                val localizedMessage = error.localizedMessage
                Logger.logError(localizedMessage)
                telemetry.record(TelemetryOption.Property.Entry("errM", localizedMessage))
                val recorder = telemetry as UbTelemetryRecorder
                telemetry.record(TelemetryOption.Property.Entry("errC", "500"))
                recorder.stop()
                UsabillaInternal.c(internal, key)

                // Switching to Dispatchers.Main makes onReady run on the main thread, whatever
                // dispatcher run was called from; a null callback skips the call.
                withContext(Dispatchers.Main) {
                    callback?.onReady()
                }
            }
            .collect { activeCampaigns ->
                telemetry.record(TelemetryOption.Property.Entry("numberCampaigns", activeCampaigns.size))
                // The provider's result may be null, and then the crash, exit and launch hooks are
                // left unset; with no app id, the count recorded above is 0.
                val sessionHolder =
                    (internal.l.provider as () -> Any?).invoke() as SessionHolder?
                if (sessionHolder != null) {
                    // The bound references tie each hook to this sessionHolder instance.
                    sessionHolder.crashTracker.crashCallback = sessionHolder::onAppCrashed
                    val tracker = sessionHolder.clientInfo
                    tracker.eventCallback = sessionHolder::onAppExit
                    tracker.launchCallback = sessionHolder::onAppLaunch
                }
                val campaignChecker =
                    (internal.m.provider as () -> Any?).invoke() as CampaignShownChecker?
                if (campaignChecker != null) {
                    campaignChecker.store.onSystemEventReceived = campaignChecker::onSystemEventReceived
                }

                // Unregistering before registering keeps internal.e() registered only once when
                // run executes again, so lifecycle and component events are not delivered twice.
                if (internal.e() != null) {
                    val application = context.applicationContext as Application
                    application.unregisterActivityLifecycleCallbacks(internal.e())
                    application.unregisterComponentCallbacks(internal.e())
                    application.registerActivityLifecycleCallbacks(internal.e())
                    application.registerComponentCallbacks(internal.e())
                    internal.e()?.setActive(true)
                }

                (telemetry as UbTelemetryRecorder).stop()
                UsabillaInternal.c(internal, key)

                withContext(Dispatchers.Main) {
                    callback?.onReady()
                }
            }
    }
}
