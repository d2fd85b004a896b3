// A stand-in of the app's servers for runs on this machine: the money side of the user's accounts (demo top-up,
// operation history, transfers, account settings, promo codes and the deposit bonus, card verification) and the
// payment page's address.
package server

import com.Account
import com.AccountPermission
import com.ChangeSwapFreeRequest
import com.DateTime
import com.DemoDepositRequest
import com.DepositBonus
import com.DepositBonusInfoResponse
import com.DepositBonusList
import com.LeverageChangeRequest
import com.LeverageResponse
import com.NamedAccountPreview
import com.OrderUpdates
import com.PartnerTransferSettings
import com.PromoCode
import com.PromoCodeActionRequest
import com.PromoCodeActionResponse
import com.PromoCodeWithReplace
import com.PromoCodesListResponse
import com.PromoCodesResponse
import com.RecentTransactionResponse
import com.TransactionListResponse
import com.TransactionResponse
import com.TransactionResponse.Status
import com.TransactionResponse.TransactionType
import com.TransferRequest
import com.TransferSettings
import com.TransferSuccess
import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse
import com.dorledor.data.cardVerification.models.CardVerifyRequest
import com.dorledor.data.createAccount.models.CreateAccountRequest
import com.dorledor.data.createAccount.models.CreateAccountResponse
import java.io.File
import java.math.BigDecimal
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The funds and account settings (DemoDepositApi, OperationHistoryApi, TransactionApi, TransferApi, AccountsApi's
 * leverage, swap-free, MT password and restore, ServiceComponent's account creation, PromoCodeApi, DepositBonusApi,
 * CardVerificationApi). Every change of money is an [Operation] on the accounts' balances (minor units) and in their
 * histories: a demo top-up, a transfer (taken at once: both balances move), a promo code's bonus (the account's credit).
 * A transfer goes from an account that may send (internalOut) to another active account of the same user and currency
 * that may take one (internalIn), never past the sending account's balance. The promo codes are stubs/server/promocodes.tsv
 * (code, bonus, days valid, description); one code per account, a new one replacing it. The payment pages are billing,
 * which is not rebuilt: their address answers with a page that says so.
 */
object FundsPart : ServerPart {
    /** History rows per page. */
    const val PAGE_SIZE = 20

    /** The leverages an account may take (1:N). */
    val LEVERAGES = listOf(1L, 10L, 50L, 100L, 200L, 500L, 1000L)

    /** One operation on one or two accounts ([from] pays, [to] receives); cancel and reject change its [status]. */
    private class Operation(
        val id: Long,
        val type: TransactionType,
        val amount: Long,
        val currency: String,
        val from: Long?,
        val to: Long?,
        val code: String,
        val name: String,
        val createdAt: Long = System.currentTimeMillis(),
    ) {
        @Volatile var status: Status = Status.ACCEPTED
        @Volatile var updatedAt: Long = createdAt
        fun of(accountId: Long) = from == accountId || to == accountId
    }

    /** A promo code of the data file: its bonus in the account's currency and how many days it stays valid. */
    private class Code(val code: String, val bonus: BigDecimal, val days: Long, val description: String)

    /** A code activated on an account, with the bonus operation it gave. */
    private class Activated(val code: Code, val operation: Operation)

    private const val DAY = 86_400_000L

    override fun install(server: StandInServer) {
        val state = server.state
        val codes = File(server.dataDir, "promocodes.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }.map { Code(it[0], BigDecimal(it[1]), it[2].toLong(), it[3]) }
        val operations = CopyOnWriteArrayList<Operation>()
        val activated = ConcurrentHashMap<Long, Activated>()
        val lock = Any()

        fun record(operation: Operation) = operation.also { operations += it }
        fun title(account: Account) = "${account.name.ifEmpty { account.currency }} ${account.login}"

        // The row of [operation] in [accountId]'s history: money out is negative. A cancelled one reads as rejected
        // (the history's statuses have no cancelled).
        fun row(operation: Operation, accountId: Long) = RecentTransactionResponse(
            id = operation.id,
            amount = if (operation.from == accountId) -operation.amount else operation.amount,
            scale = 100,
            currency = operation.currency,
            type = RecentTransactionResponse.Type.valueOf(operation.type.name),
            status = when (operation.status) {
                Status.NEW -> RecentTransactionResponse.Status.NEW
                Status.IN_PROGRESS -> RecentTransactionResponse.Status.IN_PROGRESS
                Status.IN_PROGRESS_BY_VENDOR -> RecentTransactionResponse.Status.IN_PROGRESS_BY_VENDOR
                Status.ACCEPTED -> RecentTransactionResponse.Status.ACCEPTED
                else -> RecentTransactionResponse.Status.REJECTED
            },
            createdAt = operation.createdAt,
        )

        // The history of one account, newest first, in pages from 1.
        server.route("GET", "v6/operation-history") { call ->
            val account = state.accountOf(call.user(), call.query["accountId"]?.toLongOrNull() ?: throw HttpError(400))
            val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val rows = operations.filter { it.of(account.id) }.sortedByDescending { it.createdAt }
            server.reply(TransactionListResponse(rows.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { row(it, account.id) },
                (rows.size + PAGE_SIZE - 1) / PAGE_SIZE))
        }

        // The operations not yet done, by account.
        server.route("GET", "v6/operation-history/processing") { call ->
            val user = call.user()
            server.reply(state.accountsOf(user.id).associate { account ->
                account.id to operations.filter {
                    it.of(account.id) && it.status in listOf(Status.NEW, Status.IN_PROGRESS, Status.IN_PROGRESS_BY_VENDOR)
                }.map { row(it, account.id) }
            })
        }

        server.route("GET", "v6/operation-history/{operationId}") { call ->
            val account = state.accountOf(call.user(), call.query["accountId"]?.toLongOrNull() ?: throw HttpError(400))
            val operation = operations.firstOrNull { it.id == call.long("operationId") && it.of(account.id) } ?: throw HttpError(404)
            fun party(id: Long?) = id?.let { state.accounts[it] }?.let {
                TransactionResponse.Party((it.tariff as? NamedAccountPreview)?.name.orEmpty(), title(it))
            }
            server.reply(TransactionResponse(
                id = operation.id,
                type = operation.type,
                direction = if (operation.to == account.id) TransactionResponse.TransactionDirection.IN
                    else TransactionResponse.TransactionDirection.OUT,
                status = operation.status,
                amount = operation.amount,
                amountDivider = 100,
                currency = operation.currency,
                commissionCurrency = operation.currency,
                paymentSystemCode = operation.code,
                paymentSystemName = operation.name,
                account = account.id,
                from = if (operation.from != null && operation.to != null) party(operation.from) else null,
                to = if (operation.from != null && operation.to != null) party(operation.to) else null,
                createdAt = DateTime(operation.createdAt),
                updatedAt = DateTime(operation.updatedAt),
            ))
        }

        // The purses of the payment systems are billing's: none here.
        server.route("GET", "v1/billing/purse-verification/purses") { call ->
            call.user()
            server.reply(OrderUpdates())
        }

        server.route("POST", "v2/users/{userId}/accounts/{accountId}/demo-deposit") { call ->
            val user = call.ownUser()
            val account = state.accountOf(user, call.long("accountId"))
            val amount = call.body<DemoDepositRequest>().amount
            when {
                !account.isDemo || AccountPermission.DEMO_DEPOSIT !in account.permissions ->
                    server.logicError(1, message = "Only a demo account can be topped up")
                amount <= 0 -> server.fieldErrors("amount" to "Enter an amount above zero")
                else -> {
                    synchronized(lock) {
                        state.updateAccount(account.id) { it.copy(balance = it.balance + amount) }
                        record(Operation(state.nextId(), TransactionType.DEPOSIT, amount, account.currency, null, account.id,
                            "DEMO", "Demo top-up"))
                    }
                    Reply(200, "{}")
                }
            }
        }

        // Which of the user's accounts can send to which.
        fun relations(user: User): List<TransferSettings.AccountsRelations> {
            fun transferAccount(it: Account) = TransferSettings.TransferAccount(it.id, it.currency, it.balance, it.login, it.tariff)
            val accounts = state.accountsOf(user.id).filter { it.active }
            return accounts.filter { AccountPermission.INTERNAL_OUT in it.permissions }.map { from ->
                TransferSettings.AccountsRelations(transferAccount(from), accounts.filter {
                    it.id != from.id && it.currency == from.currency && AccountPermission.INTERNAL_IN in it.permissions
                }.map(::transferAccount))
            }
        }
        // The path's id is the user's (the app asks with its session's), or one of their accounts.
        fun Call.settingsUser(): User = user().also { if (long("accountId") != it.id && state.owners[long("accountId")] != it.id) throw HttpError(404) }
        server.route("GET", "v1/accounts/{accountId}/internal-transfers/settings") { call ->
            server.reply(TransferSettings(relations(call.settingsUser())))
        }
        // No partner is attached to anyone here.
        server.route("GET", "v1/accounts/{accountId}/partner-transfers/settings") { call ->
            call.settingsUser()
            server.reply(PartnerTransferSettings())
        }

        // Null when [request] may go (between the user's own accounts as the settings allow, within the balance); else
        // the refusal.
        fun refusal(user: User, request: TransferRequest): Reply? {
            val from = state.accountOf(user, request.fromAccountId)
            val allowed = relations(user).firstOrNull { it.fromAccount.accountId == from.id }?.toAccounts.orEmpty()
            return when {
                allowed.none { it.accountId == request.toAccountId } -> server.fieldErrors("toAccountId" to "This account can't take the transfer")
                request.amount <= 0 -> server.fieldErrors("amount" to "Enter an amount above zero")
                request.amount > from.balance -> server.fieldErrors("amount" to "Not enough free funds")
                else -> null
            }
        }
        for (path in listOf("v1/internal-transfers/limit", "v1/internal-transfers/limit/other")) {
            server.route("POST", path) { call -> refusal(call.user(), call.body()) ?: Reply(200, "{}") }
        }
        // Transfers to other people's accounts go to partners, of which there are none here.
        for (path in listOf("v1/external-transfers/limit", "v1/external-transfers/limit/other")) {
            server.route("POST", path) { call ->
                call.user()
                server.fieldErrors("toAccountId" to "This account can't take the transfer")
            }
        }

        server.route("POST", "v1/internal-transfers") { call ->
            val user = call.user()
            val request = call.body<TransferRequest>()
            synchronized(lock) {
                refusal(user, request) ?: run {
                    val from = state.updateAccount(request.fromAccountId) { it.copy(balance = it.balance - request.amount) }
                    state.updateAccount(request.toAccountId) { it.copy(balance = it.balance + request.amount) }
                    val operation = record(Operation(state.nextId(), TransactionType.INTERNAL_TRANSFER, request.amount, from.currency,
                        request.fromAccountId, request.toAccountId, "IN", "Internal transfer"))
                    server.reply(TransferSuccess(operation.id))
                }
            }
        }

        // Cancel (a transfer) and reject (a withdrawal) stop an operation that is not done yet; its money has not moved.
        fun stop(call: Call, type: TransactionType, status: Status): Reply {
            val user = call.user()
            val operation = operations.firstOrNull { op ->
                op.id == call.long("transactionId") && op.type == type && listOfNotNull(op.from, op.to).any { state.owners[it] == user.id }
            } ?: throw HttpError(404)
            synchronized(lock) {
                if (operation.status !in listOf(Status.NEW, Status.IN_PROGRESS)) {
                    return server.logicError(1, message = "The operation is already processed")
                }
                operation.status = status
                operation.updatedAt = System.currentTimeMillis()
            }
            return Reply(200, "{}")
        }
        server.route("POST", "v1/internal-transfers/{transactionId}/cancel") { call ->
            stop(call, TransactionType.INTERNAL_TRANSFER, Status.CANCELLED)
        }
        server.route("POST", "v1/users/{userId}/partner-transfers/{transactionId}/cancel") { call ->
            call.ownUser()
            stop(call, TransactionType.PARTNER_TRANSFER, Status.CANCELLED)
        }
        server.route("PUT", "v1/transactions/{transactionId}/reject") { call ->
            stop(call, TransactionType.WITHDRAWAL, Status.REJECTED)
        }

        // A new account of the kind the tariff names (demo…: a demo one with the asked amount), on the server and group
        // of the user's accounts of that kind.
        server.route("POST", "v1/users/{userId}/accounts") { call ->
            val user = call.ownUser()
            val request = call.body<CreateAccountRequest>()
            val tariff = request.tariff as? NamedAccountPreview ?: NamedAccountPreview("")
            val demo = tariff.name.startsWith("demo", ignoreCase = true)
            val like = state.accountsOf(user.id).firstOrNull { it.isDemo == demo }
            val leverage = request.leverage ?: 100
            if (leverage !in LEVERAGES) return@route server.fieldErrors("leverage" to "This leverage is not available")
            val id = state.nextId()
            val balance = if (demo) request.amount ?: 0 else 0
            state.addAccount(user, Account(id, balance = balance, currency = request.currency, login = id, createdAt = java.time.Instant.now().toString(),
                tariff = tariff, isDemo = demo, platform = Account.InstrumentPlatform(request.server, true, server = like?.server.orEmpty()),
                serverId = like?.serverId ?: 0, server = like?.server.orEmpty(), leverage = leverage,
                swapSettings = Account.SwapSettings(request.isSwapFreeEnabled == true),
                permissions = if (demo) listOf(AccountPermission.DEMO_DEPOSIT, AccountPermission.CHANGE_LEVERAGE, AccountPermission.SWAP_FREE)
                    else listOf(AccountPermission.DEPOSIT, AccountPermission.WITHDRAWAL, AccountPermission.CHANGE_LEVERAGE,
                        AccountPermission.SWAP_FREE, AccountPermission.INTERNAL_IN, AccountPermission.INTERNAL_OUT)))
            if (balance > 0) record(Operation(state.nextId(), TransactionType.DEPOSIT, balance, request.currency, null, id, "DEMO", "Demo top-up"))
            server.reply(CreateAccountResponse(id, hasCertificate = false))
        }

        server.route("POST", "v1/users/{userId}/accounts/{accountId}/restore") { call ->
            val account = state.accountOf(call.ownUser(), call.long("accountId"))
            if (account.status != Account.LifecycleStatus.ARCHIVED) return@route server.logicError(1, message = "The account is not archived")
            state.updateAccount(account.id) { it.copy(status = Account.LifecycleStatus.ACTIVE) }
            Reply(200, "{}")
        }

        // A new trading-platform password, sent to the user's e-mail (the outbox).
        val random = SecureRandom()
        server.route("POST", "v1/users/{userId}/accounts/{accountId}/password") { call ->
            val user = call.ownUser()
            val account = state.accountOf(user, call.long("accountId"))
            val letters = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"
            val password = (1..10).map { letters[random.nextInt(letters.length)] }.joinToString("")
            user.extra["mtPassword${account.id}"] = password
            server.outbox.send(user.email, "Your new trading password", "Account ${account.login}: $password")
            Reply(200, "{}")
        }

        server.route("POST", "v1/users/{userId}/accounts/{accountId}/swapfree") { call ->
            val account = state.accountOf(call.ownUser(), call.long("accountId"))
            if (AccountPermission.SWAP_FREE !in account.permissions) return@route server.logicError(1, message = "Swap-free is not available for this account")
            val enabled = call.body<ChangeSwapFreeRequest>().isEnabled == 1
            state.updateAccount(account.id) { it.copy(swapSettings = Account.SwapSettings(enabled)) }
            Reply(200, "{}")
        }

        server.route("GET", "2/v1/leverage/{accountId}") { call ->
            val account = state.accountOf(call.user(), call.long("accountId"))
            server.reply(LeverageResponse(account.leverage, AccountPermission.CHANGE_LEVERAGE in account.permissions, LEVERAGES.max(), "",
                LEVERAGES.associateWith { "1:$it" }))
        }
        server.route("POST", "2/v1/leverage/{accountId}") { call ->
            val account = state.accountOf(call.user(), call.long("accountId"))
            val leverage = call.body<LeverageChangeRequest>().leverage
            when {
                AccountPermission.CHANGE_LEVERAGE !in account.permissions -> server.logicError(1, message = "The leverage of this account can't be changed")
                leverage !in LEVERAGES -> server.fieldErrors("leverage" to "This leverage is not available")
                else -> {
                    state.updateAccount(account.id) { it.copy(leverage = leverage) }
                    Reply(200, "{}")
                }
            }
        }

        fun code(name: String) = codes.firstOrNull { it.code.equals(name.trim(), ignoreCase = true) }
        fun promoCode(code: Code, activatedAt: Long = System.currentTimeMillis()) = PromoCode(
            promocode = code.code,
            bonusValue = code.bonus,
            promocodeExpirationDate = DateTime(activatedAt + code.days * DAY),
            description = code.description,
            activatedAt = DateTime(activatedAt),
            userExpirationDate = DateTime(activatedAt + code.days * DAY),
        )
        val unknownCode = { server.fieldErrors("promocode" to "There is no such promo code") }
        // Takes back the bonus a code gave: the account's credit and the bonus operation.
        fun withdraw(accountId: Long) {
            val previous = activated.remove(accountId) ?: return
            state.updateAccount(accountId) { it.copy(credit = it.credit - previous.operation.amount) }
            previous.operation.status = Status.CANCELLED
            previous.operation.updatedAt = System.currentTimeMillis()
        }

        server.route("GET", "v1/promocodes/check/{promocode}") { call ->
            call.user()
            val code = code(call.param("promocode")) ?: return@route unknownCode()
            server.reply(PromoCodeActionResponse(PromoCodeWithReplace(promoCode(code))))
        }
        server.route("POST", "v1/promocodes/activate") { call ->
            val request = call.body<PromoCodeActionRequest>()
            val account = state.accountOf(call.user(), request.accountID)
            val code = code(request.promocode) ?: return@route unknownCode()
            synchronized(lock) {
                val previous = activated[account.id]?.code?.code.orEmpty()
                if (previous == code.code) return@route server.fieldErrors("promocode" to "This promo code is already active")
                withdraw(account.id)
                val amount = code.bonus.movePointRight(2).toLong()
                val operation = record(Operation(state.nextId(), TransactionType.DEPOSIT, amount, account.currency, null, account.id,
                    "BONUS", "Promo code ${code.code}"))
                state.updateAccount(account.id) { it.copy(credit = it.credit + amount) }
                activated[account.id] = Activated(code, operation)
                server.reply(PromoCodeActionResponse(PromoCodeWithReplace(promoCode(code, operation.createdAt), previous)))
            }
        }
        server.route("POST", "v1/promocodes/deactivate") { call ->
            val request = call.body<PromoCodeActionRequest>()
            val account = state.accountOf(call.user(), request.accountID)
            synchronized(lock) {
                if (activated[account.id]?.code?.code?.equals(request.promocode, ignoreCase = true) != true) {
                    return@route server.fieldErrors("promocode" to "This promo code is not active")
                }
                withdraw(account.id)
            }
            Reply(200, "{}")
        }
        // The codes active on the user's accounts, the primary account's first.
        server.route("GET", "v1/promocodes/current") { call ->
            val user = call.user()
            val accounts = state.accountsOf(user.id).sortedBy { if (it.id == state.primary[user.id]) 0 else 1 }
            server.reply(PromoCodesListResponse(PromoCodesResponse(accounts.mapNotNull { activated[it.id] }
                .map { promoCode(it.code, it.operation.createdAt) })))
        }

        // The deposit bonus: offered on a real account that can take deposits; the bonuses are the promo codes' ones.
        fun bonus(it: Activated) = DepositBonus(it.operation.id, it.code.bonus, 0)
        server.route("GET", "v1/accounts/{accountId}/deposit-bonus") { call ->
            val account = state.accountOf(call.user(), call.long("accountId"))
            server.reply(DepositBonusInfoResponse(!account.isDemo && AccountPermission.DEPOSIT in account.permissions,
                activated.containsKey(account.id)))
        }
        server.route("GET", "v1/accounts/{accountId}/deposit-bonus/bonuses") { call ->
            val account = state.accountOf(call.user(), call.long("accountId"))
            val active = activated[account.id]
            val list = DepositBonusList(active?.let { DateTime(it.operation.createdAt + it.code.days * DAY) } ?: DateTime(),
                listOfNotNull(active?.let(::bonus)))
            Reply(200, server.json.encodeToString(DepositBonusList.serializer(), list))
        }
        server.route("GET", "v1/deposit-bonus/bonuses/{transactionId}") { call ->
            val user = call.user()
            val active = activated.entries.firstOrNull { it.value.operation.id == call.long("transactionId") && state.owners[it.key] == user.id }
                ?: throw HttpError(404)
            server.reply(bonus(active.value))
        }

        // Card verification: the cards billing took deposits from (cards.tsv: e-mail, number, deposit) each wait for the
        // photos of the card; GET names the first waiting one (masked), POST with its documents takes it off the waiting
        // list and keeps the documents in the run's folder.
        val cardRows = File(server.dataDir, "cards.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }
        val cards = cardRows.groupBy({ it[0].lowercase() }, { it[1] })
        fun mask(number: String) = number.take(4) + " **** " + number.takeLast(4)
        // A user who signs up with a card's e-mail has its deposit on their real account, in their history.
        state.signedUp += { user ->
            val account = state.accountsOf(user.id).first { !it.isDemo }
            for (row in cardRows.filter { it[0].equals(user.email, ignoreCase = true) }) {
                val amount = BigDecimal(row[2]).movePointRight(2).toLong()
                state.updateAccount(account.id) { it.copy(balance = it.balance + amount) }
                record(Operation(state.nextId(), TransactionType.DEPOSIT, amount, account.currency, null, account.id, "CARD", "Card ${mask(row[1])}"))
            }
        }
        // The user's cards whose documents came, with the documents.
        @Suppress("UNCHECKED_CAST")
        fun verified(user: User) = user.extra.getOrPut("cardDocuments") { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
        fun waitingCard(user: User) = cards[user.email.lowercase()].orEmpty().map(::mask).firstOrNull { it !in verified(user) }
        server.route("GET", "v1/users/{userId}/card-verification") { call ->
            server.reply(CardVerificationStatusResponse(waitingCard(call.ownUser())))
        }
        server.route("POST", "v1/users/{userId}/card-verification") { call ->
            val user = call.ownUser()
            val request = call.body<CardVerifyRequest>()
            val files = request.files.mapNotNull { file -> file.fileContent?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }?.let { file to it } }
            when {
                request.cardNumber != waitingCard(user) -> server.fieldErrors("cardNumber" to "This card needs no verification")
                files.isEmpty() || files.size != request.files.size -> server.fieldErrors("files" to "Add a photo of the card")
                else -> {
                    val folder = File(server.outDir, "card-verification/${user.id}").apply { mkdirs() }
                    files.forEachIndexed { index, (file, bytes) -> File(folder, "${request.cardNumber.takeLast(4)}-$index.${file.extension}").writeBytes(bytes) }
                    verified(user)[request.cardNumber] = request.files
                    Reply(200, "{}")
                }
            }
        }

        // The payment pages (deposit, withdrawal, a payment system's wallets) are billing, not rebuilt here.
        val billing = { _: Call ->
            Reply(200, "<html><body><p>Payments (billing) are not rebuilt on this stand-in server.</p></body></html>", "text/html")
        }
        server.route("GET", "/billing/{page}", billing)
        server.route("GET", "/billing/{page}/{walletId}/wallets", billing)
    }
}
