package com;

import androidx.compose.runtime.a$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the progress button's clickable surface and passes its body content to
 * ProgressButtonBody.
 */
public final class ProgressButtonContent implements Function2 {
    public final boolean enabled;
    public final ProgressButtonColors colors;
    public final ProgressButtonSizes sizes;
    public final Function0<Unit> onClick;
    public final androidx.compose.ui.d modifier;
    public final ColorBoundsProvider boundsProvider;
    public final String text;
    public final ProgressButtonState state;
    public final boolean isLoading;

    public ProgressButtonContent(boolean z, ProgressButtonColors colors, ProgressButtonSizes sizes, Function0 function0, androidx.compose.ui.d dVar, ColorBoundsProvider wj, String str, ProgressButtonState state, boolean z2) {
        this.enabled = z;
        this.colors = colors;
        this.sizes = sizes;
        this.onClick = function0;
        this.modifier = dVar;
        this.boundsProvider = wj;
        this.text = str;
        this.state = state;
        this.isLoading = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj;
        // Under the Compose convention, (changed & 3) == 2 means the inputs are unchanged. When
        // the composer allows skipping, nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && aVar.j()) {
            aVar.E();
        } else {
            boolean z = this.enabled;
            ProgressButtonColors colors = this.colors;
            // A disabled button draws its content color at 56% alpha.
            long contentColor = z ? colors.contentColor : ColorValue.withAlpha(colors.contentColor, 0.56F);
            ValueHolder contentColorState = androidx.compose.runtime.l.g(new ColorValue(contentColor), aVar);
            float minHeight = this.sizes.minHeight;
            androidx.compose.ui.d sizedModifier = androidx.compose.foundation.layout.h.b(androidx.compose.ui.d.a.a, 0.0F, minHeight, 1);
            aVar.M(5004770);
            Function0<Unit> function0 = this.onClick;
            boolean onClickChanged = aVar.L(function0);
            Object objX = aVar.x();
            a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
            // The click handler is rebuilt only when onClick changes or nothing is cached yet.
            // Otherwise the cached object is reused.
            if (onClickChanged || objX == empty) {
                objX = new ProgressButtonClick(function0, 0);
                aVar.q(objX);
            }
            Function0 clickHandler = (Function0) objX;
            aVar.G();
            aVar.M(276716930);
            aVar.M(1849434622);
            Object objX2 = aVar.x();
            // The interaction source is created once and reused on every recomposition, so pressed
            // state persists across them.
            if (objX2 == empty) {
                objX2 = new KeyEventMatcher();
                aVar.q(objX2);
            }
            InteractionTracker interactionSource = (InteractionTracker) objX2;
            aVar.G();
            // Dim the button while it is pressed
            float alpha = ((Boolean) InteractionStates.collectPressed(interactionSource, aVar).getValue()).booleanValue() ? 0.6F : 1.0F;
            // The enabled flag is passed to the clickable modifier, so a disabled button is both
            // dimmed and not clickable.
            androidx.compose.ui.d clickableModifier = AlphaModifiers.alpha(androidx.compose.foundation.c.a(sizedModifier, interactionSource, null, this.enabled, null, clickHandler, 24),
                    alpha);
            aVar.G();
            androidx.compose.ui.d surfaceModifier = clickableModifier.l(modifier);
            long containerColor = colors.containerColor;
            long surfaceContentColor = ((ColorValue) contentColorState.getValue()).value;
            ProgressButtonSizes sizes = this.sizes;
            ProgressButtonColors colors1 = this.colors;
            ColorBoundsProvider wj = this.boundsProvider;
            String str = this.text;
            ProgressButtonState state = this.state;
            boolean z2 = this.isLoading;
            SurfaceComposable.surface(surfaceModifier, null, containerColor, surfaceContentColor, 0.0F, 0.0F, null,
                    ComposeUtils2.rememberLambda(2136082460, true, new ProgressButtonBody(wj, str, state, z2, sizes, colors1), aVar), aVar,
                    12582912, 114);
        }
        return Unit.a;
    }
}
