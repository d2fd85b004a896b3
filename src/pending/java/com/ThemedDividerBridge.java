/*
 * Adapts ThemedDivider to a three-argument Compose lambda: the first argument's a field supplies
 * the tint, and the stored item's c field supplies the theme attribute.
 */
package com;

import kotlin.Unit;

public final class ThemedDividerBridge implements kotlin.jvm.functions.Function3 {

  public final xX2 item;

  public ThemedDividerBridge(LX2 item) {
    this.item = item;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    long colorAttr = ((eZ) obj).a;
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
    int changed = ((Number) obj3).intValue();
    // The tint is compared only when the caller left bits 6 clear. Shifting left by 3 and masking
    // with 0x70 moves this code into ThemedDivider's tint slot, so 4 becomes 32.
    if ((changed & 6) == 0) {
      changed |= composer.changed(colorAttr) ? 4 : 2;
    }
    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
      TextContextMenus.ThemedDivider(((LX2) this.item).c, colorAttr, composer, changed << 3 & 0x70);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
