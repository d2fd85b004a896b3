/*
 * Composes a surface that keeps its load state in remembered snapshot state, starting at
 * LoadResult.None. It launches a SurfaceEffect keyed on obj and controller, which receives that
 * state and function1. It then lays the content out in a box whose modifier depends on whether the
 * controller has an action.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ComposableSurface {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        if ((1 & 1) == 0) {
            ArgumentErrors.fail("width and height must be >= 0");
        }
        // The static initializer sets INITIAL_VALUE to 0 and makes one ConstraintsFactory.create
        // call with all four arguments zero, each time the class loads.
        ConstraintsFactory.create(0, 0, 0, 0);
    }

    public static final void content(Object obj, @NotNull Function1 function1, androidx.compose.ui.Modifier dVar, @NotNull SurfaceController controller, SurfaceStyle style, @NotNull ComposableContent composableContent, androidx.compose.runtime.Composer aVar, int i) {
        androidx.compose.runtime.Composer el = aVar.startRestartGroup(-751886323);
        el.startReplaceableGroup(1017494444);
        // The remembered state is recreated when the flag bits in i or the composer's own change
        // check report a new obj or controller. A new pair therefore restarts from LoadResult.None
        // instead of keeping the previous result.
        int changed = ((i & 0xe ^ 6) > 4 && el.changed(obj) || (i & 6) == 4 ? 1 : 0)
                | (((i & 0x1c00 ^ 0xc00) <= 2048 || !el.changed(controller)) && (i & 0xc00) != 2048 ? 0 : 1);
        Object x = el.rememberedValue();
        if (changed != 0 || x == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            x = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(LoadResult.None.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            el.updateRememberedValue(x);
        }
        androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) x;
        el.endReplaceGroup();
        SideEffects.launched(obj, controller, new SurfaceEffect(null, mutableStateHolder, function1), el);
        // When the controller has an action, the modifier gains semantics that carry a
        // ScreenCallback for that controller. Otherwise dVar is passed through unchanged.
        BoxLayouts.box(controller.action != null ? Semantics.apply(dVar, false, new ScreenCallback(2, controller)) : dVar, null, true, ComposeUtils2.rememberHandler(el, -906212105, new SurfaceContent(obj, controller, style, i, composableContent, mutableStateHolder)), el, 3456, 2);
        // When the composer returns a restart scope, it is given a SurfaceRestarter so that
        // recomposition can call this function again with the same arguments.
        androidx.compose.runtime.ScopeUpdateScope W = el.endRestartGroup();
        if (W != null) {
            W.updateScope(new SurfaceRestarter(obj, function1, dVar, controller, style, composableContent, i));
        }
    }
}
