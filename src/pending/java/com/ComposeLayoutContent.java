package com;

import androidx.compose.runtime.a$a_2$a;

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
    public final Function2<androidx.compose.runtime.a, Integer, Unit> content;
    public final int flags;
    public final ColorSource currentColor;
    public final ComposableContentFunction<List<ContentItem>, androidx.compose.runtime.a, Integer, Unit> index;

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
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        // Low bits equal to 2 with skipping allowed means nothing changed, so the group is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.E();
        } else {
            BindingState rememberUpdatedState = Binding.rememberState(composer);
            Object rememberedScope = composer.x();
            a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
            // The scope is created only on first composition and then reused from the slot table.
            if (rememberedScope == empty) {
                rememberedScope = EffectHost.createScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.q(rememberedScope);
            }
            CompositionScope coroutineScope = (CompositionScope) rememberedScope;
            composer.M(-1633490746);
            boolean stateChanged = composer.L(rememberUpdatedState) | composer.L(coroutineScope);
            Object rememberedRequest = composer.x();
            // A new PendingRequest is built when the state or the scope changes, so it never holds
            // stale references.
            if (stateChanged || rememberedRequest == empty) {
                rememberedRequest = new PendingRequest(rememberUpdatedState, coroutineScope);
                composer.q(rememberedRequest);
            }
            PendingRequest pendingRequest = (PendingRequest) rememberedRequest;
            composer.G();
            androidx.compose.ui.d modifier = ModifierWrappers.wrap(SemanticsModifiers.semantics(Binding.bindState(androidx.compose.foundation.layout.h.s(androidx.compose.foundation.layout.h.a_4,
                    ColorBoundsProvider.Companion.defaultAlignment, 2), rememberUpdatedState, true, false), false, new PropertyLambdas(6)));
            composer.M(-1224400529);
            boolean sizeChanged = composer.c(this.htmlFontSize) | composer.c(this.maxHeight);
            ColorSource colorSource = this.currentColor;
            // Every input captured by LayoutContentFunction is compared; any change rebuilds it,
            // otherwise the remembered one is reused.
            boolean inputsChanged = sizeChanged | composer.L(colorSource) | composer.L(this.content) | composer.L(this.index) | composer.z(pendingRequest) | composer.d(this.flags);
            Object rememberedContent = composer.x();
            if (inputsChanged || rememberedContent == empty) {
                LayoutContentFunction layoutContentFunction = new LayoutContentFunction(this.htmlFontSize, this.maxHeight, colorSource, this.content, pendingRequest, this.flags, this.index);
                composer.q(layoutContentFunction);
                rememberedContent = layoutContentFunction;
            }
            Function2 function2 = (Function2) rememberedContent;
            composer.G();
            androidx.compose.ui.layout.C.a(modifier, function2, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
