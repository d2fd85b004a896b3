package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ComposableSurface {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        // The condition is constant false, so the failure branch never runs.
        if ((1 & 1) == 0) {
            ArgumentErrors.fail("width and height must be >= 0");
        }
        ConstraintsFactory.create(0, 0, 0, 0);
    }

    public static final void content(Object obj, @NotNull Function1 function1, androidx.compose.ui.d dVar, @NotNull SurfaceController controller, SurfaceStyle style, @NotNull ComposableContent composableContent, androidx.compose.runtime.a aVar, int i) {
        androidx.compose.runtime.b el = aVar.i(-751886323);
        el.w(1017494444);
        // The state is recreated when obj or controller changed, detected from the caller flags or
        // by comparing values.
        int changed = ((i & 0xe ^ 6) > 4 && el.L(obj) || (i & 6) == 4 ? 1 : 0)
                | (((i & 0x1c00 ^ 0xc00) <= 2048 || !el.L(controller)) && (i & 0xc00) != 2048 ? 0 : 1);
        Object x = el.x();
        // The empty sentinel means nothing was remembered yet, so a fresh state starting at
        // LoadResult.None is stored.
        if (changed != 0 || x == androidx.compose.runtime.a.a_2.a) {
            x = androidx.compose.runtime.l.f(LoadResult.None.INSTANCE);
            el.q(x);
        }
        MutableStateHolder mutableStateHolder = (MutableStateHolder) x;
        el.U(false);
        SideEffects.launched(obj, controller, new SurfaceEffect(null, mutableStateHolder, function1), el);
        // The click semantics are added only when the controller has an action.
        BoxLayouts.box(controller.action != null ? Semantics.apply(dVar, false, new ScreenCallback(2, controller)) : dVar, null, true, ComposeUtils2.rememberHandler(el, -906212105, new SurfaceContent(obj, controller, style, i, composableContent, mutableStateHolder)), el, 3456, 2);
        androidx.compose.runtime.f W = el.W();
        // Registers a restarter so this composable can recompose with the same arguments.
        if (W != null) {
            W.d = new SurfaceRestarter(obj, function1, dVar, controller, style, composableContent, i);
        }
    }
}
