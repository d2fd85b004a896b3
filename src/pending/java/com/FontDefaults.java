/*
 * Static text defaults built once when the class loads: a font family with a semibold and a
 * regular face, a letter-spacing value packed through TextUnits.pack, and a cached value built
 * from a default factory.
 */
package com;

import com.pellaza.pa.markets.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class FontDefaults {
    @NotNull
    public static final FontSet fontFamily;
    public static final long letterSpacing;
    @NotNull
    public static final CachedValue localValue;

    static {
        FontEntry[] fontEntries = {FontFactory.create(R.font.notosans_semibold, FontWeight.SemiBold), FontFactory.create(R.font.notosans_regular, FontWeight.Normal)};
        FontSet fontSet = new FontSet(Arrays.asList(fontEntries));
        fontFamily = fontSet;
        letterSpacing = TextUnits.pack(8589934592L, -0.007f);
        localValue = new CachedValue(new DefaultValueFactory(6));
    }
}
