package com

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pellaza.pa.markets.R

/**
 * The transaction details sheet's state (TransactionDetailsKt): the operation's details as they
 * load, and whether its cancel is being sent.
 */
data class TransactionDetailsState(
    val transactionId: Long = 0L,
    val showBonusDetails: Boolean = false,
    val details: ScreenContent<Details> = ScreenContent.Loading,
    val isCancelling: Boolean = false,
    /** The loaded operation (its kind and notice action). */
    val model: TransactionDetailsModel.TransactionDetails? = null,
) {
    /** A participant's logo: a drawable or an image's address. */
    sealed interface Logo {
        data class Resource(val id: Int) : Logo

        data class Url(val url: String) : Logo
    }

    enum class NoticeKind { NONE, INFO, WARNING, ERROR }

    data class Notice(val kind: NoticeKind = NoticeKind.NONE, val text: String = "", val actionText: String = "")

    data class Bonus(val label: String, val value: String)

    sealed interface Participants {
        data class Single(val logo: Logo, val name: String) : Participants

        data class Transfer(val fromLogo: Logo, val fromName: String, val toLogo: Logo, val toName: String) : Participants
    }

    data class Details(
        val id: Long,
        val icon: AppIcon?,
        val title: String,
        val status: TransactionStatus?,
        val participants: Participants,
        val notice: Notice,
        val direction: TransactionInfo.Direction,
        val amount: String,
        val localAmount: String,
        val bonus: Bonus?,
        val commission: String,
        val date: String,
        val isCancellable: Boolean,
    )
}

/** An operation's direction, as the amount's label names it. */
object TransactionInfo {
    enum class Direction { DEPOSIT, WITHDRAWAL, OTHER }
}

/** An operation's status on the sheet: its name and colour. */
sealed interface TransactionStatus {
    @get:StringRes
    val titleRes: Int
    val color: (AppThemeColors) -> Color

    enum class Standard(override val titleRes: Int, override val color: (AppThemeColors) -> Color) : TransactionStatus {
        PENDING(R.string.app_funds_transaction_status_pending, { it.warning }),
        APPROVED(R.string.app_funds_transaction_status_approved, { it.positive }),
        REJECTED(R.string.app_funds_transaction_status_rejected, { it.negative }),
        CANCELLED(R.string.app_funds_transaction_status_cancelled, { it.textSecondary }),
    }
}

/** The small status mark beside the status name (ServiceFactory case 89's tJ0()). */
class StatusSlot {
    @Composable
    fun Content(status: TransactionStatus) {
        Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(status.color(AppTheme.colors)))
    }
}

/** A notice banner's colours: its background and icon. */
class NoticeStyle(val background: Color, val icon: AppIcon)

/** A notice: its icon and text on [style]'s background, with [actionText] as a link when there is one. */
@Composable
fun NoticeBanner(text: String, modifier: Modifier, style: NoticeStyle, actionText: String, onAction: () -> Unit) {
    Row(
        modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(style.background.copy(alpha = 0.15f)).padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        style.icon.Image(tint = style.background, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(text, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
            if (actionText.isNotEmpty()) {
                Text(
                    actionText,
                    Modifier.padding(top = 4.dp).clickable(onClick = onAction),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.accent,
                )
            }
        }
    }
}

val AppIcons.NoticeInfo: AppIcon get() = AppIcon(R.drawable.ic_fbs_warning_info)
val AppIcons.NoticeWarning: AppIcon get() = AppIcon(R.drawable.ic_fbs_warning_attention)
val AppIcons.NoticeError: AppIcon get() = AppIcon(R.drawable.ic_fbs_warning_negative)
val AppIcons.TransferArrow: AppIcon get() = AppIcon(R.drawable.ic_arrow_l_left)

/** Draws the icon at its own colours. */
@Composable
fun AppIcon.Content(modifier: Modifier = Modifier) = Image(painterResource(id), contentDescription = null, modifier = modifier)

/** How a remote image is asked for (the flags of the first commit's image loader). */
class ImageParams(@JvmField val flags: Int)

/** The logo [model] gives: a drawable, or an image loaded from its address with [placeholder] meanwhile. */
@Composable
fun RemoteImage(model: () -> TransactionDetailsState.Logo, modifier: Modifier, params: ImageParams, placeholder: Painter) {
    when (val logo = model()) {
        is TransactionDetailsState.Logo.Resource -> Image(painterResource(logo.id), contentDescription = null, modifier = modifier)
        is TransactionDetailsState.Logo.Url ->
            AsyncImage(model = logo.url, contentDescription = null, modifier = modifier, placeholder = placeholder, error = placeholder)
    }
}

/** A thin line across. */
@Composable
fun SeparatorLine(modifier: Modifier, color: Color) {
    Box(modifier.height(1.dp).background(color))
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = CircularProgressIndicator(modifier)

/** The failed load: its message and a retry. */
@Composable
fun ErrorState(modifier: Modifier = Modifier, onRetry: () -> Unit) = ErrorPlaceholder(onRetry = onRetry, modifier = modifier)

/** A button's colours, under the sheet's name. */
object ButtonStyles {
    @Suppress("FunctionName")
    fun Colors(container: Color, content: Color): ButtonColors = ButtonColors.Custom(container, content)
}
