/*
 * Modifier element that measures through a single measure method and derives all four intrinsic
 * sizes from it. Each default builds a layout scope from the node scope and its layout direction.
 * It then wraps the measurable in iM1, tagged Min or Max and Width or Height. Finally it calls
 * measure with constraints made by H60.b from i and reads back the dimension that was asked for.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface IntrinsicMeasurer extends androidx.compose.ui.Modifier.Element {
    @NotNull
    WL1 measure(@NotNull androidx.compose.ui.layout.MeasureScope scope, @NotNull UL1 measurable, long constraints);

    default int minIntrinsicWidth(@NotNull androidx.compose.ui.node.f scope, @NotNull iq1 measurable, int i) {
        // Width queries pass i to H60.b as the second argument and height queries as the first,
        // each with its own last argument.
        return measure(new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection()), new iM1(measurable, kM1.Min, lM1.Width), H60.b(0, i, 7)).getWidth();
    }

    default int minIntrinsicHeight(@NotNull androidx.compose.ui.node.f scope, @NotNull iq1 measurable, int i) {
        return measure(new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection()), new iM1(measurable, kM1.Min, lM1.Height), H60.b(i, 0, 13)).getHeight();
    }

    default int maxIntrinsicHeight(@NotNull androidx.compose.ui.node.f scope, @NotNull iq1 measurable, int i) {
        return measure(new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection()), new iM1(measurable, kM1.Max, lM1.Height), H60.b(i, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(@NotNull androidx.compose.ui.node.f scope, @NotNull iq1 measurable, int i) {
        return measure(new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection()), new iM1(measurable, kM1.Max, lM1.Width), H60.b(0, i, 7)).getWidth();
    }
}
