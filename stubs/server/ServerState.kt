// A stand-in of the app's servers for runs on this machine: the state the server keeps for the run (users, tokens,
// accounts), shared by its parts; prices and the outbox.
package server

import com.Account
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A user who signed up (or was seeded): sign-in data and profile; [extra] keeps what a part stores per user. */
class User(
    val id: Long,
    var email: String,
    var password: String,
    var name: String = "",
    var country: String = "",
    var phone: String = "",
    var deleted: Boolean = false,
    val extra: MutableMap<String, Any?> = ConcurrentHashMap(),
)

/** The users, their tokens and accounts. Accounts are the app's Account (balance and credit in minor units). */
class ServerState {
    private val ids = AtomicLong(1000)
    fun nextId(): Long = ids.incrementAndGet()

    val users = ConcurrentHashMap<Long, User>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    val accounts = ConcurrentHashMap<Long, Account>()
    /** Account id to its user's id. */
    val owners = ConcurrentHashMap<Long, Long>()
    /** User id to the primary account's id. */
    val primary = ConcurrentHashMap<Long, Long>()
    /** Called with each user who signs up, once their accounts are made (the funds part puts in billing's deposits). */
    val signedUp = java.util.concurrent.CopyOnWriteArrayList<(User) -> Unit>()
    /** An account as the accounts list sends it (the trading part puts in its platform's balance and equity). */
    @Volatile var sent: (Account) -> Account = { it }

    fun userByEmail(email: String): User? = users.values.firstOrNull { !it.deleted && it.email.equals(email, ignoreCase = true) }
    fun userOfAccessToken(token: String): User? = accessTokens[token]?.let { users[it] }?.takeIf { !it.deleted }
    /** A deleted user's refresh token still refreshes (the app's log-out refreshes the session before it signs out). */
    fun userOfRefreshToken(token: String): User? = refreshTokens[token]?.let { users[it] }

    /** A new access and refresh token for [user]. */
    fun issueTokens(user: User): Pair<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return access to refresh
    }

    /** A new access token for the refresh token's user (the refresh token stays); null when it is unknown or ended. */
    fun refreshAccess(refresh: String): String? {
        val userId = refreshTokens[refresh] ?: return null
        return UUID.randomUUID().toString().also { accessTokens[it] = userId }
    }

    /** Ends a refresh token (log-out); the user's access tokens end with it. */
    fun endRefreshToken(token: String) {
        val userId = refreshTokens.remove(token) ?: return
        accessTokens.values.removeIf { it == userId }
    }

    fun accountsOf(userId: Long): List<Account> = accounts.values.filter { owners[it.id] == userId }.sortedBy { it.id }
    fun primaryAccount(userId: Long): Account? = primary[userId]?.let { accounts[it] }
    /** The user's account [accountId]; 404 when it is another user's or none. */
    fun accountOf(user: User, accountId: Long): Account =
        accounts[accountId]?.takeIf { owners[accountId] == user.id } ?: throw HttpError(404)

    /** Changes an account atomically (e.g. its balance). */
    fun updateAccount(id: Long, change: (Account) -> Account): Account =
        accounts.computeIfPresent(id) { _, account -> change(account) } ?: throw HttpError(404)

    fun addAccount(user: User, account: Account): Account {
        accounts[account.id] = account
        owners[account.id] = user.id
        primary.putIfAbsent(user.id, account.id)
        return account
    }
}

/** A walked price of an instrument: bid and ask at a time (epoch ms). */
data class Quote(val symbol: String, val bid: Double, val ask: Double, val time: Long)

/** A bar of an instrument's walked bid: its start (epoch ms), open, high, low and close. */
data class Bar(val time: Long, val open: Double, val high: Double, val low: Double, val close: Double)

/** The catalogue's walked prices, as the parts that act on prices (trading, price alerts) read them. */
interface Prices {
    fun quote(symbol: String): Quote?
    fun contractSize(symbol: String): Double
    fun digits(symbol: String): Int
    /** Called on every tick of every instrument, on the walk's thread. */
    fun onTick(listener: (Quote) -> Unit)
    /** The last [count] bars of [periodMs] of [symbol] up to now, oldest first: the walked history the chart's candles show. */
    fun bars(symbol: String, periodMs: Long, count: Int): List<Bar> = emptyList()
}

/** What a real server would send by e-mail or SMS, appended to outDir/outbox.txt; the last code is kept for steps files. */
class Outbox(val file: File) {
    @Volatile var lastCode: String = ""
        private set

    fun send(to: String, subject: String, text: String, code: String = "") = synchronized(this) {
        if (code.isNotEmpty()) lastCode = code
        file.parentFile?.mkdirs()
        file.appendText("to: $to\nsubject: $subject\n$text\n${if (code.isNotEmpty()) "code: $code\n" else ""}\n")
    }
}
