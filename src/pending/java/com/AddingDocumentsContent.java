/*
 * Compose function object that re-renders the adding-documents UI for a fixed state, action
 * handler and document type each time the composer invokes it.
 */
package com;

import com.pellaza.countries.ui.addingCountryDocuments.mvu.AddingDocumentsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddingDocumentsContent implements Function2 {
    public final String documentType;
    public final ActionHandler listener;
    public final AddingDocumentsState state;

    public AddingDocumentsContent(AddingDocumentsState addingDocumentsState, ActionHandler actionHandler, String documentType, int i) {
        this.state = addingDocumentsState;
        this.listener = actionHandler;
        this.documentType = documentType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored. Change flags are recomputed from 1 through
        // ComposeUtils.changedFlags on every call before delegating to AddingDocumentsUi.render.
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        int changed = ComposeUtils.changedFlags(1);
        AddingDocumentsUi.render(this.state, this.listener, this.documentType, composer, changed);
        return Unit.INSTANCE;
    }
}
