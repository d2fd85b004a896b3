/*
 * Builds a composed modifier inside a replace group. It reads the density from a composition
 * local, remembers a structural-equality state holding a packed size that starts at zero, and
 * remembers two lambdas that share that state. The provider lambda is rebuilt when the content
 * state instance changes, and the size callback when the density changes. Both go into a size
 * modifier element applied through composed. The three rememberedValue reads use the slots in
 * order, so their sequence must stay the same on every recomposition.
 */
package com;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposedModifierFactory implements ComposableContentFunction {
    /**
     * Captured content state. It is passed to the provider lambda and compared by identity through
     * changedInstance.
     */
    public final ContentState contentState;

    public ComposedModifierFactory(ContentState contentState) {
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        // The start and end of the group must pair, with a fixed key, so the remembered slots
        // below line up across recompositions.
        composer.startReplaceGroup(1980580247);
        DensityProvider density = (DensityProvider) composer.consume(CompositionLocalKeys.density);
        Object sizeValue = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Empty marks a slot that was never written, so the size state is created on first
        // composition and reused after that.
        if (sizeValue == empty) {
            sizeValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PackedSize(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(sizeValue);
        }
        MutableValueState size = (MutableValueState) sizeValue;
        ContentState contentState = this.contentState;
        boolean contentChanged = composer.changedInstance(contentState);
        Object provider = composer.rememberedValue();
        // Rebuilt when a different ContentState instance arrives, so the lambda never holds an old
        // one. It keeps sharing the same size state.
        if (contentChanged || provider == empty) {
            provider = new IndexedLambda(3, contentState, size);
            composer.updateRememberedValue(provider);
        }
        Function0 function = (Function0) provider;
        boolean densityChanged = composer.changed(density);
        Object callback = composer.rememberedValue();
        // Keyed on density, so a density change gives a callback that holds the new density
        // together with the same size state.
        if (densityChanged || callback == empty) {
            callback = new SizeChangeCallback(density, size);
            composer.updateRememberedValue(callback);
        }
        Function1 onSizeChanged = (Function1) callback;
        ModifierConfig config = ModifierDefaults.DEFAULT;
        SizeModifierElement element = new SizeModifierElement(function, onSizeChanged);
        androidx.compose.ui.Modifier result = androidx.compose.ui.ComposedModifierKt.composed(modifier, InspectorDefaults.NONE, element);
        composer.endReplaceGroup();
        return result;
    }
}
