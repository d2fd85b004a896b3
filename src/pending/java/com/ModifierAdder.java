/*
 * Collects modifier elements. Each call casts its argument to an element, appends it to the vector
 * given at construction, and always returns true, so every element it is offered is added.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ModifierAdder extends kotlin.jvm.internal.Lambda implements Function1 {
   public final ElementVector<androidx.compose.ui.Modifier.Element> modifierState;

   public ModifierAdder(ElementVector<androidx.compose.ui.Modifier.Element> modifierState) {
      super(1);
      this.modifierState = modifierState;
   }

   @Override
   public final Object invoke(Object var1) {
      androidx.compose.ui.Modifier.Element element = (androidx.compose.ui.Modifier.Element)var1;
      this.modifierState.add(element);
      return Boolean.TRUE;
   }
}
