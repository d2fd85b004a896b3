package com;

import kotlin.jvm.functions.Function1;

/**
 * Collects every modifier element visited.
 */
public final class ModifierAdder extends ArityFunction implements Function1 {
   public final ElementVector<androidx.compose.ui.d.b> modifierState;

   public ModifierAdder(ElementVector<androidx.compose.ui.d.b> modifierState) {
      super(1);
      this.modifierState = modifierState;
   }

   @Override
   public final Object invoke(Object var1) {
      androidx.compose.ui.d.b element = (androidx.compose.ui.d.b)var1;
      this.modifierState.add(element);
      // Returning true keeps the traversal going through all elements.
      return Boolean.TRUE;
   }
}
