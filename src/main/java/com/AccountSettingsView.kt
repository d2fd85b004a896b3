/*
 * Draws an account settings widget: a centered row holding an account switcher pill and, when
 * metrics are given, a metrics summary beside it plus metrics details below the row. The state's
 * type decides the pill's look and what a tap does. Outlined only draws a border. Info stores the
 * type in remembered local state that is handed to an info dialog. Switchable sends a click event,
 * carrying the analytics context, to the supplied handler. The dialog state is the only state held
 * here; all events leave through accountSettingsAction.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import androidx.compose.ui.platform.testTag
import com.EventHandler2 as Consumer

/**
 * RoundedCornerShape(100) rounds each corner by 100 percent, so the ends are fully round; clip,
 * border and background share this one shape so their outlines match.
 */
public val switcherShape: RoundedCornerShape = RoundedCornerShape(100)

@Composable
public fun AccountSettingsContent(
    accountSettingsState: AccountSettingsWidgetState,
    metrics: MetricsWidgetSource?,
    analyticsContext: String,
    accountSettingsAction: Consumer<in AccountSettingsWidgetEvent>,
) {
    Column(modifier = Modifier.testTag("AccountSettingsWidget")) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            AccountSwitcherItem(
                accountSettingsState = accountSettingsState,
                analyticsContext = analyticsContext,
                accountSettingsAction = accountSettingsAction,
            )
            // With null metrics the row holds only the switcher, and no spacer is added.
            if (metrics != null) {
                Spacer(modifier = Modifier.width(6.dp))
                MetricsWidgetSummary(metrics)
            }
        }
        if (metrics != null) {
            MetricsWidgetDetails(metrics)
        }
    }
}

@Composable
public fun AccountSwitcherItem(
    accountSettingsState: AccountSettingsWidgetState,
    analyticsContext: String,
    accountSettingsAction: Consumer<in AccountSettingsWidgetEvent>,
) {
    // Stays null until an Info pill is tapped, which stores that pill's type here.
    val infoState = remember { mutableStateOf<AccountSettingsWidgetState.Type?>(null) }
    // The trailing callback is the dialog's confirm hook; it sends InfoConfirmed to the same
    // handler that receives switcher clicks.
    AccountInfoDialog(infoState, analyticsContext) {
        accountSettingsAction.accept(AccountSettingsWidgetEvent.InfoConfirmed)
    }

    val account = accountSettingsState.text
    val type = accountSettingsState.type
    val background = accountSettingsState.background
    val textStyle = AppTheme.typography.label
    // Outlined has no fill behind the text, so it uses the primary text color; filled types use
    // the on-accent color.
    val textColor = if (type == AccountSettingsWidgetState.Type.Outlined) {
        AppTheme.colors.textPrimary
    } else {
        AppTheme.colors.textOnAccent
    }

    val shape = switcherShape
    // The 12dp vertical padding comes before the clip, so it sits outside the pill; the border and
    // background added after the clip follow the rounded shape.
    val clipped = Modifier
        .padding(vertical = 12.dp)
        .clip(shape)
    // Outlined gets no clickable, so tapping it does nothing; only Info and Switchable react.
    val switcherModifier = when (type) {
        is AccountSettingsWidgetState.Type.Outlined ->
            clipped.border(1.dp, background(AppTheme.colors), shape)

        is AccountSettingsWidgetState.Type.Info ->
            clipped
                .background(background(AppTheme.colors), shape)
                .clickable { infoState.value = accountSettingsState.type }

        is AccountSettingsWidgetState.Type.Switchable ->
            clipped
                .background(background(AppTheme.colors), shape)
                .clickable {
                    accountSettingsAction.accept(AccountSettingsWidgetEvent.SwitcherClicked(analyticsContext))
                }
    }

    // The 10dp by 2dp padding comes after the shape modifiers, so it spaces the text inside the
    // pill.
    Text(
        text = account,
        modifier = switcherModifier
            .testTag("AccountSwitcher")
            .padding(
                horizontal = 10.dp,
                vertical = 2.dp
            ),
        color = textColor,
        style = textStyle,
    )
}
