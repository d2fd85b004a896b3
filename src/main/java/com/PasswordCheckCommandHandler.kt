/*
 * Checks a password against requirements fetched from the repository, giving a status for each
 * requirement and an overall verdict. Each requirement's optional regexp, max and min validators
 * are applied in turn, and any failing one marks it FAIL. The statuses are zipped with the
 * requirement texts into a map. The password counts as valid only if every status is SUCCESS, and
 * a failed fetch gives Unavailable.
 */
package com

class PasswordCheckCommandHandler(
    val repository: PasswordRepository
) : CommandHandler<PasswordCheckCommand, Any, PasswordCheckResult>(
    PasswordCheckCommand::class, awaitSync = false
) {
    override suspend fun handleCommand(command: PasswordCheckCommand): PasswordCheckResult {
        val requirementsResult = repository.fetchRequirements()

        return when (requirementsResult) {
            is RequestResult.Success -> {
                val requirements = requirementsResult.value.items
                val password = command.password
                val validationResults: List<RequirementStatus> = requirements.map { params ->
                    if (password.isNullOrEmpty()) {
                        RequirementStatus.NONE
                    } else {
                        var status = RequirementStatus.SUCCESS
                        params.validators.regexp?.let {
                            // containsMatchIn finds the pattern anywhere in the password, so a
                            // regexp must anchor itself to constrain the whole string.
                            if (!Regex(it).containsMatchIn(password)) {
                                status = RequirementStatus.FAIL
                            }
                        }
                        params.validators.max?.toInt()?.let {
                            if (password.length > it) {
                                status = RequirementStatus.FAIL
                            }
                        }
                        // Once set to FAIL, status is never reset. For example, with min 8 and max
                        // 64, a 5-character password fails here even if the regexp matched.
                        params.validators.min?.toInt()?.let {
                            if (password.length < it) {
                                status = RequirementStatus.FAIL
                            }
                        }
                        status
                    }
                }

                // Requirements with identical text collapse into one map entry, and the later
                // status wins.
                val requirementsMap = requirementsResult.value.items.map { it.text }.zip(validationResults).toMap()
                val isValid = validationResults.all { it == RequirementStatus.SUCCESS }

                PasswordCheckResult.Validated(requirementsMap, isValid)
            }

            is RequestResult.Failure -> {
                PasswordCheckResult.Unavailable
            }
        }
    }
}
