/*
 * Compose content lambda for a round price-alert button inside an animated-visibility scope. Each
 * call builds a 44-unit circular clickable modifier, loads a Lottie composition from a raw
 * resource, and remembers a snapshot state seeded with empty alert lists. A launched effect keyed
 * on the instrument state runs an InstrumentToolbarCollector that is given that state holder. The
 * holder's current value then picks between the Lottie animation and a filled alert icon.
 */
package com;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PriceAlertLottieContent implements kotlin.jvm.functions.Function3 {
    public final EventHandler2<OrderAction> onRetry;
    public final InstrumentState viewModel;

    /**
     * The handler is cast to the exact type the field declares.
     */
    public PriceAlertLottieContent(EventHandler2<? super OrderAction> eventHandler2, InstrumentState fieldEditor) {
        this.onRetry = (EventHandler2<OrderAction>) eventHandler2;
        this.viewModel = fieldEditor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.animation.AnimatedVisibilityScope marker6 = (androidx.compose.animation.AnimatedVisibilityScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        // The clip comes before clickable, so the touch and ripple area is the 44-unit circle, and
        // the padding of 10 applied after clickable insets the icon inside that area.
        androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(com.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 44), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
        composer.startReplaceGroup(5004770);
        EventHandler2<OrderAction> eventHandler2 = this.onRetry;
        boolean z = true;
        boolean changed = composer.changed(eventHandler2);
        Object remembered = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The click action is rebuilt only when the handler changed or nothing is remembered yet;
        // otherwise recompositions reuse the same SendEventAction, which keeps the clickable
        // modifier stable.
        if (!changed && remembered != empty) {
            z = false;
        }
        if (z) {
            remembered = new SendEventAction(eventHandler2, 2);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier modifier = com.ComposeJava.padding(com.ComposeJava.clickable(clipped, true, null, onClick), 10);
        com.airbnb.lottie.compose.LottieCompositionResult composition = com.airbnb.lottie.compose.RememberLottieCompositionKt.rememberLottieComposition(com.ComposeJava.lottieRawRes(com.pellaza.pa.markets.R.raw.ic_price_alert_lottie), null, null, null, null, null, composer, 0, 62);
        composer.startReplaceGroup(1849434622);
        Object rememberedState = composer.rememberedValue();
        // Seeded only on first composition, so later recompositions keep the values the collector
        // wrote; with structural equality, setting an equal value does not trigger recomposition.
        if (rememberedState == empty) {
            rememberedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new InstrumentState.Loaded.JobEvent.Loaded(java.util.Collections.emptyList(), java.util.Collections.emptyList(), false), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedState);
        }
        androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) rememberedState;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        boolean viewModelChanged = composer.changed(this.viewModel);
        Object rememberedEffect = composer.rememberedValue();
        // A new collector is remembered whenever the instrument state object changes, and the
        // LaunchedEffect keyed on the same object restarts with it, so the running collector
        // always writes into this holder.
        if (viewModelChanged || rememberedEffect == empty) {
            rememberedEffect = new InstrumentToolbarCollector(this.viewModel, mutableStateHolder, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        composer.endReplaceGroup();
        androidx.compose.runtime.EffectsKt.LaunchedEffect(this.viewModel, (Function2) rememberedEffect, composer, 0);
        // Both branches read the same state holder. An empty alert list shows the animation with
        // the state's notifications flag, and any alert switches to the filled icon.
        if (((InstrumentState.Loaded.JobEvent.Loaded) mutableStateHolder.getValue()).getAlertIds().isEmpty()) {
            composer.startReplaceGroup(-396632604);
            AlertAnimationKt.AlertAnimation(((InstrumentState.Loaded.JobEvent.Loaded) mutableStateHolder.getValue()).isEnabled(), (com.airbnb.lottie.LottieComposition) composition.getValue(), modifier, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-396324278);
            AlertAnimationKt.getAlertFilled(FbsIcons.INSTANCE).Content(modifier, composer, 0, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
