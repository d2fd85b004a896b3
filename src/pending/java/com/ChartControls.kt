/*
 * Draws the chart toolbar: a horizontally scrolling row of buttons for chart type, guide,
 * timeframe, drawings, an optional block action and settings, plus a fullscreen toggle fixed on
 * the right. Each sheet's visibility lives in a local remembered Boolean, and the sheets are
 * composed up front and shown when their flag turns true. A keyed effect folds those flags into
 * the caller's isOpen state through ChartControlsAnyFlagSync. The drawings button shows a Lottie
 * hint while a shared-preferences flag records no drawings click.
 */
package com

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * Builds the drawings button's click handler from the style, the drawings-sheet state,
 * composeState, the chart bridge, the hint flag and the preferences, so the handler receives
 * everything it may need to change.
 */
@Composable
fun DrawingIntroHint(
    style: ChartStyle,
    drawingsOpen: MutableState<Boolean>,
    composeState: ComposeState<Any>,
    chart: ChartWidgetBridge,
) {
    // Previews show a static icon instead of reading preferences
    if (LocalInspectionMode.current) {
        ChartIconButton(
            onClick = {},
            icon = ChartControlsIcons.drawingButtonIcon,
        )
        return
    }

    val context = LocalContext.current
    // Remembered without keys, so the preferences handle is fetched once when this function enters
    // composition, not on each recomposition.
    val prefs = remember {
        context.getSharedPreferences("feature_intro", Context.MODE_PRIVATE)
    }

    // The stored value is read only when first composed, so later writes to the preference are not
    // picked up by recomposition. Nothing in this function writes this state; the click handler
    // receives it together with prefs.
    val hasUserClickedDrawings = remember {
        mutableStateOf(prefs.getBoolean("has_user_clicked_drawings", false))
    }

    ChartIconButton(
        onClick = remember(style, drawingsOpen, composeState, chart, prefs) {
            DrawingsButtonClick(style, drawingsOpen, composeState, chart, hasUserClickedDrawings, prefs)
        },
    ) {
        if (!hasUserClickedDrawings.value) {
            // Animated hint until the user has opened the drawings once
            val composition = rememberLottieComposition(
                LottieCompositionSpec.RawRes(com.pellaza.pa.markets.R.raw.ic_chart_draw_lottie)
            )
            // Starts false and is switched on after the first composition, so the animation begins
            // once this branch is shown. The effect runs again only if the branch leaves
            // composition and re-enters it.
            val isPlaying = remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                isPlaying.value = true
            }
            val progress = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = isPlaying.value,
                iterations = 1,
            )
            // Recolours every layer path ending in "Fill 1", at any depth through the "**"
            // wildcard, with the theme's icon colour, so the hint matches the static icons.
            val dynamicProperties = rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    LottieProperty.COLOR_FILTER,
                    SimpleColorFilter(AppTheme.colors.iconPrimary.toArgb()),
                    "**",
                    "Fill 1",
                )
            )
            LottieAnimation(
                composition = composition.value,
                progress = { progress.progress },
                dynamicProperties = dynamicProperties,
            )
        } else {
            // Once the flag is set, the Default style shows the plain draw icon and any other
            // style shows its own iconRes.
            ChartIcon(
                if (style == ChartStyle.Default) com.pellaza.pa.markets.R.drawable.ic_chart_draw else style.iconRes
            )
        }
    }
}

@Composable
fun ChartIconButton(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable BoxScope.() -> Unit,
) {
    // Clipping before clickable keeps the ripple inside the 8 dp corners. The fixed 40 by 40 dp
    // size makes the whole box the touch target, whatever the icon's size.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled) { onClick() }
            .size(width = 40.dp, height = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        icon()
    }
}

/**
 * Owns the visibility state of every sheet; callers see only the combined isOpen flag. onClick
 * goes to the block button's handler, and enabled applies to that button alone.
 */
@Composable
fun ChartControls(
    state: PriceAlertsEvents.PositionState,
    composeState: ComposeState<Any>,
    enabled: Boolean,
    onClick: (() -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    isOpen: MutableState<Boolean> = remember { mutableStateOf(false) },
    block: Block,
    chart: ChartWidgetBridge,
    style: ChartStyle = ChartStyle.Default,
    flag: Boolean,
) {
    val showTypeSheet = remember { mutableStateOf(false) }
    val showGuide = remember { mutableStateOf(false) }

    ChartTypeSheet(
        showSheet = showTypeSheet.value,
        onDismiss = { showTypeSheet.value = false },
        selectedType = state.chartType,
        onTypeChanged = remember(composeState) { ChartTypeSelectionHandler(composeState, 0) },
    )

    val showTimeframeSheet = remember { mutableStateOf(false) }
    TimeframeSheet(
        showTimeframeSheet.value,
        { showTimeframeSheet.value = false },
        remember(composeState) { TimeframeSelectionHandler(0, composeState, showTimeframeSheet) },
        state.timeframe,
        null,
    )

    // showBlockContent has no sheet in this function; it is handed to BlockButtonClick and only
    // counts toward isOpen.
    val showBlockContent = remember { mutableStateOf(false) }
    val showSettingsSheet = remember { mutableStateOf(false) }
    val settings = state.settings
    ChartSettingsSheet(
        showSheet = showSettingsSheet.value,
        onDismiss = { showSettingsSheet.value = false },
        settings = ChartSettingsContent(
            settings.style,
            settings.colors,
            settings.showGrid,
            settings.showVolume,
            settings.showPositions,
            remember(composeState) { SettingsStyleChangeHandler(0, composeState) },
            remember(composeState) { SettingsToggleHandler(composeState, 0) },
            remember(composeState) { SettingsOptionHandler(composeState, 0) },
        ),
    )

    val showDrawingsSheet = remember { mutableStateOf(false) }
    DrawingsSheet(
        showDrawingsSheet.value,
        flag,
        { showDrawingsSheet.value = false },
        remember(composeState) { DrawingToolSelectionHandler(composeState, 0) },
        remember(composeState) { DrawingToolUpdateHandler(composeState) },
        remember(composeState) { DrawingsClearHandler(composeState, 1) },
    )

    // Runs on first composition and again each time the drawings sheet opens or closes.
    LaunchedEffect(showDrawingsSheet.value) {
        chart.refresh()
    }

    // Report whether any of the sheets is currently shown
    LaunchedEffect(
        showTypeSheet.value,
        showTimeframeSheet.value,
        showBlockContent.value,
        showSettingsSheet.value,
        showDrawingsSheet.value,
    ) {
        // The arguments follow the constructor order. Opening only the timeframe sheet gives true,
        // and closing it restarts the effect with all flags false. On first composition this sets
        // isOpen to false even if the caller passed true. showGuide is not a key, so the guide
        // sheet leaves isOpen unchanged.
        ChartControlsAnyFlagSync(
            isOpen,
            showDrawingsSheet,
            showTypeSheet,
            showTimeframeSheet,
            showBlockContent,
            showSettingsSheet,
        ).invokeSuspend()
    }

    // The scrolling inner row takes weight(1f), so the fullscreen toggle keeps its width at the
    // right end and only the other buttons scroll.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val scrollState = rememberScrollState()
        // drawWithContent comes before horizontalScroll, so ScrollFadeDrawer draws over the fixed
        // viewport rather than the moving content. The offscreen layer composites what it paints
        // within this row.
        Row(
            modifier = Modifier
                .weight(1f)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent(ScrollFadeDrawer(scrollState, 24))
                .horizontalScroll(scrollState)
        ) {
            ChartIconButton(
                onClick = remember(composeState) { ChartTypeButtonClick(0, composeState, showTypeSheet) },
            ) {
                ChartIcon(state.chartType.iconRes)
            }
            ChartSpacer()

            ChartIconButton(
                onClick = { showGuide.value = true },
                icon = ChartControlsIcons.guideButtonIcon,
            )
            ChartSpacer()

            ChartIconButton(
                onClick = remember(composeState) { TimeframeButtonClick(0, composeState, showTimeframeSheet) },
            ) {
                // The timeframe is shown as a text label rather than an icon.
                Text(
                    text = stringResource(timeframeLabelRes(state.timeframe)),
                    color = AppTheme.colors.iconPrimary,
                    style = AppTheme.typography.label,
                )
            }
            ChartSpacer()

            // No spacer follows here; the spacer inside the block branch or the one after it
            // supplies the gap, so hiding the block leaves a single gap.
            DrawingIntroHint(style, showDrawingsSheet, composeState, chart)

            if (block.isVisible()) {
                ChartSpacer()
                // The remembered handler is rebuilt only when the caller's onClick changes.
                ChartIconButton(
                    enabled = enabled,
                    onClick = remember(onClick) { BlockButtonClick(0, onClick, showBlockContent) },
                ) {
                    ChartIcon(block.iconRes())
                }
            }
            ChartSpacer()

            // The test tag lets UI tests find the settings button.
            ChartIconButton(
                modifier = Modifier.testTag("ChartSettingsItem"),
                onClick = remember(composeState) { SettingsButtonClick(showSettingsSheet, composeState) },
                icon = ChartControlsIcons.settingsButtonIcon,
            )
        }

        ChartIconButton(
            onClick = remember(composeState) { FullscreenToggleClick(composeState, 2) },
        ) {
            // Shows the turn-off icon while in fullscreen and the turn-on icon otherwise.
            ChartIcon(
                if (state.isFullscreen) com.pellaza.pa.markets.R.drawable.ic_chart_fullscreen_turn_off
                else com.pellaza.pa.markets.R.drawable.ic_chart_fullscreen_turn_on
            )
        }

        // Both the sheet's dismiss request and the intro content's close callback clear showGuide.
        ChartBottomSheet(
            visible = showGuide.value,
            onDismissRequest = { showGuide.value = false },
        ) {
            FeatureIntroContent("instrument") { showGuide.value = false }
        }
    }
}

/**
 * Matches ChartIconButton, except the box is 45 dp wide and takes no caller modifier.
 */
@Composable
fun ChartToggleButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled) { onClick() }
            .size(width = 45.dp, height = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun ChartIcon(iconRes: Int) {
    // A null contentDescription makes screen readers skip the icon. The tint replaces the
    // drawable's own colours with the theme's icon colour.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary,
    )
}

@Composable
fun ChartSpacer() {
    // Leaves 6 dp between buttons on compact widths and 8 dp otherwise.
    val spacingSize = if (isCompactWidth()) 6.dp else 8.dp
    Spacer(modifier = Modifier.width(spacingSize))
}
