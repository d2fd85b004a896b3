/*
 * Renders a money transfer screen in Compose from a TransferState, showing a loader, an error view
 * with retry, a disabled amount form, or the full form with the account card and submit button.
 * drawTransferState picks the layout, and every user action goes out as a TransferScreenEvent
 * through the onAction handler that it passes down to the other composables. Local state is
 * limited to a focus requester, an interaction source and the measured height of the destination
 * row. filterDecimalInput is a plain helper that passes amount text on only when it is blank or
 * has at most two decimals after the format's separator.
 */
package com.pellaza.transfers.transfer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.AmountVisualTransformation
import com.AppTheme
import com.ButtonState
import com.ErrorView
import com.ActionHandler as EventHandler
import com.FbsButton
import com.FbsLoader
import com.NumberFormats
import com.TransferScreenEvent
import com.TransferState
import com.TransferToolbar
import com.pellaza.pa.markets.R
import com.normalizeSeparator
import com.rememberValueChangeHandler

/**
 * Draws a 36 dp account icon. When iconStyle.isOutlined() is true it gets a 3 dp ring in the
 * primary colour; otherwise it sits on a filled primary circle of the same size.
 */
@Composable
fun drawIcon(dimensions: TransferState.DestinationAccount) {
    val iconModifier = Modifier.size(36.dp)

    Icon(
            painter = painterResource(dimensions.icon),
            contentDescription = null,
            modifier =
                    if (dimensions.iconStyle.isOutlined()) {
                        iconModifier
                                .border(
                                        width = 3.dp,
                                        color = AppTheme.colors.primaryMain,
                                        shape = CircleShape
                                )
                    } else {
                        iconModifier.background(AppTheme.colors.primaryMain, shape = CircleShape)
                    },
    )
}

/**
 * Draws the amount card: an editable amount with its currency on one baseline, a hint below it,
 * and an optional error row. Edits are not applied here; they leave as AmountInput and
 * AmountChanged events through the two callbacks given to rememberValueChangeHandler, so the
 * caller must send back an updated amount for the field to change.
 */
@Composable
fun drawAmountField(
    amount: TextFieldValue,
    currency: String,
    hint: String,
    errorState: Boolean,
    enabled: Boolean,
    focusKey: Long,
    onAction: EventHandler<TransferScreenEvent>,
    showErrors: Boolean,
    errorIcon: Int,
    errorMessage: String,
) {
    // Remembered so the same requester survives recomposition; the card's click handler and the
    // LaunchedEffect both use it, and it only works once it is attached through the focusRequester
    // modifier on the text field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Affects only how the text is displayed; amount.text and the values sent in events stay
    // unformatted.
    val visualTransformation = AmountVisualTransformation(NumberFormats.decimalFormat)

    Column(
            modifier =
                    Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                            .fillMaxWidth()
                            .background(AppTheme.colors.background04, RoundedCornerShape(12.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The whole padded card is the tap target, with no ripple because
                                // indication is null, so a tap outside the digits still focuses
                                // the field and raises the keyboard.
                                focusRequester.requestFocus()
                                keyboardController?.show()
                            }
                            .padding(20.dp)
    ) {
        Row {
            // weight(1f, fill = false) together with width(IntrinsicSize.Min) lets the field
            // shrink to the width of its text, so the currency follows the digits directly, while
            // long amounts are still capped by the row width.
            BasicTextField(
                    value = amount,
                    onValueChange =
                            rememberValueChangeHandler(
                                    { onAction.handle(TransferScreenEvent.AmountInput(it)) },
                                    { onAction.handle(TransferScreenEvent.AmountChanged(it)) },
                            ),
                    modifier =
                            Modifier
                                    .background(AppTheme.colors.background04)
                                    .weight(1f, fill = false)
                                    .width(IntrinsicSize.Min)
                                    .alignByBaseline()
                                    .focusRequester(focusRequester),
                    enabled = enabled,
                    textStyle = AppTheme.typography.primary1Strong.copy(color = AppTheme.colors.textPrimary),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(AppTheme.colors.accent),
            )
            Spacer(Modifier.width(6.dp))
            Text(
                    text = currency,
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.secondary3Strong,
            )
        }

        // The hint switches to the attention colour when errorState is true; NoData always passes
        // true.
        Text(
                text = hint,
                color = if (errorState) AppTheme.colors.attention else AppTheme.colors.textSecondary,
                style = AppTheme.typography.secondary1,
        )

        // Both conditions are required, and spacing 0 is passed because the error text is the
        // first item in its row.
        if (showErrors && errorMessage.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                drawErrorHint(errorMessage, errorIcon, 0)
            }
        }

        // Focuses the amount field whenever the key changes
        LaunchedEffect(focusKey) {
            // The effect runs on first composition and again whenever focusKey changes. Content
            // passes toAccount.id, so picking another destination refocuses the field, while
            // NoData passes a constant -1L, so it runs only once there.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}

/**
 * Draws nothing for an empty hint. Otherwise it draws a gap of spacing dp (7 by default), one line
 * of error-coloured text, a 4 dp gap and the error icon, which is why callers can pass hints
 * without checking them first.
 */
@Composable
fun drawErrorHint(hint: String, errorIcon: Int, spacing: Int = 7) {
    if (hint.isNotEmpty()) {
        Spacer(Modifier.size(spacing.dp))
        Text(
                text = hint,
                color = AppTheme.colors.error,
                maxLines = 1,
                style = AppTheme.typography.tertiary1,
        )
        Spacer(Modifier.width(4.dp))
        Image(painter = painterResource(errorIcon), contentDescription = null)
    }
}

/**
 * Entry point of the screen. It wraps every state in a Scaffold with the transfer toolbar and
 * applies the Scaffold padding to the content of each branch.
 */
@Composable
fun drawTransferState(transferState: TransferState, errorIcon: Int, onAction: EventHandler<TransferScreenEvent>) {
    Scaffold(
            topBar = { TransferToolbar() },
            containerColor = AppTheme.colors.background01,
    ) { padding ->
        when (transferState) {
            is TransferState.Loading -> {
                // Loading shows only a centred loader, so no amount or account data is read in
                // this branch.
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    FbsLoader(modifier = Modifier.align(Alignment.Center))
                }
            }
            is TransferState.Error -> {
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    // The only action in the error state is retry, which sends
                    // TransferScreenEvent.Retry.
                    ErrorView(
                            modifier = Modifier.align(Alignment.Center),
                            onRetry = { onAction.handle(TransferScreenEvent.Retry) },
                    )
                }
            }
            is TransferState.NoData -> {
                // NoData reuses the amount field but disables it, forces the hint into the error
                // colour, hides the error row, and forces the submit button to Disabled. No
                // account card is drawn and nothing scrolls.
                Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                    drawAmountField(
                            amount = transferState.amount,
                            currency = transferState.currency,
                            hint = transferState.hint,
                            errorState = true,
                            enabled = false,
                            focusKey = -1L,
                            onAction = onAction,
                            showErrors = false,
                            errorIcon = errorIcon,
                            errorMessage = "",
                    )
                    // drawSubmitButton is a BoxScope extension, so it has to be called inside a
                    // Box; it aligns itself to the bottom of that Box.
                    drawSubmitButton(ButtonState.Disabled, onAction)
                }
            }
            is TransferState.Content -> {
                // The scrolling column and the button share one Box, so the button stays pinned at
                // the bottom while the content scrolls underneath it.
                Box(modifier = Modifier.padding(padding)) {
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        drawAmountField(
                                amount = transferState.amount,
                                currency = transferState.currency,
                                hint = transferState.hint,
                                errorState = transferState.hintHighlighted,
                                enabled = true,
                                focusKey = transferState.toAccount.id,
                                onAction = onAction,
                                showErrors = transferState.showErrors,
                                errorIcon = errorIcon,
                                errorMessage = transferState.errorMessage,
                        )
                        Spacer(Modifier.height(20.dp))
                        drawTransferCard(transferState, transferState.showErrors, errorIcon, onAction)
                        // The 88 dp tail leaves room for the pinned button, so the end of the card
                        // can scroll clear of it.
                        Spacer(Modifier.height(88.dp))
                    }
                    // Drawn after the column so it is placed on top of it.
                    drawSubmitButton(transferState.buttonState, onAction)
                }
            }
        }
    }
}

/**
 * Draws the source and destination rows as one route. The source icon has a bar below it, an 8 dp
 * connector bridges the gap between the rows, and the destination icon has a bar above it. When
 * canSwap is true, tapping the destination row hides the keyboard, sends SwapAccounts and shows an
 * arrow icon.
 */
@Composable
fun drawTransferCard(
        transferCard: TransferState.Content,
        showErrors: Boolean,
        errorIcon: Int,
        onAction: EventHandler<TransferScreenEvent>,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val fromAccount = transferCard.fromAccount
    val toAccount = transferCard.toAccount
    val canSwap = transferCard.canSwap

    Column {
        // IntrinsicSize.Min gives the row the height of its text column, so the icon column's
        // fillMaxHeight and the weighted spacers have a finite height to split.
        Row(
                modifier =
                        Modifier
                                .height(IntrinsicSize.Min)
                                .padding(start = 16.dp, end = 16.dp)
                                .background(AppTheme.colors.background04, RoundedCornerShape(12.dp))
        ) {
            // The two weight(1f) spacers split the free height equally above and below the icon,
            // which centres it. The second spacer is padded 13 dp above its background, leaving a
            // gap under the icon before a 3 dp bar, rounded at the top, that runs down to the
            // card's bottom edge.
            Column(modifier = Modifier.padding(start = 20.dp).width(36.dp).fillMaxHeight()) {
                Spacer(Modifier.weight(1f))
                drawIcon(fromAccount)
                Spacer(
                        Modifier
                                .weight(1f)
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 13.dp)
                                .background(
                                        AppTheme.colors.textPrimary,
                                        RoundedCornerShape(topStart = 1.5.dp, topEnd = 1.5.dp)
                                )
                                .width(3.dp)
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f).padding(top = 20.dp, end = 20.dp, bottom = 20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                            text = fromAccount.title,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.secondary3Strong,
                    )
                    // The error hint appears only when showErrors is true, and drawErrorHint also
                    // skips empty hints.
                    if (showErrors) {
                        drawErrorHint(fromAccount.errorHint, errorIcon)
                    }
                }
                Text(
                        text = fromAccount.subtitle,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.secondary1,
                )
            }
        }

        // Connector line between the two account icons
        Box(
                modifier = Modifier.padding(start = 36.dp).width(36.dp).height(8.dp),
                contentAlignment = Alignment.Center,
        ) {
            // The start padding of 36 dp equals the card's 16 dp plus the icon column's 20 dp, and
            // the box is 36 dp wide like that column. This centres the 3 dp bar on the same axis
            // as the bars drawn inside both rows.
            Spacer(Modifier.fillMaxHeight().background(AppTheme.colors.textPrimary).width(3.dp))
        }

        // Keyed on toAccount, so it resets to 0 when the destination changes, and the
        // onSizeChanged callback below then stores the measured row height in pixels. The icon
        // column converts that value to dp: for example, 240 px at density 3 gives 80 dp. Until
        // the first measurement the column height is 0.
        val rowHeight = remember(toAccount) { mutableIntStateOf(0) }

        // clip comes before background and the optional clickable, so both the fill and the click
        // ripple keep the rounded corners.
        var toModifier =
                Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppTheme.colors.background04)
        if (canSwap) {
            toModifier = toModifier.clickable {
                // The keyboard is hidden before the swap event is sent, so the swap does not
                // happen with the amount keyboard still covering the screen.
                keyboardController?.hide()
                onAction.handle(TransferScreenEvent.SwapAccounts)
            }
        }

        Row(modifier = toModifier.onSizeChanged { rowHeight.intValue = it.height }) {
            Column(
                    modifier =
                            Modifier
                                    .padding(start = 20.dp)
                                    .width(36.dp)
                                    .height(with(LocalDensity.current) { rowHeight.intValue.toDp() })
            ) {
                // Mirrors the source bar: a bar rounded at the bottom ends 13 dp above the icon,
                // and the trailing weighted spacer keeps the icon vertically centred.
                Spacer(
                        Modifier
                                .weight(1f)
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = 13.dp)
                                .background(
                                        AppTheme.colors.textPrimary,
                                        RoundedCornerShape(bottomEnd = 1.5.dp, bottomStart = 1.5.dp)
                                )
                                .width(3.dp)
                )
                drawIcon(toAccount)
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.width(12.dp))
            // Unlike the source text column, this one has no end padding, because the optional
            // arrow and the trailing 20 dp spacer provide the right margin.
            Column(modifier = Modifier.weight(1f).padding(top = 20.dp, bottom = 20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                            text = toAccount.title,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.secondary3Strong,
                    )
                    if (showErrors) {
                        drawErrorHint(toAccount.errorHint, errorIcon)
                    }
                }
                Text(
                        text = toAccount.subtitle,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.secondary1,
                )
            }
            // The arrow is shown only when a swap is possible, so the same flag controls both the
            // click handler and the visual cue.
            if (canSwap) {
                Spacer(Modifier.width(12.dp))
                Icon(
                        painter = painterResource(R.drawable.ic_transfer_account_arrow),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = AppTheme.colors.textSecondary,
                )
            }
            Spacer(Modifier.width(20.dp))
        }
    }
}

/**
 * Draws a full-width submit button on the background colour at the bottom of the enclosing Box.
 * Whether it is enabled comes entirely from status, and a click always sends SubmitClicked; any
 * check on whether the transfer can go ahead happens wherever that event is handled.
 */
@Composable
fun BoxScope.drawSubmitButton(status: ButtonState, onAction: EventHandler<TransferScreenEvent>) {
    Box(
            modifier =
                    Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.background01)
                            .align(Alignment.BottomCenter)
    ) {
        FbsButton(
                text = stringResource(R.string.app_funds_internal_transfer_screen_button),
                onClick = { onAction.handle(TransferScreenEvent.SubmitClicked) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                state = status,
        )
    }
}

/**
 * Checks the amount text and calls onFilterComplete only with a value it accepts. Rejected input
 * produces no callback, so the caller keeps its previous value.
 */
fun filterDecimalInput(input: TextFieldValue, onFilterComplete: (TextFieldValue) -> Unit) {
    // Blank or whitespace-only text becomes "0" with the cursor after the digit, so the field
    // never becomes empty.
    if (input.text.isBlank()) {
        onFilterComplete(TextFieldValue(
                text = "0",
                selection = TextRange(1, 1)
        ))
        return
    }
    // Uses the same decimalFormat symbols as the field's AmountVisualTransformation, so input and
    // display agree on the separator.
    val separatorPattern = NumberFormats.decimalFormat.decimalFormatSymbols.decimalSeparator
    // Matches the whole text: any number of digits, then optionally the separator followed by up
    // to two digits. With "." as the separator, "12", "12." and "12.55" pass, while "12.555" and
    // "1a" fail.
    val regexPattern = "^\\d*(\\$separatorPattern\\d{0,2})?$".toRegex()
    if (input.text.matches(regexPattern)) {
        // Accepted text is passed through normalizeSeparator with the same separator before it
        // reaches the callback.
        onFilterComplete(input.normalizeSeparator(separatorPattern))
    }
}
