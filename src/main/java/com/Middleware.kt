package com

import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.dorledor.auth.maintenance.MaintenanceDestination
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.DomainController as DomainState
import com.ServiceManager as ServiceRepository
import com.AccountStore as SessionStore
import com.ScreenTracer as ScreenTracker
import io.sentry.ITransaction
import io.sentry.ScopeBindingMode
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.TransactionOptions

/**
 * Handles AppStatusCommand by gathering the maintenance, domain and version-check results, either
 * from cached service data or from a fresh load, and mapping them to a MaintenanceModel. Each call
 * is traced as a Sentry "appInit" transaction, with child spans for the remote-config fetch and
 * the additional check.
 */
class Middleware(
    val domainState: DomainState,
    val serviceRepository: ServiceRepository,
    val timeSource: TimeSource,
    val buildInfo: AppVersionProvider,
    val versionChecker: AuthService,
    val featureFlags: SessionStore,
    val remoteConfigHolder: FlagStore,
    val connectivity: MaintenanceNavigator,
    val additionalCheck: AdditionalCheck,
    val logger: ScreenTracker,
) : CommandHandler<AppStatusCommand, Any, MaintenanceModel>(AppStatusCommand::class, false) {

    /**
     * Wraps the check in a child span so its duration shows in the appInit trace, and finishes the
     * span before returning the check's result.
     */
    private suspend fun additionalCheck(eventLogger: ITransaction): Boolean {
        val span = eventLogger.startChild("additionalCheck")
        val result = additionalCheck.check()
        span.finish()
        return result
    }

    /**
     * Records the fetched date window or the failure cause on the span. The outcome is only
     * traced, never returned, so a failed fetch does not stop initialisation.
     */
    private suspend fun fetchAndActivateRemoteConfig(eventLogger: ITransaction) {
        val span = eventLogger.startChild("fetchAndActivateRemoteConfig")
        when (val result = remoteConfigHolder.remoteConfig.fetchAndActivate()) {
            is FetchResult.FetchSuccess -> {
                span.setData("startDate", result.value.startDate)
                span.setData("endDate", result.value.endDate)
            }
            is FetchResult.Failure -> span.setData("error", result.cause.toString())
        }

        span.finish()
    }

    override suspend fun handleCommand(slice: AppStatusCommand): MaintenanceModel {
        // ScopeBindingMode.ON binds the transaction to the current Sentry scope, so spans and
        // events raised elsewhere during this call can attach to it.
        val options = TransactionOptions().apply { scopeBindingMode = ScopeBindingMode.ON }
        val eventLogger: ITransaction = Sentry.startTransaction("appInit", "appInit", options)
        logger.attachTags(eventLogger, DestinationTag(MaintenanceDestination::class))

        // Assigned inside the scope below. The skip path sets it to true, so it stays false only
        // when the check ran and returned false.
        var additionalCheckPassed = false

        val (
            maintenance,
            domain,
            checkVersion,
        ) = coroutineScope {
            val cachedData = serviceRepository.cachedData
            if (cachedData != null) {
                // Cached service data is reused; the checks only run when the command does not skip them
                if (!slice.skipChecks) {
                    val fetchAndActivateRemoteConfigDef =
                        async { fetchAndActivateRemoteConfig(eventLogger) }
                    val additionalCheckDef =
                        async { additionalCheck(eventLogger) }
                    // The background load starts while both async tasks run, but this call still
                    // returns the cached values.
                    serviceRepository.loadInBackground(connectivity.isAvailable(), buildInfo.id())
                    // join waits without taking a value, because a failed fetch is already
                    // recorded in its span.
                    fetchAndActivateRemoteConfigDef.join()
                    additionalCheckPassed = additionalCheckDef.await()
                } else {
                    if (!cachedData.isUpToDate) {
                        serviceRepository.refreshInBackground()
                    }
                    additionalCheckPassed = true
                }
                Triple(
                    FetchResult.FetchSuccess(cachedData.maintenance),
                    FetchResult.FetchSuccess(cachedData.domain),
                    FetchResult.FetchSuccess(cachedData.checkVersion),
                )
            } else {
                val fetchAndActivateRemoteConfigDef =
                    async { fetchAndActivateRemoteConfig(eventLogger) }
                // The refresh is called before the load task is created, which reads isAvailable()
                // when it runs.
                connectivity.refresh()
                val additionalCheckDef =
                    async { additionalCheck(eventLogger) }
                val serviceRequestsDef =
                    async { serviceRepository.load(connectivity.isAvailable(), buildInfo.id()) }

                fetchAndActivateRemoteConfigDef.await()
                additionalCheckPassed = additionalCheckDef.await()
                // The value of this last await, the Triple of results, becomes the result of the
                // scope.
                serviceRequestsDef.await()
            }
        }

        connectivity.refresh()

        // The branches are tested in order, so the first failure wins. The cast in the domain
        // branch is reached only after domain is known not to be a Failure.
        val exception = when {
            maintenance is FetchResult.Failure -> maintenance.cause
            domain is FetchResult.Failure -> domain.cause
            checkVersion is FetchResult.Failure -> checkVersion.cause
            (domain as FetchResult.FetchSuccess).value.domain.isEmpty() -> {
                IllegalStateException("Domain is empty")
                    .also { AppLogger.log(5, null, it, null) }
            }
            !additionalCheckPassed -> {
                IllegalStateException("Additional check failed")
            }
            else -> null
        }

        // Any failure returns Unknown and closes the trace with INTERNAL_ERROR. The exception
        // itself is not rethrown.
        exception?.let {
            eventLogger.finish(SpanStatus.INTERNAL_ERROR)
            return MaintenanceModel.Unknown
        }

        // These checks cannot fail once the branches above have passed, and they let the compiler
        // smart-cast each result.
        require(maintenance is FetchResult.FetchSuccess)
        require(domain is FetchResult.FetchSuccess)
        require(checkVersion is FetchResult.FetchSuccess)

        // Maintenance end is given in epoch seconds
        val maintenanceEnd = maintenanceEndSeconds(maintenance.value, timeSource.now())
        if (hasValue(maintenanceEnd)) {
            // Seconds are converted to milliseconds before the subtraction. For example, an end of
            // 2000 s and a clock of 1,500,000 ms leave 500,000 ms.
            val remaining = maintenanceEnd * 1000 - System.currentTimeMillis()
            eventLogger.finish()
            return MaintenanceModel.Available(
                MaintenanceModel.Available.Maintenance(
                    remaining,
                    "https://" + domainState.domainResponse.domain
                )
            )
        }

        // Both must hold, and isAuthorized() is called only when isEnabled() returns true.
        val isAuthorized = featureFlags.isEnabled() && versionChecker.isAuthorized()

        // The order sets priority: an unsupported version beats reauth, which beats authorization.
        // ignoreReauth on the command skips only the reauth case.
        val status = when {
            checkVersion.value.status == CheckVersionResponse.Status.UNSUPPORTED ->
                MaintenanceModel.Available.Unsupported
            versionChecker.isReauthRequired() && !slice.ignoreReauth ->
                MaintenanceModel.Available.ReauthRequired
            isAuthorized -> MaintenanceModel.Available.Authorized
            else -> MaintenanceModel.Available.Unauthorized
        }
        eventLogger.finish()
        return MaintenanceModel.Available(status)
    }
}
