package com.dorledor.feed.main.destinations

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.AppTheme
import com.EventHandler2
import com.FeedCategoryState
import com.FeedEvent
import com.FeedState
import com.ResultsBody
import com.TopBar
import com.pellaza.core.navigation2.Navigation
import dev.olshevski.navigation.reimagined.pop

/** The screen's events go to the store through [toStore] (a property named dispatch was EventHandler2.dispatch, which calls handle). */
class FeedCategoryActions(private val toStore: (FeedEvent) -> Unit) : EventHandler2<FeedEvent> {
    override fun handle(event: FeedEvent) = toStore(event)
}

/** One feed category: its name over its trading ideas and the list of its newest insights. */
@Composable
fun FeedCategoryScreen(state: FeedCategoryState.Loaded, actions: FeedCategoryActions) {
    val navController = Navigation.navController
    Scaffold(
        topBar = { TopBar(title = stringResource(state.category.titleRes), onBackClicked = { navController.pop() }) },
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        ResultsBody(FeedState.Result(state.insights, state.ideas), paddingValues, actions, state.category)
    }
}
