/*
 * Supplies the transitions for the navigation host. The enter, exit and pop methods each return a
 * new ComposableContent3 that pairs the default enter animation with the default exit animation.
 * None of them reads its state, action or destination arguments, so every direction of navigation
 * animates the same way.
 */
package com;

import dev.olshevski.navigation.reimagined.NavAction;

import org.jetbrains.annotations.NotNull;

public final class DefaultNavTransitions implements NavTransitionProvider<Object> {
    /**
     * Shared instance that NavHost hands to AnimatedNavContent as its transition provider.
     */
    public static final DefaultNavTransitions instance = new DefaultNavTransitions();

    @Override
    @NotNull
    public final ComposableContent3 enterTransition(@NotNull StateHolder3 state, @NotNull NavAction navAction, Object obj) {
        EnterAnimation enter = DispatchBase.defaultEnter;
        ExitAnimation exit = ExitAnimations.defaultExit;
        int animationFlag = androidx.compose.animation.b.b;
        // A new holder is built on each call, but its two animations are the same shared defaults
        // every time.
        return new ComposableContent3(enter, exit);
    }

    @Override
    @NotNull
    public final ComposableContent3 exitTransition(@NotNull StateHolder3 state, @NotNull NavAction navAction, Object obj) {
        EnterAnimation enter = DispatchBase.defaultEnter;
        ExitAnimation exit = ExitAnimations.defaultExit;
        int animationFlag = androidx.compose.animation.b.b;
        return new ComposableContent3(enter, exit);
    }

    @Override
    @NotNull
    public final ComposableContent3 popTransition(@NotNull StateHolder3 state, Object obj, Object obj2) {
        EnterAnimation enter = DispatchBase.defaultEnter;
        ExitAnimation exit = ExitAnimations.defaultExit;
        int animationFlag = androidx.compose.animation.b.b;
        return new ComposableContent3(enter, exit);
    }
}
