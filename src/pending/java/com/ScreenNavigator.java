/*
 * Bundles one PositionEditor, built from the NavigationHost, with seven screen objects taken from
 * static fields, and forwards show calls to that editor. Only router depends on the host; every
 * ScreenNavigator shares the other seven instances.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ScreenNavigator {

    @NotNull
    public final DialogScreen dialogState;

    @NotNull
    public final LoggerScreen logger;

    @NotNull
    public final KeyboardScreen keyboard;

    @NotNull
    public final PositionEditor router;

    @NotNull
    public final SheetScreen sheetState;

    @NotNull
    public final ScopeScreen scope;

    @NotNull
    public final TimerScreen timer;

    @NotNull
    public final ThemeScreen theme;

    public ScreenNavigator(@NotNull NavigationHost host) {
        this.router = new PositionEditor(host);
        this.theme = ThemeScreen.INSTANCE;
        this.sheetState = SheetScreen.invalidateNode;
        this.dialogState = DialogScreen.renderLayout;
        this.keyboard = KeyboardScreen.INSTANCE;
        this.timer = TimerScreen.INSTANCE;
        this.scope = ScopeScreen.INVALIDATE;
        this.logger = LoggerScreen.LAYOUT_NODE_ACTION;
    }

    public final <T extends ScreenRoute> void show(@NotNull T route, @NotNull Function1<? super T, Unit> onShown,
            @NotNull Function0<Unit> onDismissed) {
        // Passes the route and both callbacks through unchanged; show neither checks nor wraps
        // them.
        this.router.navigate(route, onShown, onDismissed);
    }
}
