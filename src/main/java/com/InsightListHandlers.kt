package com

import com.dorledor.insights.insightWebview.InsightWebviewDestination
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform

/** Runs the insight list's effects: a tapped insight opens in the insight screen. */
class InsightListRouter(private val navigationState: NavigationState) {
    fun handleEffect(effect: InsightsEffect?) {
        when (effect) {
            is InsightsEffect.Route -> navigationState.regular.navigate(InsightWebviewDestination(effect.pathname))
            null -> Unit
        }
    }
}

/** Keeps the insight list's selected categories (read back by the view model on the next visit); it answers no event. */
class SaveInsightCategoriesCommandHandler(private val repository: InsightsRepository) : StoreHandler<InsightListCommand, InsightsAction> {
    override fun createFlow(commands: Flow<InsightListCommand>): Flow<InsightsAction> =
        commands.filterIsInstance<InsightListCommand.SaveCategories>().transform { command ->
            repository.storage.putList("categories_filter_key", command.categories, CategoryOptions::class, false)
        }
}
