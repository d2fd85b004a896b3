/*
 * Composable content lambda that provides a scope value through a composition local and renders
 * sized content for a screen inside it. The captured screen hash, visibility flag, modifier and
 * screen source are passed to SizedContent, whose lambda is built under a fixed key.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenTransitionLambda implements Function2 {
    public final TextLayoutParams $scope;
    public final long $screenHash;
    public final boolean $visible;
    public final androidx.compose.ui.Modifier $contentModifier;
    public final ScreenSource $screen;

    public ScreenTransitionLambda(TextLayoutParams textLayoutParams, long j, boolean z, androidx.compose.ui.Modifier dVar, ScreenSource screenSource) {
        this.$scope = textLayoutParams;
        this.$screenHash = j;
        this.$visible = z;
        this.$contentModifier = dVar;
        this.$screen = screenSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With a changed mask of 2 the arguments become false and 0, so the composer may skip. Any
        // other value of the low two bits makes the first argument true.
        if (aVar.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            LocalValue providedValue = Locals.localScope.provides(this.$scope);
            androidx.compose.ui.Modifier dVar = this.$contentModifier;
            ScreenSource screenSource = this.$screen;
            long j = this.$screenHash;
            boolean z = this.$visible;
            LocalValueProvider.rememberProvidedValue(providedValue, ComposeUtils2.rememberHandlerWithKey(1260045569, true, new SizedContent(j, z, dVar, screenSource), aVar), aVar, 56);
        } else {
            // Skipping leaves this group's previously emitted content in place.
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
