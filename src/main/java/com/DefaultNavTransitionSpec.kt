/*
 * Gives the navigation host a transition spec in which every screen change, including pushing onto
 * an empty back stack or emptying it, pairs EnterTransition.None with ExitTransition.None, so the
 * new screen replaces the old one at once.
 */
package com

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.NavAction
import dev.olshevski.navigation.reimagined.NavTransitionScope
import dev.olshevski.navigation.reimagined.NavTransitionSpec

/** The navigation host's screen changes: immediate, without animation. */
class DefaultNavTransitionSpec : NavTransitionSpec<RegularDestination> {
    /**
     * The action and both destinations are ignored, so push, pop and replace all look alike.
     */
    override fun NavTransitionScope.getContentTransform(
        action: NavAction,
        from: RegularDestination,
        to: RegularDestination,
    ): ContentTransform = EnterTransition.None togetherWith ExitTransition.None

    override fun NavTransitionScope.toEmptyBackstack(action: NavAction, from: RegularDestination): ContentTransform =
        EnterTransition.None togetherWith ExitTransition.None

    override fun NavTransitionScope.fromEmptyBackstack(action: NavAction, to: RegularDestination): ContentTransform =
        EnterTransition.None togetherWith ExitTransition.None
}
