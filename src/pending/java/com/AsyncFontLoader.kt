/*
 * Tries each font request whose loading strategy is 2, in list order, until one loads. It then
 * stores a synthesized typeface in observable state and reports the outcome once through onResult.
 * loadAll drives the loop. loadFontWithTimeout wraps each single load with a 15-second limit and
 * turns errors into null. value and result expose the same state, which starts at initialValue.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlin.Unit
import kotlin.coroutines.coroutineContext

/**
 * Loads the requested fonts with loading strategy 2 one after another and publishes the first
 * one that loads.
 */
class AsyncFontLoader(
    val requests: List<FontRequestItem>,
    initialValue: Any,
    val fontKey: TypefaceRequest,
    val loader: TypefaceLoader,
    val onResult: (FontLoadResult.StaticValue) -> Unit,
    val fontResolver: DialogState,
) : ValueHolder<Any?> {
    val result: MutableState<Any?> = mutableStateOf(initialValue)

    var loading: Boolean = true

    suspend fun loadAll() {
        try {
            for (typeface in requests) {
                // Requests with any other strategy are skipped without a load attempt.
                if (typeface.loadingStrategy() == 2) {
                    val loaded = loader.load(typeface, fontResolver) { loadFontWithTimeout(typeface) }
                    if (loaded != null) {
                        result.value = TypefaceSynthesizer.synthesize(
                            fontKey.synthesis,
                            loaded,
                            typeface,
                            fontKey.weight,
                            fontKey.style,
                        )
                        return
                    }
                    // Lets other coroutines run, and checks for cancellation, before the next
                    // request is tried.
                    yield()
                }
            }
        } finally {
            // The current value is reported however loading ends.
            val updatedValue = coroutineContext.isActive
            loading = false

            onResult(FontLoadResult.StaticValue(result.value, updatedValue))
        }
    }

    override val value: Any?
        get() = result.value

    suspend fun loadFontWithTimeout(font: FontRequestItem): Any? {
        val typeface =
            try {
                // withTimeoutOrNull returns null after 15000 ms instead of throwing, so a slow
                // font is treated like a missing one.
                withTimeoutOrNull(15000L) { fontResolver.load(font) }
            } catch (ex: CancellationException) {
                // Cancellation of the calling coroutine is passed on; any other yields no font.
                if (!coroutineContext.isActive) {
                    throw ex
                }
                null
            } catch (ex: Exception) {

                // The failure is passed to the context's exception handler, if one is installed,
                // with the request named in the message. It is not rethrown.
                val handler = coroutineContext[CoroutineExceptionHandler]

                handler?.handleException(
                    coroutineContext,
                    IllegalStateException("Unable to load font $font", ex),
                )

                null
            }

        return typeface
    }
}
