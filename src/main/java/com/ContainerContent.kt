package com

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

// Places [content] in a box with the layout id "Container" that passes its minimum constraints on to the content.
fun containerContent(content: @Composable () -> Unit): @Composable () -> Unit = {
    Box(Modifier.layoutId("Container"), propagateMinConstraints = true) {
        // The "Container" id lets an enclosing layout pick out this child by id among its
        // measurables.
        content()
    }
}
