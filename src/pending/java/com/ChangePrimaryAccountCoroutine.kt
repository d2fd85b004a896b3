/*
 * Changes the primary account in two hops: the outer block moves to Dispatchers.IO and runs the
 * request block. The request block calls the repository, toggles the view model's loading flag,
 * shows a toast or an error, and tracks an analytics event. On success it switches to
 * Dispatchers.Main to run the callback. All three classes are suspend function values, so each is
 * passed straight to withContext as its block, and the view model supplies every shared object
 * they touch.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes the given account the primary one, working on the IO dispatcher.
 */
class ChangePrimaryAccountCoroutine(
    private val viewModel: ChangeAccountConfirmationViewModel,
    private val accountId: Long,
    private val onSuccess: OnPrimaryAccountChanged,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; withContext suspends until the request block finishes, so
     * invoke returns only after the success or failure handling is done.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, ChangePrimaryAccountRequestCoroutine(viewModel, accountId, onSuccess))
    }

    /**
     * Sends the request, reports the outcome and calls back on the main thread on success.
     */
    class ChangePrimaryAccountRequestCoroutine(
        private val viewModel: ChangeAccountConfirmationViewModel,
        private val accountId: Long,
        private val onSuccess: OnPrimaryAccountChanged,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val analytics = viewModel.analytics
            val notifier = viewModel.notifier
            val loading = viewModel.isLoading
            // Set before the repository call; each of the two result branches sets it back to
            // false.
            loading.value = true
            val result = viewModel.accountsRepository.setPrimaryAccount(accountId)
            when (result) {
                is OperationResult.Success -> {
                    viewModel.accountsUpdater.refresh()
                    notifier.showRes(R.string.app_account_settings_toast_primary_account_changed)
                    loading.value = false
                    val map = LinkedHashMap<String, String>()
                    map.put("context", "accounts")
                    map.put("object", "changePrimarySuccess")
                    map.put("action", "viewed")
                    map.put("screen_name", "accounts")
                    analytics.track("changePrimarySuccess_viewed", map)
                    // Only the success path reaches the callback, and it runs on the main
                    // dispatcher after the event is tracked; a failure never calls onSuccess.
                    withContext(Dispatchers.Main, ChangePrimaryAccountCallbackCoroutine(onSuccess))
                }

                is OperationResult.Failure -> {
                    loading.value = false
                    // The error text comes from ErrorMapper for the failure's cause, not from a
                    // fixed string resource as on success.
                    notifier.show(ErrorMapper.messageOf(result.cause))
                    val map = LinkedHashMap<String, String>()
                    map.put("context", "accounts")
                    map.put("object", "changePrimaryError")
                    map.put("action", "viewed")
                    map.put("screen_name", "accounts")
                    analytics.track("changePrimaryError_viewed", map)
                }
            }
        }

        class ChangePrimaryAccountCallbackCoroutine(
            private val onSuccess: OnPrimaryAccountChanged,
        ) : suspend (CoroutineScope) -> Unit {

            override suspend fun invoke(scope: CoroutineScope) {
                onSuccess.invoke()
            }
        }
    }
}
