package com;

import androidx.compose.runtime.a$a_2$a;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composed modifier that tracks layout size in remembered state and feeds it to the content
 * lambda.
 */
public final class ComposedModifierFactory implements ComposableContentFunction {
    public final ContentState contentState;

    public ComposedModifierFactory(ContentState contentState) {
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.d modifier = (androidx.compose.ui.d) obj;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        ((Number) obj3).intValue();
        // The group start is paired with the end call before return.
        composer.M(1980580247);
        DensityProvider density = (DensityProvider) composer.F(CompositionLocalKeys.density);
        Object sizeValue = composer.x();
        a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
        // Size state is created once per composition slot and starts at a packed zero.
        if (sizeValue == empty) {
            sizeValue = androidx.compose.runtime.l.f(new PackedSize(0L));
            composer.q(sizeValue);
        }
        MutableValueState size = (MutableValueState) sizeValue;
        ContentState contentState = this.contentState;
        boolean contentChanged = composer.z(contentState);
        Object provider = composer.x();
        // The provider is rebuilt only when the content state changes, so the same size state is
        // reused.
        if (contentChanged || provider == empty) {
            provider = new IndexedLambda(3, contentState, size);
            composer.q(provider);
        }
        Function0 function = (Function0) provider;
        boolean densityChanged = composer.L(density);
        Object callback = composer.x();
        // The size callback is rebuilt on density change because converting sizes uses density.
        if (densityChanged || callback == empty) {
            callback = new SizeChangeCallback(density, size);
            composer.q(callback);
        }
        Function1 onSizeChanged = (Function1) callback;
        ModifierConfig config = ModifierDefaults.DEFAULT;
        SizeModifierElement element = new SizeModifierElement(function, onSizeChanged);
        androidx.compose.ui.d result = androidx.compose.ui.c.a(modifier, InspectorDefaults.NONE, element);
        composer.G();
        return result;
    }
}
