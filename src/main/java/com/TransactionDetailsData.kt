package com

import androidx.annotation.DrawableRes
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One operation as OperationHistoryApi.getOperationById answers it: the fields the transaction
 * details handler (TransactionDetailsSuspendLambda) reads. [amount] and [commission] are integers
 * scaled by [amountDivider].
 */
@Serializable
data class TransactionResponse(
    val id: Long = 0L,
    val type: TransactionType = TransactionType.UNKNOWN,
    val direction: TransactionDirection = TransactionDirection.OUT,
    val status: Status = Status.UNKNOWN,
    val amount: Long = 0L,
    val amountDivider: Long = 1L,
    val currency: String = "",
    val commission: Long = 0L,
    val commissionCurrency: String = "",
    val paymentSystemCode: String = "",
    val paymentSystemName: String = "",
    val account: Long = 0L,
    val partnerId: Long = 0L,
    val logo: String = "",
    val bonusLogo: String = "",
    val regularLogo: String = "",
    val from: Party? = null,
    val to: Party? = null,
    val warning: Warning? = null,
    val createdAt: DateTime = DateTime(),
    val updatedAt: DateTime = DateTime(),
) {
    @Serializable
    enum class TransactionType {
        @SerialName("deposit") DEPOSIT,
        @SerialName("withdrawal") WITHDRAWAL,
        @SerialName("internal transfer") INTERNAL_TRANSFER,
        @SerialName("partner transfer") PARTNER_TRANSFER,
        @SerialName("dividend") DIVIDEND,
        @SerialName("unknown") UNKNOWN,
    }

    @Serializable
    enum class TransactionDirection {
        @SerialName("in") IN,
        @SerialName("out") OUT,
    }

    @Serializable
    enum class Status {
        @SerialName("new") NEW,
        @SerialName("inProgress") IN_PROGRESS,
        @SerialName("inProgressByVendor") IN_PROGRESS_BY_VENDOR,
        @SerialName("accepted") ACCEPTED,
        @SerialName("rejected") REJECTED,
        @SerialName("cancelled") CANCELLED,
        @SerialName("unknown") UNKNOWN;

        /** The statuses the details screen tells apart by name. */
        object Extra {
            @JvmField
            val NEW = Status.NEW
        }
    }

    @Serializable
    enum class WarningLevel {
        @SerialName("neutral") NEUTRAL,
        @SerialName("negative") NEGATIVE,
    }

    @Serializable
    enum class WarningReason {
        @SerialName("rejectedByPurseVerification") REJECTED_BY_PURSE_VERIFICATION,
        @SerialName("other") OTHER,
    }

    @Serializable
    data class Warning(val reason: WarningReason? = null, val message: String? = null, val level: WarningLevel? = null)

    /** One side of a transfer: its account's kind (an AccountPreview's JSON) and title. */
    @Serializable
    data class Party(@SerialName("accountType") val accountTypeValue: String = "", val title: String = "") {
        @Transient
        val accountType: AccountPreview = AccountPreview.Factory.create(accountTypeValue)
    }

    /** The operation's title by its type. */
    fun formatTitle(resources: ResourceProvider): String = resources.getString(
        when (type) {
            TransactionType.DEPOSIT -> R.string.app_funds_transaction_title_deposit
            TransactionType.WITHDRAWAL -> R.string.app_funds_transaction_title_withdrawal
            TransactionType.DIVIDEND -> R.string.app_funds_transaction_title_dividend
            else -> R.string.app_funds_transaction_title_transfer
        },
    )
}

/** The operation's status as the details screen shows it (none for an unknown one). */
fun TransactionResponse.Status.toUiStatus(converter: (TransactionResponse.Status) -> TransactionStatus?): TransactionStatus? = converter(this)

/** [value] with [digits] decimals, rounded by [rounding]. */
fun formatNumber(value: Double, digits: Int, rounding: RoundingMode): String =
    BigDecimal.valueOf(value).setScale(digits, rounding).toPlainString()

/** The details model of one operation, as the details handler builds it. */
object TransactionDetailsModel {
    sealed interface TransactionIcon {
        data class Resource(@DrawableRes val id: Int) : TransactionIcon

        data class Url(val url: String) : TransactionIcon
    }

    enum class TransactionKind { INTERNAL_TRANSFER, PARTNER_TRANSFER, WITHDRAWAL }

    /** Who the operation is with: one logo, or the two accounts of a transfer. */
    sealed interface TransactionTag {
        data class Logo(val icon: TransactionIcon, val title: String) : TransactionTag

        data class Pair(val fromIcon: TransactionIcon, val fromTitle: String, val toIcon: TransactionIcon, val toTitle: String) : TransactionTag
    }

    /** A notice under the operation: its style, text, and the button that acts on it. */
    data class TransactionInformer(
        val style: TransactionUiStatus.Style = TransactionUiStatus.Style.NONE,
        val message: String = "",
        val buttonText: String = "",
        val action: QuickAccessAction? = null,
    ) {
        /** No notice (the R8 form built it with every default: its mask). */
        constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
    }

    data class TransactionDetails(
        val transactionId: Long,
        val icon: AppIcon,
        val title: String,
        val status: TransactionStatus?,
        val formattedAmount: String,
        val formattedDate: String,
        val showTransferBtn: Boolean,
        val informer: TransactionInformer,
        val accountId: Long,
        val kind: TransactionKind,
        val description: String,
        val commission: String,
        val warningText: String,
        val logo: TransactionTag,
        val type: TransactionResponse.TransactionType,
        val bonusAmount: String?,
    )
}

/** The styles of a details notice. */
object TransactionUiStatus {
    enum class Style { NONE, NEUTRAL, NEGATIVE }
}

/** A notice's action: set up quick access to a payment system (for a deposit, or a withdrawal). */
sealed interface QuickAccessAction {
    data class Open(val isDeposit: Boolean, val paymentSystemCode: String) : QuickAccessAction
}

/** The purses' statuses the details notice reads. */
object PurseResponse {
    @Serializable
    enum class Status {
        @SerialName("new") NEW,
        @SerialName("pending") PENDING,
        @SerialName("rejected") REJECTED,
        @SerialName("verified") VERIFIED,
    }
}

/** Where the image logos of payment systems are: the remote config's image domain, else img.<domain>. */
class LogoUrlProvider(@JvmField val domainRepository: DomainController) {
    @JvmField
    val config = Config()

    class Config(@JvmField val extraData: Map<String, Any?> = emptyMap())
}

/** The details screen's status of an operation status (none for one it does not name). */
object TransactionStatusConverter {
    fun extraStatusConverter(status: TransactionResponse.Status): TransactionStatus? = when (status) {
        TransactionResponse.Status.NEW, TransactionResponse.Status.IN_PROGRESS,
        TransactionResponse.Status.IN_PROGRESS_BY_VENDOR -> TransactionStatus.Standard.PENDING
        TransactionResponse.Status.ACCEPTED -> TransactionStatus.Standard.APPROVED
        TransactionResponse.Status.REJECTED -> TransactionStatus.Standard.REJECTED
        TransactionResponse.Status.CANCELLED -> TransactionStatus.Standard.CANCELLED
        TransactionResponse.Status.UNKNOWN -> null
    }
}

/** Loads one operation (ServiceFactory case 89's load handler: TransactionDetailsSuspendLambda is its body). */
class GetTransactionDetailsCommandHandler(
    private val appContainer: AppContainer,
    @JvmField val pursesRepository: PurseRepository,
    private val accountStore: AccountStore,
    @JvmField val settingsStore: ResourceProvider,
    @JvmField val logoUrlProvider: LogoUrlProvider,
    @JvmField val bonusRepository: BonusInteractor,
) : CommandHandler<TransactionCommand, Any, Any>(TransactionCommand::class) {
    @JvmField
    val statusConverter = TransactionStatusConverter

    @JvmField
    val dateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault())

    /** The operation of the primary account, none when it can't be loaded. */
    suspend fun fetchItem(transactionId: Long): TransactionResponse? =
        (pursesRepository.transactionService.getOperationById(transactionId, appContainer.accounts.provider().accountId) as? RequestResult.Success)?.value

    /** The account the operation is on; -1 without one. */
    fun getAccountId(transaction: TransactionResponse): Long = if (transaction.account != 0L) transaction.account else -1L

    override suspend fun handleCommand(command: TransactionCommand): Any =
        kotlinx.coroutines.coroutineScope { handleCommand(this@GetTransactionDetailsCommandHandler, command) }
}

/** Load the operation [transactionId]; [showBonusDetails] picks the bonus logo over the regular one. */
data class TransactionCommand(val transactionId: Long, val showBonusDetails: Boolean)

/** The bonus money an operation brought, as a text; none: no call of the app's services answers it per operation. */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun BonusInteractor.getBonusMoneyText(transactionId: Long): String? = null

/** The icons of an operation's direction. */
val AppIcons.incoming: AppIcon get() = AppIcon(R.drawable.ic_arrow_down_24)
val AppIcons.outgoing: AppIcon get() = AppIcon(R.drawable.ic_arrow_up_24)
val AppIcons.transfer: AppIcon get() = AppIcon(R.drawable.ic_funds_transfer)
