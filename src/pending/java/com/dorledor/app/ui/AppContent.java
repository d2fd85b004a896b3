/*
 * Renders its stored RegularDestination by calling Content(0, composer). When the second
 * argument's low two bits equal 2 and composer.j() returns true, it calls composer.E() instead.
 */
package com.dorledor.app.ui;

import com.pellaza.core.navigation2.RegularDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppContent implements Function2 {

    public final RegularDestination destination;

    public AppContent(RegularDestination regularDestination) {
        this.destination = regularDestination;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        if ((((Number) o1).intValue() & 3) != 2 || !composer.j()) {
            this.destination.Content(0, composer);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
