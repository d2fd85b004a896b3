/*
 * Holds a static ComposableLambda that wraps the LegalDocumentsTitle singleton as titleContent. It
 * is created once, when the class is initialized.
 */
package com.dorledor.more.ui.legalDocuments;

import com.ComposableLambda;

import org.jetbrains.annotations.NotNull;

public final class LegalDocumentsComposables {

    @NotNull
    public static final ComposableLambda titleContent;

    static {
        LegalDocumentsTitle title = LegalDocumentsTitle.INSTANCE;
        titleContent = new ComposableLambda(false, 721906059, title);
        LegalDocumentsListContent legalDocListContent = LegalDocumentsListContent.INSTANCE;
        new ComposableLambda(false, -1013101384, legalDocListContent);
    }
}
