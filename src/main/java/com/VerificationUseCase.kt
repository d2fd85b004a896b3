/*
 * Turns one verification request into screen events for a store: loading is shown, one event
 * describing the request's outcome follows, then loading is hidden. The request goes through the
 * repository's trading service. The automatic outcome builds an item whose start and completion
 * callbacks report to the progress source, with toast text chosen by the current region.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class VerificationUseCase(
    val repository: VerificationRepository,
    val dataSource: VerificationProgress,
    val resources: ResourceProvider,
    val verificationType: RegionProvider,
) : StoreHandler<Any, ScreenEvent> {
    /**
     * The incoming commands are never collected, so each collection of the returned flow runs the
     * request exactly once, in the order ShowLoading, result, HideLoading.
     */
    override fun createFlow(commands: Flow<Any>): Flow<ScreenEvent> = flow {
        emit(ScreenEvent.ShowLoading.INSTANCE)
        emitVerificationState()
        emit(ScreenEvent.HideLoading.INSTANCE)
    }

    private suspend fun FlowCollector<ScreenEvent>.emitVerificationState() {
        val context = resources
        val response =
            repository.tradingService.requestVerification(accountId = repository.timeProvider.getUpdatedAt())
                .getOrNull()
        // A failed request yields null and routes to the error state; the manual variant hands
        // the screen over to the advanced verification (the documents uploaded by hand).
        when (response) {
            null -> {
                emit(ScreenEvent.NavigateEvent(FullVerificationCheckerState.Error))
            }

            is VerificationInitResponse.ManualVariant -> {
                emit(ScreenEvent.SelectEvent(ManualVerificationItem))
            }

            is VerificationInitResponse.AutoVariant -> {
                val accessToken = response.autoData.accessToken
                val countryCode = response.autoData.countryCode
                // This when lists both account groups with no else branch, so any new group needs
                // its own message here.
                val messageRes = when (verificationType.getCurrentRegion()) {
                    AccountGroup.STANDARD -> R.string.app_full_verification_requested_toast
                    AccountGroup.HUB -> R.string.app_verification_requested_toast
                }
                val message = context.getString(messageRes)
                // The lambdas only capture dataSource; its progress methods run when the screen
                // calls onStart or onComplete, not while this event is emitted.
                emit(
                    ScreenEvent.SelectEvent(
                        VerificationItem(
                            accessToken = accessToken,
                            countryCode = countryCode,
                            onStart = { dataSource.onVerificationStarted() },
                            onComplete = { dataSource.onVerificationCompleted() },
                            toastMessage = message
                        )
                    )
                )
            }
        }
    }
}
