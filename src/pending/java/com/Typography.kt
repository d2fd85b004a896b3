package com

/**
 * Each slot defaults to a differently named built-in style: display takes headline, headline takes
 * title, title takes label, body takes display, and label takes body.
 */
data class Typography(
	val displayLarge: TypographyStyle = DefaultTextStyles.headlineLarge,
	val displayMedium: TypographyStyle = DefaultTextStyles.headlineMedium,
	val displaySmall: TypographyStyle = DefaultTextStyles.headlineSmall,
	val headlineLarge: TypographyStyle = DefaultTextStyles.titleLarge,
	val headlineMedium: TypographyStyle = DefaultTextStyles.titleMedium,
	val headlineSmall: TypographyStyle = DefaultTextStyles.titleSmall,
	val titleLarge: TypographyStyle = DefaultTextStyles.labelLarge,
	val titleMedium: TypographyStyle = DefaultTextStyles.labelMedium,
	val titleSmall: TypographyStyle = DefaultTextStyles.labelSmall,
	val bodyLarge: TypographyStyle = DefaultTextStyles.displayLarge,
	val bodyMedium: TypographyStyle = DefaultTextStyles.displayMedium,
	val bodySmall: TypographyStyle = DefaultTextStyles.displaySmall,
	val labelLarge: TypographyStyle = DefaultTextStyles.bodyLarge,
	val labelMedium: TypographyStyle = DefaultTextStyles.bodyMedium,
	val labelSmall: TypographyStyle = DefaultTextStyles.bodySmall,
) {
	/**
	 * Replaces the data-class text while listing all fifteen styles in declaration order.
	 */
	override fun toString(): String {
		return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, " +
			"headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, " +
			"titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, " +
			"bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
			"labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall)"
	}
}
