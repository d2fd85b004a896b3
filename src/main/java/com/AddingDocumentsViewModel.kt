/*
 * Builds the document-adding screen's store and keeps it for the life of the view model. The store
 * starts with disabled buttons, no URIs and the analytics context read from saved state. Events
 * pass through a TrackingReducer that wraps the given reducer and tracker, and the request command
 * handler runs the commands.
 */
package com

import com.pellaza.countries.ui.addingCountryDocuments.mvu.AddingDocumentsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

internal class AddingDocumentsViewModel(
    savedStateHandle: SavedStateHandle,
    requestCommandHandler: AddingDocumentsRequestCommandHandler,
    maintenanceSource: AddingDocumentsReducer,
    tracker: CountryDocumentsTracker,
    val router: AddingDocumentsRouter
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when "key_analytics_context" is missing, so
     * this screen can only be opened with that argument saved.
     */
    val state: Store<AddingDocumentsState, Any, Any, Any, Any> =
        StoreFactory.create(
            featureName = "adding_documents_state",
            defaultValue = AddingDocumentsState(
                buttonsStatus = ButtonState.Disabled,
                analyticsContext = requireNotNull(savedStateHandle.get<String>("key_analytics_context")),
                uris = listOf()
            ),
            savedStateHandle = savedStateHandle,
            source = TrackingReducer(maintenanceSource, tracker),
            commandHandlers = listOf(requestCommandHandler)
        ).apply {
            // The store is bound to viewModelScope, which is cancelled when the view model is
            // cleared.
            bind(viewModelScope)
        }

    /** The name the destination reads the store by. */
    val store get() = state
}
