/*
 * Shows a web page inside a Compose screen with a floating like counter. Content gets or creates a
 * view model through a factory given a bundle holding this destination under KEY_DESTINATION. It
 * passes the store's effects to the effect handler, draws from the store's state, and sends UI
 * actions back through dispatch. The WebView appears only while the content state is Loaded, and
 * it loads that state's url. The destination is Parcelable and writes only url, so the webView
 * field is never carried across parcelling.
 */
package com.dorledor.insights.insightWebview

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebView

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.InsightDetailAction
import com.InsightDetailState
import com.ChevronLeft
import com.ContentState
import com.DestinationTrackInfo
import com.EventHandler2
import com.FbsTheme
import com.InsightWebviewViewModel
import com.FbsIcons as MarketIcons
import com.NoOpEvent
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.milliseconds

class InsightWebviewDestination(
    val url: String
) : RegularDestination {

    override val config: DestinationTrackInfo? = null

    /** The insight's id: the destination is opened with it (InsightIdReference reads it). */
    val insightId: String
        get() = url

    @Composable
    override fun Content() {
        // Puts this destination in a bundle under KEY_DESTINATION and hands it to
        // createViewModelFactory, so the key must match whatever reads it there.
        val args = bundleOf().apply {
            putParcelable("KEY_DESTINATION", this@InsightWebviewDestination)
        }
        // Throws IllegalStateException with this message if no ViewModelStoreOwner is present in
        // the composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Scoped to owner, so later recompositions get the same instance and the factory is used
        // only when none exists yet.
        val viewModel = viewModel<InsightWebviewViewModel>(
            viewModelStoreOwner = owner,
            factory = createViewModelFactory(owner, args)
        )

        // Every effect the store emits goes to effectHandler.handleEffect.
        viewModel.store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // collectAsState recomposes this screen on each new state, and EventHandler2 wraps
        // dispatch so UI actions reach the same store.
        Content(viewModel.store.state.collectAsState().value, EventHandler2(viewModel.store::dispatch))

        // Keyed on Unit, this runs once each time the destination enters composition, not on
        // recompositions.
        LaunchedEffect(Unit) { viewModel.store.dispatch(NoOpEvent) }
    }

    /**
     * Set by the WebView factory and cleared when the view is released, so it does not outlive
     * the composable that created the view.
     */
    var webView: WebView? = null

    /**
     * The 40dp circle is clipped before clickable, so the ripple stays round; the 10dp padding
     * comes after, leaving a 20dp icon inside the full touch area.
     */
    @Composable
    fun ActionButton(
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            MarketIcons.ChevronLeft.Icon(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable {
                        onClick.invoke()
                    }
                    .padding(10.dp)
            )
        }
    }

    /**
     * Scaffold padding is applied to the Box, and any content state other than Loaded leaves only
     * the background colour.
     */
    @Composable
    fun Content(state: InsightDetailState, handler: EventHandler2<InsightDetailAction>) {
        Scaffold(containerColor = FbsTheme.color.backgroundPrimary) {
            Box(modifier = Modifier.fillMaxSize().padding(it)) {
                when (val content = state.content) {
                    is ContentState.Loaded -> {
                        WebViewContent(content, state.loadStatus, handler)
                    }
                    else -> {}
                }
            }
        }
    }

    @Suppress("LongMethod")
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun BoxScope.WebViewContent(
        state: ContentState.Loaded,
        loadStatus: InsightDetailState.LoadStatus,
        handler: EventHandler2<InsightDetailAction>
    ) {
        // loadUrl runs only in the factory, so each created view loads the url it had at creation;
        // there is no update block to reload it when state.url changes.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A transparent view lets the Scaffold's container colour show until the page
                    // draws.
                    setBackgroundColor(Color.Transparent.toArgb())

                    settings.javaScriptEnabled = true

                    // Assigned before loading; onRelease clears the field only when it still
                    // points at the view being released.
                    webView = this
                    loadUrl(state.url)
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view ->
                if (webView === view) webView = null
                view.destroy()
            }
        )

        // Drawn after the AndroidView in the same Box, so the counter sits on top of the page.
        LikeIndicator(
            loadStatus = loadStatus,
            onClick = { handler.handle(InsightDetailAction.LikeButtonClicked) }
        )
    }

    @Composable
    fun BoxScope.LikeIndicator(loadStatus: InsightDetailState.LoadStatus, onClick: () -> Unit) {
        // A local trigger for the bounce animation only; the liked status shown comes from
        // loadStatus.isLiked.
        val isLiked = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // Scale springs to 1.3 while isLiked is true and back to 1 when it turns false.
        val scale by animateFloatAsState(
            targetValue = if (isLiked.value) 1.3f else 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow
            ),
            label = "insight_like_anim",
        )

        // Nothing is drawn until the like status has loaded.
        if (loadStatus is InsightDetailState.LoadStatus.Loaded) {
            // Liked swaps the colours: primary fill with a white tint, otherwise a background fill
            // with a primary tint.
            val (backColor, tintColor) = if (loadStatus.isLiked) {
                FbsTheme.color.colorPrimary to FbsTheme.color.elementsPrimaryWhite
            } else {
                FbsTheme.color.backgroundPrimary to FbsTheme.color.colorPrimary
            }

            // shadow and clip come before clickable, so the ripple stays inside the 40dp-rounded
            // pill. graphicsLayer comes after background and padding, so the scale applies to the
            // icon and count, not to the pill.
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .shadow(5.dp, RoundedCornerShape(40.dp))
                    .clip(RoundedCornerShape(40.dp))
                    .then(
                        if (loadStatus.isClickable) {
                            // A tap sets isLiked from false to true and the content grows toward
                            // 1.3. After 100 ms it is reset to false and springs back. A second
                            // tap inside those 100 ms flips it to false at once.
                            Modifier.clickable(onClick = {
                                isLiked.value = !isLiked.value
                                scope.launch {
                                    delay(100.milliseconds)
                                    isLiked.value = false
                                }
                                onClick()
                            })
                        } else {
                            // When not clickable, taps are ignored and no bounce plays.
                            Modifier
                        }
                    )
                    .background(backColor)
                    .padding(horizontal = 36.dp, vertical = 16.dp)
                    .align(Alignment.BottomCenter)
                    .graphicsLayer(scaleX = scale, scaleY = scale),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_feedback_like),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tintColor
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = loadStatus.count.toString(),
                    color = tintColor,
                    style = FbsTheme.typography.caption2Bold
                )
            }
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only url is written, and createFromParcel reads that single string back in the same
        // order.
        parcel.writeString(url)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<InsightWebviewDestination> =
            object : Parcelable.Creator<InsightWebviewDestination> {
                override fun createFromParcel(parcel: Parcel): InsightWebviewDestination {
                    // A null string read from the parcel becomes an empty url.
                    return InsightWebviewDestination(parcel.readString().orEmpty())
                }

                override fun newArray(size: Int): Array<InsightWebviewDestination?> {
                    // Returns an array of the requested size filled with nulls.
                    return arrayOfNulls(size)
                }
            }
    }
}
