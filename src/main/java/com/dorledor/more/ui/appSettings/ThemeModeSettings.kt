/*
 * Builds the screen where the user picks a light, dark or system theme. ThemeModeSettings reads
 * the current mode from AppSettingsState and draws one ThemeModeOption per ThemeMode entry, placed
 * in a card under a title and description. Each option looks up its icon and label and gets an
 * accent border when it matches the state. On click it sends SelectThemeMode through the actor and
 * changes nothing itself, so the new choice appears only when the caller recomposes with updated
 * state.
 */
package com.dorledor.more.ui.appSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.Actor
import com.AppSettingsAction
import com.AppSettingsState
import com.AppTheme
import com.FbsIcon
import com.FbsIcons
import com.IconDelegate
import com.SettingsTopBar
import com.ThemeMode
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.toIcon
import com.iconResource
import com.shouldUseFixedIconSize

@Composable
fun ThemeModeSettings(
    state: AppSettingsState,
    actor: Actor<in AppSettingsAction>
) {

    // In the card's modifier chain, clip comes before background so the fill follows the 12 dp
    // rounded corners, and the final 20 dp padding follows background so it spaces the text inside
    // the card.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = SettingsTopBar.content,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.backgroundSecondary)
                    .padding(20.dp)
            ) {
                Text(
                    text = stringResource(R.string.app_app_settings_screen_mode_preference_title),
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.textPrimary,
                )

                Text(
                    text = stringResource(R.string.app_app_settings_screen_mode_preference_description),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // Each option compares itself to this value, so only the entry equal to
                    // state.theme is drawn as selected.
                    val mode = state.theme

                    // Because the loop iterates entries, an added ThemeMode appears here
                    // automatically, in declaration order, spread edge to edge by SpaceBetween.
                    for (themeMode in ThemeMode.entries) {
                        ThemeModeOption(
                            themeMode = themeMode,
                            isSelected = mode == themeMode,
                            actor = actor,
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun ThemeModeOption(
    themeMode: ThemeMode,
    isSelected: Boolean,
    actor: Actor<in AppSettingsAction>
) {
    // The when has no else branch and covers all ThemeMode entries, so a new entry will not
    // compile until it gets an icon and a label here.
    val (icon, title) = when (themeMode) {
        ThemeMode.SYSTEM -> FbsIcons.AppSettingThemeSystem to R.string.app_app_settings_screen_mode_preference_options_system
        ThemeMode.LIGHT -> FbsIcons.AppSettingThemeLight to R.string.app_app_settings_screen_mode_preference_options_light
        ThemeMode.DARK -> FbsIcons.AppSettingThemeDark to R.string.app_app_settings_screen_mode_preference_options_dark
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border is always drawn, and only its colour switches between accent and transparent.
        // Padding comes after border and clickable, so the 6 dp gap lies inside both the outline
        // and the tap target.
        icon(
            modifier = Modifier
                .border(2.dp, if (isSelected) AppTheme.colors.accent else Color.Transparent, RoundedCornerShape(12.dp))
                .clickable(onClick = { actor.act(AppSettingsAction.SelectThemeMode(themeMode)) })
                .padding(6.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(id = title), style = AppTheme.typography.body)
    }
}

/**
 * Each theme icon converts its drawable with toIcon at the size iconSize returns, so all three
 * follow one sizing rule.
 */
val FbsIcons.AppSettingThemeSystem: FbsIcon by IconDelegate(3) {
    iconResource(R.drawable.ic_app_settings_theme_system, 0).toIcon(iconSize())
}

val FbsIcons.AppSettingThemeLight: FbsIcon by IconDelegate(3) {
    iconResource(R.drawable.ic_app_settings_theme_light, 0).toIcon(iconSize())
}

val FbsIcons.AppSettingThemeDark: FbsIcon by IconDelegate(3) {
    iconResource(R.drawable.ic_app_settings_theme_dark, 0).toIcon(iconSize())
}

// A fixed preview size where required, otherwise the drawable keeps its own size.
@Composable
fun iconSize(): DpSize =
    if (shouldUseFixedIconSize()) DpSize(64.dp, 120.dp) else DpSize.Unspecified
