/*
 * A no-argument supplier whose result depends on kind. Kind 0 maps the view model's current node
 * coordinates into the given coordinate space and returns the offset at
 * coordinates.positionAt(0L). Any other kind builds a log-style string from a fragment's hash code
 * and a message.
 */
package com;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class LazySupplier2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LazySupplier2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ProfileViewModel viewModel = (ProfileViewModel) this.first;
                    CoordinateSpace space = (CoordinateSpace) this.second;
                    NodeCoordinates coordinates = viewModel.coordinatesProvider.invoke();
                    // The coordinates come from the provider at call time, so each invoke reflects
                    // the current layout.
                    return space.transformFrom(coordinates).offset(coordinates.positionAt(0L));
                }
            default:
                {
                    Fragment fragment = (PermissionsFragment) this.first;
                    String message = (String) this.second;
                    // For example, hash 12345 and message "granted" give
                    // "PermissionsFragment[12345] granted".
                    return "PermissionsFragment[" + fragment.hashCode() + "] " + message;
                }
        }
    }
}
