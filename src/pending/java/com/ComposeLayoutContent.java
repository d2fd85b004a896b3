/*
 * Wraps composable content in a SubcomposeLayout and keeps three remembered values across
 * recompositions: a coroutine scope, a PendingRequest built from that scope and a BindingState,
 * and a LayoutContentFunction that captures the stored font size, height, color source, content,
 * index and flags plus that request. The rememberedValue reads run in a fixed order (scope,
 * request, content function), and the slot table is positional, so that order must stay the same
 * on every composition. The modifier chain is rebuilt each time but the measure function is reused
 * until one of its inputs changes.
 */
package com;


import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that remembers a coroutine scope, a pending request and a layout function
 * across recompositions.
 */
public final class ComposeLayoutContent implements Function2 {
    public final float htmlFontSize;
    public final float maxHeight;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> content;
    public final int flags;
    public final ColorSource currentColor;
    public final ComposableContentFunction<List<ContentItem>, androidx.compose.runtime.Composer, Integer, Unit> index;

    /**
     * Arguments map in a different order than the fields are declared: f to htmlFontSize, f2 to
     * maxHeight, then the color source, content, index and flags, so callers must pass them in
     * this order.
     */
    public ComposeLayoutContent(float f, float f2, ColorSource colorSource, Function2 function2, ComposableContentFunction composableContentFunction, int i) {
        this.htmlFontSize = f;
        this.maxHeight = f2;
        this.currentColor = colorSource;
        this.content = function2;
        this.index = composableContentFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low bits equal to 2 with skipping allowed means nothing changed, so the group is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same BindingState keys the PendingRequest and is bound into the modifier below,
            // so both follow one state object.
            BindingState rememberUpdatedState = Binding.rememberState(composer);
            Object rememberedScope = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The scope is created only on first composition and then reused from the slot table.
            if (rememberedScope == empty) {
                rememberedScope = EffectHost.createScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CompositionScope coroutineScope = (CompositionScope) rememberedScope;
            // The integer group keys identify these groups in the slot table and must stay
            // constant, or remembered values are read from the wrong slots.
            composer.startReplaceGroup(-1633490746);
            // A non-short-circuit | is used so both changed calls always run; each one records its
            // argument in a slot, and || could skip one and shift every later read.
            boolean stateChanged = composer.changed(rememberUpdatedState) | composer.changed(coroutineScope);
            Object rememberedRequest = composer.rememberedValue();
            // A new PendingRequest is built when the state or the scope changes, so it never holds
            // stale references.
            if (stateChanged || rememberedRequest == empty) {
                rememberedRequest = new PendingRequest(rememberUpdatedState, coroutineScope);
                composer.updateRememberedValue(rememberedRequest);
            }
            PendingRequest pendingRequest = (PendingRequest) rememberedRequest;
            composer.endReplaceGroup();
            // Built from the inside out: full width at fraction 1, wrapped to content size with
            // ColorBoundsProvider's default alignment, bound to the remembered state, then given
            // semantics and wrapped.
            androidx.compose.ui.Modifier modifier = ModifierWrappers.wrap(SemanticsModifiers.semantics(Binding.bindState(androidx.compose.foundation.layout.SizeKt.wrapContentSize(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f), ColorBoundsProvider.Companion.defaultAlignment, false), rememberUpdatedState, true, false), false, new PropertyLambdas(6)));
            composer.startReplaceGroup(-1224400529);
            boolean sizeChanged = composer.changed(this.htmlFontSize) | composer.changed(this.maxHeight);
            ColorSource colorSource = this.currentColor;
            // Every input captured by LayoutContentFunction is compared; any change rebuilds it,
            // otherwise the remembered one is reused.
            boolean inputsChanged = sizeChanged | composer.changed(colorSource) | composer.changed(this.content) | composer.changed(this.index) | composer.changedInstance(pendingRequest) | composer.changed(this.flags);
            Object rememberedContent = composer.rememberedValue();
            if (inputsChanged || rememberedContent == empty) {
                LayoutContentFunction layoutContentFunction = new LayoutContentFunction(this.htmlFontSize, this.maxHeight, colorSource, this.content, pendingRequest, this.flags, this.index);
                composer.updateRememberedValue(layoutContentFunction);
                rememberedContent = layoutContentFunction;
            }
            Function2 function2 = (Function2) rememberedContent;
            composer.endReplaceGroup();
            // Passing the remembered function keeps the measure function's identity stable while
            // its inputs are unchanged.
            androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeLayout(modifier, function2, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
