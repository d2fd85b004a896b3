package com

/**
 * Checks the password screen's reset link again after a failed reset ([TokenCheckCommand]): a link
 * that is still good gives the form back, one that is not shows the expired-link screen.
 */
class TokenStateHandler(
    private val repository: PasswordRepository,
    private val tokens: PasswordTokenRepository,
) : CommandHandler<TokenCheckCommand, Any, ResetPasswordInput>(TokenCheckCommand::class, true) {

    override suspend fun handleCommand(command: TokenCheckCommand): ResetPasswordInput {
        val token = tokens.token ?: return PasswordCheckResult.TokenReceived(null)
        return when (repository.validateToken(token)) {
            is FetchResult.FetchSuccess -> PasswordCheckResult.TokenReceived(token)
            is FetchResult.Failure -> ResetPasswordInput.TokenInvalid
        }
    }
}
