package com

import com.dorledor.more.ui.legalDocuments.LegalDocumentItem

/** The legal documents screen: the documents it lists. */
data class LegalDocumentsState(val items: List<LegalDocumentItem>)

/** What happens on the legal documents screen. */
sealed interface LegalDocumentsEvent {
    data object ScreenOpened : LegalDocumentsEvent

    data class DocumentClicked(val document: LegalDocumentItem) : LegalDocumentsEvent

    data class DocumentOpened(val document: LegalDocumentItem) : LegalDocumentsEvent
}

/** What the legal documents screen asks of the app: open the [document]. */
sealed interface LegalDocumentsEffect {
    data class Open(val document: LegalDocumentItem) : LegalDocumentsEffect
}

/** The legal documents screen's rules: a tapped document is opened. */
class LegalDocumentsStateBinder : Reducer<LegalDocumentsState, LegalDocumentsEvent, Any, LegalDocumentsEffect> {
    override fun reduce(
        state: LegalDocumentsState,
        event: LegalDocumentsEvent,
    ): ReducerResult<LegalDocumentsState, Any, LegalDocumentsEffect> = when (event) {
        is LegalDocumentsEvent.DocumentClicked -> ReducerResult(state, effect = LegalDocumentsEffect.Open(event.document))
        else -> ReducerResult(state)
    }
}

/** A store's command handlers when it has none. */
val NoOpHandler: List<Nothing> = emptyList()
