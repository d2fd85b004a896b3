package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.BasicLoader as ProgressLoader

// Moved here from InstrumentInfoPage.kt (pending): the create-alert sheet, the transaction details and the chart analysis use it too.
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        ProgressLoader(modifier = Modifier.align(Alignment.Center))
    }
}
