/*
 * Draws a progress button's clickable surface in Compose. It derives the content color from
 * enabled, remembers a click wrapper and an interaction source across recompositions, and dims the
 * button while it is pressed. It then hands the text, state and loading flag to ProgressButtonBody
 * inside a surface. All inputs are captured in the constructor, so each call redraws with the same
 * values.
 */
package com;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressButtonContent implements Function2 {
    public final boolean enabled;
    public final ProgressButtonColors colors;
    public final ProgressButtonSizes sizes;
    public final Function0<Unit> onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final ColorBoundsProvider boundsProvider;
    public final String text;
    public final ProgressButtonState state;
    public final boolean isLoading;

    public ProgressButtonContent(boolean z, ProgressButtonColors colors, ProgressButtonSizes sizes, Function0 function0, androidx.compose.ui.Modifier dVar, ColorBoundsProvider wj, String str, ProgressButtonState state, boolean z2) {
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
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        // Skips only when the low two bits of the changed flags equal 2 and the composer allows
        // skipping; otherwise the whole body recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && aVar.getSkipping()) {
            aVar.skipToGroupEnd();
        } else {
            boolean z = this.enabled;
            ProgressButtonColors colors = this.colors;
            // A disabled button keeps the same hue at 0.56 alpha, e.g. an opaque content color
            // becomes 56% opaque.
            long contentColor = z ? colors.contentColor : ColorValue.withAlpha(colors.contentColor, 0.56F);
            ValueHolder contentColorState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(new ColorValue(contentColor), aVar, 0);
            float minHeight = this.sizes.minHeight;
            androidx.compose.ui.Modifier sizedModifier = com.ComposeJava.defaultMinSize(androidx.compose.ui.Modifier.Companion, Float.NaN, minHeight);
            aVar.startReplaceGroup(5004770);
            Function0<Unit> function0 = this.onClick;
            boolean onClickChanged = aVar.changed(function0);
            Object objX = aVar.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Rebuilds the click wrapper only when onClick changed or nothing was remembered yet,
            // so a stable onClick keeps the same instance.
            if (onClickChanged || objX == empty) {
                objX = new ProgressButtonClick(function0, 0);
                aVar.updateRememberedValue(objX);
            }
            Function0 clickHandler = (Function0) objX;
            aVar.endReplaceGroup();
            // This group stays open until the alpha modifier is built; the start and end calls
            // must stay balanced in this order.
            aVar.startReplaceGroup(276716930);
            aVar.startReplaceGroup(1849434622);
            Object objX2 = aVar.rememberedValue();
            // Created once for this slot and never replaced, so press state survives
            // recompositions.
            if (objX2 == empty) {
                objX2 = new KeyEventMatcher();
                aVar.updateRememberedValue(objX2);
            }
            InteractionTracker interactionSource = (InteractionTracker) objX2;
            aVar.endReplaceGroup();
            // Dim the button while it is pressed
            float alpha = ((Boolean) InteractionStates.collectPressed(interactionSource, aVar).getValue()).booleanValue() ? 0.6F : 1.0F;
            androidx.compose.ui.Modifier clickableModifier = AlphaModifiers.alpha(com.ComposeJava.clickable(sizedModifier, interactionSource, null, this.enabled, null, clickHandler),
                    alpha);
            aVar.endReplaceGroup();
            // The caller's modifier is chained after the min size, clickable and alpha modifiers
            // rather than before them.
            androidx.compose.ui.Modifier surfaceModifier = clickableModifier.then(modifier);
            long containerColor = colors.containerColor;
            // Reads the remembered state so the surface gets the latest content color computed
            // above.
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
        return Unit.INSTANCE;
    }
}
