package com

/**
 * One-off effects of the insight detail store, handled by its screen's effect handler.
 */
sealed interface InsightDetailCommand {
    data object NavigateBack : InsightDetailCommand
}
