/*
 * Runs one suspend step that asks the loader's platformFontLoader to awaitLoad the request and
 * returns what it yields. The label field drives a two-state resume: 0 means not started and 1
 * means waiting on awaitLoad. create builds a fresh instance over the same loader and request, and
 * invoke starts that instance at once.
 */
package com

@Suppress("UNCHECKED_CAST")
@DebugMetadata(
    c = "androidx.compose.ui.text.font.AsyncFontListLoader\$loadWithTimeoutOrNull\$2",
    f = "FontListFontFamilyTypefaceAdapter.kt",
    l = [315],
    m = "invokeSuspend"
)
class FontListLoadWithTimeoutCoroutine(
    val `$loader`: FontLoader,
    val `$request`: InstrumentInfoRequest,
    `$completion`: Continuation<in FontListLoadWithTimeoutCoroutine>?
) : SuspendLambda(2, `$completion` as Continuation<Any?>?),
    Function2<CoroutineScope?, Continuation<*>?, Any?> {
    var label = 0

    public override fun create(`value`: Any?, `$completion`: Continuation<*>?): Continuation<Unit> {
        return FontListLoadWithTimeoutCoroutine(
            `$loader`,
            `$request`,
            `$completion` as Continuation<in FontListLoadWithTimeoutCoroutine>?
        ) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? {
        return (create(p1, p2) as FontListLoadWithTimeoutCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        // Any label other than 0 or 1 throws; a resume at 1 rethrows a failed result or returns it
        // as the loaded value.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(`$result`)
            return `$result`
        }
        ResultKt.throwOnFailure(`$result`)
        val platformFontLoader = `$loader`.platformFontLoader
        // Set before the call so that a suspended awaitLoad resumes into the label-1 branch.
        label = 1
        val loaded = platformFontLoader.awaitLoad(`$request`, this)
        if (loaded === suspended) {
            return suspended
        }
        return loaded
    }
}
