package com

class FundsGetBonusesCommandHandler(
    private val repository: BonusInteractor
) : CommandHandler<TransactionLoadAction.ForcedReload, TransactionLoadAction, FundsAction>(
    TransactionLoadAction.ForcedReload::class,
    false
) {
    /**
     * A successful response with a null state is reported as no bonus (ClearError: the flags back to their
     * defaults), not as an error; a failed load leaves the shown bonus as it is (Dismissed).
     */
    override suspend fun handleCommand(
        command: TransactionLoadAction.ForcedReload
    ): FundsAction {
        // command.force is passed through so a forced reload can bypass any cached bonus state.
        return when (val response = repository.getBonusState(command.force)) {
            is RequestResult.Success -> {
                val bonusState = response.value
                if (bonusState != null) {
                    FundsAction.Sorted(bonusState)
                } else {
                    FundsAction.ClearError.INSTANCE
                }
            }

            is RequestResult.Failure -> FundsAction.Dismissed.INSTANCE
        }
    }
}
