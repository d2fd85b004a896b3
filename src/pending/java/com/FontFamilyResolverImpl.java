/*
 * Resolves a font family, weight, style and synthesis into a TypefaceResult. The weight is
 * adjusted first, and results are served from a shared request cache. Loading runs through a
 * TypefaceLoaderLambda outside the cache lock, and only results whose b() is true are stored.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FontFamilyResolverImpl implements FontFamily.Resolver {

    @NotNull
    public final PlatformFontLoader platformFontLoader;

    @NotNull
    public final AndroidFontResolveInterceptor platformResolveInterceptor;

    @NotNull
    public final TypefaceRequestCache typefaceRequestCache;

    @NotNull
    public final FontListFontFamilyTypefaceAdapter fontListFontFamilyTypefaceAdapter;

    @NotNull
    public final PlatformFontFamilyTypefaceAdapter platformFamilyTypefaceAdapter;

    @NotNull
    public final SwitchLambda createDefaultTypeface;

    public FontFamilyResolverImpl(PlatformFontLoader platformFontLoader, AndroidFontResolveInterceptor platformResolveInterceptor) {
        TypefaceRequestCache requestCache = FontFamilyResolverKt.a;
        FontListFontFamilyTypefaceAdapter fontListAdapter = new FontListFontFamilyTypefaceAdapter(FontFamilyResolverKt.b);
        PlatformFontFamilyTypefaceAdapter platformAdapter = new PlatformFontFamilyTypefaceAdapter();
        this.platformFontLoader = platformFontLoader;
        this.platformResolveInterceptor = platformResolveInterceptor;
        this.typefaceRequestCache = requestCache;
        this.fontListFontFamilyTypefaceAdapter = fontListAdapter;
        this.platformFamilyTypefaceAdapter = platformAdapter;
        this.createDefaultTypeface = new SwitchLambda(3, this);
    }

    @Override // com.FontFamily.Resolver
    @NotNull
    public final TypefaceResult a(FontFamily fontFamily, @NotNull FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        AndroidFontResolveInterceptor interceptor = this.platformResolveInterceptor;
        int adjustment = interceptor.a;
        FontWeight adjustedWeight;
        // Both 0 and Integer.MAX_VALUE leave the weight as given; otherwise the sum is clamped to
        // 1..1000, so 700 + 400 = 1100 becomes 1000 and 100 - 300 becomes 1.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int weight = kotlin.ranges.RangesKt.coerceIn(fontWeight.a + adjustment, 1, 1000);
            adjustedWeight = new FontWeight(weight);
        } else {
            adjustedWeight = fontWeight;
        }
        return b(new TypefaceRequest(fontFamily, adjustedWeight, fontStyle, fontSynthesis, null));
    }

    public final TypefaceResult b(TypefaceRequest typefaceRequest) {
        TypefaceRequestCache cache = this.typefaceRequestCache;
        TypefaceLoaderLambda loader = new TypefaceLoaderLambda(1, this, typefaceRequest);
        // A cached result is returned only if its b() is true; otherwise the request is passed to
        // cache.b.e before a fresh load.
        synchronized (cache.a) {
            TypefaceResult cached = cache.b.c(typefaceRequest);
            if (cached != null) {
                if (cached.b()) {
                    return cached;
                }
                cache.b.e(typefaceRequest);
            }
        }
        TypefaceResult result;
        // The load runs without holding cache.a, so other threads can use the cache meanwhile. Any
        // Exception becomes an IllegalStateException, while an Error passes through unchanged.
        try {
            result = (TypefaceResult) loader.invoke(new MultiActionCallback(5, cache, typefaceRequest));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized (cache.a) {
            // Another thread may have stored a result during this load, and that entry is kept; a
            // result failing b() is returned but never stored.
            if (cache.b.c(typefaceRequest) == null && result.b()) {
                cache.b.d(typefaceRequest, result);
            }
        }
        return result;
    }
}
