/*
 * Answers a PositionRequest without reading its contents: it loads the user keyed by the
 * repository's userId. Success becomes ResultReceived with the user's message and description; any
 * Failure becomes DeletionFailed.
 */
package com


class PositionRequestUseCase(
    val repository: UserLoader
) : CommandHandler<PositionRequest, Any, PositionResult>(
    PositionRequest::class,
    false
) {
    override suspend fun handleCommand(input: PositionRequest): PositionResult {
        return fetchPositions()
    }

    suspend fun fetchPositions(): PositionResult {
        return when (val result = repository.userRepository.getUser(RequestKeys.of(repository.userId))) {
            is RequestResult.Success -> {
                val info = result.value
                PositionResult.ResultReceived(
                    info.message,
                    info.description
                )
            }
            is RequestResult.Failure -> {
                PositionResult.DeletionFailed
            }
        }
    }
}
