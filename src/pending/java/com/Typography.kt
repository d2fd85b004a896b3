/*
 * Groups fifteen text styles into five families (display, headline, title, body, label), each in
 * large, medium and small sizes, with every slot defaulting to the shared DefaultTextStyles value.
 * Because it is a data class, copy can replace a few slots while keeping the rest, and equals and
 * hashCode compare all fifteen styles.
 */
package com

/**
 * Each slot defaults to the built-in style of the same name.
 */
data class Typography(
	val displayLarge: TypographyStyle = DefaultTextStyles.displayLarge,
	val displayMedium: TypographyStyle = DefaultTextStyles.displayMedium,
	val displaySmall: TypographyStyle = DefaultTextStyles.displaySmall,
	val headlineLarge: TypographyStyle = DefaultTextStyles.headlineLarge,
	val headlineMedium: TypographyStyle = DefaultTextStyles.headlineMedium,
	val headlineSmall: TypographyStyle = DefaultTextStyles.headlineSmall,
	val titleLarge: TypographyStyle = DefaultTextStyles.titleLarge,
	val titleMedium: TypographyStyle = DefaultTextStyles.titleMedium,
	val titleSmall: TypographyStyle = DefaultTextStyles.titleSmall,
	val bodyLarge: TypographyStyle = DefaultTextStyles.bodyLarge,
	val bodyMedium: TypographyStyle = DefaultTextStyles.bodyMedium,
	val bodySmall: TypographyStyle = DefaultTextStyles.bodySmall,
	val labelLarge: TypographyStyle = DefaultTextStyles.labelLarge,
	val labelMedium: TypographyStyle = DefaultTextStyles.labelMedium,
	val labelSmall: TypographyStyle = DefaultTextStyles.labelSmall,
) {
	/**
	 * Replaces the data-class text while listing all fifteen styles in declaration order.
	 */
	override fun toString(): String {
		// Each style is interpolated through its own toString, and the five concatenated literals
		// hold one family each; equals and hashCode are unaffected by this override.
		return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, " +
			"headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, " +
			"titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, " +
			"bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
			"labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall)"
	}
}
