package com

class FundsGetBonusesCommandHandler(
    private val repository: BonusInteractor
) : CommandHandler<TransactionLoadAction.ForcedReload, TransactionLoadAction, FundsAction>(
    TransactionLoadAction.ForcedReload::class,
    false
) {
    /**
     * A successful response with a null state is reported as NoBonus, not as an error.
     */
    override suspend fun handleCommand(
        command: TransactionLoadAction.ForcedReload
    ): FundsAction {
        // command.force is passed through so a forced reload can bypass any cached bonus state.
        return when (val response = repository.getBonusState(command.force)) {
            is Result3.Success -> {
                val bonusState = response.value
                if (bonusState != null) {
                    FundsAction.Sorted(bonusState)
                } else {
                    FundsAction.ClearError.INSTANCE
                }
            }

            is Result3.Failure -> FundsAction.Error
        }
    }
}
