package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Body of the coroutine started by PagerState.requestScrollToPage
fun requestScrollToPageAction(state: PagerState): suspend CoroutineScope.() -> Unit = {
    state.scroll(MutatePriority.Default) { }
}
