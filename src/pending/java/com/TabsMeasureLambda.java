/*
 * Subcomposes the tabs slot and derives a common height from the children's intrinsic heights. It
 * then measures each child once and sums the widths before handing the placeables, captured values
 * and totals to TabsPlacement.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

// Measures every tab with one shared height and reports the size of the whole row
public final class TabsMeasureLambda implements Function2 {
  public final float spacing;
  public final float padding;
  public final androidx.compose.runtime.internal.ComposableLambda tabs;
  public final Function2 content;
  public final PendingRequest density;
  public final int tabCount;
  public final kotlin.jvm.functions.Function3 scope;

  public TabsMeasureLambda(final float spacing, final float padding, final androidx.compose.runtime.internal.ComposableLambda tabs, final Function2 content, final PendingRequest density, final int tabCount, final kotlin.jvm.functions.Function3 scope) {
    this.spacing = spacing;
    this.padding = padding;
    this.tabs = tabs;
    this.content = content;
    this.density = density;
    this.tabCount = tabCount;
    this.scope = scope;
  }

  @Override
  public final Object invoke(final Object scopeArg, final Object constraintsArg) {
    final MeasureScopeHolder measureScope = (MeasureScopeHolder)scopeArg;
    final ConstraintsUtils constraints = (ConstraintsUtils)constraintsArg;
    final int spacingPx = measureScope.x0(this.spacing);
    final int paddingPx = measureScope.x0(this.padding);
    // The same Iterable is walked twice, first for heights and then for measuring, so both passes
    // see the children in one order.
    final Iterable measurables = measureScope.subcompose(TabRowSlot.Tabs, this.tabs);
    final Iterator iterator = measurables.iterator();
    int maxHeight = 0;
    while (iterator.hasNext()) {
      // The shared row height is the largest maxIntrinsicHeight(Integer.MAX_VALUE) among the tabs.
      // An empty tab list gives 0.
      maxHeight = Math.max(maxHeight, ((MeasurablePolicy)iterator.next()).maxIntrinsicHeight(Integer.MAX_VALUE));
    }
    // One constraint value, built from the incoming one, spacingPx and maxHeight, is reused for
    // every tab.
    final long tabConstraints = ConstraintsUtils.copy(constraints.packedValue, spacingPx, 0, maxHeight, maxHeight, 2);
    // The capacity follows the measurable count when it is known, and is 10 otherwise.
    final ArrayList list = new ArrayList(CollectionSizeHelper.sizeOrDefault(measurables, 10));
    final Iterator iterator2 = measurables.iterator();
    while (iterator2.hasNext()) {
      list.add(((MeasurablePolicy)iterator2.next()).measure(tabConstraints));
    }
    final Iterator iterator3 = list.iterator();
    // The width starts with padding on both sides: padding 16 with tabs whose a_4 values are 100
    // and 120 gives 32 + 220 = 252.
    int totalWidth = paddingPx * 2;
    while (iterator3.hasNext()) {
      totalWidth += ((androidx.compose.ui.layout.Placeable)iterator3.next()).a_4;
    }
    // The placeables stay in measuring order inside list, which TabsPlacement receives together
    // with the totals.
    return measureScope.R0(totalWidth, maxHeight, EmptyValue.INSTANCE, new TabsPlacement(paddingPx, list, measureScope, this.content, this.density, this.tabCount, constraints, totalWidth, maxHeight, this.scope));
  }
}
