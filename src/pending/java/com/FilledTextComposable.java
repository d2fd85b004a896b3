/*
 * Stores all ten arguments of one FilledTextField call, plus its changed and default masks. When
 * invoked with a Composer, it calls FilledTextField again with them in the same order. Only the
 * changed mask is altered, by ORing in bit 1 before updateChangedFlags. The default mask goes
 * through unchanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that replays FilledTextField with every captured argument when its scope is
 * recomposed.
 */
public final class FilledTextComposable implements Function2 {
   public final String name;
   public final androidx.compose.ui.Modifier modifier;
   public final TextFieldColors colors;
   public final Function0 onNameChange;
   public final String placeholderText;
   public final FbsIcon icon;
   public final Function0 onIconClick;
   /**
    * The color is kept as a raw long and handed back as it was received.
    */
   public final long color;
   public final boolean enabled;
   public final ButtonStatus status;
   public final int changed;
   public final int defaults;

   public FilledTextComposable(String $name, androidx.compose.ui.Modifier $modifier, TextFieldColors $colors, Function0 $onNameChange, String $placeholderText, FbsIcon $icon, Function0 $onIconClick, long $color, boolean $enabled, ButtonStatus $status, int $$changed, int $$default) {
      this.name = $name;
      this.modifier = $modifier;
      this.colors = $colors;
      this.onNameChange = $onNameChange;
      this.placeholderText = $placeholderText;
      this.icon = $icon;
      this.onIconClick = $onIconClick;
      this.color = $color;
      this.enabled = $enabled;
      this.status = $status;
      this.changed = $$changed;
      this.defaults = $$default;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // The second argument is only checked to be an Integer.
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)var1;
      ((Integer)var2).getClass();
      // Bit 1 is set so the replayed call does not skip on the stored changed flags.
      int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // For example, a stored changed of 0x10 becomes 0x11 before updateChangedFlags. Passing
      // defaults unchanged keeps the same parameters on their default values.
      FilledTextFields.FilledTextField(this.name, this.modifier, this.colors, this.onNameChange, this.placeholderText, this.icon, this.onIconClick, this.color, this.enabled, this.status, $composer, $changed, this.defaults);
      return Unit.INSTANCE;
   }
}
