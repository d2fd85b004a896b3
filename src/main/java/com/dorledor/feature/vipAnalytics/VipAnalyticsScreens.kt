/*
 * Renders a VIP analytics screen in Jetpack Compose from a VipAnalyticsState. StateContent shows a
 * centered loader while the state is Loading, passes a VipBannerConfig to LoadedContent, and draws
 * nothing for any other state. LoadedContent picks one of three Scaffold layouts from the banner
 * parameters; each pairs a top bar with a body and passes the same onEvent handler down, so clicks
 * arrive as VipAnalyticsEvent values. ProgressSection, SectionTitle and CheckmarkText are reusable
 * pieces, and PdfDocument shows a PDF from a URL, clearing a loading flag owned by the caller once
 * the load succeeds or fails.
 */
package com.dorledor.feature.vipAnalytics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.AlertBanner as Alert
import com.AlertStyle
import com.EventHandler2
import com.FbsButton
import com.FbsIcons
import com.FbsLoader
import com.FbsSecondaryButton
import com.FbsText
import com.FbsTheme
import com.VipAnalyticsTexts
import com.PdfViewer
import com.VipAnalyticsEvent
import com.VipAnalyticsState
import com.attention
import com.checkCircle
import com.pellaza.pa.markets.R
import com.rajat.pdfviewer.PdfRendererView

/**
 * Draws one row: a 4dp gap, a 16dp check mark icon, another 4dp gap, then the text in body style,
 * centered vertically; there is no trailing padding, so the caller controls the space after the
 * text.
 */
@Composable
internal fun CheckmarkText(
    text: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        Image(
            painter = painterResource(R.drawable.ic_vip_analytics_check_mark),
            contentDescription = "ic_vip_analytics_check_mark",
            modifier = Modifier.size(16.dp),
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        FbsText(
            text = text,
            color = FbsTheme.colors.text1,
            style = FbsTheme.typography.body,
        )
    }
}

/**
 * Chooses the layout by precedence: useSimpleLayout is checked first, so a banner with both flags
 * set gets SimpleContent, and a banner with neither set falls through to DefaultContent. Only the
 * collapsing and default layouts receive the navigator texts.
 */
@Composable
fun LoadedContent(
    banner: VipAnalyticsState.VipBannerConfig,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
) {
    val parameters = banner.parameters
    when {
        parameters.useSimpleLayout -> {
            SimpleContent(
                banner = banner,
                onEvent = onEvent,
            )
        }

        parameters.useCollapsingTopBar -> {
            CollapsingContent(
                banner = banner,
                navigator = navigator,
                onEvent = onEvent,
            )
        }

        else -> {
            DefaultContent(
                banner = banner,
                navigator = navigator,
                onEvent = onEvent,
            )
        }
    }
}

/**
 * Draws the title as a pill: clip comes before background so the fill gets 6dp rounded corners,
 * and padding comes after background so the 12dp/4dp inset sits inside the colored area.
 */
@Composable
internal fun SectionTitle(
    title: String,
) {
    FbsText(
        text = title,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(FbsTheme.colors.separatorLight)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = FbsTheme.colors.text1,
        style = FbsTheme.typography.caption,
    )
}

/**
 * The Scaffold's paddingValues are handed to DefaultBody so the body can keep its content clear of
 * the top bar.
 */
@Composable
fun DefaultContent(
    banner: VipAnalyticsState.VipBannerConfig,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
) {
    Scaffold(
        topBar = {
            DefaultTopBar(
                onEvent = onEvent,
            )
        },
        containerColor = FbsTheme.colors.background2,
    ) { paddingValues ->
        DefaultBody(
            banner = banner,
            navigator = navigator,
            onEvent = onEvent,
            paddingValues = paddingValues,
        )
    }
}

/**
 * Entry point that dispatches on the state; any state other than Loading and VipBannerConfig emits
 * nothing and leaves the screen empty.
 */
@Composable
fun StateContent(
    state: VipAnalyticsState,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
) {
    when (state) {
        is VipAnalyticsState.Loading -> {
            // The Box fills the screen so that the loader can be aligned to its center.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                FbsLoader(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        is VipAnalyticsState.VipBannerConfig -> {
            LoadedContent(
                banner = state,
                navigator = navigator,
                onEvent = onEvent,
            )
        }

        else -> Unit
    }
}

/**
 * Card with a headline from navigator.text, a description, the days and deposit still left, and an
 * action chosen by the banner type. When the type is NONE it returns before emitting anything,
 * including the surrounding spacers.
 */
@Composable
fun ProgressSection(
    banner: VipAnalyticsState.VipBannerConfig,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
) {
    val parameters = banner.parameters
    val type = parameters.type
    if (type == VipAnalyticsState.VipBannerConfig.Type.NONE) return

    Spacer(
        modifier = Modifier.height(10.dp)
    )
    // Modifier order matters here: the first padding is an outer 16dp side margin, clip and
    // background then form the rounded card, and the second 20dp padding insets the content inside
    // the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(FbsTheme.colors.separatorLight)
            .padding(20.dp),
    ) {

        FbsText(
            text = navigator.text,
            color = FbsTheme.colors.text1,
            style = FbsTheme.typography.title,
        )

        Spacer(
            modifier = Modifier.height(4.dp)
        )
        FbsText(
            text = stringResource(R.string.app_vip_analytics_progress_section_descpiption),
            color = FbsTheme.colors.text1,
            style = FbsTheme.typography.body,
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // The label sits on the left and the value takes the remaining width through weight(1f)
        // with end alignment, so values line up on the right whatever the label length. daysLeft
        // is shown exactly as the string it arrives as.
        Row {
            FbsText(
                text = stringResource(R.string.app_vip_analytics_progress_section_item_days_left),
                color = FbsTheme.colors.text2,
                style = FbsTheme.typography.body,
            )
            FbsText(
                text = parameters.daysLeft,
                modifier = Modifier.weight(1f),
                color = FbsTheme.colors.text2,
                textAlign = TextAlign.End,
                style = FbsTheme.typography.body,
            )
        }

        Spacer(
            modifier = Modifier.height(6.dp)
        )
        Row {
            FbsText(
                text = stringResource(R.string.app_vip_analytics_progress_section_item_deposit_left),
                color = FbsTheme.colors.text2,
                style = FbsTheme.typography.body,
            )
            // depositLeft is displayed as given, with no formatting applied here.
            FbsText(
                text = parameters.depositLeft,
                modifier = Modifier.weight(1f),
                color = FbsTheme.colors.text2,
                textAlign = TextAlign.End,
                style = FbsTheme.typography.body,
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // RENEWED_PROGRESS shows a positive alert with no action, DEPOSIT_PROGRESS shows a
        // full-width button, and SWITCH_TO_REAL shows an attention alert followed by a secondary
        // button. NONE cannot reach this point because of the early return above.
        when (type) {
            VipAnalyticsState.VipBannerConfig.Type.RENEWED_PROGRESS -> {
                Alert(
                    text = stringResource(R.string.app_vip_analytics_progress_section_alert_renewed),
                    style = AlertStyle(
                        FbsTheme.colors.positive,
                        FbsIcons.checkCircle,
                    ),
                )
            }

            VipAnalyticsState.VipBannerConfig.Type.DEPOSIT_PROGRESS -> {
                // The click sends OnOpenDepositButtonClicked through onEvent; this composable does
                // no navigation itself.
                FbsButton(
                    text = stringResource(R.string.app_vip_analytics_progress_section_button_deposit),
                    onClick = { onEvent.handle(VipAnalyticsEvent.OnOpenDepositButtonClicked) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            VipAnalyticsState.VipBannerConfig.Type.SWITCH_TO_REAL -> {
                Alert(
                    text = stringResource(R.string.app_vip_analytics_alert_switch_to_real),
                    style = AlertStyle(
                        FbsTheme.colors.attention,
                        FbsIcons.attention,
                    ),
                )

                Spacer(
                    modifier = Modifier.height(12.dp)
                )

                // This button gets no fillMaxWidth modifier, unlike the deposit button, so its
                // width comes from FbsSecondaryButton.
                FbsSecondaryButton(
                    text = stringResource(R.string.app_vip_analytics_button_switch_to_real),
                    onClick = { onEvent.handle(VipAnalyticsEvent.OnSwitchToRealButtonClicked) },
                )
            }

            VipAnalyticsState.VipBannerConfig.Type.NONE -> Unit
        }
    }
    // This bottom spacer sits outside the card and is emitted for every type except NONE.
    Spacer(
        modifier = Modifier.height(16.dp)
    )
}

@Composable
fun SimpleContent(
    banner: VipAnalyticsState.VipBannerConfig,
    onEvent: EventHandler2<VipAnalyticsEvent>,
) {
    Scaffold(
        topBar = {
            SimpleTopBar(
                onEvent = onEvent,
            )
        },
        containerColor = FbsTheme.colors.background2,
    ) { paddingValues ->
        SimpleBody(
            banner = banner,
            onEvent = onEvent,
            paddingValues = paddingValues,
        )
    }
}

/**
 * The list state is created here and shared. The body scrolls it, and the top bar reads only the
 * derived isCollapsed flag.
 */
@Composable
fun CollapsingContent(
    banner: VipAnalyticsState.VipBannerConfig,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Scroll distance in pixels after which the top bar is shown as collapsed
    val collapseThreshold = remember(density) {
        // Converts 50dp to pixels at the current density; for example, 50dp at density 3.0 gives
        // 150px. Keying remember on density recomputes the value when the density changes.
        with(density) { 50.dp.toPx() }.toInt()
    }
    // derivedStateOf lets readers recompose only when the boolean flips, not on every scrolled
    // pixel. The bar is collapsed once the first item has scrolled fully away (index > 0) or its
    // offset passes the threshold; at 150px, offset 151 collapses it and offset 150 does not.
    val isCollapsed by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset > collapseThreshold
        }
    }

    Scaffold(
        topBar = {
            CollapsingTopBar(
                isCollapsed = isCollapsed,
                navigator = navigator,
                onEvent = onEvent,
            )
        },
        containerColor = FbsTheme.colors.background2,
    ) { paddingValues ->
        CollapsingBody(
            banner = banner,
            listState = listState,
            navigator = navigator,
            onEvent = onEvent,
            paddingValues = paddingValues,
        )
    }
}

/**
 * isLoading belongs to the caller. This composable only ever sets it to false, through the
 * callback, and shows a centered loader while it is true.
 */
@Composable
fun PdfDocument(
    url: String,
    isLoading: MutableState<Boolean>,
) {
    Box {
        // The callback object is built in the composable body, so a new instance is created on
        // each recomposition.
        val statusCallBack = object : PdfRendererView.StatusCallBack {
            override fun onPdfLoadSuccess(absolutePath: String) {
                isLoading.value = false
            }

            // Load start leaves the flag unchanged, so whether the loader appears depends on the
            // value the caller passed in.
            override fun onPdfLoadStart() {}

            // Errors also clear isLoading, so the loader does not keep showing after a failed load.
            override fun onError(error: Throwable) {
                isLoading.value = false
            }
        }

        if (isLoading.value) {
            FbsLoader(
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // The viewer receives the composition's lifecycle owner and the status callback; load
        // results come back through that callback into isLoading.
        PdfViewer(
            Modifier.fillMaxSize(),
            url,
            null,
            LocalLifecycleOwner.current,
            statusCallBack,
        )
    }
}
