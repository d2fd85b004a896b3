/*
 * Draws the legal documents screen's top bar with its title. It reads the navigation controller on
 * each composition and pops the back stack when back is tapped.
 */
package com.dorledor.more.ui.legalDocuments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.TopBar
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/** The legal documents screen's top bar: back, and the title. */
@Composable
internal fun LegalDocumentsTopBar() {
    val navController = Navigation.navController
    TopBar(
        title = stringResource(R.string.app_more_screen_legal_documents_title),
        onBackClicked = { navController.pop() },
    )
}
