/*
 * Wraps a composable call as a two-argument lambda. When invoked with a Composer and changed
 * flags, it either skips the group or passes its nine captured values to DropDownMenuContent along
 * with the composer. Every captured value is set once in the constructor and never reassigned.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that passes its stored arguments, unchanged and in constructor order, to
 * DropDownMenuContent.
 */
public final class ComposeContent extends kotlin.jvm.internal.Lambda implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final StateHolder6<Boolean> checked;
   public final androidx.compose.runtime.MutableState<MenuValue> onCheckedChange;
   public final MenuColors colors;
   public final Shape interactionSource;
   public final long padding;
   public final float minSize;
   public final float maxSize;
   public final androidx.compose.runtime.internal.ComposableLambda shape;

   public ComposeContent(androidx.compose.ui.Modifier modifier, StateHolder6 checked, androidx.compose.runtime.MutableState onCheckedChange, MenuColors colors, Shape interactionSource, long padding, float minSize, float maxSize, androidx.compose.runtime.internal.ComposableLambda shape) {
      // Arity 2 matches the composer and changed-flags arguments that invoke receives.
      super(2);
      this.modifier = modifier;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.padding = padding;
      this.minSize = minSize;
      this.maxSize = maxSize;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is cast to Number, so a non-numeric value throws ClassCastException.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // Drawing is skipped, in favour of E(), only when the low two bits of changedArg equal 2 and
      // composer.j() is true.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         // Closes the current group without running the content, so DropDownMenuContent is not
         // called on this pass.
         composer.skipToGroupEnd();
      } else {
         // The fixed value 384 is passed as its flags instead of changedArg, so the incoming flags
         // never reach the content.
         DropDownMenuLayouts.DropDownMenuContent(this.modifier, this.checked, this.onCheckedChange, this.colors, this.interactionSource, this.padding, this.minSize, this.maxSize, this.shape, composer, 384);
      }

      return Unit.INSTANCE;
   }
}
