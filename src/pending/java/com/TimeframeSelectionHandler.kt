/*
 * Answers an idea action with a success result holding a fixed list of three idea filters,
 * whatever the command holds.
 */
package com

class TimeframeSelectionHandler : CommandHandler<IdeaActionActivated, Any, ResultContainer>(IdeaActionActivated::class, true) {

    override suspend fun handleCommand(intent: IdeaActionActivated): ResultContainer {
        // Each call suspends 1500 ms before answering.
        delay(1500)
        val base = frozenListOf(
            IdeaFilter("1", IdeaFilter.Period.MINUTES_30, IdeaFilter.Direction.UP),
            IdeaFilter("2", IdeaFilter.Period.DAILY, IdeaFilter.Direction.DOWN),
            IdeaFilter("3", IdeaFilter.Period.HOUR_4, IdeaFilter.Direction.DOWN)
        )
        val dbb = base

        val db = dbb
        return FilterResult.Success(db)
    }
}
