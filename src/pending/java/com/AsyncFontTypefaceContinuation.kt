/*
 * Suspends while the loader loads a typeface for the stored font request.
 */
package com

class AsyncFontTypefaceContinuation(
    val loader: FontListLoader,
    val fontRequest: FontRequest
) {

    suspend operator fun invoke(): Any? = loader.loadTypeface(fontRequest)
}
