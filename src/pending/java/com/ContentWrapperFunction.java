/*
 * Captures every argument of one ComposeWidgets.SelectableItem call so that the same call can be
 * replayed later against whatever Composer is supplied, the way a restart lambda for a recompose
 * scope is used. It stores fifteen value parameters plus three flag masks. invoke ignores the
 * incoming changed value, recomputes the two changed masks from the captured ones, and forwards
 * everything in SelectableItem's parameter order. The replayed call always returns Unit, so
 * callers get no result beyond the composition side effects.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperFunction implements Function2 {
   public final DataStore state;
   public final Function1 content;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final PositionRepository textStyle;
   public final InteractionSourceModel shape;
   public final ScreenCallbacks colors;
   public final boolean readOnly;
   public final int minLines;
   public final int maxLines;
   public final TextTransformation interactionSource;
   public final Function1 placeholder;
   public final StateHandler keyboardOptions;
   public final BrushSpec keyboardActions;
   public final TriFunction visualTransformation;
   /**
    * changedFlags and changedFlags1 are the two changed-parameter masks from the original call;
    * defaultFlags records which parameters took defaults and is forwarded unchanged.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   public ContentWrapperFunction(DataStore state, Function1 content, androidx.compose.ui.Modifier modifier, boolean enabled, PositionRepository textStyle, InteractionSourceModel shape, ScreenCallbacks colors, boolean readOnly, int minLines, int maxLines, TextTransformation interactionSource, Function1 placeholder, StateHandler keyboardOptions, BrushSpec keyboardActions, TriFunction visualTransformation, int changedFlags, int changedFlags1, int defaultFlags) {
      this.state = state;
      this.content = content;
      this.modifier = modifier;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.shape = shape;
      this.colors = colors;
      this.readOnly = readOnly;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.interactionSource = interactionSource;
      this.placeholder = placeholder;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.visualTransformation = visualTransformation;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The low bit is set on the first mask before updateChangedFlags adjusts it, while the
      // second mask is adjusted without that bit.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      // The order must match SelectableItem exactly: the fifteen captured values come first,
      // followed by the composer, the two masks and defaultFlags.
      ComposeWidgets.SelectableItem(this.state, this.content, this.modifier, this.enabled, this.textStyle, this.shape, this.colors, this.readOnly, this.minLines, this.maxLines, this.interactionSource, this.placeholder, this.keyboardOptions, this.keyboardActions, this.visualTransformation, composer, changed, changed1, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
