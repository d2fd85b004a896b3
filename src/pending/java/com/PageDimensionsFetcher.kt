/*
 * Loads a PDF page's size, caching it by page index, then passes it to the callback on the main
 * thread; a null load yields Size(1, 1).
 */
package com

import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PageDimensionsFetcher(
	private val core: PdfRendererCore,
	private val pageIndex: Int,
	private val callback: PageDimensionsCallback
) {

	suspend fun fetch() {
		// loadPageSize switches to the IO dispatcher itself
		val size = core.loadPageSize(pageIndex) { page ->
			val size = Size(page.width, page.height)
			core.pageSizeCache[pageIndex] = size
			size
		} ?: Size(1, 1)

		withContext(Dispatchers.Main) {
			callback(size)
		}
	}
}
