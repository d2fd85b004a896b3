/*
 * Turns a trade error into a user-facing message. Unknown verification errors are first decoded
 * into an error code. Some codes run the retry action and report that a close or cancel is being
 * retried, and others map to a fixed message or to the product id. Every other error uses its
 * mapped message, or the generic toast when that message is empty.
 */
package com

import com.pellaza.pa.markets.R

class ErrorMessageResolver(
    private val errorMapper: ResultDecoder,
    private val resources: ResourceProvider
) {
    suspend fun resolveMessage(
        productId: String,
        isBuy: Boolean,
        error: Throwable,
        retryAction: suspend () -> Unit
    ): String {
        if (error is VerificationError.UnknownError) {
            val result = resolveErrorType(retryAction, productId, isBuy, error)
            if (result != null) return result
        }
        val message = ErrorMapper.messageOf(error)
        return if (message.isEmpty())
            resources.getString(R.string.app_toast_general_something_went_wrong)
        else
            message
    }

    private suspend fun resolveErrorType(
        retryAction: suspend () -> Unit,
        productId: String,
        isBuy: Boolean,
        error: VerificationError.UnknownError
    ): String? {
        val errorType = errorMapper.decodeResult(error)
        when (errorType) {
            // retryAction is awaited before the text is returned; isBuy true picks the
            // position-closing text and false picks the order-cancel text.
            SEKDartsManager.SEK_ERR_RETRY -> {
                retryAction()
                return if (isBuy)
                    resources.getString(R.string.app_toast_position_closed_trying_to_close)
                else
                    resources.getString(R.string.app_toast_order_canceled_trying_to_cancel)
            }
            SEKDartsManager.SEK_ERR_TIMEOUT, SEKDartsManager.SEK_ERR_CONNECTION -> {
                return resources.getString(R.string.app_toast_mt_server_not_answering)

            }
            SEKDartsManager.SEK_ERR_TRADE_TIMEOUT -> {
                retryAction()
                return if (isBuy)
                    resources.getString(R.string.app_toast_position_closed_trying_to_close)
                else
                    resources.getString(R.string.app_toast_order_canceled_trying_to_cancel)
            }

            // These four codes return the product id itself as the message, not a resource string.
            SEKDartsManager.SEK_ERR_NOT_TRADING,
            SEKDartsManager.SEK_ERR_INVALID_PRICE,
            SEKDartsManager.SEK_ERR_NO_MONEY,
            SEKDartsManager.SEK_ERR_LONG_ONLY -> {
                return productId
            }
            else -> {
                // Codes not listed above are logged as text and yield the generic error message.
                Logger3.log(3, null, null) { errorType.toString() }
                return resources.getString(R.string.app_toast_general_something_went_wrong)
            }
        }
    }
}
