/*
 * Restart lambda for a composable. It captures the nine arguments of one
 * ContentComposables.Content call and the changed mask of that call. Each time the runtime invokes
 * it with a composer, it runs that call again with the same values.
 */
package com;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda9 implements Function2 {
    public final DateBound $navigator;
    public final androidx.compose.ui.Modifier $modifier;
    public final TextFieldColors $state;
    public final Function1 $contentFactory;
    public final int $itemCount;
    public final boolean $enabled;
    public final int $minWidth;
    public final int $maxWidth;
    public final Map $overrides;
    public final int $$changed;

    /**
     * Constructor order matches Content's parameter order, from the DateBound through the Map; the
     * last int is the changed mask of the first call.
     */
    public ContentLambda9(DateBound dateBound, androidx.compose.ui.Modifier modifier, TextFieldColors textFieldColors, Function1 function1, int i, boolean z, int i2, int i3, Map map, int i4) {
        this.$navigator = dateBound;
        this.$modifier = modifier;
        this.$state = textFieldColors;
        this.$contentFactory = function1;
        this.$itemCount = i;
        this.$enabled = z;
        this.$minWidth = i2;
        this.$maxWidth = i3;
        this.$overrides = map;
        this.$$changed = i4;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // ORing 1 sets the lowest bit of the captured mask, and updateChangedFlags then adjusts it
        // for the restarted call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The captured fields are copied into locals in Content's parameter order, so a new
        // parameter has to be added here and in the constructor at the same position.
        DateBound navigator = this.$navigator;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        TextFieldColors textFieldColors = this.$state;
        Function1 function1 = this.$contentFactory;
        int i = this.$itemCount;
        boolean z = this.$enabled;
        int i2 = this.$minWidth;
        int i3 = this.$maxWidth;
        Map map = this.$overrides;
        // The composer comes second to last and the changed mask last, after all captured
        // arguments.
        ContentComposables.Content(navigator, modifier, textFieldColors, function1, i, z, i2, i3, map, composer, changed);
        return Unit.INSTANCE;
    }
}
