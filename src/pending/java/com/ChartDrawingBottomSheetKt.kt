/*
 * Shows a modal sheet of chart drawing tools grouped into titled horizontal rows, with a favorites
 * row on top, a dismissible tip about favorites and a remove-drawings button guarded by a
 * confirmation sheet. DrawingBottomSheet gets the view model and passes its collected state to
 * DrawingSectionsHost, which builds the sections. Each user action goes to the view model first
 * and then to the caller's callback. DrawingSection draws one row and opens a FavoritesDropdown
 * per tool for toggling favorites. The same favorites list from the state fills the top row and
 * decides the star mark in every other row.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ChartDrawingToolsViewModel.State as ChartDrawingToolsState
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.tinted
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay

/**
 * Tool selection and removal call the view model, then the caller's callback, then onClose, so the
 * sheet dismisses after acting. Toggling a favorite does not call onClose, so the sheet stays
 * open.
 */
@Composable
fun DrawingBottomSheet(
    isVisible: Boolean,
    isRemoveEnabled: Boolean,
    onClose: () -> Unit,
    onToolSelected: (DrawingTool) -> Unit,
    onToggleFavorite: (DrawingTool, Boolean) -> Unit,
    onRemoveRequest: () -> Unit,
) {
    // In preview or inspection mode nothing is rendered, so no Hilt view model has to be resolved
    // there.
    if (LocalInspectionMode.current) return
    val viewModel = hiltViewModel<ChartDrawingToolsViewModel>()

    // The state flow is collected inside the content lambda rather than at the top of this
    // function.
    ModalSheet(
        isVisible = isVisible,
        onClose = onClose,
        content = {
            val state by viewModel.stateFlow.collectAsState()
            DrawingSectionsHost(
                state = state,
                isRemoveEnabled = isRemoveEnabled,
                onToolSelected = { tool ->
                    viewModel.onToolSelected(tool)
                    onToolSelected(tool)
                    onClose()
                },
                onRemoveConfirmed = {
                    viewModel.onRemoveDrawings()
                    onRemoveRequest()
                    onClose()
                },
                onCloseFavoritesInfo = { viewModel.onFavoritesInfoClosed() },
                onToggleFavorite = { tool, isFavorite ->
                    viewModel.onToggleFavorite(tool, isFavorite)
                    onToggleFavorite(tool, isFavorite)
                },
            )
        },
    )
}

/**
 * Takes everything from its parameters and holds no state of its own. The column order is title,
 * optional tip, weighted list, then the remove button, so the list takes whatever height is left
 * and the button stays below it.
 */
@Composable
fun DrawingSectionsHost(
    state: ChartDrawingToolsState,
    isRemoveEnabled: Boolean,
    onToolSelected: (DrawingTool) -> Unit,
    onRemoveConfirmed: () -> Unit,
    onCloseFavoritesInfo: () -> Unit,
    onToggleFavorite: (DrawingTool, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        SheetTitle(R.string.app_chart_drawings_list_title)

        // The tip is shown until the incoming state reports it closed. Tapping the close icon only
        // calls onCloseFavoritesInfo, so the tip hides once the state changes.
        if (!state.isTipClosed) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(12.dp)),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_chart_draw_fav),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp)
                        .size(24.dp),
                    tint = AppTheme.colors.iconFavorite,
                )
                Text(
                    text = stringResource(R.string.app_chart_drawings_list_alert_favorites_info),
                    modifier = Modifier
                        .padding(start = 14.dp, top = 20.dp, bottom = 20.dp)
                        .weight(1f),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.bodyMedium,
                )
                // The clip comes before clickable so the touch target and its ripple are circular.
                AppIcons.get(IconTokens.Close).Icon(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onCloseFavoritesInfo),
                )
            }
            Spacer(Modifier.height(6.dp))
        }

        // Built once per composition of this host, since remember has no keys. Each group is
        // converted to an ImmutableList to match DrawingSection's parameter type; this gives six
        // static sections.
        val sections = remember {
            listOf(
                Pair(
                    R.string.app_chart_drawing_tools_subtitle_trend_lines,
                    DrawingTool.Groups.trendLines.toImmutableList()
                ),
                Pair(
                    R.string.app_chart_drawing_tools_subtitle_gann_and_fibonacci,
                    DrawingTool.Groups.gannAndFibonacci.toImmutableList()
                ),
                Pair(
                    R.string.app_chart_drawing_tools_subtitle_patterns,
                    DrawingTool.Groups.patterns.toImmutableList()
                ),
                Pair(
                    R.string.app_chart_drawing_tools_subtitle_forecasting_and_measurement,
                    DrawingTool.Groups.forecastingAndMeasurement.toImmutableList()
                ),
                Pair(
                    R.string.app_chart_drawing_tools_subtitle_geometric_shapes,
                    DrawingTool.Groups.geometricShapes.toImmutableList()
                ),
                Pair(
                    R.string.app_chart_drawing_tools_subtitle_annotation,
                    DrawingTool.Groups.annotation.toImmutableList()
                ),
            )
        }

        // weight(1f) makes the list fill the space between the header part and the remove button.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = 4.dp),
        ) {
            // The favorites section is a separate unkeyed item placed before the static sections.
            // state.favorites is passed as both tools and favorites, so every tool in it shows the
            // star. With no favorites, its title still shows above an empty row.
            item {
                DrawingSection(
                    sectionTitle = R.string.app_chart_drawing_tools_subtitle_favorites,
                    tools = state.favorites,
                    favorites = state.favorites,
                    onToolSelected = onToolSelected,
                    onToggleFavorite = onToggleFavorite,
                )
            }
            // Each section is keyed by its string resource id, which is distinct for all six, so
            // items keep their identity and animateItem can track them.
            items(sections, key = { it.first }) { (title, tools) ->
                DrawingSection(
                    sectionTitle = title,
                    tools = tools,
                    favorites = state.favorites,
                    onToolSelected = onToolSelected,
                    onToggleFavorite = onToggleFavorite,
                )
            }
        }

        // The remove button only shows this sheet; onRemoveConfirmed runs only on confirm, and
        // cancelling does nothing.
        val removeConfirmation = rememberConfirmationBottomSheet(
            title = stringResource(R.string.app_chart_drawings_remove_confirmation_bottomsheet_title),
            confirmText = stringResource(R.string.app_chart_drawings_remove_confirmation_bottomsheet_button),
            cancelText = stringResource(R.string.app_general_button_cancel),
            onCancel = {},
            onConfirm = onRemoveConfirmed,
        )

        KinButton(
            text = stringResource(R.string.app_chart_drawings_list_button_remove_drawings),
            onClick = { removeConfirmation.show() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp),
            status = if (isRemoveEnabled) ButtonStatus.Enabled else ButtonStatus.Disabled,
        )
    }
}

/**
 * Declared on LazyItemScope so the section's Column and each tool box can use animateItem. Opening
 * the menu and toggling a favorite are handled per tool, while selection goes straight to
 * onToolSelected.
 */
@Composable
fun LazyItemScope.DrawingSection(
    sectionTitle: Int,
    tools: ImmutableList<DrawingTool>,
    favorites: ImmutableList<DrawingTool>,
    onToolSelected: (DrawingTool) -> Unit,
    onToggleFavorite: (DrawingTool, Boolean) -> Unit,
) {
    Column(modifier = Modifier.animateItem()) {
        Text(
            text = stringResource(sectionTitle),
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 12.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.titleSmall,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each tool is its own key, so one list must not hold the same tool twice: Compose
            // rejects duplicate keys in a lazy layout.
            items(tools, key = { it }) { tool ->
                Box(modifier = Modifier.animateItem()) {
                    // Kept inside the keyed item, so each tool has its own menu flag.
                    var isMenuExpanded by remember { mutableStateOf(false) }
                    // Recomputed only when a different favorites list arrives. For example, with
                    // favorites [A, B], tool B gets the star and tool C does not.
                    val isFavorite = remember(favorites) { favorites.contains(tool) }
                    val rowColors = ListRowItemColors(
                        AppTheme.colors.contentPrimary,
                        Color.Transparent,
                        AppTheme.colors.borderPrimary,
                        1,
                    )

                    // Arguments are positional. The first lambda selects the tool, and the last
                    // one sets isMenuExpanded so the FavoritesDropdown below opens.
                    ListRowItem(
                        rowColors,
                        painterResource(tool.icon).tinted(tint = AppTheme.colors.contentPrimary),
                        stringResource(tool.title),
                        { onToolSelected(tool) },
                        Modifier.widthIn(max = 88.dp),
                        if (isFavorite) {
                            // The star icon is given only to favorite tools; the others get null.
                            painterResource(R.drawable.ic_chart_draw_fav)
                                .tinted(tint = AppTheme.colors.iconFavorite)
                        } else {
                            null
                        },
                        false,
                        { isMenuExpanded = true },
                    )

                    // The callback passes the wanted new state, the inverse of the current one: a
                    // tool that is a favorite sends false.
                    FavoritesDropdown(
                        isExpanded = isMenuExpanded,
                        onClose = { isMenuExpanded = false },
                        isFavorite = isFavorite,
                        onToggleFavorite = { onToggleFavorite(tool, !isFavorite) },
                    )
                }
            }
        }
    }
}

/**
 * Wraps FavoriteToggleSheet in a DropdownMenu. Choosing an option in the sheet calls onClose, and
 * dismissing the menu calls onClose too.
 */
@Composable
fun FavoritesDropdown(
    isExpanded: Boolean,
    onClose: () -> Unit,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
) {
    // The shown value starts from the first isFavorite. Because remember has no key, later changes
    // reach it only through the effect below.
    var isFavoriteState by remember { mutableStateOf(isFavorite) }

    // Takes over the new value after a short delay
    LaunchedEffect(isFavorite) {
        // A change to isFavorite restarts the effect and cancels any pending delay, so the sheet
        // keeps showing the old value for 100 ms. If several changes arrive within that window,
        // only the last one is applied.
        delay(100)
        isFavoriteState = isFavorite
    }

    DropdownMenu(
        expanded = isExpanded,
        onDismissRequest = onClose,
        modifier = Modifier.background(AppTheme.colors.backgroundElevated, RectangleShape),
        offset = DpOffset(0.dp, 8.dp),
    ) {
        // The current colors and typography are provided again to the menu content, so
        // FavoriteToggleSheet draws with the same theme values.
        AppThemeProvider(
            colors = AppTheme.colors,
            typography = AppTheme.typography,
        ) {
            FavoriteToggleSheet(
                isFavorite = isFavoriteState,
                onFavoriteSelected = onClose,
                onToggleFavorite = onToggleFavorite,
            )
        }
    }
}
