/*
 * Renders a stored preview destination as a composable lambda. invoke takes the Composer as its
 * first argument and ignores the second. It then calls the destination's Content with changed
 * flags of 1, passed through updateChangedFlags.
 */
package com.pellaza.core.navigation2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDestinationContent implements Function2 {
    public final Navigation.PreviewDestination destination;

    public PreviewDestinationContent(Navigation.PreviewDestination previewDestination, int i) {
        this.destination = previewDestination;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        Navigation.PreviewDestination previewDestination = Navigation.PreviewDestination.INSTANCE;
        this.destination.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
