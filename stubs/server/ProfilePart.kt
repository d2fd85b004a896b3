// A stand-in of the app's servers for runs on this machine: the user's profile (name, birth date, deletion), the phone
// change and the e-mail confirmation (their codes and links go to the outbox), the country change, the verification
// profile, the partner attachment, and the Remote Config values the app fetches at its start.
package server

import com.CheckCancelCodeRequest
import com.CheckCodeRequest
import com.ChangeCountryRequest
import com.ConfirmEmailByHashRequest
import com.ConfirmUserEmailRequest
import com.CountriesStatus
import com.CountryDetails
import com.DeleteUserResponse
import com.PartnersResponse
import com.RemovePhoneNumberRequest
import com.RequestCodeRequest
import com.RequestCodeResponse
import com.UpdateUserNameRequest
import com.UpdateUserProfileRequest
import com.UploadDocumentsRequest
import com.VerificationInitResponse
import com.VerificationPayload
import com.VerificationProfile
import com.AttachPartnerRequest
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The profile's calls (UserApi2, VerificationApi, TradingService, CountriesApi, PartnerService) and the Remote Config
 * values (GET /remote-config, read by the app's RemoteConfigClient stand-in when app.remoteconfig.url names it). The
 * profile fields are the core's User (name, country, phone, deleted; `extra` keeps the birth date, the e-mail's and the
 * verification's state); the countries are StartPart's countries.tsv, the partners partners.tsv, the Remote Config values
 * remote-config.txt. The rules (README, Stand-ins): codes are 6 random digits, one a number at a time, a new one at
 * the earliest [CODE_WAIT_MS] after the last; a link at the earliest [LINK_WAIT_MS] after the last; a country change
 * is "new" for [REVIEW_MS], then "rejected" when the country is closed to sign-up or the user's country changed within
 * 30 days, else "completed"; the express form passed makes the verification TRIAL, rejected (with its reason) when the
 * name on file is not a full name (two words or more, letters only); documents then accept the user. The verification is
 * the identity check (auto) for a country whose documents it reads (countries.tsv's last column), else documents by hand.
 */
object ProfilePart : ServerPart {
    const val CODE_WAIT_MS = 30_000L
    const val LINK_WAIT_MS = 60_000L
    const val REVIEW_MS = 20_000L
    /** How many new numbers a user may ask codes for (RequestCodeResponse.uniqueNumbersLeft). */
    const val NUMBERS_PER_USER = 5
    /** A full name as an ID shows it: two words or more, letters only (with - ' .). */
    private val FULL_NAME = Regex("""\p{L}[\p{L}'.-]*(\s+\p{L}[\p{L}'.-]*)+""")

    private val random = SecureRandom()

    /** A code sent to a number: to add it (check-code) or to remove the user's current one (check-cancel-code). */
    private class PhoneCode(val userId: Long, val code: String, val remove: Boolean, val phoneCode: Int, val phoneNumber: String)

    /** A confirmation link's token: whose, for which address, when sent, whether used. */
    private class EmailToken(val userId: Long, val email: String, val sentAt: Long, var used: Boolean = false)

    /** A country change: the country asked for, its documents, when asked; its status once reviewed. */
    private class CountryRequest(val country: String, val files: Int, val at: Long, var status: CountriesStatus = CountriesStatus.NEW)

    /** A partner of the partners file and whether it takes no new clients. */
    private class Partner(val userId: Long, val partnerId: Long, val restricted: Boolean)

    override fun install(server: StandInServer) {
        val state = server.state
        val codes = ConcurrentHashMap<String, PhoneCode>()
        val tokens = ConcurrentHashMap<String, EmailToken>()
        val countryRows = File(server.dataDir, "countries.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }
        val countries = countryRows.associate { it[1] to (it[3] == "yes") }
        // The countries whose documents the identity check reads (countries.tsv's last column); the others' go by hand.
        val identityChecked = countryRows.filter { it.getOrNull(4) == "yes" }.map { it[1] }.toSet()
        val partners = File(server.dataDir, "partners.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }.map { Partner(it[0].toLong(), it[1].toLong(), it[2] == "yes") }.associateBy { it.userId }
        val remoteConfig = File(server.dataDir, "remote-config.txt").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .associate { it.substringBefore('=').trim() to JsonPrimitive(it.substringAfter('=').trim()) }

        // Remote Config: the values file, every value as the string Firebase hands the app.
        server.route("GET", "/remote-config") { Reply(200, JsonObject(remoteConfig).toString()) }

        // Name (the express form) or birth date (the express form), by the body's field.
        server.route("PATCH", "v1/users/{userId}") { call ->
            val user = call.ownUser()
            val fields = Json.parseToJsonElement(call.text).jsonObject
            when {
                "name" in fields -> {
                    val name = call.body<UpdateUserNameRequest>().name.trim()
                    if (name.isEmpty()) return@route server.fieldErrors("name" to "Enter your name")
                    user.name = name
                }
                "birthDate" in fields -> {
                    val date = runCatching { call.body<UpdateUserProfileRequest>().birthDate?.let(LocalDate::parse) }.getOrNull()
                    if (date == null || date.isAfter(LocalDate.now())) return@route server.fieldErrors("birthDate" to "Enter your date of birth")
                    user.extra["birthDate"] = date
                }
                else -> return@route server.fieldErrors("name" to "Nothing to change")
            }
            Reply(200, "{}")
        }

        // The account goes at once: its calls answer 401, its e-mail's sign-in is refused (AuthPart).
        server.route("DELETE", "v1/users/{userId}") { call ->
            val user = call.ownUser()
            user.deleted = true
            server.reply(DeleteUserResponse("Your account is deleted", "You can no longer sign in as ${user.email}."))
        }

        // Phone: a code to a new number (request-code, check-code) or to the current one before it goes (cancel,
        // check-cancel-code).
        fun sendCode(user: User, remove: Boolean, phoneCode: Int, phoneNumber: String, to: String = "+$phoneCode$phoneNumber"): Reply {
            val last = user.extra["codeSentAt:$to"] as Long? ?: 0L
            val left = CODE_WAIT_MS - (System.currentTimeMillis() - last)
            if (left > 0) return server.logicError(34017, 429, "A new code can be sent in ${(left + 999) / 1000} s")
            @Suppress("UNCHECKED_CAST")
            val numbers = user.extra.getOrPut("codeNumbers") { ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>
            if (!remove && to !in numbers && numbers.size >= NUMBERS_PER_USER) {
                return server.fieldErrors("phoneNumber" to "Too many new numbers: try one you used before")
            }
            if (!remove) numbers += to
            codes.values.removeIf { it.userId == user.id }
            val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
            val hash = UUID.randomUUID().toString()
            codes[hash] = PhoneCode(user.id, code, remove, phoneCode, phoneNumber)
            user.extra["codeSentAt:$to"] = System.currentTimeMillis()
            server.outbox.send(to, "SMS", "Your confirmation code: $code", code = code)
            return server.reply(RequestCodeResponse(hash, NUMBERS_PER_USER - numbers.size, CODE_WAIT_MS))
        }

        /** The user's code under [hash] when [code] is it; else the field error the app shows under the code. */
        fun checkCode(user: User, hash: String, code: String, remove: Boolean): Pair<PhoneCode?, Reply?> {
            val sent = codes[hash]?.takeIf { it.userId == user.id && it.remove == remove }
                ?: return null to server.fieldErrors("code" to "Ask for a new code")
            if (sent.code != code.trim()) return null to server.fieldErrors("code" to "The code is wrong")
            codes.remove(hash)
            return sent to null
        }

        server.route("POST", "v1/phone-verification/request-code") { call ->
            val user = call.user()
            val body = call.body<RequestCodeRequest>()
            if (body.uniqueHash != user.id) throw HttpError(403)
            if (!body.requestCount.all { it.isDigit() } || body.requestCount.length !in 4..14 || body.uniqueNumbersLeft <= 0) {
                return@route server.fieldErrors("phoneNumber" to "Enter a valid phone number")
            }
            if ("+${body.uniqueNumbersLeft}${body.requestCount}" == user.phone) {
                return@route server.fieldErrors("phoneNumber" to "This is your number already")
            }
            sendCode(user, false, body.uniqueNumbersLeft, body.requestCount)
        }
        server.route("POST", "v1/phone-verification/check-code") { call ->
            val user = call.user()
            val body = call.body<CheckCodeRequest>()
            if (body.userId != user.id) throw HttpError(403)
            val (sent, refused) = checkCode(user, body.hash, body.code, remove = false)
            if (sent == null) return@route refused!!
            user.phone = "+${sent.phoneCode}${sent.phoneNumber}"
            Reply(200, "{}")
        }
        server.route("POST", "v1/phone-verification/cancel") { call ->
            val user = call.user()
            call.body<RemovePhoneNumberRequest>()
            // A user with no number yet gets the code by e-mail.
            sendCode(user, true, 0, "", to = user.phone.ifEmpty { user.email })
        }
        server.route("POST", "v1/phone-verification/check-cancel-code") { call ->
            val user = call.user()
            val body = call.body<CheckCancelCodeRequest>()
            val (sent, refused) = checkCode(user, body.hash, body.code, remove = true)
            if (sent == null) return@route refused!!
            user.phone = ""
            Reply(200, "{}")
        }

        // E-mail: a link to the address (its token in the outbox's code), accepted once.
        server.route("POST", "v1/users/{userId}/confirm-email") { call ->
            val user = call.ownUser()
            val body = call.body<ConfirmUserEmailRequest>()
            val email = body.email.trim()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return@route server.fieldErrors("email" to "Enter a valid e-mail")
            if (user.extra["emailConfirmed"] == email) return@route server.logicError(34011, message = "The e-mail is confirmed already")
            val last = tokens.values.filter { it.userId == user.id }.maxOfOrNull { it.sentAt } ?: 0L
            if (System.currentTimeMillis() - last < LINK_WAIT_MS) return@route server.logicError(34017, 429, "A link was sent a moment ago")
            val token = UUID.randomUUID().toString().replace("-", "")
            tokens[token] = EmailToken(user.id, email, System.currentTimeMillis())
            server.outbox.send(email, "Confirm your e-mail",
                "Open https://${StartPart.DOMAIN}/email-confirmation?token=$token to confirm $email", code = token)
            Reply(200, "{}")
        }
        server.route("POST", "v1/users/confirm-email") { call ->
            val token = tokens[call.body<ConfirmEmailByHashRequest>().token]
                ?: return@route server.logicError(34012, message = "The link is not valid")
            val user = state.users[token.userId]?.takeIf { !it.deleted } ?: return@route server.logicError(34012, message = "The link is not valid")
            if (token.used || user.extra["emailConfirmed"] == token.email) return@route server.logicError(34011, message = "The e-mail is confirmed already")
            if (System.currentTimeMillis() - token.sentAt > 24 * 3600_000L) return@route server.logicError(34013, message = "The link has expired")
            token.used = true
            user.email = token.email
            user.extra["emailConfirmed"] = token.email
            Reply(200, "{}")
        }

        // Country change: {accountId} is the token's accountId (the user's id, as the app sends it).
        fun review(user: User): CountryRequest? {
            val request = user.extra["countryRequest"] as CountryRequest? ?: return null
            if (request.status == CountriesStatus.NEW && System.currentTimeMillis() - request.at >= REVIEW_MS) {
                val changedAt = user.extra["countryChangedAt"] as Long?
                request.status = if (countries[request.country] != true ||
                    (changedAt != null && request.at - changedAt < 30 * 24 * 3600_000L)) {
                    CountriesStatus.REJECTED
                } else {
                    user.country = request.country
                    user.extra["countryChangedAt"] = request.at
                    CountriesStatus.COMPLETED
                }
            }
            return request
        }

        fun askCountry(user: User, body: ChangeCountryRequest, needsFiles: Boolean): Reply {
            if (body.country !in countries) return server.fieldErrors("country" to "Choose a country of the list")
            if (body.country == user.country) return server.fieldErrors("country" to "This is your country already")
            if (needsFiles && body.files.none { !it.fileContent.isNullOrEmpty() }) return server.fieldErrors("files" to "Add a document")
            if (review(user)?.status == CountriesStatus.NEW) return server.fieldErrors("country" to "Your last request is still under review")
            user.extra["countryRequest"] = CountryRequest(body.country, body.files.size, System.currentTimeMillis())
            return Reply(200, "{}")
        }

        server.route("GET", "v1/accounts/{accountId}/country-update") { call ->
            val user = call.user().also { if (it.id != call.long("accountId")) throw HttpError(403) }
            val request = review(user) ?: return@route server.logicError(30006, 400, "No country change was asked for")
            server.reply(CountryDetails(request.status))
        }
        server.route("POST", "v1/accounts/{accountId}/country-update") { call ->
            val user = call.user().also { if (it.id != call.long("accountId")) throw HttpError(403) }
            askCountry(user, call.body<ChangeCountryRequest>(), needsFiles = false)
        }
        server.route("POST", "v1/users/{userId}/country-update/documents") { call ->
            askCountry(call.ownUser(), call.body<ChangeCountryRequest>(), needsFiles = true)
        }

        // Verification profile.
        fun profile(user: User): VerificationProfile = when {
            user.extra["expressPassed"] != true -> VerificationProfile(user.id)
            !FULL_NAME.matches(user.name.trim()) -> VerificationProfile(user.id, VerificationProfile.Status.TRIAL, VerificationProfile.Decision.REJECTED)
            user.extra["documents"] != null -> VerificationProfile(user.id, VerificationProfile.Status.ACCEPTED, VerificationProfile.Decision.ACCEPTED)
            else -> VerificationProfile(user.id, VerificationProfile.Status.TRIAL)
        }.also { user.extra["verified"] = it.decision == VerificationProfile.Decision.ACCEPTED }

        server.route("GET", "v1/verification-profile/{userId}") { call -> server.reply(profile(call.ownUser())) }
        server.route("POST", "v1/verification-profile/{userId}/set-express-verification-form-passed") { call ->
            call.ownUser().extra["expressPassed"] = true
            Reply(200, "{}")
        }
        // Users of a country whose documents the identity check reads go through it (auto), the others send documents (manual).
        server.route("POST", "v1/verification-profile/{userId}/request-verification") { call ->
            val user = call.ownUser()
            val init: VerificationInitResponse = if (user.country in identityChecked) {
                VerificationInitResponse.AutoVariant(VerificationInitResponse.Auto(UUID.randomUUID().toString(), user.country))
            } else {
                VerificationInitResponse.ManualVariant(VerificationInitResponse.Manual(user.id))
            }
            server.reply(init)
        }
        server.route("GET", "v1/verification-profile/{userId}/reject-reason") { call ->
            val user = call.ownUser()
            if (profile(user).decision != VerificationProfile.Decision.REJECTED) return@route server.reply(VerificationPayload())
            server.reply(VerificationPayload("The name \"${user.name}\" is not a full name: enter your first and last names as your ID shows them"))
        }
        server.route("POST", "v1/verification-profile/{userId}/documents") { call ->
            val user = call.ownUser()
            val body = call.body<UploadDocumentsRequest>()
            if (body.files.isEmpty() || body.files.any { it.fileContent.isNullOrEmpty() }) return@route server.fieldErrors("files" to "Add a readable document")
            user.extra["documents"] = body.files.size
            Reply(200, "{}")
        }

        // Partners: the partners file's; each of the user's accounts may get one.
        server.route("GET", "v1/ibp/referral") { call ->
            val user = call.user()
            val items = state.accountsOf(user.id).mapNotNull { account ->
                val partner = partners[user.extra["partner:${account.id}"] as Long? ?: return@mapNotNull null]!!
                PartnersResponse.PartnerReferral(account.id, account.id, account.login, account.id, partner.partnerId, partner.userId, partner.partnerId)
            }
            server.reply(PartnersResponse(items))
        }
        server.route("POST", "v1/users/partner") { call ->
            val user = call.user()
            val body = call.body<AttachPartnerRequest>()
            val account = state.accountsOf(user.id).firstOrNull { it.id == body.accountLogin || it.login == body.accountLogin }
                ?: return@route server.fieldErrors("accountLogin" to "No such account")
            val partner = partners[body.partnerUserId]
            val refusal = when {
                body.partnerUserId == user.id -> "CANNOT_ATTACH_TO_ONESELF"
                partner == null -> "ID_NOT_FOUND"
                partner.restricted -> "CANNOT_ATTACH_RESTRICTED_PARTNER"
                user.extra["partner:${account.id}"] != null -> "CANNOT_ATTACH"
                else -> null
            }
            if (refusal != null) {
                return@route Reply(422, """{"mapException":{"code":1,"httpStatus":422,"mnemonicCode":"$refusal",""" +
                    """"errors":{"partnerUserId":[{"tMessage":"The partner can't be attached"}]}}}""")
            }
            user.extra["partner:${account.id}"] = body.partnerUserId
            Reply(200, "{}")
        }
    }
}
