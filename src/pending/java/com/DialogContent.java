/*
 * Restartable Compose body that calls DialogComposables.dialog again with the title, style,
 * callbacks, shape, enabled flag and click handler captured at creation, using the composer
 * Compose supplies.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final String $title;
    public final Dimensions $style;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function1 $onChange;
    public final FundsController $shape;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $changed;
    public final int $defaultFlags;

    public DialogContent(String str, Dimensions dimensions, Function0 function0, Function0 function02, Function1 function1, FundsController fundsController, boolean z, Function0 function03, int i, int i2) {
        this.$title = str;
        this.$style = dimensions;
        this.$onConfirm = function0;
        this.$onDismiss = function02;
        this.$onChange = function1;
        this.$shape = fundsController;
        this.$enabled = z;
        this.$onClick = function03;
        this.$changed = i;
        this.$defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer aVar = (Composer) obj;
        ((Integer) obj2).getClass();
        // The preceding getClass call throws a NullPointerException if the second argument is
        // null, but its value is otherwise ignored. The captured $changed is used instead, with
        // its lowest bit forced on before updateChangedFlags: 4 becomes 5, and 5 stays 5.
        // $defaultFlags is passed through unchanged.
        DialogComposables.dialog(this.$title, this.$style, this.$onConfirm, this.$onDismiss, this.$onChange, this.$shape, this.$enabled, this.$onClick, aVar, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
