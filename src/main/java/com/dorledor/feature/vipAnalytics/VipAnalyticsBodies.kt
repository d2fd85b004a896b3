/*
 * Draws the VIP analytics screen's three top bars and three bodies, and each one sends its clicks
 * as VipAnalyticsEvent values through the EventHandler2 it is given. DefaultBody and
 * CollapsingBody both open with ProgressSection and close with the private Feedback block. Between
 * those, DefaultBody shows a fixed blurred preview image, while CollapsingBody shows the PDF found
 * at the banner's source. SimpleBody is a bordered onboarding card, and its last button depends on
 * the banner's type. DefaultBody and SimpleBody scroll through a Column's vertical scroll, and
 * CollapsingBody scrolls through a LazyColumn whose LazyListState belongs to the caller.
 */
package com.dorledor.feature.vipAnalytics

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AlertBanner
import com.AlertStyle
import com.EventHandler2
import com.FbsButton
import com.FbsIcons
import com.FbsSecondaryButton
import com.FbsText
import com.FbsTheme
import com.FeedbackContent
import com.TopBar
import com.VipAnalyticsEvent
import com.VipAnalyticsState
import com.VipAnalyticsTexts
import com.attention
import com.pellaza.pa.markets.R

// The VIP analytics screen's bars and bodies (VipAnalyticsScreens' DefaultContent / SimpleContent /
// CollapsingContent lay them out): the report's PDF once the subscription is opened, a blurred preview
// before, the onboarding on the first visit.

@Composable
fun DefaultTopBar(onEvent: EventHandler2<VipAnalyticsEvent>) =
    TopBar(title = stringResource(R.string.app_vip_analytics_title), onBackClicked = { onEvent.handle(VipAnalyticsEvent.OnBackClicked) })

/**
 * This is the same bar as DefaultTopBar but with an empty title, so only the back action shows.
 */
@Composable
fun SimpleTopBar(onEvent: EventHandler2<VipAnalyticsEvent>) =
    TopBar(title = "", onBackClicked = { onEvent.handle(VipAnalyticsEvent.OnBackClicked) })

/** The title shows once the report has scrolled under the bar. */
@Composable
fun CollapsingTopBar(isCollapsed: Boolean, navigator: VipAnalyticsTexts, onEvent: EventHandler2<VipAnalyticsEvent>) =
    TopBar(title = if (isCollapsed) navigator.text else "", onBackClicked = { onEvent.handle(VipAnalyticsEvent.OnBackClicked) })

/** The subscription's progress above a blurred preview of the report, then the feedback. */
@Composable
fun DefaultBody(
    banner: VipAnalyticsState.VipBannerConfig,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
    paddingValues: PaddingValues,
) {
    // The scaffold padding is applied first, so the scrolled area sits inside the bars. Because
    // the whole column scrolls, its height is unbounded, and the image below needs a fixed height
    // rather than a weight.
    Column(Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState())) {
        ProgressSection(banner = banner, navigator = navigator, onEvent = onEvent)
        // FillBounds stretches the preview to the full width and 320 dp without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.ic_vip_analytics_preview_blurred),
            contentDescription = "vip_analytics_preview_blurred",
            modifier = Modifier.fillMaxWidth().height(320.dp),
            contentScale = ContentScale.FillBounds,
        )
        Feedback(onEvent)
    }
}

/** The onboarding: what the analytics hold, its languages, and how to get it (by the banner's type). */
@Composable
fun SimpleBody(
    banner: VipAnalyticsState.VipBannerConfig,
    onEvent: EventHandler2<VipAnalyticsEvent>,
    paddingValues: PaddingValues,
) {
    // Modifier order matters here. The outer 16 dp padding insets the card, the 1 dp rounded
    // border is drawn at that inset, and the 20 dp inner padding keeps the text off the border.
    // The scroll comes before all three, so the bordered card scrolls as one piece.
    Column(
        Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
            .border(1.dp, FbsTheme.colors.separatorLight, RoundedCornerShape(12.dp)).padding(20.dp),
    ) {
        FbsText(text = stringResource(R.string.app_vip_analytics_onboarding_title), color = FbsTheme.colors.text1, style = FbsTheme.typography.title)
        Spacer(Modifier.height(12.dp))
        // Each resource id is resolved in turn, giving one checkmark row per id in list order, so
        // adding a row means adding an id here.
        listOf(
            R.string.app_vip_analytics_onboarding_descpiption_item_events,
            R.string.app_vip_analytics_onboarding_descpiption_item_tech_analysis,
            R.string.app_vip_analytics_onboarding_descpiption_item_sentiment,
            R.string.app_vip_analytics_onboarding_descpiption_item_calendar,
            R.string.app_vip_analytics_onboarding_descpiption_item_education,
        ).forEach { CheckmarkText(text = stringResource(it)) }
        Spacer(Modifier.height(16.dp))
        SectionTitle(title = stringResource(R.string.app_vip_analytics_onboarding_languages_subtitle))
        Spacer(Modifier.height(8.dp))
        listOf(
            R.string.app_vip_analytics_onboarding_languages_item_english,
            R.string.app_vip_analytics_onboarding_languages_item_indonesian,
            R.string.app_vip_analytics_onboarding_languages_item_thai,
            R.string.app_vip_analytics_onboarding_languages_item_spanish,
            R.string.app_vip_analytics_onboarding_languages_item_portugese,
        ).forEach { CheckmarkText(text = stringResource(it)) }
        Spacer(Modifier.height(16.dp))
        FbsText(text = stringResource(R.string.app_vip_analytics_onboarding_descpiption_how_to_get), color = FbsTheme.colors.text2, style = FbsTheme.typography.body)
        Spacer(Modifier.height(16.dp))
        // Only the SWITCH_TO_REAL type gets the attention banner and the secondary switch button.
        // Every other type falls to the deposit button in the else branch, including any type
        // added to the enum later.
        if (banner.parameters.type == VipAnalyticsState.VipBannerConfig.Type.SWITCH_TO_REAL) {
            AlertBanner(
                text = stringResource(R.string.app_vip_analytics_alert_switch_to_real),
                style = AlertStyle(FbsTheme.colors.attention, FbsIcons.attention),
            )
            Spacer(Modifier.height(12.dp))
            FbsSecondaryButton(
                text = stringResource(R.string.app_vip_analytics_button_switch_to_real),
                onClick = { onEvent.handle(VipAnalyticsEvent.OnSwitchToRealButtonClicked) },
            )
        } else {
            FbsButton(
                text = stringResource(R.string.app_vip_analytics_onboarding_button_deposit),
                onClick = { onEvent.handle(VipAnalyticsEvent.OnOpenDepositButtonClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** The opened subscription: its progress, the report's PDF (from the banner's source) and the feedback. */
@Composable
fun CollapsingBody(
    banner: VipAnalyticsState.VipBannerConfig,
    listState: LazyListState,
    navigator: VipAnalyticsTexts,
    onEvent: EventHandler2<VipAnalyticsEvent>,
    paddingValues: PaddingValues,
) {
    // The PDF's loading flag starts as true and is remembered without keys. It survives
    // recomposition and is reset only when this body leaves composition. The MutableState itself
    // is passed on, not its value, so PdfDocument works with this same flag.
    val isLoading = remember { mutableStateOf(true) }
    // Scrolling runs on the caller's listState, so the caller sees the scroll position of these
    // three items.
    LazyColumn(Modifier.padding(paddingValues).fillMaxSize(), state = listState) {
        item { ProgressSection(banner = banner, navigator = navigator, onEvent = onEvent) }
        item {
            // The item needs a fixed 560 dp height because a LazyColumn item gets unbounded
            // height, so the PDF view cannot fill the space left over.
            Column(Modifier.fillMaxWidth().height(560.dp)) {
                // The URL is read from the banner on every recomposition. The loading flag is not
                // keyed to it, so a new source keeps whatever value the flag already holds.
                PdfDocument(url = banner.parameters.source, isLoading = isLoading)
            }
        }
        item { Feedback(onEvent) }
    }
}

/**
 * The like and dislike clicks go to onEvent. Whether the sent message shows depends only on the
 * local submitted flag below.
 */
@Composable
private fun Feedback(onEvent: EventHandler2<VipAnalyticsEvent>) {
    // The flag is remembered per call site, so it starts as false each time this block enters
    // composition. It is passed to FeedbackContent both as a value and as the state itself.
    val submitted = remember { mutableStateOf(false) }
    Column(Modifier.padding(16.dp)) {
        FeedbackContent(
            isSubmitted = submitted.value,
            message = stringResource(R.string.app_vip_analytics_feedback_sent),
            title = stringResource(R.string.app_vip_analytics_feedback_title),
            subtitle = stringResource(R.string.app_vip_analytics_feedback_description),
            onLikeClick = { onEvent.handle(VipAnalyticsEvent.OnLikeClicked) },
            onDislikeClick = { onEvent.handle(VipAnalyticsEvent.OnDislikeClicked) },
            feedbackState = submitted,
        )
    }
}
