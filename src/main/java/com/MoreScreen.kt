/*
 * Renders the "More" screen in Compose, choosing between a centred loader, an error placeholder
 * with retry, or the full menu based on `state.content`. In the success case, `Scaffold` stacks
 * the account header (`ItemRow`) above the menu list (`MoreItems`) inside the screen padding.
 * Every tap becomes a `MoreEvent` sent to the one handler passed down from `Content`.
 * `ExpandablePanel` is read by the list to decide whether live chat appears and which footer label
 * shows.
 */
package com

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.tinted
import com.ActionConsumer as EventHandler
import com.MoreEvent.OpenAppSettings as AppSettingsEvent
import com.MoreEvent.OpenDocuments as DocumentsEvent
import com.MoreEvent.OpenEconomicCalendar as EconomicCalendarEvent
import com.MoreEvent.OpenHistory as HistoryEvent
import com.MoreEvent.OpenSupport as SupportEvent
import com.MoreEvent.Retry as RetryEvent
import com.ScreenContent as UiState

/**
 * Each icon below loads its drawable and tints it with the theme's primary icon colour, so all
 * menu icons share one tint.
 */
val FbsIcons.MoreSettings: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_more_settings).tinted(tint = AppTheme.colors.iconPrimary)
}
val FbsIcons.MorePersonalSecurity: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_more_personal_security).tinted(tint = AppTheme.colors.iconPrimary)
}
val FbsIcons.MoreSupport: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_more_support).tinted(tint = AppTheme.colors.iconPrimary)
}
val FbsIcons.MoreDocuments: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_more_documents).tinted(tint = AppTheme.colors.iconPrimary)
}
val FbsIcons.MoreAppSettings: FbsIcon by IconDelegate {
    painterResource(R.drawable.ic_more_app_settings).tinted(tint = AppTheme.colors.iconPrimary)
}

/**
 * Maps the three possible content states to what is shown on screen, and passes the same `onEvent`
 * callback into the branches that need it.
 */
@Composable
fun Content(
    state: MoreUiState,
    email: ExpandablePanel,
    onEvent: (MoreEvent) -> Unit,
) {
    // `when` is used as a statement over the three subtypes, so only these branches are handled.
    when (val content = state.content) {
        is UiState.Success -> Scaffold(content, email, onEvent)
        is UiState.Error -> ActionButton(onEvent)
        is UiState.Loading -> Progress()
    }
}

@Composable
fun Progress() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        FbsLoader(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Shows a centred error placeholder whose retry action sends `Retry`, so the state holder can
 * reload and move the screen out of the error state.
 */
@Composable
fun ActionButton(onEvent: (MoreEvent) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        ErrorPlaceholder(
            modifier = Modifier.align(Alignment.Center),
            onRetry = { onEvent(RetryEvent) },
        )
    }
}

/**
 * Lays out the success state: a full-width column padded by the scaffold's insets, drawn on the
 * screen background colour.
 */
@Composable
fun Scaffold(
    state: UiState.Success<MoreUiState.ListItemHolder>,
    email: ExpandablePanel,
    eventHandler: EventHandler<MoreEvent>,
) {
    val colors = AppTheme.colors
    ScreenScaffold(
        containerColor = colors.screenBackground,
        content = { paddings ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(paddings),
            ) {
                // The header comes first so the user's label, value and verified badge sit above
                // every menu entry.
                ItemRow(state.data)
                MoreItems(state.data, email, eventHandler)
            }
        },
    )
}

/**
 * Builds the menu entries, separated by 10.dp spacers, each mapping a tap to one `MoreEvent`.
 * Trading account and profile/security both send `OpenHistory`, told apart only by their
 * `HistoryDestination`.
 */
@Composable
fun MoreItems(
    holder: MoreUiState.ListItemHolder,
    expandablePanelViewModel: ExpandablePanel,
    eventHandler: EventHandler<MoreEvent>
) {
    val colors = AppTheme.colors
    // This runs on every recomposition in which `holder.expanded` is true, passing the composer
    // currently in use.
    if (holder.expanded) {
        expandablePanelViewModel.dispose(currentComposer)
    }
    DocumentsItem(eventHandler = eventHandler)
    RewardsHubButton(onItemClicked = { eventHandler.accept(MoreEvent.OpenRewardsHub) })
    Spacer(modifier = Modifier.size(10.dp))
    ListItemComponents.ListItem(
        title = stringResource(R.string.app_more_screen_trading_account_title),
        onClick = { eventHandler.accept(HistoryEvent(HistoryDestination.TradingAccount)) },
        description = stringResource(R.string.app_more_screen_trading_account_description),
        icon = FbsIcons.MoreSettings,
    )
    Spacer(modifier = Modifier.size(10.dp))

    ListItemComponents.ListItem(
        title = stringResource(R.string.app_more_screen_profile_and_security_title),
        onClick = { eventHandler.accept(HistoryEvent(HistoryDestination.ProfileAndSecurity)) },
        description = stringResource(R.string.app_more_screen_profile_and_security_description),
        icon = FbsIcons.MorePersonalSecurity,
    )

    Spacer(modifier = Modifier.size(10.dp))
    ListItemComponents.ListItem(
        title = stringResource(R.string.app_more_screen_app_settings_title),
        onClick = { eventHandler.accept(AppSettingsEvent) },
        description = stringResource(R.string.app_more_screen_app_settings_description),
        icon = FbsIcons.MoreAppSettings,
    )
    // The live-chat entry and the spacer above it appear only while the panel reports itself
    // visible, so the gap never appears without the entry.
    if (expandablePanelViewModel.isVisible()) {
        Spacer(modifier = Modifier.size(10.dp))
        ListItemComponents.ListItem(
            title = stringResource(R.string.app_more_screen_live_chat_title),
            onClick = { eventHandler.accept(SupportEvent) },
            description = stringResource(R.string.app_more_screen_live_chat_description),
            icon = FbsIcons.MoreSupport,
        )
    }
    Spacer(modifier = Modifier.size(10.dp))
    // Unlike the other entries, this one passes no description.
    ListItemComponents.ListItem(
        title = stringResource(R.string.app_more_screen_legal_documents_title),
        onClick = { eventHandler.accept(DocumentsEvent) },
        icon = FbsIcons.MoreDocuments,
    )
    Spacer(modifier = Modifier.size(10.dp))
    // The footer text comes from the panel rather than from string resources, so it can change
    // without a new `holder`.
    TextComponents.Text(
        text = expandablePanelViewModel.getLabel(),
        color = colors.tertiaryText,
        style = AppTheme.typography.caption,
    )
    Spacer(modifier = Modifier.size(10.dp))
}

/**
 * Highlighted economic-calendar row. `clip` comes before `background` so the fill gets the 12.dp
 * rounded corners. `clickable` comes before the inner `padding`, so the whole padded row receives
 * taps, not just its content.
 */
@Composable
fun DocumentsItem(eventHandler: EventHandler<MoreEvent>) {
    val colors = AppTheme.colors
    Spacer(modifier = Modifier.size(10.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.pendingBackground)
            .clickable { eventHandler.accept(EconomicCalendarEvent) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_more_economic_calendar),
            contentDescription = "ic_more_economic_calendar",
            modifier = Modifier
                .size(44.dp),
            tint = colors.onPendingBackground,
        )
        Spacer(modifier = Modifier.size(12.dp))
        // `weight(1f)` lets the title take the remaining width, which pushes the chevron to the
        // far end.
        TextComponents.Text(
            text = stringResource(R.string.app_more_economic_calendar_title),
            modifier = Modifier.weight(1f),
            color = colors.onPendingBackground,
            style = AppTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.size(8.dp))
        FbsIcons.ChevronRight24.Icon(
            tint = colors.onPendingBackground,
        )
    }
}

/**
 * Draws the account header under a 44.dp top gap. The label and value are each skipped when empty,
 * and the verified badge appears only when `verified` is true.
 */
@Composable
fun ItemRow(
    item: MoreUiState.ListItemHolder,
) {
    val colors = AppTheme.colors
    Spacer(modifier = Modifier.size(44.dp))
    if (item.label.isNotEmpty()) {
        TextComponents.Text(
            text = item.label,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colors.primaryText,
            style = AppTheme.typography.bodyLarge,
        )
    }
    // The 4.dp gap sits inside this branch, so an empty value leaves no extra space below the
    // label.
    if (item.value.isNotEmpty()) {
        Spacer(modifier = Modifier.size(4.dp))
        val textColor = colors.secondaryText.toArgb()
        val baseTextStyle = AppTheme.typography.smallDefault
        val fontFamilyResolver = LocalFontFamilyResolver.current
        // Resolves the platform typeface of the text style so the TextView matches it
        val resolvedTypeface = remember(fontFamilyResolver, baseTextStyle) {
            // Missing weight, style or synthesis fall back to Normal, Normal and All before
            // resolving.
            fontFamilyResolver.resolve(
                baseTextStyle.fontFamily,
                baseTextStyle.fontWeight ?: FontWeight.Normal,
                baseTextStyle.fontStyle ?: FontStyle.Normal,
                baseTextStyle.fontSynthesis ?: FontSynthesis.All,
            )
        }.value as? Typeface

        // `factory` runs only when the view is created, so the typeface and colour are fixed at
        // that moment. `update` reapplies `item.value` on each recomposition, keeping the text
        // current.
        AndroidView(
            modifier = Modifier.padding(horizontal = 20.dp),
            factory = { context ->
                TextView(context).apply {
                    typeface = resolvedTypeface
                    setTextColor(textColor)
                }
            },
            update = { textView ->
                textView.text = item.value
            },
        )
    }
    if (item.verified) {
        // The modifier order matters here. The top padding is applied first, so it stays outside
        // the badge. `clip` comes before `background` to round the fill with 4.dp corners. The
        // inner padding then spaces the text within the coloured area.
        TextComponents.Text(
            text = stringResource(R.string.app_more_verified_label),
            modifier = Modifier
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.attentionBackground)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = colors.pendingBackground,
            style = AppTheme.typography.caption,
        )
    }
}
