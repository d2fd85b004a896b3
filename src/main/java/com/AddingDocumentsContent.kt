/*
 * Draws an AddingDocumentsState and turns each tap into an AddingDocumentsEvent sent through the
 * store's dispatch, so the file rows and the Send button's status are read from the state alone.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.countries.ui.addingCountryDocuments.mvu.AddingDocumentsState
import com.pellaza.pa.markets.R

/**
 * The country-change documents screen: what to upload, the picked files (each can be removed),
 * "Add document" (the document picker) and Send.
 */
@Composable
fun AddingDocumentsContent(state: AddingDocumentsState, store: Store<AddingDocumentsState, Any, Any, Any, Any>, countryCode: String) {
    // The top bar hands its inner padding to the content; the column applies it before its own 16
    // dp, so nothing is drawn under the bar.
    AppTopBar(
        title = stringResource(R.string.app_adding_documents_title),
        navigationIcon = AppIcons.Back,
        backgroundColor = AppTheme.colors.background,
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AppText(text = stringResource(R.string.app_adding_documents_description), color = AppTheme.colors.textSecondary)
            state.uris.forEach { uri ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // When the URI has no last path segment, its whole string is shown instead.
                    AppText(text = uri.lastPathSegment ?: uri.toString(), modifier = Modifier.weight(1f))
                    // The event carries the row's uri itself rather than its index in the list.
                    LinkButton(text = stringResource(R.string.app_adding_documents_remove), onClick = { store.dispatch(AddingDocumentsEvent.RemoveUri(uri)) })
                }
            }
            // No picker is started here: the tap only dispatches AddClicked.
            LinkButton(text = stringResource(R.string.app_adding_documents_add), onClick = { store.dispatch(AddingDocumentsEvent.AddClicked) })
            // The weighted spacer takes the column's leftover height, which keeps Send at the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // The country code comes from the function's parameters, not from the state.
            PrimaryButton(
                text = stringResource(R.string.app_adding_documents_send),
                onClick = { store.dispatch(AddingDocumentsEvent.SendClicked(countryCode)) },
                modifier = Modifier.fillMaxWidth(),
                state = state.buttonsStatus,
            )
        }
    }
}
