package com

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.FbsAccountCardModel

/** Where an event of a screen goes (its store's dispatch, through the screen's Actions). */
fun interface EventSink<in T> {
    operator fun invoke(event: T)
}

/** What the account settings screen's rows send (AccountSettingsContent.Actions turns them into store actions). */
sealed interface AccountSettingsScreenEvent {
    data object OnDepositToActiveAccount : AccountSettingsScreenEvent
    data class OnSwitchPrimaryAccount(
        val state: AccountSettingsState.AccountSettingsContent,
        val accountCard: MutableState<FbsAccountCardModel>,
    ) : AccountSettingsScreenEvent
    data object OnClickPlatformInfo : AccountSettingsScreenEvent
    data object OnLeverageClick : AccountSettingsScreenEvent
    data object OnTooltipLeverage : AccountSettingsScreenEvent
    /** The swap-free switch was tapped; [current] is its value before the tap. */
    data class OnSwapFreeSwitchChanged(val current: Boolean) : AccountSettingsScreenEvent
    data object OnTooltipSwapFree : AccountSettingsScreenEvent
    data object OnPartnerAttachmentClick : AccountSettingsScreenEvent
    data class OnAutoTradeSwitchOn(val checked: Boolean) : AccountSettingsScreenEvent
    data class OnAutoTradeSwitchOff(val checked: Boolean) : AccountSettingsScreenEvent
    data class OnClickOneTapTrading(val visible: MutableState<Boolean>) : AccountSettingsScreenEvent
    data class OnCopy(val text: String) : AccountSettingsScreenEvent
    data object OnGenerateMtPassword : AccountSettingsScreenEvent
    data object OnGenerateConfirmed : AccountSettingsScreenEvent
    data object OnGenerateDismissed : AccountSettingsScreenEvent
    data object OnBack : AccountSettingsScreenEvent
}

/**
 * The app's settings for the account settings screen, handed to its composables through LocalUiContracts
 * (the destination provides its view model's callbacks under this type).
 */
class AccountSettingsUiContract(val config: Config = Config()) {
    class Config(
        @StringRes val bannerZeroBalanceDescription: Int = R.string.app_account_settings_banner_zero_balance_description,
        /** Switching the primary account from this screen is off: the account list does it. */
        val isSwitchPrimaryAccountSupported: Boolean = false,
        /** A line under the account card ("" = none). */
        val infoPrimaryAccountContent: String = "",
        @StringRes val platformServerCaption: Int = R.string.app_account_settings_platform_server_caption,
    )

    /** The app's own content at the end of the screen (none). */
    @Composable
    fun BottomContent() = Unit
}

/** The account settings view model's callbacks: the screen's UI contract. */
typealias AccountSettingsCallbacks = AccountSettingsUiContract

/** The screen dependencies that a destination hands to its composables: the UI contracts. */
val LocalDependencies = LocalUiContracts

/** The loading overlay under the name its callers give it (Overlays.animatedOverlay): the first commit's animatedOverlay (Overlays.kt). */
object Overlays {
    @JvmStatic
    @Composable
    fun animatedOverlay(modifier: Modifier = Modifier, dimmed: Boolean = false, delayMs: Long = 0L) {
        com.animatedOverlay(modifier)
    }
}

/** A text button in the accent colour. */
@Composable
fun PublicTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = FbsTheme.colors.textAccent, style = FbsTheme.typography.body2)
    }
}

/** A checkbox handler that calls [onChecked] when it turns on and [onUnchecked] when it turns off. */
@Composable
fun rememberCheckedChangeHandler(onChecked: (Boolean) -> Unit, onUnchecked: (Boolean) -> Unit): (Boolean) -> Unit =
    remember(onChecked, onUnchecked) { { checked: Boolean -> if (checked) onChecked(checked) else onUnchecked(checked) } }

/** A card of the account's trading server: its name, a caption, an action, and more content under it. */
@Composable
fun FboAccountServerCard(
    title: String,
    serverTitle: String,
    trailingContent: @Composable () -> Unit,
    onClickPlatformInfo: () -> Unit,
    requireMoreContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(FbsTheme.colors.defaultInverseElevation3).padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f).clickable(onClick = onClickPlatformInfo)) {
                Text(serverTitle, color = FbsTheme.colors.textSecondary, style = FbsTheme.typography.caption)
                Text(title, color = FbsTheme.colors.textPrimary, style = FbsTheme.typography.body2)
            }
            trailingContent()
        }
        requireMoreContent()
    }
}

/** A labelled checkbox with a description, a loading state and an info tip. */
@Composable
fun FboCheckBox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    description: String,
    loading: Boolean = false,
    onTooltipClick: () -> Unit = {},
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(label, color = FbsTheme.colors.textPrimary, style = FbsTheme.typography.body2,
                modifier = Modifier.clickable(onClick = onTooltipClick))
            Text(description, color = FbsTheme.colors.textSecondary, style = FbsTheme.typography.caption)
        }
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}

/** A tappable row with a title and a description (and an info tip when [onTooltipClick] is given). */
@Composable
fun FboListItem(title: String, onClick: () -> Unit, description: String, onTooltipClick: (() -> Unit)? = null) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(title, color = FbsTheme.colors.textPrimary, style = FbsTheme.typography.body2)
        Text(description, color = FbsTheme.colors.textSecondary, style = FbsTheme.typography.caption,
            modifier = if (onTooltipClick != null) Modifier.clickable(onClick = onTooltipClick) else Modifier)
    }
}
