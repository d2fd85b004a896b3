/*
 * Runs user-input drags on an AnchoredDragState at UserInput priority. Each drag wraps itself and
 * the collector in a UserInputDragBlock. The SliderListener is created once in the constructor and
 * shares the same state.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UserInputCollector implements InputFlowProvider {
    public final AnchoredDragState<Object> controller;
    @NotNull
    public final SliderListener sliderListener;

    public UserInputCollector(AnchoredDragState<Object> controller) {
        this.controller = controller;
        this.sliderListener = new SliderListener(this.controller);
    }

    @Override
    public final Object collect(@NotNull InputCollector inputCollector, @NotNull InputSource inputSource) {
        Object result = this.controller.drag(ScrollPriority.UserInput, new UserInputDragBlock(this, inputCollector, null), inputSource);
        // When drag suspends, the suspension marker is passed through so the caller also suspends.
        // Any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
