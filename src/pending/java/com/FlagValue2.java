/*
 * Reads a named flag, caches the parsed value, and recomputes it only when the shared generation
 * counter has moved past the generation the cache was filled at. get2 resolves in a fixed order: a
 * present override snapshot decides outright; otherwise the content provider's value wins, then
 * the fallback source unless skipFallback is set, then defaultValue. Subclasses turn raw strings
 * into values through parse. The static initializer must be set before the first get2.
 */
package com;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FlagValue2 {
    public static volatile FlagContext initializer;
    public static final Object lock = new Object();
    public static final AtomicInteger generation;

    public final FlagSource flagDefinition;
    public final Object defaultValue;
    public final String name;
    /**
     * Starts at -1 so the first get2 always computes, even while generation is still 0.
     */
    public volatile int cachedGeneration = -1;
    public volatile Object cachedValue;

    static {
        new AtomicReference<>();
        generation = new AtomicInteger();
    }

    public FlagValue2(final FlagSource definition, final String name, final Object defaultValue) {
        // Rejected up front, since get2 looks the flag up by this URI.
        if (definition.contentUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.flagDefinition = definition;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final Object get2() {
        // Example: a cache filled at generation 2 with the counter now at 3 is recomputed; once it
        // is stored as 3, later calls return cachedValue without locking until the counter grows
        // again.
        final int value = FlagValue2.generation.get();
        if (this.cachedGeneration < value) {
            synchronized (this) {
                // Re-checked under the lock so threads that waited behind the first one reuse its
                // result instead of resolving again.
                if (this.cachedGeneration < value) {
                    final FlagContext initializer = FlagValue2.initializer;
                    MaybeValue overrides = Absent.INSTANCE;
                    Object fallbackValue = null;
                    String overrideValue;
                    if (initializer != null) {
                        final ValueSupplier supplier = initializer.overridesSupplier;
                        if (supplier != null) {
                            supplier.getClass();
                            // A present snapshot takes over: the flag's entry is looked up first
                            // by the definition URI's string, then by name.
                            overrides = (MaybeValue) supplier.get();
                            if (overrides.isPresent()) {
                                final FlagOverrides flagOverrides = (FlagOverrides) overrides.get();
                                final Uri uri = this.flagDefinition.contentUri;
                                final String name = this.name;
                                OverrideMap overrideMap;
                                if (uri != null) {
                                    overrideMap = (OverrideMap) flagOverrides.overridesByUri.get(uri.toString());
                                } else {
                                    flagOverrides.getClass();
                                    overrideMap = null;
                                }
                                if (overrideMap != null) {
                                    overrideValue = (String) overrideMap.get("".concat(name));
                                } else {
                                    overrideValue = null;
                                }
                            } else {
                                overrideValue = null;
                            }
                        } else {
                            overrideValue = null;
                        }
                    } else {
                        overrideValue = null;
                    }
                    CommonUtils.checkStateMessage("Must call PhenotypeFlagInitializer.maybeInit() first", initializer != null);
                    final FlagSource definition = this.flagDefinition;
                    final Uri uri = definition.contentUri;
                    if (uri == null) {
                        Context context = initializer.context;
                        throw null;
                    }
                    ContentProviderFlags provider;
                    // A URI the validator rejects leaves provider null, so resolution moves on to
                    // the fallback source.
                    if (ProviderValidator.isAllowed(initializer.context, uri)) {
                        provider = ContentProviderFlags.getInstance(initializer.context.getContentResolver(), uri, new FlagInvalidator());
                    } else {
                        provider = null;
                    }
                    Object o;
                    if (provider != null) {
                        final String name2 = this.name;
                        final String s = (String) provider.getFlags().get(name2);
                        if (s != null) {
                            o = this.parse(s);
                        } else {
                            o = null;
                        }
                    } else {
                        o = null;
                    }
                    if (o == null) {
                        // With skipFallback set, a missing provider value goes straight to
                        // defaultValue.
                        if (!definition.skipFallback) {
                            final String s = FallbackFlagSource.getInstance(initializer.context).getValue(this.name);
                            if (s != null) {
                                fallbackValue = this.parse(s);
                            }
                        }
                        if (fallbackValue == null) {
                            o = this.defaultValue;
                        } else {
                            o = fallbackValue;
                        }
                    }
                    Object o2 = o;
                    // With overrides present, the provider or fallback result is discarded: a
                    // listed flag gets parse(overrideValue), and an unlisted one gets defaultValue
                    // even if the provider held a value.
                    if (overrides.isPresent()) {
                        if (overrideValue == null) {
                            o2 = this.defaultValue;
                        } else {
                            o2 = this.parse(overrideValue);
                        }
                    }
                    // The value is written before the generation, and both are volatile, so a
                    // thread that sees the new generation and skips the lock also sees the new
                    // value.
                    this.cachedValue = o2;
                    this.cachedGeneration = value;
                }
            }
        }
        return this.cachedValue;
    }

    /**
     * Turns a raw provider, fallback or override string into the flag's value; a null from the
     * provider or fallback step falls through to the next source, while a null from an override is
     * cached as is.
     */
    public abstract Object parse(final Object p0);
}
