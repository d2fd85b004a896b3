/*
 * A single function object whose id picks one of several unrelated lambdas. Each branch casts the
 * argument to the type it expects. Some branches return Unit and others return a built value. Ids
 * 0 to 6 have their own branches, and any other id falls to the analytics branch.
 */
package com

import androidx.compose.ui.platform.LocalContext
import com.dorledor.paymentWebview.main.PaymentMobileAppBridge
import com.dorledor.webview.feature.FeatureWebView

class LambdaDispatcher2(private val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (id) {
        0 -> {
            (it as StyleBuilder).style = Style.Default
            Unit
        }
        1 -> {
            (it as GraphicsScope).setAlpha(0.6f)
            Unit
        }
        2 -> {
            (it as Int) * 2
        }
        3 -> {
            it as CompositionScope
            val context = it.consume(LocalContext)
            val density = it.consume(LocalDensity)
            val overscrollConfiguration = it.consume(LocalOverscrollConfiguration)
            // With no overscroll configuration in the composition, this branch returns null
            // instead of an effect.
            overscrollConfiguration?.let { configuration ->
                BouncyOverscrollEffect(context, density, configuration.drawPadding, configuration.glowColor)
            }
        }
        4 -> {
            it as FeatureWebView
            // One bridge instance is both recorded in javascriptInterfaces and registered on the
            // WebView under "MobileApp". When webView is null, only the map entry is made.
            val paymentMobileAppBridge = PaymentMobileAppBridge()
            it.javascriptInterfaces["MobileApp"] = paymentMobileAppBridge
            it.webView?.addJavascriptInterface(paymentMobileAppBridge, "MobileApp")
            Unit
        }
        5 -> {
            // Restores a saved range: [kind, value, start, end, tag]
            it as List<*>
            val kind = it[0] as RangeKind
            val start = it[2] as Int
            val end = it[3] as Int
            val tag = it[4] as String?
            when (kind.ordinal) {
                0 -> {
                    val value = it[1]
                    TaggedText.Range(
                        if (value != false && value != null) (blockStyleRestorer.restore as (Any) -> Any?)(value) else null,
                        start, end, tag
                    )
                }
                1 -> {
                    val value = it[1]
                    TaggedText.Range(
                        if (value != false && value != null) (inlineStyleRestorer.restore as (Any) -> Any?)(value) else null,
                        start, end, tag
                    )
                }
                2 -> {
                    val value = it[1]
                    TaggedText.Range(
                        if (value != false && value != null) (speechRestorer.restore as (Any) -> Any?)(value) else null,
                        start, end, tag
                    )
                }
                3 -> {
                    val value = it[1]
                    TaggedText.Range(
                        if (value != false && value != null) (addressRestorer.restore as (Any) -> Any?)(value) else null,
                        start, end, tag
                    )
                }
                4 -> {
                    val value = it[1]
                    TaggedText.Range(
                        if (value != false && value != null) (linkAddressRestorer.restore as (Any) -> Any?)(value) else null,
                        start, end, tag
                    )
                }
                5 -> {
                    val value = it[1]
                    TaggedText.Range(
                        if (value != false && value != null) (linkActionRestorer.restore as (Any) -> Any?)(value) else null,
                        start, end, tag
                    )
                }
                6 -> {
                    // Ordinal 6 holds plain text, which is wrapped straight into StringItem with
                    // no restorer.
                    TaggedText.Range(StringItem(it[1] as String?), start, end, tag)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        6 -> {
            // Saved as [offset, isVertical]: [12.5f, true] restores a vertical ScrollerPosition
            // with 12.5.
            it as List<*>
            ScrollerPosition(
                if (it[1] as Boolean) ScrollOrientation.Vertical else ScrollOrientation.Horizontal,
                it[0] as Float
            )
        }
        else -> {
            // Any id outside 0 to 6 fills these three fixed analytics keys.
            it as AnalyticsParams
            it.put("screen", "vip_analytics")
            it.put("action", "tapped")
            it.put("button", "deposit")
            Unit
        }
    }
}
