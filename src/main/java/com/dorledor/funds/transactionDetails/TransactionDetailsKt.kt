/*
 * Renders a transaction-details sheet in Compose from a TransactionDetailsState.
 * TransactionDetailsBody picks a loading indicator, an error view with retry, or the loaded
 * layout. The loaded layout stacks optional sections in a scrolling column, and each section shows
 * only when its data is present. User actions are not handled here: each one is sent as a
 * TransactionDetailsEvent through the Function1Adapter's onChanged, so the caller decides what
 * happens. Label and value rows share one layout, with the label filling the free width and the
 * value aligned to the end.
 */
package com.dorledor.funds.transactionDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.AppButton
import com.AppIcon
import com.AppIcons
import com.AppTheme
import com.ButtonStatus
import com.ButtonStyles
import com.ErrorState
import com.IconDelegate
import com.ImageParams
import com.LoadingIndicator
import com.NoticeBanner
import com.NoticeError
import com.NoticeInfo
import com.NoticeStyle
import com.NoticeWarning
import com.RemoteImage
import com.SeparatorLine
import com.StatusSlot
import com.TransactionDetailsState
import com.TransactionInfo
import com.TransactionStatus
import com.TransferArrow
import com.ScreenContent as UiState
import com.Content
import com.FbsIcon
import com.emphasized
import com.pellaza.pa.markets.R

/**
 * Registers the CopyIcon painter as an AppIcons extension through IconDelegate, so it can be drawn
 * with Content like other app icons; the transaction id row uses it.
 */
val AppIcons.TransactionCopy: FbsIcon by IconDelegate(3, CopyIcon)

/**
 * Draws one party as a pill: a 20dp remote logo, with the funds-transfer drawable as placeholder,
 * then the name in caption style, inside a 24dp rounded outline at 20% opacity.
 */
@Composable
fun TransactionParticipant(logo: TransactionDetailsState.Logo, name: String) {
    Row(
        modifier = Modifier
            .border(1.dp, AppTheme.colors.outline.copy(alpha = 0.2f), RoundedCornerShape(24.dp))
            .padding(start = 8.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            { logo },
            Modifier.size(20.dp),
            params = ImageParams(122),
            placeholder = painterResource(R.drawable.ic_funds_transfer)
        )
        Text(
            name,
            Modifier.padding(start = 6.dp),
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Lays out loaded details from top to bottom, skipping any section whose source is null, empty or
 * zero, so a sparse record yields a shorter sheet rather than blank rows. From state only
 * isCancelling is read; details supplies every displayed value.
 */
@Composable
fun TransactionDetailsLoaded(
    state: TransactionDetailsState,
    details: TransactionDetailsState.Details,
    onEvent: Function1Adapter,
    statusSlot: StatusSlot
) {
    // The column scrolls by itself, so a record with every optional row present stays reachable.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Copied into locals so the null checks below can smart-cast them inside their blocks.
        val icon = details.icon
        val status = details.status
        val bonus = details.bonus
        val notice = details.notice

        if (icon != null) {
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.neutral),
                contentAlignment = Alignment.Center
            ) {
                icon.Content(Modifier.size(32.dp))
            }
        }
        if (details.title.isNotEmpty()) {
            Text(
                details.title,
                Modifier.padding(top = 8.dp),
                style = AppTheme.typography.title
            )
        }
        // The status computes its own text color from the theme palette, and statusSlot then draws
        // whatever extra content the caller supplies for that status, 4dp to the right.
        if (status != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(status.titleRes),
                    color = status.color.invoke(AppTheme.colors),
                    style = AppTheme.typography.label
                )
                Spacer(Modifier.width(4.dp))
                statusSlot.Content(status)
            }
        }
        TransactionParticipants(details)

        // NONE maps to no style, which hides the banner; each other kind picks a theme color and
        // its matching notice icon, for example WARNING gives the warning color with the warning
        // icon.
        val noticeStyle = when (notice.kind) {
            TransactionDetailsState.NoticeKind.NONE -> null
            TransactionDetailsState.NoticeKind.INFO -> NoticeStyle(AppTheme.colors.neutral, AppIcons.NoticeInfo)
            TransactionDetailsState.NoticeKind.WARNING -> NoticeStyle(AppTheme.colors.warning, AppIcons.NoticeWarning)
            TransactionDetailsState.NoticeKind.ERROR -> NoticeStyle(AppTheme.colors.negative, AppIcons.NoticeError)
        }
        if (noticeStyle != null) {
            NoticeBanner(
                notice.text,
                Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                noticeStyle,
                notice.actionText
            ) {
                // The banner action only forwards NoticeActionClick; the consumer of onEvent
                // decides the effect.
                onEvent.onChanged(TransactionDetailsEvent.NoticeActionClick)
            }
        }
        SeparatorLine(
            Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
            color = AppTheme.colors.neutral
        )
        Spacer(Modifier.height(16.dp))
        // Withdrawals and deposits get their own amount wording, and any other direction falls
        // back to the generic amount label.
        TransactionDetailsRow(
            stringResource(
                when (details.direction) {
                    TransactionInfo.Direction.WITHDRAWAL -> R.string.app_funds_bottomsheet_transaction_amount_withdrawal
                    TransactionInfo.Direction.DEPOSIT -> R.string.app_funds_bottomsheet_transaction_amount_deposit
                    else -> R.string.app_funds_bottomsheet_transaction_amount
                }
            ),
            details.amount,
            AppTheme.typography.headline.emphasized()
        )
        if (details.localAmount.isNotEmpty()) {
            TransactionDetailsRow(
                stringResource(R.string.app_funds_bottomsheet_transaction_amount_local_currency),
                details.localAmount,
                AppTheme.typography.body.emphasized()
            )
        }
        // The bonus shows only when one exists and the status equals APPROVED, so a bonus on any
        // other status stays hidden.
        if (bonus != null && status == TransactionStatus.Standard.APPROVED) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth()) {
                Text(
                    bonus.label,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
                // The weighted spacer takes all free width and pushes the bonus logo and value to
                // the end, while the fixed 8dp spacer keeps a minimum gap after the label.
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(8.dp))
                Image(
                    painterResource(R.drawable.ic_deposit_bonus_logo),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    bonus.value,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body.emphasized()
                )
            }
        }
        if (details.commission.isNotEmpty()) {
            TransactionDetailsRow(
                stringResource(R.string.app_funds_bottomsheet_transaction_commission),
                details.commission,
                AppTheme.typography.body.emphasized()
            )
        }
        // The date value keeps the default body style, whereas amount and commission are
        // emphasized.
        if (details.date.isNotEmpty()) {
            TransactionDetailsRow(
                stringResource(R.string.app_funds_bottomsheet_transaction_date_of_request),
                details.date
            )
        }
        // An id of 0 counts as missing, so no id row is drawn.
        if (details.id != 0L) {
            // The remembered source keeps one instance across recompositions; the clickable below
            // reports presses into it, and collectIsPressedAsState turns them into state that
            // recomposes this row.
            val interactionSource = remember { MutableInteractionSource() }
            // The copy icon is dimmed while the row is pressed
            val copyIconAlpha = if (interactionSource.collectIsPressedAsState().value) 0.6f else 1.0f
            Row(
                Modifier
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // The whole row is the tap target, and with indication null the icon's
                        // alpha change is the only press feedback. The click only emits
                        // CopyIdClick, and the event's consumer does the copying.
                        onEvent.onChanged(TransactionDetailsEvent.CopyIdClick)
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.app_funds_bottomsheet_transaction_id),
                    Modifier.weight(1f),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
                Text(
                    details.id.toString(),
                    Modifier.padding(start = 8.dp),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body
                )
                AppIcons.TransactionCopy.Content(
                    Modifier.padding(start = 12.dp).align(Alignment.CenterVertically).alpha(copyIconAlpha)
                )
            }
        }
        // A cancellable transaction gets a cancel button that shows a loading status while
        // state.isCancelling is true; otherwise a 10dp spacer keeps some space at the bottom.
        if (details.isCancellable) {
            AppButton(
                stringResource(R.string.app_funds_bottomsheet_transaction_cancel_button),
                { onEvent.onChanged(TransactionDetailsEvent.CancelClick) },
                Modifier.padding(vertical = 20.dp).fillMaxWidth().padding(horizontal = 16.dp),
                colors = ButtonStyles.Colors(AppTheme.colors.neutral, AppTheme.colors.textPrimary),
                status = if (state.isCancelling) ButtonStatus.Loading else ButtonStatus.Enabled
            )
        } else {
            Spacer(Modifier.height(10.dp))
        }
    }
}

/**
 * Loading and error are centered in a full-width box with a fixed 470dp height, so both have the
 * same size, while on success the box wraps the loaded column.
 */
@Composable
fun TransactionDetailsBody(
    state: TransactionDetailsState,
    onEvent: Function1Adapter,
    statusSlot: StatusSlot
) {
    val details = state.details
    Box(
        modifier = if (details !is UiState.Success) Modifier.height(470.dp).fillMaxWidth() else Modifier
    ) {
        // On error, retry wraps the whole current state into a Retry event.
        when (details) {
            is UiState.Loading -> LoadingIndicator(Modifier.align(Alignment.Center))
            is UiState.Success -> TransactionDetailsLoaded(state, details.data, onEvent, statusSlot)
            is UiState.Error -> ErrorState(
                Modifier.align(Alignment.Center),
                onRetry = { onEvent.onChanged(TransactionDetailsEvent.Retry(state)) }
            )
        }
    }
}

/**
 * The label takes all remaining width through its weight and is always body text in the secondary
 * color; the value is end-aligned at least 8dp after it, and only its style can be changed.
 */
@Composable
fun TransactionDetailsRow(
    label: String,
    value: String,
    valueStyle: TextStyle = AppTheme.typography.body
) {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth()) {
        Text(
            label,
            Modifier.weight(1f),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
        Text(
            value,
            Modifier.padding(start = 8.dp),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = valueStyle
        )
    }
}

/**
 * Single shows one participant pill; Transfer shows the source and destination pills joined by a
 * transfer arrow with 5dp of padding on each side.
 */
@Composable
fun TransactionParticipants(details: TransactionDetailsState.Details) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (val participants = details.participants) {
            is TransactionDetailsState.Participants.Single -> {
                TransactionParticipant(participants.logo, participants.name)
            }
            is TransactionDetailsState.Participants.Transfer -> {
                TransactionParticipant(participants.fromLogo, participants.fromName)
                AppIcons.TransferArrow.Content(Modifier.padding(horizontal = 5.dp))
                TransactionParticipant(participants.toLogo, participants.toName)
            }
        }
    }
}
