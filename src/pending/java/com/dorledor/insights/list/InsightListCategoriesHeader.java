/*
 * Composable content for the category filter dialog. It resolves the localized title and remembers
 * a selection callback built from the event handler. It then shows a SelectionDialog over the
 * state's selectedCategories. InsightListStateContent supplies it as the content of its overlay.
 */
package com.dorledor.insights.list;

import androidx.compose.runtime.Composer;

import com.CategoryOptions;
import com.ComposableContentFunction;
import com.ComposableSingletons;
import com.ComposeStrings;
import com.ContentScope;
import com.EventCallback;
import com.EventHandler2;
import com.InsightListState;
import com.SelectionDialog;
import com.StringPairLike;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsightListCategoriesHeader implements ComposableContentFunction {

    public final InsightListState state;
    public final EventHandler2<StringPairLike> onEvent;

    public InsightListCategoriesHeader(InsightListState insightListState, EventHandler2<? super StringPairLike> eventHandler2) {
        this.state = insightListState;
        this.onEvent = (EventHandler2<StringPairLike>) eventHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope insightListContentState = (ContentScope) obj;
        Composer pagingSource = (Composer) obj2;
        // The body is skipped only when bit 16 of the changed flags is set, bit 1 is clear and the
        // composer allows skipping. For example, flags 16 with skipping on skip, while 17 always
        // composes.
        if ((((Number) obj3).intValue() & 17) == 16 && pagingSource.getSkipping()) {
            pagingSource.skipToGroupEnd();
        } else {
            String title = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_instrument_list_categories, pagingSource);
            // This replace group scopes the remembered callback, so its slot stays in the same
            // place across recompositions.
            pagingSource.startReplaceGroup(5004770);
            EventHandler2<StringPairLike> eventHandler2 = this.onEvent;
            boolean changed = pagingSource.changed(eventHandler2);
            Object rememberedValue = pagingSource.rememberedValue();
            // An EventCallback is rebuilt only when onEvent differs from the last composition or
            // the slot is still empty. Otherwise the dialog receives the same callback instance as
            // before.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new EventCallback(eventHandler2, 1);
                pagingSource.updateRememberedValue(rememberedValue);
            }
            Function1 onSelect = (Function1) rememberedValue;
            pagingSource.endReplaceGroup();
            SelectionDialog.show(title, CategoryOptions.dialogStyle, this.state.selectedCategories, ComposableSingletons.lambda1, onSelect, pagingSource, 3072);
        }
        return Unit.INSTANCE;
    }
}
