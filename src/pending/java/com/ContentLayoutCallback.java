/*
 * Keeps one set of StyledContainer arguments so the call can run again later. The constructor
 * fills final fields once, and invoke reads them all, adding only the Composer it receives and a
 * flag value derived from flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls LayoutHelper.StyledContainer again with the captured arguments.
 */
public final class ContentLayoutCallback implements kotlin.jvm.functions.Function2
{


  public ContentLayoutCallback(androidx.compose.ui.Modifier modifier,
                               ArrangementPresets.Horizontal horizontalArrangement, ArrangementPresets.Vertical verticalArrangement, ColorBoundsProvider.IntComparator alignment,
                               int columns, int spacing, androidx.compose.runtime.internal.ComposableLambda content, int flags, int flags2) {
    this.modifier = modifier;
    this.horizontalArrangement = horizontalArrangement;
    this.verticalArrangement = verticalArrangement;
    this.alignment = alignment;
    this.columns = columns;
    this.spacing = spacing;
    this.content = content;
    this.flags = flags;
    this.flags2 = flags2;
  }

  public final androidx.compose.ui.Modifier modifier;

  public final ArrangementPresets.Horizontal horizontalArrangement;

  public final ArrangementPresets.Vertical verticalArrangement;

  public final ColorBoundsProvider.IntComparator alignment;

  public final int columns;

  public final int spacing;

  public final androidx.compose.runtime.internal.ComposableLambda content;

  /**
   * Never changed here, so each invoke derives a fresh value from the same flags.
   */
  public final int flags;

  public final int flags2;

@Override
  public final Object invoke(Object obj, Object obj2) {
// The first argument must be a Composer, or this cast throws ClassCastException; the second must
// be an Integer, whose value is not used.
final    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;

    ((Integer) obj2).getClass();

    // OR with 1 sets the lowest bit before updateChangedFlags; e.g. flags 6 becomes 7. flags2 is
    // passed unchanged.
    final int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

    LayoutHelper.StyledContainer(modifier,horizontalArrangement,  verticalArrangement,  alignment,
        columns,spacing,  content, composer, flags3, this.flags2);

    // Unit is returned because Function2 gives back an Object and this call has no result of its
    // own.
    return Unit.INSTANCE;
  }
}
