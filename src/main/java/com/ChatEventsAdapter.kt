package com

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.livechatinc.inappchat.ChatWindowViewImpl

/** The support chat window, opened with [config]; back leaves it through [onBackClick]. */
@Composable
fun ChatEventsAdapter(config: ChatConfig, onBackClick: () -> Unit) {
    BackHandler(onBack = onBackClick)
    AndroidView(
        factory = { context -> ChatWindowViewImpl(context).apply { b(context) } },
        modifier = Modifier.fillMaxSize(),
    )
}
