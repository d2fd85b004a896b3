package com;

import androidx.compose.runtime.a$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows the price alert indicator: a Lottie animation while the collected alert list is empty,
 * otherwise the filled alert icon.
 */
public final class PriceAlertLottieContent implements ComposableContent2 {
    public final EventHandler2<OrderAction> onRetry;
    public final FieldEditor viewModel;

    public PriceAlertLottieContent(EventHandler2<? super OrderAction> eventHandler2, FieldEditor fieldEditor) {
        this.onRetry = (EventHandler2<OrderAction>) eventHandler2;
        this.viewModel = fieldEditor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Marker6 marker6 = (Marker6) obj;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        ((Number) obj3).intValue();
        androidx.compose.ui.d clipped = ShapeModifiers.clip(androidx.compose.foundation.layout.h.k(androidx.compose.ui.d.a.a, 44), ShapeDefaults.defaultShape);
        composer.M(5004770);
        EventHandler2<OrderAction> eventHandler2 = this.onRetry;
        boolean z = true;
        boolean changed = composer.L(eventHandler2);
        Object remembered = composer.x();
        a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
        // Reuses the cached click action unless onRetry changed or nothing has been cached yet.
        if (!changed && remembered != empty) {
            z = false;
        }
        if (z) {
            remembered = new SendEventAction(eventHandler2, 2);
            composer.q(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.G();
        androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.f(androidx.compose.foundation.c.b(clipped, false, null, onClick, 15), 10);
        LottieResult composition = LottieCompositions.remember(new LottieSpec.RawRes(com.pellaza.pa.markets.R.raw.ic_price_alert_lottie), composer, 24576, 46);
        composer.M(1849434622);
        Object rememberedState = composer.x();
        // The state holder is created only once and is not reset when viewModel changes. A new
        // view model starts from the previously collected state.
        if (rememberedState == empty) {
            rememberedState = androidx.compose.runtime.l.f(new FieldEditor.PriceAlertsEvents.JobEvent.State(0));
            composer.q(rememberedState);
        }
        MutableStateHolder mutableStateHolder = (MutableStateHolder) rememberedState;
        composer.G();
        composer.M(-1633490746);
        boolean viewModelChanged = composer.L(this.viewModel);
        Object rememberedEffect = composer.x();
        // The collector is rebuilt only when viewModel changes or none is cached. It receives the
        // state holder remembered above.
        if (viewModelChanged || rememberedEffect == empty) {
            rememberedEffect = new InstrumentToolbarCollector(this.viewModel, mutableStateHolder, null);
            composer.q(rememberedEffect);
        }
        composer.G();
        EffectHost.launch(composer, this.viewModel, (Function2) rememberedEffect);
        // Both branches read the same state holder. An empty alert list shows the animation with
        // the state's label, and any alert switches to the filled icon.
        if (((FieldEditor.PriceAlertsEvents.JobEvent.State) mutableStateHolder.getValue()).alerts.isEmpty()) {
            composer.M(-396632604);
            AlertAnimationKt.AlertAnimation(((FieldEditor.PriceAlertsEvents.JobEvent.State) mutableStateHolder.getValue()).label, (LottieClipSpec) composition.getValue(), modifier, composer, 0);
            composer.G();
        } else {
            composer.M(-396324278);
            ((AppIcon) IconRegistry.alertFilledIcon.getValue(Defaults2.INSTANCE, IconRegistry.iconProperties[4])).draw(modifier, AppTheme.colors(composer).iconTint, composer, 0, 0);
            composer.G();
        }
        return Unit.a;
    }
}
