/*
 * Wraps picker content in a theme. Each of the fifteen type-scale token styles is copied with the
 * picker's font family, and the copies form one TypeScale. ThemeHost.apply then renders the
 * wrapped content with the picker colors and that type scale. The shapes field holds an FbsColors
 * value and goes only to ThemedContent, which wraps the content lambda.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerThemeComposable implements Function2 {
    /**
     * Handed to ThemeHost.apply as its first argument; the other fields are used only in building
     * its type scale and content.
     */
    public final PickerColors colors;
    public final FontStyles fontStyles;
    public final FbsColors shapes;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public PickerThemeComposable(PickerColors pickerColors, FontStyles styles, FbsColors fbsColors, androidx.compose.runtime.internal.ComposableLambda lambda) {
        this.colors = pickerColors;
        this.fontStyles = styles;
        this.shapes = fbsColors;
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits are 2, nothing changed; if the composer may skip, the body is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Skipping keeps what was composed before, so no TypeScale or wrapper is built on this
            // path.
            composer.skipToGroupEnd();
        } else {
            // The font styles are read once into a local that all fifteen copies share.
            FontStyles styles = this.fontStyles;
            // every token style gets the picker's font family
            TypeStyle displayLarge = TypeStyle.copy(TypeScaleTokens.displayLarge, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            // In each copy only styles.family differs from the token; the other arguments are the
            // same zero and null values in all fifteen calls.
            TypeStyle displayMedium = TypeStyle.copy(TypeScaleTokens.displayMedium, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle displaySmall = TypeStyle.copy(TypeScaleTokens.displaySmall, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle headlineLarge = TypeStyle.copy(TypeScaleTokens.headlineLarge, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle headlineMedium = TypeStyle.copy(TypeScaleTokens.headlineMedium, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle headlineSmall = TypeStyle.copy(TypeScaleTokens.headlineSmall, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle titleLarge = TypeStyle.copy(TypeScaleTokens.titleLarge, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle titleMedium = TypeStyle.copy(TypeScaleTokens.titleMedium, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle titleSmall = TypeStyle.copy(TypeScaleTokens.titleSmall, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle bodyLarge = TypeStyle.copy(TypeScaleTokens.bodyLarge, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle bodyMedium = TypeStyle.copy(TypeScaleTokens.bodyMedium, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle bodySmall = TypeStyle.copy(TypeScaleTokens.bodySmall, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle labelLarge = TypeStyle.copy(TypeScaleTokens.labelLarge, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle labelMedium = TypeStyle.copy(TypeScaleTokens.labelMedium, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            TypeStyle labelSmall = TypeStyle.copy(TypeScaleTokens.labelSmall, 0L, 0L, null, styles.family, 0L, 0L, null, null, 16777183);
            // Argument order must follow the TypeScale constructor, display through label.
            TypeScale typeScale = new TypeScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            // ThemedContent pairs the shapes value with the caller's content, and the remembered
            // result is the lambda that ThemeHost.apply renders.
            androidx.compose.runtime.internal.ComposableLambda wrapped = ComposableLambdas.remember(-2087295380, true, new ThemedContent(this.shapes, this.content), composer);
            // The new type scale and shapes apply only inside the wrapped content.
            ThemeHost.apply(this.colors, null, typeScale, wrapped, composer, 3072, 2);
        }
        // Unit is returned on both branches, since the work is done through the composer.
        return Unit.INSTANCE;
    }
}
