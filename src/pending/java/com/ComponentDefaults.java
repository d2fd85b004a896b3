/*
 * Chooses the indication factory for a component from three values: checked, layoutResult and
 * textSpaceMode. create hands back one of two shared default factories when layoutResult is NaN
 * and textSpaceMode is Unspecified, and builds a new factory otherwise. remember first fills in
 * defaults for arguments flagged in its bit mask. It then reads the LocalFalseDefault composition
 * local to decide between a remembered ComponentStyle and the plain factory from create.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComponentDefaults {

  @NotNull
  public static final SubtypeBundler LocalFalseDefault = new SubtypeBundler<Object>(FalseProvider.INSTANCE);

  @NotNull
  public static final BundlePropertyAccessor LocalStateFactory = new BundlePropertyAccessor<Object>(DefaultStateFactory.INSTANCE);

  @NotNull
  public static final androidx.compose.foundation.IndicationNodeFactory enabledDefaults = new androidx.compose.foundation.IndicationNodeFactory(true, Float.NaN, ColorUtils.Unspecified);

  @NotNull
  public static final androidx.compose.foundation.IndicationNodeFactory disabledDefaults = new androidx.compose.foundation.IndicationNodeFactory(false, Float.NaN, ColorUtils.Unspecified);

  @NotNull
  public static final androidx.compose.foundation.IndicationNodeFactory create(boolean checked, float layoutResult, long textSpaceMode) {
    // The shared defaults are only correct when both the value and the color are unset. Any
    // explicit value therefore needs its own factory. For example, create(true, 8f, Unspecified)
    // builds a new factory, while create(true, NaN, Unspecified) returns enabledDefaults.
    if (!ColorUtils2.isSameFloat(layoutResult, Float.NaN) || !ColorUtils.isSameColor(textSpaceMode, ColorUtils.Unspecified)) {
      return new androidx.compose.foundation.IndicationNodeFactory(checked, layoutResult, textSpaceMode);
    }
    return checked ? enabledDefaults : disabledDefaults;
  }

  @NotNull
  public static final DefaultStyleProvider remember(boolean checked, float layoutResult, long textSpaceMode, androidx.compose.runtime.Composer aVar, int i, int i2) {
    // Bits 1, 2 and 4 of i2 mark arguments the caller left out, and each marked argument is
    // replaced by its default: checked becomes true, layoutResult becomes NaN, and textSpaceMode
    // becomes Unspecified.
    if ((i2 & 1) != 0) {
      checked = true;
    }
    if ((i2 & 2) != 0) {
      layoutResult = Float.NaN;
    }
    if ((i2 & 4) != 0) {
      textSpaceMode = ColorUtils.Unspecified;
    }
    aVar.startReplaceGroup(-1280632857);
    boolean booleanValue = (Boolean) aVar.consume(LocalFalseDefault);
    if (booleanValue) {
      ValueSpec<Float> na32 = DefaultFloatState.DEFAULT_FLOAT;
      // The color goes through rememberUpdatedState so that the remembered style can read the
      // latest color without being rebuilt. Only checked and layoutResult are used as keys for
      // rebuilding.
      androidx.compose.runtime.MutableState spr = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(new ColorUtils(textSpaceMode), aVar, 0);
      // A value counts as changed when its two bits in i equal 4. When the bits are not already
      // settled, Composer.changed decides instead. checked uses the low bit pair and layoutResult
      // uses the next pair.
      boolean b = ((((i & 0xe) ^ 6) > 4 && aVar.changed(checked)) || (i & 6) == 4);
      boolean z = ((((i & 0x70) ^ 0x30) > 32 && aVar.changed(layoutResult)) || (i & 0x30) == 32);
      z = b | z;
      Object x = aVar.rememberedValue();
      if (z || x == androidx.compose.runtime.Composer.Companion.Empty) {
        x = new ComponentStyle(checked, layoutResult, spr);
        aVar.updateRememberedValue(x);
      }
      // Both return paths end the replace group before returning, which keeps the start and end
      // calls to the Composer balanced.
      aVar.endReplaceGroup();
      return (ComponentStyle) x;
    }
    aVar.endReplaceGroup();
    return create(checked, layoutResult, textSpaceMode);
  }

  public static androidx.compose.foundation.IndicationNodeFactory createWithDefaults(float f, int i) {
    // checked is always false here. Bit 2 of i chooses NaN over f, so createWithDefaults(5f, 2)
    // resolves to create(false, NaN, Unspecified) and returns disabledDefaults.
    return create(false, (i & 2) != 0 ? Float.NaN : f, ColorUtils.Unspecified);
  }
}
