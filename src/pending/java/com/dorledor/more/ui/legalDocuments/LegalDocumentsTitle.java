/*
 * Composable singleton that shows the legal documents screen title. It resolves the title from a
 * string resource and passes it to TitleComposables.TitleText$default. Drawing is skipped when the
 * low two flag bits equal 2 and the composer allows skipping.
 */
package com.dorledor.more.ui.legalDocuments;

import androidx.compose.runtime.Composer;

import com.ComposeStrings;
import com.TitleComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegalDocumentsTitle implements Function2 {

    public static final LegalDocumentsTitle INSTANCE = new LegalDocumentsTitle();

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer num = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !num.getSkipping()) {
            TitleComposables.TitleText$default(0, 2, num, null, ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_more_screen_legal_documents_title, num));
        } else {
            num.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
