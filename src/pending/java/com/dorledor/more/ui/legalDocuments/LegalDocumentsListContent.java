/*
 * Composable content that builds a fixed list of four legal documents: one web-view document and
 * three PDFs, each with its own new AnalyticsEvent. It renders the list through
 * LegalDocumentsScreen.LegalDocumentsList, together with a remembered EventConsumer as the action
 * handler.
 */
package com.dorledor.more.ui.legalDocuments;

import androidx.compose.runtime.Composer;

import com.ActionHandler;
import com.EventConsumer;
import com.LegalDocumentItems;
import com.dorledor.utils.analytics.AnalyticsEvent;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegalDocumentsListContent implements Function2 {

    public static final LegalDocumentsListContent INSTANCE = new LegalDocumentsListContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer num = (Composer) obj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer can
        // skip.
        if ((((Number) obj2).intValue() & 3) != 2 || !num.getSkipping()) {
            // The document list is rebuilt on every composition that runs the body. Only the
            // handler is remembered.
            LegalDocumentItems listOf = new LegalDocumentItems(Arrays.asList(new LegalDocument("Privacy Policy", "", LegalDocument.Kind.WEB_VIEW, new AnalyticsEvent()), new LegalDocument("Customer Agreement", "", LegalDocument.Kind.PDF, new AnalyticsEvent()), new LegalDocument("Risk Warning", "", LegalDocument.Kind.PDF, new AnalyticsEvent()), new LegalDocument("Anti Money-laundering Policy", "", LegalDocument.Kind.PDF, new AnalyticsEvent())));
            num.startReplaceGroup(1849434622);
            Object rememberedValue = num.rememberedValue();
            Object obj3 = Composer.Companion.getEmpty();
            // There is no changed() check here, so one EventConsumer is created on first
            // composition and reused for as long as the slot lives.
            if (rememberedValue == obj3) {
                rememberedValue = new EventConsumer();
                num.updateRememberedValue(rememberedValue);
            }
            num.endReplaceGroup();
            LegalDocumentsScreen.LegalDocumentsList(listOf, (ActionHandler) rememberedValue, num, 0);
        } else {
            num.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
