package com

/**
 * The address service. The first commit names its one call, changeAddress(accountId, request),
 * but holds no endpoint for it, so a change is refused (a failure without a message): the
 * caller answers with its general failure message.
 */
class AddressApi {
    @Suppress("UNUSED_PARAMETER")
    suspend fun changeAddress(accountId: Long, request: ChangeAddressRequest): RequestResult<Unit> =
        RequestResult.Failure(UnsupportedOperationException())
}

/** The error helpers under the names the address handler calls them. */
fun VerificationError.ValidationError.findMessage(fieldName: String): String? = ErrorMessages.findMessage(this, fieldName)

fun Throwable.asMessage(): String = ErrorMessages.messageOf(this)
