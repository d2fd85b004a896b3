/*
 * Builds the chart indicators picker. ChartIndicatorsDialog gets ChartIndicatorsViewModel from the
 * current ViewModelStoreOwner, collects its indicator list, logs screen-view analytics and hands
 * the list to IndicatorsListContent. IndicatorsListContent keeps per-dialog state: the search
 * text, a count of how often each indicator is applied, and the indicators tapped in this session;
 * each row reads and updates that state through IndicatorItemContent. Apply sends the tapped
 * indicators to the view model and navigates back, while Clear all first opens a bottom sheet
 * whose confirm button clears the chart's indicators and navigates back.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pellaza.pa.markets.R

@Composable
fun ChartIndicatorsDialog(analyticsContextKey: String, navigateBack: () -> Unit) {
    val bundle = bundleOf("analyticsContextKey" to analyticsContextKey)
    // Fails fast with this message when composed outside any ViewModelStoreOwner, since the
    // factory and the view model lookup both need one.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = createViewModelFactory(owner, bundle)
    // The store owner keeps this instance across recompositions, so the factory only runs when the
    // owner has no ChartIndicatorsViewModel yet.
    val viewModel = viewModel(
        modelClass = ChartIndicatorsViewModel::class.java,
        viewModelStoreOwner = owner,
        factory = factory,
        extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )

    // Runs again whenever the key changes, so a retained view model reports the current context.
    LaunchedEffect(analyticsContextKey) {
        viewModel.analyticsContext = analyticsContextKey
    }

    val indicators by viewModel.indicators.collectAsState()
    var isIndicatorsHintVisible by remember { mutableStateOf(false) }

    // Keyed on Unit, so the screen view is logged once each time the dialog enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        val params = LinkedHashMap<String, Any?>()
        params["context"] = viewModel.analyticsContext
        params["object"] = "indicatorsChartDialog"
        params["action"] = "viewed"
        params["screen_name"] = "indicators chart"
        viewModel.analytics.logEvent("screen_view", params)
    }

    // Relaunches on every flip of the flag but logs only on true, so each opening of the clear
    // sheet counts as one view.
    LaunchedEffect(isIndicatorsHintVisible) {
        if (isIndicatorsHintVisible) {
            val params = LinkedHashMap<String, Any?>()
            params["context"] = viewModel.analyticsContext
            params["object"] = "clearIndicatorsDialog"
            params["action"] = "viewed"
            params["screen_name"] = "clear indicators"
            viewModel.analytics.logEvent("screen_view", params)
        }
    }

    // Clear all here only opens the confirmation sheet; nothing is cleared until the sheet's
    // confirm button is pressed.
    IndicatorsListContent(
        indicators = indicators,
        onAddClick = { selected ->
            viewModel.addIndicators(selected)
            navigateBack()
        },
        updateVisibility = { isIndicatorsHintVisible = true },
    )

    AppBottomSheet(
        isVisible = isIndicatorsHintVisible,
        onDismissRequest = { isIndicatorsHintVisible = false },
    ) {
        // Confirm clears, hides the sheet and leaves the dialog; cancel only hides the sheet and
        // keeps the dialog open.
        ClearIndicatorsConfirmation(
            onClearAllClick = {
                viewModel.clearIndicators()
                isIndicatorsHintVisible = false
                navigateBack()
            },
            onCancelClick = { isIndicatorsHintVisible = false },
        )
    }
}

@Composable
fun IndicatorsListContent(
    indicators: List<ChartIndicator>,
    onAddClick: (List<ChartIndicator>) -> Unit,
    updateVisibility: () -> Unit,
) {
    var searchText by remember { mutableStateOf("") }
    // How many times each indicator is applied, starting from the current chart state.
    val indicatorTags = remember {
        // remember has no key, so the map is seeded from indicators only on first composition and
        // later list changes do not reseed it; duplicates are counted, e.g. [A, A, B] gives A=2,
        // B=1.
        SnapshotStateMap<ChartIndicator, Int>().apply {
            putAll(indicators.groupingBy { it }.eachCount())
        }
    }
    // Indicators tapped in this session, one entry per tap with repeats kept; this is what Apply
    // sends, not the indicators already on the chart.
    val selectedItems = remember { SnapshotStateList<ChartIndicator>() }

    Column(modifier = Modifier.fillMaxWidth()) {
        SheetTitle(R.string.app_chart_indicators_list_title, 16.dp, 64.dp)
        Gap(16.dp)
        SearchField(
            value = searchText,
            onValueChange = { searchText = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )

        // Weighted so the list or the empty state fills the height left between the search field
        // and the button row.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // A blank query keeps every entry, otherwise a case-insensitive substring match on
            // searchKey decides; the stable descending sort on membership in indicators moves
            // chart indicators first, e.g. entries A, B, C with only B on the chart give B, A, C.
            // Taps in this session do not reorder the list.
            val filtered = (
                if (searchText.isBlank()) {
                    ChartIndicator.entries
                } else {
                    ChartIndicator.entries.filter { it.searchKey.contains(searchText, ignoreCase = true) }
                }
                ).sortedWith(compareByDescending<ChartIndicator> { it in indicators })

            if (filtered.isNotEmpty()) {
                Gap(16.dp)
                LazyColumn {
                    // No item keys are given, so rows are matched by position; ListItemGetter
                    // supplies the content type.
                    items(filtered.size, null, ListItemGetter(filtered)) { index ->
                        IndicatorItemContent(filtered, indicatorTags, selectedItems, index)
                    }
                }
                Gap(30.dp)
            } else {
                // Equal-weight spacers above and below center the no-results texts vertically.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.app_instrument_list_search_no_results_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 24.dp),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
                Gap(10.dp)
                Text(
                    text = stringResource(R.string.app_instrument_list_search_no_results_description),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 24.dp),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption,
                )
                Spacer(Modifier.weight(1f))
            }
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clear all is offered only when the chart already has indicators.
            if (indicators.isNotEmpty()) {
                AppButton(
                    stringResource(R.string.app_general_button_clear_all),
                    updateVisibility,
                    Modifier.weight(1f),
                    AppButtonSize.Medium,
                    AppButtonColors(AppTheme.colors.backgroundSecondary, AppTheme.colors.textPrimary),
                )
                Gap(if (isSmallScreen()) 12.dp else 16.dp)
            }

            // The sum covers seeded and newly tapped counts: chart [A, A] plus one tap on B gives
            // A=2, B=1, so the title ends in (3); an empty map adds no suffix.
            val applyTitle = stringResource(R.string.app_positions_list_closed_filter_apply_button) +
                if (indicatorTags.values.isNotEmpty()) " (" + indicatorTags.values.sum() + ")" else ""

            // Stays disabled until the first tap in this session.
            AppButton(
                applyTitle,
                { onAddClick(selectedItems) },
                Modifier.weight(1f),
                AppButtonSize.Medium,
                AppButtonColors(AppTheme.colors.buttonPrimary, AppTheme.colors.onButtonPrimary),
                state = if (selectedItems.isNotEmpty()) ButtonState.Enabled else ButtonState.Disabled,
            )
        }
    }
}

/**
 * Holds no state; it lays out the two buttons and forwards their clicks to the caller.
 */
@Composable
fun ClearIndicatorsConfirmation(onClearAllClick: () -> Unit, onCancelClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        SheetTitle(R.string.app_bottomsheet_indicators_list_clear_confirmation_title)
        Gap(16.dp)
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            AppButton(
                stringResource(R.string.app_general_button_cancel),
                onCancelClick,
                Modifier.weight(1f),
                AppButtonSize.Medium,
                AppButtonColors.secondary(),
            )
            Gap(16.dp)
            AppButton(
                stringResource(R.string.app_general_button_clear_all),
                onClearAllClick,
                Modifier.weight(1f),
                AppButtonSize.Medium,
                AppButtonColors.primary(),
            )
        }
    }
}

@Composable
fun IndicatorItem(indicator: ChartIndicator, count: Int, onClick: () -> Unit) {
    // An indicator can be added at most 10 times.
    val isEnabled = count < 10
    // At a count of 10 or more the row ignores taps, so it adds no more selections.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled) { onClick() }
            .padding(horizontal = 16.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(indicator.titleRes),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        // The badge appears only once the indicator is applied at least once, whether seeded or
        // tapped.
        if (count > 0) {
            Gap(8.dp)
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.backgroundSecondary, CircleShape)
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Exactly 10 shows the max-tag string formatted with the count; 1 to 9 show the
                // bare number, e.g. 3 shows "3".
                val tag = if (count == 10) {
                    stringResource(R.string.app_chart_indicators_list_max_tag, count)
                } else {
                    count.toString()
                }
                Text(
                    text = tag,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
