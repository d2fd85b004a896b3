/*
 * Composes a navigation host as a restartable Compose function that either skips when nothing has
 * changed or builds animated content for the controller's back stack. Skip checks follow the
 * Compose change-bit convention. A restart lambda is registered with the same arguments, so the
 * function can be recomposed alone.
 */
package com;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class NavHostKt {
    public static final void NavHost(@NotNull NavController navController, Function2 block, @NotNull androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        Function2 resolvedBlock;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1259567759);
        // Bit 4 marks a changed controller and bit 2 an unchanged one; bit 0x30 is always set.
        int dirty = (restartComposer.changed(navController) ? 4 : 2) | changed | 0x30;
        // With changed 0x80 and the controller unchanged, dirty is 0xB2, and 0xB2 & 0x2db is 146,
        // so the group skips. With the controller changed, dirty is 0xB4, which masks to 144, so
        // the body runs.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // When skipping, the caller's block is kept; otherwise a default empty block replaces
            // it, and that block is what the restart lambda receives.
            resolvedBlock = block;
        } else {
            resolvedBlock = DefaultNavContent.emptyContent;
            NavHostStateHolder hostState = NavHostStates.remember(navController.a(), restartComposer);
            androidx.compose.runtime.internal.ComposableLambda contentLambda = ComposeUtils2.rememberHandler(restartComposer, 988967061, new NavHostContentLambda(dirty));
            AnimatedNavContent.Content(hostState, null, DefaultNavTransitions.instance, null, null, contentLambda, content, restartComposer, 1769472, 26);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope means nothing is read that could trigger a restart, so no lambda needs
        // registering.
        if (scope == null) {
            return;
        }
        scope.updateScope(new NavHostRestartLambda(navController, resolvedBlock, content, changed));
    }
}
