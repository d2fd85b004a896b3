package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import com.pellaza.pa.markets.R

/*
 * The names first-commit SearchListContent.kt (the economic calendar's countries sheet, filterSheet) calls that no file
 * holds, in their plainest form: the sheet's events, its option, button, search field, flag and checkmark, and its names
 * of the countries (ComposeOwner.ComposeKey, as InitEventCoroutine fills it).
 */

/** The countries sheet's events (EconomicCalendarReducer reduces them). */
sealed interface FilterAction : CalendarScreenEvent {
    /** A country's row: it is picked or unpicked. */
    data class ToggleItem(val item: ComposeOwner.ComposeKey.Item) : FilterAction

    /** All or the popular countries picked. */
    data class SelectGroup(val group: ComposeOwner.ComposeKey.Popularity) : FilterAction

    data object ClearSelection : FilterAction

    /** The picked countries filter the list. */
    data object OnApplyFilter : FilterAction

    /** The sheet closed unapplied: the countries as it opened. */
    data class Restore(val sheet: ComposeOwner.ComposeKey) : FilterAction
}

val ComposeOwner.ComposeKey.filters: List<ComposeOwner.ComposeKey.Item> get() = items
val ComposeOwner.ComposeKey.group: ComposeOwner.ComposeKey.Popularity get() = popularity
val ComposeOwner.ComposeKey.selectedIds: List<String> get() = items.filter { it.isChecked }.map { it.code }
val ComposeOwner.ComposeKey.Item.value: String get() = code
val ComposeOwner.ComposeKey.Item.title: String get() = name
val ComposeOwner.ComposeKey.Item.iconUrl: String get() = flag
val ComposeOwner.ComposeKey.Item.isSelected: Boolean get() = isChecked

/** A sheet's option (all or the popular countries), marked while [checked]. */
@Composable
fun FilterSheetOption(title: String, onSelected: () -> Unit, checked: Boolean) =
    FilterChip(selected = checked, onClick = onSelected, label = { Text(title) })

/** A sheet's button in [colors] (by default the accent), pressable while [buttonState] is Enabled. */
@Composable
fun Button(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    colors: ButtonStyle.Colors = ButtonStyle.Colors(AppTheme.colors.accent, AppTheme.colors.buttonContent),
    buttonState: ButtonState,
) = androidx.compose.material3.Button(
    onClick, modifier, enabled = buttonState == ButtonState.Enabled,
    colors = ButtonDefaults.buttonColors(containerColor = colors.color, contentColor = colors.textColor),
) { Text(label) }

/** The search field over a sheet's list. */
@Composable
fun SearchField(query: String, queryUpdate: (String) -> Unit, modifier: Modifier) =
    OutlinedTextField(value = query, onValueChange = queryUpdate, modifier = modifier.fillMaxWidth(), singleLine = true)

/** The picture at [model]'s address (a country's flag). */
@Composable
fun RemoteImage(model: () -> String, modifier: Modifier, contentDescription: String?) =
    AsyncImage(model = model(), contentDescription = contentDescription, modifier = modifier)

/** A picked row's checkmark. */
val CheckMark = AppIcon(R.drawable.ic_vip_analytics_check_mark)

fun appIcon(icon: AppIcon): AppIcon = icon

@Composable
fun AppIcon.Draw() = Image(AppTheme.colors.accent)

/** The impact sheet's title of an impact. */
val CalendarEvent.ImpactItem.titleRes: Int
    get() = when (this) {
        CalendarEvent.ImpactItem.HIGH -> R.string.app_more_economic_calendar_filter_tag_impact_high
        CalendarEvent.ImpactItem.MEDIUM -> R.string.app_more_economic_calendar_filter_tag_impact_medium
        CalendarEvent.ImpactItem.LOW -> R.string.app_more_economic_calendar_filter_tag_impact_low
    }
