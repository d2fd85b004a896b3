/*
 * Packs seven unrelated one-argument callbacks into one Function1 class. methodId picks the
 * handler, and target is the receiver that handler works on. invoke casts target and the argument
 * to the chosen handler's types, so a mismatched pair throws ClassCastException. The handlers
 * share no state, and each reads or changes only its own target and argument.
 */
package com

import android.webkit.WebView
import com.pellaza.bloomreach.webview.BloomreachWebViewDestination
import com.dorledor.webview.feature.FeatureWebView
import com.dorledor.webview.feature.WebViewCacheClient

public class LambdaDispatcher4(
    public val methodId: Int,
    public val target: Any
) : Function1<Any, Any?> {

    /**
     * Ids 0 to 5 are matched exactly. Any other id, including a negative one, falls through to
     * methodHandler6.
     */
    override fun invoke(p1: Any): Any? = when (methodId) {
        0 -> methodHandler0(
            target as StateHolder,
            p1 as HolderValue
        )
        1 -> methodHandler1(
            target as BiometricAuthenticator,
            p1 as BiometricAuth.Result
        )
        2 -> methodHandler2(
            target as BloomreachWebViewDestination,
            p1 as ScreenState
        )
        3 -> methodHandler3(
            target as FeatureWebView,
            p1 as WebView
        )
        4 -> methodHandler4(
            target as GeneratedDescriptor,
            p1 as Int
        )
        5 -> methodHandler5(
            target as androidx.compose.foundation.text.modifiers.b,
            p1 as StyledText
        )
        else -> methodHandler6(
            target as androidx.compose.ui.layout.Placeable,
            p1 as androidx.compose.ui.layout.Placeable.PlacementScope
        )
    }

    private fun methodHandler0(target: StateHolder, value: HolderValue): Unit {
        target.state.setValue(value)
    }

    private fun methodHandler1(target: BiometricAuthenticator, result: BiometricAuth.Result): Any {
        // Without a cipher on the crypto object the result is Failed at once. A null decrypt
        // result also yields Failed, and otherwise the decrypted value is wrapped in Success.
        return target.preferences.decrypt(result.cryptoObject?.cipher ?: return BiometricResult.Failed)
            ?.let { BiometricResult.Success(it) } ?: BiometricResult.Failed
    }

    private fun methodHandler2(target: BloomreachWebViewDestination, event: ScreenState): BloomreachScreen {
        return BloomreachScreen(target)
    }

    private fun methodHandler3(target: FeatureWebView, it: WebView): Unit {
        // The web view is destroyed and both references are cleared before pageState is set to a
        // blocked result that carries the target's url.
        val wv = target.webView
        wv?.destroy()
        target.webViewClient = null
        target.webView = null
        (target.pageState as ObservableValue).setValue(WebViewCacheClient.LoadResult.BlockedResult(target.url))
    }

    private fun methodHandler4(target: GeneratedDescriptor, index: Int): String {
        // For example, element index 0 named id, whose descriptor has the serial name kotlin.Int,
        // gives "id: kotlin.Int".
        return "${target.elementNames[index]}: ${target.getElementDescriptor(index).serialName()}"
    }

    private fun methodHandler5(target: androidx.compose.foundation.text.modifiers.b, text: StyledText): Boolean {
        val substitution = target.E
        // When target.E is already set, only a changed text is applied to the cache held in its d
        // field. When E is unset, a new one is built along with a fresh layout cache.
        if (substitution != null) {
            if (text != substitution.b) {
                substitution.b = text
                val cache = substitution.d
                if (cache != null) {
                    val style = target.p
                    val resolver = target.q
                    val overflow = target.s
                    val softWrap = target.t
                    val maxLines = target.u
                    val minLines = target.v
                    val placeholders = EmptyItemList
                    cache.text = text
                    // The comparison must run before cache.style is overwritten, because it checks
                    // against the old style.
                    val sameLayout = style.hasSameLayoutAttributes(cache.style)
                    cache.style = style
                    if (!sameLayout) {
                        // A style change that affects layout shifts the stamp and drops the
                        // measured paragraph, the layout result and the cached height.
                        cache.layoutStamp = cache.layoutStamp shl 2
                        cache.paragraphIntrinsics = null
                        cache.layoutResult = null
                        cache.cachedHeightInputWidth = -1
                        cache.cachedHeight = -1
                    }
                    cache.fontFamilyResolver = resolver
                    cache.overflow = overflow
                    cache.softWrap = softWrap
                    cache.maxLines = maxLines
                    cache.minLines = minLines
                    cache.placeholders = placeholders
                    // Every text change then shifts the stamp again, sets the low bits to 2 and
                    // clears all measurements. For example, stamp 1 becomes 6, or 18 if the layout
                    // attributes also changed.
                    cache.layoutStamp = (cache.layoutStamp shl 2) or 2L
                    cache.paragraphIntrinsics = null
                    cache.layoutResult = null
                    cache.cachedHeightInputWidth = -1
                    cache.cachedHeight = -1
                }
            }
        } else {
            val newSubstitution = androidx.compose.foundation.text.modifiers.b.a(target.o, text)
            val cache = TextLayoutCache(text, target.p, target.q, target.s, target.t, target.u, target.v, EmptyItemList)
            // The new cache takes its density from target.e2() before it is stored in E.
            cache.updateDensity(target.e2().density)
            newSubstitution.d = cache
            target.E = newSubstitution
        }
        // This runs after either branch, even when the text was unchanged, so Y, V and the draw
        // invalidation always happen and the result is always true.
        NodeLookup.requireLayoutNode(target).Y()
        NodeLookup.requireLayoutNode(target).V()
        DrawNodes.invalidateDraw(target)
        return true
    }

    private fun methodHandler6(target: androidx.compose.ui.layout.Placeable, place: androidx.compose.ui.layout.Placeable.PlacementScope): Unit =
        with(place) { target.placeRelative(0, 0) }
}
