/*
 * Maps a ValidateAddress message to ResetAction when its address still equals initialAddress, and
 * to CancelAction when the address has changed.
 */
package com

class ConfirmationResultHandler() : CommandHandler<ValidateAddress, Any, TokenSource>(
    ValidateAddress::class, false
) {
    override suspend fun handle(message: Any): TokenSource =
        if ((message as ValidateAddress).initialAddress == message.address) {
            TokenSource.ResetAction
        } else {
            TokenSource.CancelAction
        }
}
