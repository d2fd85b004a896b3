/*
 * Modifier node that allows focus only when a_4.n is true and the view it is attached to contains
 * something focusable.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FocusableNode extends androidx.compose.ui.Modifier.Node implements FocusPropertiesConsumer {
   @Override
   public final void applyFocusProperties(@NotNull FocusPropertiesScope scope) {
      scope.setCanFocus(this.a_4.n && NodeViews.requireView(this).hasFocusable());
   }
}
