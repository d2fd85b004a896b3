/*
 * Supplies the content of a box-with-constraints layout that draws a trade option text field for
 * an order's rate. Each invoke builds the field's callbacks: two actions, a match and a replace
 * transform combined into one, a clear action and a save action. Each callback is kept in the
 * composer's remembered slots and rebuilt only when the values it is keyed on change. The rate and
 * its error text come from style, and the colors pass through unchanged.
 */
package com;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class SearchFieldContent implements kotlin.jvm.functions.Function3 {
    public final TradingOrderEditState.EditableData style;
    public final SearchColors colors;
    public final Function1Consumer handlers;
    public final Regex pattern;
    public final PositionSaveUseCase formatter;
    public final char separator;

    public SearchFieldContent(
        TradingOrderEditState.EditableData style,
        SearchColors colors,
        Function1Consumer handlers,
        Regex pattern,
        PositionSaveUseCase formatter,
        char separator
    ) {
        this.style = style;
        this.colors = colors;
        this.handlers = handlers;
        this.pattern = pattern;
        this.formatter = formatter;
        this.separator = separator;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Bridges the generic three-argument form to the typed one by unboxing the change flags,
        // then returns Unit.
        invoke((BoxScope) p1, (androidx.compose.runtime.Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(BoxScope BoxWithConstraints, androidx.compose.runtime.Composer composer, int i) {
        // When the flags show no relevant change and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        DataStore rate = this.style.rate;
        SearchColors colors = this.colors;
        // Each remembered callback lives in its own replace group, and the groups must run in the
        // same order on every pass, since rememberedValue reads the slot at the current position.
        composer.startReplaceGroup(5004770);
        boolean changed = composer.changed(this.handlers);
        Function1Consumer handlers = this.handlers;
        Object cached = composer.rememberedValue();
        Object aVar = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Composer.Empty marks a slot that was never filled, so the first pass always creates the
        // callback; later passes reuse it until handlers changes.
        if (changed || cached == aVar) {
            cached = new DispatchFunction02(9, handlers);
            composer.updateRememberedValue(cached);
        }
        Function0 dispatchAction = (Function0) cached;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean changed2 = composer.changed(this.handlers);
        Function1Consumer handlers2 = this.handlers;
        Object cached2 = composer.rememberedValue();
        if (changed2 || cached2 == aVar) {
            cached2 = new DeferredActionLambda(7, handlers2);
            composer.updateRememberedValue(cached2);
        }
        Function0 deferredAction = (Function0) cached2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1746271574);
        // The non-short-circuiting | makes both the pattern check and the handlers check run on
        // every pass.
        boolean changed3 = composer.changedInstance(this.pattern) | composer.changed(this.handlers);
        Regex pattern = this.pattern;
        Function1Consumer handlers3 = this.handlers;
        char separator = this.separator;
        Object cached3 = composer.rememberedValue();
        if (changed3 || cached3 == aVar) {
            cached3 = new RegexMatchAction(separator, pattern, handlers3);
            composer.updateRememberedValue(cached3);
        }
        Function1 matchTransform = (Function1) cached3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1746271574);
        boolean changed4 = composer.changedInstance(this.pattern) | composer.changed(this.handlers);
        Regex pattern2 = this.pattern;
        Function1Consumer handlers4 = this.handlers;
        char separator2 = this.separator;
        Object cached4 = composer.rememberedValue();
        if (changed4 || cached4 == aVar) {
            cached4 = new RegexReplaceAction(separator2, pattern2, handlers4);
            composer.updateRememberedValue(cached4);
        }
        Function1 replaceTransform = (Function1) cached4;
        composer.endReplaceGroup();
        // The match and replace transforms are merged into the single transform the text field
        // receives.
        Function1 combineTransforms = SearchTextUtils.combineTransforms(matchTransform, replaceTransform, composer, 0, 1);
        composer.startReplaceGroup(5004770);
        boolean changed5 = composer.changed(this.handlers);
        Function1Consumer handlers5 = this.handlers;
        Object cached5 = composer.rememberedValue();
        if (changed5 || cached5 == aVar) {
            cached5 = new ClearAction(2, handlers5);
            composer.updateRememberedValue(cached5);
        }
        Function0 clearAction = (Function0) cached5;
        composer.endReplaceGroup();
        String rateError = this.style.rateError;
        composer.startReplaceGroup(5004770);
        // The save action is keyed only on formatter and is created with a null second argument.
        boolean changed6 = composer.changedInstance(this.formatter);
        PositionSaveUseCase formatter = this.formatter;
        Object cached6 = composer.rememberedValue();
        if (changed6 || cached6 == aVar) {
            cached6 = new PendingOrderEditableDataCoroutine(formatter, null);
            composer.updateRememberedValue(cached6);
        }
        Function1 saveAction = (Function1) cached6;
        composer.endReplaceGroup();
        int i3 = 0;
        // The remaining parameters get null, zero or false, with fixed flag values at the end.
        TradeOptionTextFieldKt.TradeOptionTextField(null, rate, colors, dispatchAction, deferredAction, combineTransforms, clearAction, null, i3, rateError, i3, null, null, false, 0L, false, false, saveAction, composer, 384, 0, 130433);
    }
}
