// A stand-in of the app's servers for runs on this machine: sign-up, sign-in (authorize, token, refresh, log-out), the
// password calls, the user and the user's accounts.
package server

import com.Account
import com.AccountPermission
import com.AccountsResponse
import com.AuthModel
import com.AuthToken
import com.GetTokenV2RequestBody
import com.LogoutRequestBody
import com.NamedAccountPreview
import com.SelectPrimaryAccountBody
import com.UserState
import com.dorledor.data.auth.models.CheckEmailAvailabilityRequest
import com.dorledor.data.password.models.ChangePasswordRequest
import com.dorledor.data.password.models.ConfirmPasswordRequest
import com.dorledor.data.password.models.PasswordRequirement
import com.dorledor.data.password.models.PasswordRequirementsResponse
import com.dorledor.data.password.models.ResetPasswordRequest
import com.dorledor.data.password.models.ResetPasswordResponse
import com.pellaza.registrationData.api.models.RegistrationRequest
import com.pellaza.registrationData.api.models.RegistrationResponse
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/**
 * Users and sessions (ProfileService, UserRegistrationApi, AuthApi, GetTokenRemote, PasswordApi, UserApi2's user,
 * AccountsApi's list and primary). A sign-up makes the user with a real account (server 1, group "real", the primary) and
 * a demo one (server 2, group "demo", 10,000.00): mt5, active, leverage 100, login = id, the request's currency and
 * tariff. A password must pass [RULES] (the requirements the app shows). A reset link goes to the outbox
 * (https://DOMAIN/recovery/TOKEN, its token the outbox's last code).
 */
object AuthPart : ServerPart {
    const val REAL_SERVER = 1L
    const val DEMO_SERVER = 2L
    const val DEMO_BALANCE = 1000000L

    /** The password rules: the app checks a password against them as the server does (a regexp found in it, a length). */
    val RULES = listOf(
        PasswordRequirement("length", "8 to 15 characters", PasswordRequirement.PasswordValidator(null, 8, 15)),
        PasswordRequirement("lowercase", "A lowercase letter", PasswordRequirement.PasswordValidator("[a-z]", null, null)),
        PasswordRequirement("uppercase", "An uppercase letter", PasswordRequirement.PasswordValidator("[A-Z]", null, null)),
        PasswordRequirement("digit", "A digit", PasswordRequirement.PasswordValidator("[0-9]", null, null)),
    )

    private fun passes(password: String) = RULES.all { rule ->
        val check = rule.validators
        (check.regexp == null || Regex(check.regexp!!).containsMatchIn(password)) &&
            (check.min == null || password.length >= check.min!!) && (check.max == null || password.length <= check.max!!)
    }

    private const val WEAK = "The password does not meet the requirements"
    private const val WRONG = "The email or password is wrong"

    /** Authorization codes not yet exchanged; reset tokens to their user. */
    private val codes = ConcurrentHashMap.newKeySet<String>()
    private val resetTokens = ConcurrentHashMap<String, Long>()

    override fun install(server: StandInServer) {
        val state = server.state

        // A deleted account's e-mail stays taken: its sign-in is refused (v2/oauth/token), not offered as a new sign-up.
        fun deleted(email: String) = state.users.values.any { it.deleted && it.email.equals(email, ignoreCase = true) }

        server.route("POST", "v1/users/check-email-availability") { call ->
            val email = call.body<CheckEmailAvailabilityRequest>().email.trim()
            if (state.userByEmail(email) != null || deleted(email)) {
                server.logicError(34010, message = "The email is already registered")
            } else {
                Reply(200, "{}")
            }
        }

        server.route("POST", "v7/users") { call ->
            val request = call.body<RegistrationRequest>()
            val email = request.email.trim()
            val password = request.password.orEmpty()
            when {
                !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> server.fieldErrors("email" to "The email is not valid")
                state.userByEmail(email) != null -> server.fieldErrors("email" to "The email is already registered")
                !passes(password) -> server.fieldErrors("password" to WEAK)
                else -> {
                    val user = User(state.nextId(), email, password, name = request.name.orEmpty(), country = request.country.orEmpty())
                    state.users[user.id] = user
                    val currency = request.currency ?: "USD"
                    val tariff = NamedAccountPreview(request.tariff ?: "investing")
                    val now = Instant.now().toString()
                    val real = state.nextId()
                    state.addAccount(user, Account(real, currency = currency, login = real, name = "Real", createdAt = now,
                        tariff = tariff, platform = Account.InstrumentPlatform("mt5", true, server = "real"),
                        serverId = REAL_SERVER, server = "real", leverage = 100,
                        permissions = listOf(AccountPermission.DEPOSIT, AccountPermission.WITHDRAWAL, AccountPermission.CHANGE_LEVERAGE,
                            AccountPermission.SWAP_FREE, AccountPermission.INTERNAL_IN, AccountPermission.INTERNAL_OUT)))
                    val demo = state.nextId()
                    state.addAccount(user, Account(demo, balance = DEMO_BALANCE, currency = currency, login = demo, name = "Demo",
                        createdAt = now, tariff = tariff, isDemo = true, platform = Account.InstrumentPlatform("mt5", true, server = "demo"),
                        serverId = DEMO_SERVER, server = "demo", leverage = 100,
                        permissions = listOf(AccountPermission.DEMO_DEPOSIT, AccountPermission.CHANGE_LEVERAGE,
                            AccountPermission.INTERNAL_IN, AccountPermission.INTERNAL_OUT)))
                    state.signedUp.forEach { it(user) }
                    server.reply(RegistrationResponse(id = user.id, email = email, country = user.country))
                }
            }
        }

        server.route("GET", "v1/oauth/authorize") {
            val code = UUID.randomUUID().toString()
            codes += code
            server.reply(AuthModel(code = code, state = it.query["state"].orEmpty()))
        }

        server.route("POST", "v2/oauth/token") { call ->
            val body = call.body<GetTokenV2RequestBody>()
            when (body.grantType) {
                "authorization_code" -> {
                    if (body.code == null || !codes.remove(body.code)) throw HttpError(400)
                    val credentials = body.basicCredentials ?: return@route server.fieldErrors("email" to "Sign in with your email", status = 400)
                    val user = state.userByEmail(credentials.email.trim())
                    if (user == null && deleted(credentials.email.trim())) {
                        server.fieldErrors("password" to "This account was deleted", status = 400)
                    } else if (user == null || user.password != credentials.password) {
                        server.fieldErrors("password" to WRONG, status = 400)
                    } else {
                        val (access, refresh) = state.issueTokens(user)
                        server.reply(AuthToken(access, refresh, user.id))
                    }
                }
                "refresh_token" -> {
                    val refresh = body.refreshToken.orEmpty()
                    val user = state.userOfRefreshToken(refresh) ?: throw HttpError(400)
                    server.reply(AuthToken(state.refreshAccess(refresh) ?: throw HttpError(400), refresh, user.id))
                }
                else -> throw HttpError(400)
            }
        }

        server.route("POST", "v1/oauth/token") { call ->
            val body = call.body<LogoutRequestBody>()
            if (body.type != "logout") throw HttpError(400)
            if (state.userOfRefreshToken(body.refreshToken)?.id == body.userID) state.endRefreshToken(body.refreshToken)
            Reply(200, "{}")
        }

        // The validators' unset limits go out as null: the app's class has no defaults for them.
        val withNulls = Json(server.json) { explicitNulls = true }
        server.route("GET", "v2/users/password-requirements") {
            Reply(200, withNulls.encodeToString(PasswordRequirementsResponse(RULES)))
        }

        server.route("POST", "v1/users/reset-password") { call ->
            val user = state.userByEmail(call.body<ResetPasswordRequest>().email.trim())
            // An unknown address gets the same answer (the server tells no one which addresses have an account).
            if (user != null) {
                val token = UUID.randomUUID().toString().replace("-", "")
                resetTokens[token] = user.id
                server.outbox.send(user.email, "Reset your password",
                    "Open https://${StartPart.DOMAIN}/recovery/$token to set a new password.", token)
            }
            server.reply(ResetPasswordResponse("email"))
        }
        server.route("GET", "v1/users/reset-password") { call ->
            if (resetTokens.containsKey(call.query["token"].orEmpty())) Reply(200, "{}") else server.logicError(34012, 400)
        }
        server.route("PUT", "v1/users/reset-password") { call ->
            val body = call.body<ConfirmPasswordRequest>()
            val user = resetTokens[body.token]?.let { state.users[it] } ?: return@route server.logicError(34012, 400)
            if (!passes(body.newPassword)) return@route server.fieldErrors("newPassword" to WEAK)
            user.password = body.newPassword
            resetTokens.remove(body.token)
            Reply(200, "{}")
        }
        server.route("PUT", "v1/users/{userId}/password") { call ->
            val user = call.ownUser()
            val body = call.body<ChangePasswordRequest>()
            when {
                body.password != user.password -> server.fieldErrors("password" to "The password is wrong")
                !passes(body.newPassword) -> server.fieldErrors("newPassword" to WEAK)
                else -> {
                    user.password = body.newPassword
                    Reply(200, "{}")
                }
            }
        }

        server.route("GET", "v5/users/{userId}") { call ->
            val user = call.ownUser()
            // isVerified: the app reads it as the e-mail confirmed (the express form's last step, then trading is open:
            // ExpressVerificationInitStateCommandHandler, VerificationRepository's TRADING); documents accepted count too.
            val verified = user.extra["verified"] == true || user.extra["emailConfirmed"] == user.email
            server.reply(UserState(user.id, verified, user.email, user.name, user.country, user.phone))
        }

        server.route("GET", "v1/users/{userId}/accounts") { call ->
            val user = call.ownUser()
            server.reply(AccountsResponse(state.accountsOf(user.id).map(state.sent), state.primary[user.id] ?: 0))
        }
        server.route("POST", "v1/users/{userId}/accounts/primary") { call ->
            val user = call.ownUser()
            val account = state.accountOf(user, call.body<SelectPrimaryAccountBody>().accountId)
            state.primary[user.id] = account.id
            Reply(200, "{}")
        }
    }
}
