/*
 * Renders the legal documents screen as a Scaffold with a top bar. Below it, a scrolling column
 * shows one list item per document in the state, followed by a disclaimer caption. The screen
 * keeps no state of its own besides scroll position, and every click goes out through onEvent for
 * the caller to handle.
 */
package com.dorledor.more.ui.legalDocuments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.ActionHandler as EventHandler
import com.LegalDocumentsEvent
import com.LegalDocumentsState
import com.ListItemComponents.ListItem
import com.pellaza.pa.markets.R

@Composable
fun LegalDocumentsScreen(state: LegalDocumentsState, onEvent: EventHandler<LegalDocumentsEvent>) {
    // Remembered across recompositions, so the scroll offset survives state updates.
    // verticalScroll below lets the items and disclaimer scroll together once they are taller than
    // the screen.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = { LegalDocumentsTopBar() },
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState)
        ) {
            // With the 10dp spacer before each item, the first item starts 16dp below the top bar.
            // With an empty list, only this spacer and the disclaimer's 16dp gap remain.
            Spacer(Modifier.height(6.dp))
            // Items appear in the order of the state's list, and each click sends DocumentClicked
            // with that document.
            for (document in state.items) {
                Spacer(Modifier.height(10.dp))
                ListItem(title = document.title, onClick = { onEvent(LegalDocumentsEvent.DocumentClicked(document)) })
            }
            Spacer(Modifier.size(16.dp))
            Text(
                text = stringResource(R.string.app_more_screen_legal_documents_disclaimer),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary),
            )
        }
    }
}
