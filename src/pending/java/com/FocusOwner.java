/*
 * Contract for the Compose focus system: it clears, resets, moves and searches focus, tracks the
 * focused target node, and schedules focus requests. It dispatches key, rotary and focus events
 * and exposes the focus modifier, the active bounds, the listener set and the root state.
 */
package com;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusOwnerImpl$modifier$1;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.platform.AndroidComposeView$f;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface FocusOwner extends FocusController {
    void clearFocus();

    boolean dispatchFocusEvent(@NotNull RotaryScrollEvent event, @NotNull MotionEventInvoker iMotionEvent);

    boolean dispatchKeyEvent(@NotNull KeyEvent event);

    @NotNull
    FocusOwnerImpl$modifier$1 getModifier();

    BoundingBox getActiveRect();

    @NotNull
    ListenerSet<FocusListener> getFocusStates();

    FocusTargetNode getFocusedTarget();

    @NotNull
    FocusRootState getRootState();

    boolean handleRotaryEvent(@NotNull InternalUtils event, @NotNull AndroidComposeView$f callback);

    boolean hasFocus();

    /**
     * The action is a Boolean-returning function handed to the implementation along with the key
     * event.
     */
    boolean interceptKeyEvent(@NotNull KeyEvent event, @NotNull Function0<Boolean> action);

    boolean isFocusRequested();

    boolean moveFocus(int direction, boolean wrap, boolean inclusive);

    void resetFocus();

    /**
     * Returns a nullable Boolean, so callers must treat null separately from false.
     */
    Boolean searchFocus(int direction, BoundingBox rect, @NotNull Function1<? super FocusTargetNode, Boolean> onFound);

    void scheduleFocusRequest(@NotNull FocusTargetNode node);

    void setFocusListener(@NotNull ResultListenable listener);

    void setFocusedTarget(FocusTargetNode node);
}
