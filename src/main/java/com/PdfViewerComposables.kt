package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** Parts of the PDF viewer screen. */
object PdfViewerComposables {
    /** The top bar: back to the previous screen, and the title. */
    val topBar: @Composable () -> Unit = {
        val navController = Navigation.navController
        TopBar(
            title = stringResource(R.string.app_pdf_viewer_screen_title),
            onBackClicked = { navController.pop() },
        )
    }
}
