package com

/**
 * Maps the offset held by [dataStore] through [offsetMapping] and passes the layout box at that
 * offset to [positionSaveUseCase]. For empty text a box one unit wide is built from the default size.
 */
suspend fun requestFocus(
	positionSaveUseCase: nF,
	dataStore: EZ2,
	textLayoutResult: Sz1,
	textLayout: d03,
	offsetMapping: GZ1
) {
	val textLayoutResult = textLayoutResult.a
	val textLayout = textLayout.a

	val transformedOffset = offsetMapping.b(p03.e(dataStore.b))
	val textLastOffset = textLayout.a.a.b.length
	val positionData = when {
		transformedOffset < textLastOffset -> {
			textLayout.b(transformedOffset)
		}
		// An offset at or past the end of non-empty text takes the box of the last character.
		transformedOffset != 0 -> {
			textLayout.b(transformedOffset - 1)
		}
		else -> {
			val defaultSize = rY2.b(textLayoutResult.b, textLayoutResult.g, textLayoutResult.h)
			// Keeps only the low 32 bits of the packed size value.
			val width = defaultSize and 0xFFFFFFFF
			Yr2(0f, 0f, 1f, width.toInt())
		}
	}
	positionSaveUseCase.a(positionData)
}
