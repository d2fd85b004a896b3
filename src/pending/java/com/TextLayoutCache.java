/*
 * Caches two measured widths of text for one layout direction, resolved style, density and font
 * resolver: the minimum intrinsic width, and the extra width up to the maximum intrinsic width. It
 * turns a count i into width constraints. Both widths are measured lazily, on first use. Factory
 * first reuses the instance it is given, then the single static cached one, and builds a new
 * instance only when neither matches.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextLayoutCache {
    /**
     * The last instance Factory built, shared by all callers and replaced each time a new one is
     * built.
     */
    public static TextLayoutCache cached;

    @NotNull
    public final LayoutDirection layoutDirection;

    @NotNull
    public final PositionRepository textStyle;

    @NotNull
    public final DensityValue density;

    @NotNull
    public final PositionMapper.PositionMapperBuilder fontFamilyResolver;

    @NotNull
    public final PositionRepository resolvedStyle;
    /**
     * Both widths start as NaN, meaning not yet measured; computeConstraints measures both again
     * if either is NaN.
     */
    public float minIntrinsicWidth;
    public float intrinsicWidthRange;

    public TextLayoutCache(@NotNull LayoutDirection layoutDirection, @NotNull PositionRepository positionRepository, @NotNull DensityValue densityValue, @NotNull PositionMapper.PositionMapperBuilder positionMapperBuilder) {
        this.layoutDirection = layoutDirection;
        this.textStyle = positionRepository;
        this.density = densityValue;
        this.fontFamilyResolver = positionMapperBuilder;
        this.resolvedStyle = BitmapPools.getResolvedStyle(positionRepository, layoutDirection);
        this.minIntrinsicWidth = Float.NaN;
        this.intrinsicWidthRange = Float.NaN;
    }

    public final long computeConstraints(int i, long j) {
        float minWidth = this.minIntrinsicWidth;
        float f = this.intrinsicWidthRange;
        int width = 0;
        if (Float.isNaN(minWidth) || Float.isNaN(f)) {
            String str = TextLayoutKeys.MIN_INTRINSIC_KEY;
            long constraintsOf = Constraints2.constraintsOf(0, 0, 15);
            PositionRepository positionRepository = this.resolvedStyle;
            DensityValue densityValue = this.density;
            PositionMapper.PositionMapperBuilder positionMapperBuilder = this.fontFamilyResolver;
            minWidth = StreamFactory.create(str, positionRepository, constraintsOf, densityValue, positionMapperBuilder, null, 1, 96).getIntrinsicWidth();
            // Stored as the difference between the max and min measurements, so the width for i is
            // min plus range times (i - 1).
            f = StreamFactory.create(TextLayoutKeys.MAX_INTRINSIC_KEY, this.resolvedStyle, Constraints2.constraintsOf(0, 0, 15), densityValue, positionMapperBuilder, null, 2, 96).getIntrinsicWidth() - minWidth;
            this.minIntrinsicWidth = minWidth;
            this.intrinsicWidthRange = f;
        }
        // For i of 1, the minimum width comes straight from j, and nothing measured is used.
        if (i != 1) {
            // For example, with min 40 and range 60, i of 3 gives round(120 + 40) = 160, and i of
            // 0 gives -20.
            int round = Math.round(f * (i - 1) + minWidth);
            // A negative result such as -20 leaves the width at 0.
            if (round >= 0) {
                width = round;
            }
            int maxWidth = ConstraintsUtils.getMaxWidth(j);
            // The width is clamped to j's max width, so 160 against a max of 150 becomes 150.
            if (width > maxWidth) {
                width = maxWidth;
            }
        } else {
            width = ConstraintsUtils.getMinWidth(j);
        }
        // j's min and max height and its max width pass through unchanged; only the min width is
        // replaced by the computed one.
        return Constraints2.pack(ConstraintsUtils.getMinHeight(j), ConstraintsUtils.getMaxHeight(j), width, ConstraintsUtils.getMaxWidth(j));
    }

    public static final class Factory {
        @NotNull
        public static TextLayoutCache obtain(TextLayoutCache textLayoutCache, @NotNull LayoutDirection layoutDirection, @NotNull PositionRepository positionRepository, @NotNull DensityScope densityScope, @NotNull PositionMapper.PositionMapperBuilder positionMapperBuilder) {
            TextLayoutCache textLayoutCache2;
            // A match needs the same direction by identity, a resolved style equal to the stored
            // textStyle, equal density by value and the same resolver instance; font scale is not
            // compared.
            if (textLayoutCache != null && layoutDirection == textLayoutCache.layoutDirection && BitmapPools.getResolvedStyle(positionRepository, layoutDirection).equals(textLayoutCache.textStyle) && densityScope.getDensity() == textLayoutCache.density.density && positionMapperBuilder == textLayoutCache.fontFamilyResolver) {
                return textLayoutCache;
            }
            TextLayoutCache textLayoutCache3 = cached;
            if (textLayoutCache3 != null && layoutDirection == textLayoutCache3.layoutDirection && BitmapPools.getResolvedStyle(positionRepository, layoutDirection).equals(textLayoutCache3.textStyle) && densityScope.getDensity() == textLayoutCache3.density.density && positionMapperBuilder == textLayoutCache3.fontFamilyResolver) {
                textLayoutCache2 = textLayoutCache3;
            } else {
                // The style is stored already resolved, so later matches compare a resolved style
                // with a resolved one.
                PositionRepository resolvedStyle = BitmapPools.getResolvedStyle(positionRepository, layoutDirection);
                DensityValue densityValue = new DensityValue(densityScope.getDensity(), densityScope.getFontScale());
                TextLayoutCache textLayoutCache4 = new TextLayoutCache(layoutDirection, resolvedStyle, densityValue, positionMapperBuilder);
                cached = textLayoutCache4;
                textLayoutCache2 = textLayoutCache4;
            }
            return textLayoutCache2;
        }
    }
}
