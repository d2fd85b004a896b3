/*
 * Handles RefreshCommand by calling fetch(null) on the countries repository and then reporting
 * Success whatever fetch returns, so a failure only surfaces if fetch throws.
 */
package com

import org.jetbrains.annotations.NotNull

class RefreshResultHandler(
    @NotNull coroutineHelper: CountriesRepository,
) : CommandHandler<RefreshCommand, Any, CommandResult>(
    RefreshCommand::class, false
) {
    val coroutineHelper: CountriesRepository = coroutineHelper

    suspend fun processCoroutine(): CommandResult {
        coroutineHelper.fetch(null)
        return CommandResult.Success
    }

    override suspend fun handle(command: RefreshCommand): CommandResult {
        return processCoroutine()
    }
}
