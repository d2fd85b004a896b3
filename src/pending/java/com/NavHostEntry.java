/*
 * Navigation host entry that pairs a destination value with the composable content that renders
 * it, keyed by the NavId held in the base class. Content follows the Compose restart pattern
 * written out in full: it builds change flags for its two parameters, either runs the content or
 * skips, then registers a restarter so the call can be repeated.
 */
package com;

import android.app.Application;

import dev.olshevski.navigation.reimagined.NavId;

import org.jetbrains.annotations.NotNull;

public final class NavHostEntry<T> extends BaseNavHostEntry {
    @NotNull
    public final DestinationContent content;
    public final T destination;

    public NavHostEntry(@NotNull NavId id, T destination, @NotNull DestinationContent content, @NotNull ViewModelStore viewModelStore, Application application) {
        super(id, viewModelStore, application);
        this.destination = destination;
        this.content = content;
    }

    public final void Content(@NotNull ComposableLambda composableLambda, androidx.compose.runtime.a composer, int changed) {
        androidx.compose.runtime.b restartComposer = composer.i(-5880079);
        int dirty = changed;
        // Bits under mask 14 describe the lambda and bits under mask 112 describe this entry; a
        // group still clear in changed is filled in from a composer check.
        if ((changed & 14) == 0) {
            dirty |= restartComposer.z(composableLambda) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.L(this) ? 32 : 16;
        }
        // The content runs unless the masked flags equal 18 and restartComposer.j() returns true,
        // in which case E is called instead.
        if ((dirty & 91) != 18 || !restartComposer.j()) {
            DestinationContent destinationContent = this.content;
            NavId navId = super.id;
            // Shifting dirty left by 3 moves the lambda's flags from mask 14 to mask 112, the slot
            // for the second argument of invoke.
            destinationContent.invoke(navId, composableLambda, restartComposer, ((dirty << 3) & 112) | 512);
        } else {
            restartComposer.E();
        }
        androidx.compose.runtime.f restartScope = restartComposer.W();
        // Without a restart scope there is nothing to register, so the method ends here.
        if (restartScope == null) {
            return;
        }
        // The restarter stores the caller's changed value rather than dirty, so a rerun works out
        // the flags again.
        restartScope.d = new ContentRestarter(this, composableLambda, changed);
    }

    @Override
    @NotNull
    public final String toString() {
        // Builds text of the form NavHostEntry(id=..., destination=...), with the helper adding
        // the destination and the closing parenthesis.
        StringBuilder sb = new StringBuilder("NavHostEntry(id=");
        sb.append(super.id);
        sb.append(", destination=");
        return ExecutorProvider.appendWithSeparator(sb, this.destination, ')');
    }
}
