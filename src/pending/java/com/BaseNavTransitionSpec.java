/*
 * Chooses enter and exit animations for navigation between BaseDestination screens. The forward
 * enter and exit transitions always return empty pairs, so pushing a screen shows no animation.
 * Only popEnterTransition can animate, and only when a SlideDestination is involved. The entering
 * screen's type is checked before the exiting one's.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;

import dev.olshevski.navigation.reimagined.NavAction;

public final class BaseNavTransitionSpec implements TransitionSpec<BaseDestination> {

    @Override
    public final TransitionPair enterTransition(TransitionScope transitionScope, NavAction navAction, Object obj) {
        BaseDestination newScreen = (BaseDestination) obj;
        DispatcherHolder enter = DispatchBase.NONE;
        ExitEffect exit = ExitEffects.NONE;
        int i = androidx.compose.animation.b.b;
        return new TransitionPair(enter, exit);
    }

    @Override
    public final TransitionPair exitTransition(TransitionScope transitionScope, NavAction navAction, Object obj) {
        BaseDestination exitingScreen = (BaseDestination) obj;
        DispatcherHolder enter = DispatchBase.NONE;
        ExitEffect exit = ExitEffects.NONE;
        int i = androidx.compose.animation.b.b;
        return new TransitionPair(enter, exit);
    }

    @Override
    public final TransitionPair popEnterTransition(TransitionScope transitionScope, Object obj, Object obj2) {
        AnimatedScope contentScope = transitionScope.state;
        BaseDestination exitingScreen = (BaseDestination) obj;
        BaseDestination enteringScreen = (BaseDestination) obj2;
        // An entering slide screen takes precedence: it slides in with the ENTER offset function
        // while the screen being left uses the default exit.
        if (enteringScreen instanceof SlideDestination) {
            // With l equal to 1, the packed pair holds 1 in both halves: (1 & 0xffffffff) | (1 <<
            // 32) = 0x0000000100000001.
            long l = 1;
            DispatcherHolder enter = contentScope.enterWith(AnimationSpecs.build(0.0f, 0.0f, new PackedIntPair(l & 0xffffffffL | l << 32), 3), EnterOffsetFunctions.ENTER);
            ExitEffect exit = DefaultTransitions.exit(null, 3);
            int i = androidx.compose.animation.b.b;
            return new TransitionPair(enter, exit);
        }
        // Reached only when the entering screen is not a slide screen; the exiting slide screen
        // leaves with the EXIT offset function while the new one uses the default enter.
        if (exitingScreen instanceof SlideDestination) {
            DispatcherHolder enter2 = DefaultTransitions.enter(null, 3);
            long l = 1;
            ExitEffect exit2 = contentScope.exitWith(AnimationSpecs.build(0.0f, 0.0f, new PackedIntPair(0xffffffffL & l | l << 32), 3), ExitOffsetFunctions.EXIT);
            int i2 = androidx.compose.animation.b.b;
            return new TransitionPair(enter2, exit2);
        }
        // Neither screen is a slide screen, so the pop shows no animation.
        DispatcherHolder enter3 = DispatchBase.NONE;
        ExitEffect exit3 = ExitEffects.NONE;
        int i3 = androidx.compose.animation.b.b;
        return new TransitionPair(enter3, exit3);
    }
}
