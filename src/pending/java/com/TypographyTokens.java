/*
 * Builds fifteen text styles at class load, one for each of display, headline, title, body and
 * label in large, medium and small. Each style copies TypographyDefaults.defaultTextStyle with the
 * font family, weight, size, line height and letter spacing from the matching TypeScaleTokens
 * fields. Every call passes the same 0L second argument, the same two nulls and the same final
 * integer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TypographyTokens {
    /**
     * Like every field here, this one is assigned once in the static block and is non-null
     * afterwards.
     */
    @NotNull
    public static final TextFieldColors displayLarge;
    @NotNull
    public static final TextFieldColors displayMedium;
    @NotNull
    public static final TextFieldColors displaySmall;
    @NotNull
    public static final TextFieldColors headlineLarge;
    @NotNull
    public static final TextFieldColors headlineMedium;
    @NotNull
    public static final TextFieldColors headlineSmall;
    @NotNull
    public static final TextFieldColors titleLarge;
    @NotNull
    public static final TextFieldColors titleMedium;
    @NotNull
    public static final TextFieldColors titleSmall;
    @NotNull
    public static final TextFieldColors bodyLarge;
    @NotNull
    public static final TextFieldColors bodyMedium;
    @NotNull
    public static final TextFieldColors bodySmall;
    @NotNull
    public static final TextFieldColors labelLarge;
    @NotNull
    public static final TextFieldColors labelMedium;
    @NotNull
    public static final TextFieldColors labelSmall;

    static {
        // Every copy below starts from this one base, so a change to defaultTextStyle reaches all
        // fifteen styles.
        TextFieldColors baseStyle = TypographyDefaults.defaultTextStyle;
        // The same four locals are reassigned for each style. Each block must set all four before
        // its copy call, or it silently reuses the previous style's value.
        TextFontFamily fontFamily = TypeScaleTokens.displayLargeFont;
        TextFontWeight fontWeight = TypeScaleTokens.displayLargeWeight;
        // Size and line height are held as long values, matching the copy parameters.
        long fontSize = TypeScaleTokens.displayLargeSize;
        long lineHeight = TypeScaleTokens.displayLargeLineHeight;
        // The argument order is size, weight, family, letter spacing, line height, which differs
        // from the order the locals are assigned; follow the call's order when adding a style.
        // Letter spacing is read directly from TypeScaleTokens instead of through a local.
        displayLarge = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.displayLargeLetterSpacing, lineHeight, null, null, 16645977);

        // Display medium follows the same recipe with the displayMedium token group.
        fontFamily = TypeScaleTokens.displayMediumFont;
        fontWeight = TypeScaleTokens.displayMediumWeight;
        fontSize = TypeScaleTokens.displayMediumSize;
        lineHeight = TypeScaleTokens.displayMediumLineHeight;
        displayMedium = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.displayMediumLetterSpacing, lineHeight, null, null, 16645977);

        // Display small, again from the untouched base rather than from the previous result.
        fontFamily = TypeScaleTokens.displaySmallFont;
        fontWeight = TypeScaleTokens.displaySmallWeight;
        fontSize = TypeScaleTokens.displaySmallSize;
        lineHeight = TypeScaleTokens.displaySmallLineHeight;
        displaySmall = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.displaySmallLetterSpacing, lineHeight, null, null, 16645977);

        // The headline group starts here. The base is never modified, because each copy is called
        // on baseStyle and not on the style built just before.
        fontFamily = TypeScaleTokens.headlineLargeFont;
        fontWeight = TypeScaleTokens.headlineLargeWeight;
        fontSize = TypeScaleTokens.headlineLargeSize;
        lineHeight = TypeScaleTokens.headlineLargeLineHeight;
        headlineLarge = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.headlineLargeLetterSpacing, lineHeight, null, null, 16645977);

        fontFamily = TypeScaleTokens.headlineMediumFont;
        fontWeight = TypeScaleTokens.headlineMediumWeight;
        fontSize = TypeScaleTokens.headlineMediumSize;
        lineHeight = TypeScaleTokens.headlineMediumLineHeight;
        headlineMedium = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.headlineMediumLetterSpacing, lineHeight, null, null, 16645977);

        // Headline small; a misnamed token here would pass type checks, since all headline tokens
        // share types with the display ones.
        fontFamily = TypeScaleTokens.headlineSmallFont;
        fontWeight = TypeScaleTokens.headlineSmallWeight;
        fontSize = TypeScaleTokens.headlineSmallSize;
        lineHeight = TypeScaleTokens.headlineSmallLineHeight;
        headlineSmall = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.headlineSmallLetterSpacing, lineHeight, null, null, 16645977);

        // The title group follows the same four-local pattern with titleLarge tokens.
        fontFamily = TypeScaleTokens.titleLargeFont;
        fontWeight = TypeScaleTokens.titleLargeWeight;
        fontSize = TypeScaleTokens.titleLargeSize;
        lineHeight = TypeScaleTokens.titleLargeLineHeight;
        titleLarge = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.titleLargeLetterSpacing, lineHeight, null, null, 16645977);

        fontFamily = TypeScaleTokens.titleMediumFont;
        fontWeight = TypeScaleTokens.titleMediumWeight;
        fontSize = TypeScaleTokens.titleMediumSize;
        lineHeight = TypeScaleTokens.titleMediumLineHeight;
        titleMedium = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.titleMediumLetterSpacing, lineHeight, null, null, 16645977);

        // Title small closes the title group.
        fontFamily = TypeScaleTokens.titleSmallFont;
        fontWeight = TypeScaleTokens.titleSmallWeight;
        fontSize = TypeScaleTokens.titleSmallSize;
        lineHeight = TypeScaleTokens.titleSmallLineHeight;
        titleSmall = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.titleSmallLetterSpacing, lineHeight, null, null, 16645977);

        // The body group starts here; the letter spacing for each body style is again read inline.
        fontFamily = TypeScaleTokens.bodyLargeFont;
        fontWeight = TypeScaleTokens.bodyLargeWeight;
        fontSize = TypeScaleTokens.bodyLargeSize;
        lineHeight = TypeScaleTokens.bodyLargeLineHeight;
        bodyLarge = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.bodyLargeLetterSpacing, lineHeight, null, null, 16645977);

        fontFamily = TypeScaleTokens.bodyMediumFont;
        fontWeight = TypeScaleTokens.bodyMediumWeight;
        fontSize = TypeScaleTokens.bodyMediumSize;
        lineHeight = TypeScaleTokens.bodyMediumLineHeight;
        bodyMedium = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.bodyMediumLetterSpacing, lineHeight, null, null, 16645977);

        // Body small uses bodySmall tokens for all five values.
        fontFamily = TypeScaleTokens.bodySmallFont;
        fontWeight = TypeScaleTokens.bodySmallWeight;
        fontSize = TypeScaleTokens.bodySmallSize;
        lineHeight = TypeScaleTokens.bodySmallLineHeight;
        bodySmall = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.bodySmallLetterSpacing, lineHeight, null, null, 16645977);

        // The label group starts here, with labelLarge tokens.
        fontFamily = TypeScaleTokens.labelLargeFont;
        fontWeight = TypeScaleTokens.labelLargeWeight;
        fontSize = TypeScaleTokens.labelLargeSize;
        lineHeight = TypeScaleTokens.labelLargeLineHeight;
        labelLarge = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.labelLargeLetterSpacing, lineHeight, null, null, 16645977);

        fontFamily = TypeScaleTokens.labelMediumFont;
        fontWeight = TypeScaleTokens.labelMediumWeight;
        fontSize = TypeScaleTokens.labelMediumSize;
        lineHeight = TypeScaleTokens.labelMediumLineHeight;
        labelMedium = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.labelMediumLetterSpacing, lineHeight, null, null, 16645977);

        // Label small is the last field assigned. Once this block ends, all fifteen styles are
        // set.
        fontFamily = TypeScaleTokens.labelSmallFont;
        fontWeight = TypeScaleTokens.labelSmallWeight;
        fontSize = TypeScaleTokens.labelSmallSize;
        lineHeight = TypeScaleTokens.labelSmallLineHeight;
        labelSmall = TextFieldColors.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScaleTokens.labelSmallLetterSpacing, lineHeight, null, null, 16645977);
    }
}
