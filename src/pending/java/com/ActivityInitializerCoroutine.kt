/*
 * After awaitTrue on the holder's initStarted, reads componentsRef inside a Sentry transaction
 * named activityInitialization on the given scope, finishing it before returning the components.
 */
package com

class ActivityInitializerCoroutine(
    private val initializer: ComponentHolder,
    private val transactionScope: TransactionScope,
) {

    suspend fun execute(): AppComponents {
        initializer.initStarted.awaitTrue { it }
        val components = with(TransactionOptions()) {
            scope = transactionScope
            io.sentry.Sentry.startTransaction(TRANSACTION_NAME, TRANSACTION_NAME, this)
        }.run {
            initializer.componentsRef.get()
                .also { finish() }
        }
        return components
    }

    private companion object {

        private const val TRANSACTION_NAME = "activityInitialization"
    }
}
