/*
 * Builds the details screen model for one transaction id, returning CommandResult.Empty when no
 * transaction is fetched. The transaction and its bonus money text are requested concurrently in
 * the caller's scope. Purses are fetched only for deposits, after the transaction arrives. The
 * transaction fields are then turned into display values and packed into CommandResult.Success:
 * status, informer, icon, signed amount, commission, description and a logo tag.
 */
package com

import com.TransactionDetailsModel.TransactionDetails
import com.TransactionDetailsModel.TransactionIcon
import com.TransactionDetailsModel.TransactionInformer
import com.TransactionDetailsModel.TransactionKind
import com.TransactionDetailsModel.TransactionTag
import com.TransactionResponse.TransactionDirection
import com.TransactionResponse.TransactionType
import com.TransactionResponse.WarningLevel
import com.TransactionResponse.WarningReason
import com.pellaza.pa.markets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.math.RoundingMode

/**
 * Loads the transaction, its bonus amount and, for deposits, the purses, and maps them to
 * [CommandResult.Success]; returns [CommandResult.Empty] when there is no transaction.
 */
@Suppress("ReturnCount")
suspend fun CoroutineScope.handleCommand(
    itemPage: GetTransactionDetailsCommandHandler,
    command: TransactionCommand,
): Any {
    // Both requests start before either is awaited, so the bonus lookup overlaps the transaction
    // fetch.
    val transactionAsync = async {
        itemPage.fetchItem(command.transactionId)
    }
    val bonusAmountAsync = async {
        itemPage.bonusRepository.getBonusMoneyText(command.transactionId)
    }
    val transaction = transactionAsync.await() ?: return CommandResult.Empty
    // Purses are only used by the deposit informer below; a failed purse request becomes an empty
    // list, which hides that informer instead of failing the command.
    val allTransactions = if (transaction.type == TransactionType.DEPOSIT) {
        when (val purses = itemPage.pursesRepository.fetchPurses(false)) {
            is RequestResult.Failure -> emptyList()
            is RequestResult.Success -> purses.value
        }
    } else {
        emptyList()
    }
    val showBonusDetails = command.showBonusDetails
    val bonusAmount = bonusAmountAsync.await()

    val type = transaction.type
    val currency = transaction.currency
    val status = transaction.status.toUiStatus(itemPage.statusConverter::extraStatusConverter)

    // Informer about the transaction warning or, for deposits, about a purse that can be set up
    val warning = transaction.warning
    // Precedence: a transaction warning always wins. A deposit whose payment system code is listed
    // by a NEW, PENDING or REJECTED purse gets the set-up informer. Anything else falls through to
    // TransactionInformer(0).
    val informer = if (warning != null) {
        val reason = warning.reason
        val message = warning.message ?: ""
        // A missing warning message becomes an empty string, and any level other than NEUTRAL or
        // NEGATIVE maps to Style.NONE.
        val style = when (warning.level) {
            WarningLevel.NEUTRAL -> TransactionUiStatus.Style.NEUTRAL
            WarningLevel.NEGATIVE -> TransactionUiStatus.Style.NEGATIVE
            else -> TransactionUiStatus.Style.NONE
        }
        // Only a rejection by purse verification gets a button text and a
        // QuickAccessAction.Open(false, code); other reasons show the message alone.
        val isRejected = reason == WarningReason.REJECTED_BY_PURSE_VERIFICATION
        val buttonText = if (isRejected) {
            itemPage.settingsStore.getString(R.string.app_withdrawal_set_up_quick_access_button)
        } else {
            ""
        }
        val action = if (isRejected) QuickAccessAction.Open(false, transaction.paymentSystemCode) else null
        TransactionInformer(style, message, buttonText, action)
    } else if (allTransactions.any { purse ->
            purse.paymentSystems.contains(transaction.paymentSystemCode) &&
                purse.status in arrayOf(
                    PurseResponse.Status.NEW,
                    PurseResponse.Status.PENDING,
                    PurseResponse.Status.REJECTED,
                )
        }
    ) {
        TransactionInformer(
            TransactionUiStatus.Style.NEUTRAL,
            itemPage.settingsStore.getString(R.string.app_deposit_quick_access_informer),
            itemPage.settingsStore.getString(R.string.app_deposit_quick_access_informer_set_up_now_button),
            QuickAccessAction.Open(true, transaction.paymentSystemCode),
        )
    } else {
        TransactionInformer(0)
    }

    // DEPOSIT and DIVIDEND share the incoming icon, WITHDRAWAL gets outgoing, and every other type
    // falls back to the transfer icon.
    val icon = when (type) {
        TransactionType.DEPOSIT,
        TransactionType.DIVIDEND,
        -> AppIcons.incoming
        TransactionType.WITHDRAWAL -> AppIcons.outgoing
        else -> AppIcons.transfer
    }
    val title = transaction.formatTitle(itemPage.settingsStore)

    val divider = transaction.amountDivider.toDouble()
    // The stored amount is scaled by amountDivider, so an amount of 12345 with a divider of 100
    // yields 123.45.
    val amount = transaction.amount / divider
    val decimalDigits = if (type == TransactionType.DIVIDEND) 4 else 2
    val isPositive = transaction.direction == TransactionDirection.IN
    // Negative amounts always get "-". Positive ones get "+" only when the direction is IN, and
    // zero gets no sign. Example: -500 over 100 gives -5.0, shown as "-" followed by the formatted
    // 5.0.
    val sign = if (Math.signum(amount) < 0.0) {
        "-"
    } else if (Math.signum(amount) > 0.0 && isPositive) {
        "+"
    } else {
        ""
    }
    val formattedAmount = sign + formatNumber(Math.abs(amount), decimalDigits, RoundingMode.FLOOR) + " " + currency
    val formattedDate = itemPage.dateFormat.format(transaction.createdAt.toDate())

    val isNew = transaction.status == TransactionResponse.Status.Extra.NEW
    // A result of -1L counts as no account. The transfer button needs a transfer or withdrawal
    // type, NEW status and an account.
    val hasAccount = itemPage.getAccountId(transaction) != -1L
    val showTransferBtn = type in arrayOf(
        TransactionType.PARTNER_TRANSFER,
        TransactionType.WITHDRAWAL,
        TransactionType.INTERNAL_TRANSFER,
    ) && isNew && hasAccount
    // Internal transfers and dividends show no commission. Other types show the absolute
    // commission, scaled by the same divider with two decimals, followed by commissionCurrency.
    val commission = if (type in arrayOf(TransactionType.INTERNAL_TRANSFER, TransactionType.DIVIDEND)) {
        ""
    } else {
        formatNumber(Math.abs(transaction.commission) / divider, 2, RoundingMode.FLOOR) +
            " " + transaction.commissionCurrency
    }
    val accountId = itemPage.getAccountId(transaction)
    // Kind comes from the payment system code rather than the type: "IN" and "PIN" map to the two
    // transfer kinds, and any other code maps to WITHDRAWAL.
    val kind = when (transaction.paymentSystemCode) {
        "IN" -> TransactionKind.INTERNAL_TRANSFER
        "PIN" -> TransactionKind.PARTNER_TRANSFER
        else -> TransactionKind.WITHDRAWAL
    }
    val processedDate = DateFormats.monthNameDay.format(transaction.updatedAt.toDate())
    // An empty payment system name falls back to the code, and the date here comes from updatedAt
    // rather than createdAt.
    val description = "${transaction.paymentSystemName.ifEmpty { transaction.paymentSystemCode }}, " +
        "Account ${transaction.account}, " +
        "#${transaction.id} for ${transaction.amount / transaction.amountDivider}$currency from $processedDate"

    val from = transaction.from
    val to = transaction.to
    val logo = if (from != null && to != null) {
        // A from/to pair takes priority, then a nonzero partnerId gets the partner logo, and
        // otherwise a URL logo is built.
        TransactionTag.Pair(
            TransactionIcon.Resource(from.accountType.iconRes()),
            from.title,
            TransactionIcon.Resource(to.accountType.iconRes()),
            to.title,
        )
    } else if (transaction.partnerId != 0L) {
        TransactionTag.Logo(
            TransactionIcon.Resource(R.drawable.acc_logo_partner),
            itemPage.settingsStore.getString(R.string.app_funds_bottomsheet_transaction_tag_partner),
        )
    } else {
        var url = transaction.logo
        // An empty bonus or regular logo keeps transaction.logo as the fallback.
        if (when (showBonusDetails) {
                true -> transaction.bonusLogo.isNotEmpty()
                false -> transaction.regularLogo.isNotEmpty()
            }
        ) {
            url = when (showBonusDetails) {
                true -> transaction.bonusLogo
                false -> transaction.regularLogo
            }
        }
        // Relative logo paths are resolved against the image domain
        if (!url.startsWith("http")) {
            val logoUrlProvider = itemPage.logoUrlProvider
            val imageDomain = logoUrlProvider.config.extraData["imageDomain"] as String?
            url = "https://" +
                (imageDomain ?: ("img." + logoUrlProvider.domainRepository.domain.value.domain)) +
                "/img/logos/" + url
        }

        TransactionTag.Logo(
            TransactionIcon.Url(url),
            transaction.paymentSystemName,
        )
    }

    // warningText is always empty here, because the warning message travels in the informer.
    return CommandResult.Success(
        TransactionDetails(
            transactionId = transaction.id,
            icon = icon,
            title = title,
            status = status,
            formattedAmount = formattedAmount,
            formattedDate = formattedDate,
            showTransferBtn = showTransferBtn,
            informer = informer,
            accountId = accountId,
            kind = kind,
            description = description,
            commission = commission,
            warningText = "",
            logo = logo,
            type = transaction.type,
            bonusAmount = bonusAmount,
        ),
    )
}
