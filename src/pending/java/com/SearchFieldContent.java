package com;

import androidx.compose.runtime.a$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/**
 * Composable body for a rate text field; each callback is remembered and rebuilt only when the
 * inputs it captures change.
 */
public final class SearchFieldContent implements ComposableContent2 {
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
        invoke((BoxScope) p1, (androidx.compose.runtime.a) p2, ((Number) p3).intValue());
        return Unit.a;
    }

    public void invoke(BoxScope BoxWithConstraints, androidx.compose.runtime.a composer, int i) {
        // If the changed flags show nothing new and the composer can skip, the whole body is
        // skipped; the parameters then stay as last composed.
        if ((i & 17) == 16 && composer.j()) {
            composer.E();
            return;
        }
        DataStore rate = this.style.rate;
        SearchColors colors = this.colors;
        // Each M/G pair brackets one remembered value; the keys and their order must stay fixed
        // across recompositions or cached slots will be read back as the wrong callback.
        composer.M(5004770);
        boolean changed = composer.L(this.handlers);
        Function1Consumer handlers = this.handlers;
        Object cached = composer.x();
        a$a_2$a aVar = androidx.compose.runtime.a.a_2.a;
        // The cache is refilled when handlers change or the slot is still empty on first
        // composition.
        if (changed || cached == aVar) {
            cached = new DispatchFunction02(9, handlers);
            composer.q(cached);
        }
        Function0 dispatchAction = (Function0) cached;
        composer.G();
        composer.M(5004770);
        boolean changed2 = composer.L(this.handlers);
        Function1Consumer handlers2 = this.handlers;
        Object cached2 = composer.x();
        if (changed2 || cached2 == aVar) {
            cached2 = new DeferredActionLambda(7, handlers2);
            composer.q(cached2);
        }
        Function0 deferredAction = (Function0) cached2;
        composer.G();
        composer.M(-1746271574);
        // The two regex transforms depend on the pattern and handlers, but separator is not in the
        // keys, so a new separator alone reuses the old transforms.
        boolean changed3 = composer.z(this.pattern) | composer.L(this.handlers);
        Regex pattern = this.pattern;
        Function1Consumer handlers3 = this.handlers;
        char separator = this.separator;
        Object cached3 = composer.x();
        if (changed3 || cached3 == aVar) {
            cached3 = new RegexMatchAction(separator, pattern, handlers3);
            composer.q(cached3);
        }
        Function1 matchTransform = (Function1) cached3;
        composer.G();
        composer.M(-1746271574);
        boolean changed4 = composer.z(this.pattern) | composer.L(this.handlers);
        Regex pattern2 = this.pattern;
        Function1Consumer handlers4 = this.handlers;
        char separator2 = this.separator;
        Object cached4 = composer.x();
        if (changed4 || cached4 == aVar) {
            cached4 = new RegexReplaceAction(separator2, pattern2, handlers4);
            composer.q(cached4);
        }
        Function1 replaceTransform = (Function1) cached4;
        composer.G();
        // The match and replace transforms are merged into a single input transform for the field.
        Function1 combineTransforms = SearchTextUtils.combineTransforms(matchTransform, replaceTransform, composer, 0, 1);
        composer.M(5004770);
        boolean changed5 = composer.L(this.handlers);
        Function1Consumer handlers5 = this.handlers;
        Object cached5 = composer.x();
        if (changed5 || cached5 == aVar) {
            cached5 = new ClearAction(2, handlers5);
            composer.q(cached5);
        }
        Function0 clearAction = (Function0) cached5;
        composer.G();
        String rateError = this.style.rateError;
        composer.M(5004770);
        // The save action is keyed only on the formatter; a handlers change leaves it cached.
        boolean changed6 = composer.z(this.formatter);
        PositionSaveUseCase formatter = this.formatter;
        Object cached6 = composer.x();
        if (changed6 || cached6 == aVar) {
            cached6 = new PendingOrderEditableDataCoroutine(formatter, null);
            composer.q(cached6);
        }
        Function1 saveAction = (Function1) cached6;
        composer.G();
        int i3 = 0;
        // The trailing integers are composer change and default flags telling the callee which
        // parameters to treat as defaults.
        TradeOptionTextFieldKt.TradeOptionTextField(null, rate, colors, dispatchAction, deferredAction, combineTransforms, clearAction, null, i3, rateError, i3, null, null, false, 0L, false, false, saveAction, composer, 384, 0, 130433);
    }
}
