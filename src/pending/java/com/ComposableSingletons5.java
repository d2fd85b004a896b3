/*
 * Holds one statically built wrapper around CountryTitleContent.instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons5 {
    @NotNull public static final o10 countryTitleContent = new o10(false, 1932706030, CountryTitleContent.instance);
}
