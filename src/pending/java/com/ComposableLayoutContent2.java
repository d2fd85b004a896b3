/*
 * Composable content lambda that builds the modifier chain and layout for a scrollable text field.
 * On each pass it runs, it sets the minimum height from a padding state and adds line-bound
 * limits. It remembers a scroll callback tied to the state holder and picks vertical or horizontal
 * scrolling from the scroll state's orientation. It also tracks which selection end moved so that
 * end is kept in view. It then hands the combined modifier and a remembered inner content function
 * to TextLayoutContainer.layout. When Compose reports nothing changed and skipping is allowed, the
 * body is skipped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLayoutContent2 implements Function2 {
  public final LayoutStateHolder stateHolder;
  
  public final TextFieldColors textStyle;
  
  public final int minWidth;
  
  /**
   * Besides bounding lines, this value is also handed to the inner content function as its maximum
   * width.
   */
  public final int maxWidth;
  
  public final TextScrollState scrollState;
  
  public final DataStore selection;
  
  public final TextTransformation textTransformation;
  
  public final androidx.compose.ui.Modifier modifier;
  
  public final androidx.compose.ui.Modifier leadingModifier;
  
  public final androidx.compose.ui.Modifier trailingModifier;
  
  public final androidx.compose.ui.Modifier containerModifier;
  
  public final PositionSaveUseCase insets;
  
  public final FieldColors colors;
  
  public final boolean enabled;
  
  public final Function1<ValueUpdate, Unit> onValueChange;
  
  public final OffsetMapping offsetMapping;
  
  public final DensityScope density;
  
  public ComposableLayoutContent2(LayoutStateHolder stateHolder, TextFieldColors textStyle, int minWidth, int maxWidth, TextScrollState scrollState, DataStore selection, TextTransformation textTransformation, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier leadingModifier, androidx.compose.ui.Modifier trailingModifier, androidx.compose.ui.Modifier containerModifier, PositionSaveUseCase insets, FieldColors colors, boolean enabled, Function1 onValueChange, OffsetMapping offsetMapping, DensityScope density) {
    this.stateHolder = stateHolder;
    this.textStyle = textStyle;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.scrollState = scrollState;
    this.selection = selection;
    this.textTransformation = textTransformation;
    this.modifier = modifier;
    this.leadingModifier = leadingModifier;
    this.trailingModifier = trailingModifier;
    this.containerModifier = containerModifier;
    this.insets = insets;
    this.colors = colors;
    this.enabled = enabled;
    this.onValueChange = onValueChange;
    this.offsetMapping = offsetMapping;
    this.density = density;
  }
  
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // The body is skipped only when the low two bits equal 2 and bit 0 does not force work.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      LayoutStateHolder stateHolder = this.stateHolder;
      float padding = ((ColorUtils2) ((StateValue) stateHolder.paddingState).getValue()).value;
      // Only the minimum height comes from the padding state; NaN as the maximum is Compose's
      // unspecified value, so height has no upper limit.
      androidx.compose.ui.Modifier paddedModifier = com.ComposeJava.heightIn(androidx.compose.ui.Modifier.Companion, padding, Float.NaN);
      InspectorLambdas.Empty inspectorInfo = InspectorLambdas.NONE;
      int minWidth = this.minWidth;
      int maxWidth = this.maxWidth;
      TextFieldColors textStyle = this.textStyle;
      androidx.compose.ui.Modifier boundedModifier = androidx.compose.ui.ComposedModifierKt.composed(paddedModifier, inspectorInfo, new LineBoundsFactory(minWidth, maxWidth, textStyle));
      boolean stateChanged = composer.changedInstance(stateHolder);
      Object remembered = composer.rememberedValue();
      // The scroll callback is rebuilt only when the state holder instance changes or nothing has
      // been remembered yet, so recompositions reuse the same Function0.
      if (stateChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        remembered = new DispatchFunction0(3, stateHolder);
        composer.updateRememberedValue(remembered);
      } 
      Function0 onScroll = (Function0) remembered;
      TextScrollState scrollState = this.scrollState;
      ScrollOrientation orientation = (ScrollOrientation) ((StateValue) scrollState.orientation).getValue();
      DataStore selection = this.selection;
      long range = selection.range;
      int rangeDefault = TextRanges.ZERO;
      // Follow the selection end that moved since the previous pass, else its lower bound.
      int cursorOffset = (int) (range >> 32);
      long previous = scrollState.previousSelection;
      // Example: if the previous range was packed as (3,7), a new (5,7) yields 5, (3,9) yields 9,
      // and an unchanged (3,7) yields the minimum, 3.
      if (cursorOffset == (int) (previous >> 32)) {
        cursorOffset = (int) (range & 0xffffffffL);
        if (cursorOffset == (int) (previous & 0xffffffffL)) {
          cursorOffset = TextRanges.min(range);
        }
      } 
      // The current range is saved after the comparison, so the next pass compares against this
      // pass.
      scrollState.previousSelection = selection.range;
      DateBound text = selection.text;
      TransformedContent transformed = TextTransforms.apply(this.textTransformation, text);
      // Ordinal 0 selects vertical scroll handling and 1 selects horizontal; any other orientation
      // throws ClosingDealException.
      int ordinal = orientation.ordinal();
      androidx.compose.ui.Modifier scrollModifier;
      if (ordinal != 0) {
        if (ordinal != 1)
          throw new ClosingDealException(0); 
        scrollModifier = new HorizontalScrollLayoutModifier(scrollState, cursorOffset, transformed, onScroll);
      } else {
        scrollModifier = new VerticalScrollLayoutModifier(scrollState, cursorOffset, transformed, onScroll);
      } 
      // Line bounds, scroll handling, the main and leading modifiers and the text style modifier
      // are composed first. The trailing and container modifiers follow, and
      // bringIntoViewRequester wraps the whole chain, with insets as its requester.
      androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(androidx.compose.ui.ComposedModifierKt.composed(ModifierUtils.decorate(boundedModifier).l(scrollModifier)
          .l(this.modifier).l(this.leadingModifier), inspectorInfo, new TextStyleModifier(textStyle)).then(this.trailingModifier).then(this.containerModifier), this.insets);
      DensityScope density = this.density;
      int contentMaxWidth = this.maxWidth;
      FieldColors colors = this.colors;
      boolean enabled = this.enabled;
      Function1<ValueUpdate, Unit> onValueChange = this.onValueChange;
      DataStore currentSelection = this.selection;
      OffsetMapping offsetMapping = this.offsetMapping;
      // The inner content function is remembered under a fixed key, so its identity survives
      // recompositions while it captures colors, state, the enabled flag, the change callback, the
      // selection, the mapping and the density.
      TextLayoutContainer.layout(fieldModifier, ComposeUtils2.rememberHandlerWithKey(1412697320, true, new ComposableContentFunction(colors, stateHolder, enabled, onValueChange, currentSelection, offsetMapping, density, contentMaxWidth), composer), composer, 48);
    } else {
      // Reached when nothing changed and skipping is allowed, so the previous output stays in
      // place.
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}
