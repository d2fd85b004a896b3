package com

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dev.olshevski.navigation.reimagined.pop
import java.util.Locale
import kotlin.time.Duration

/**
 * The phone change in progress, shared by its screens: the new number (country calling code and
 * national number) and the hash of the code last sent. The handlers read it under several names.
 */
class PhoneVerificationSession {
    var hash: String? = null
    var phoneCode: Int? = null
    var phoneNumber: String? = null

    var referenceHash: String?
        get() = hash
        set(value) { hash = value }
    var uniqueNumbersLeft: Int?
        get() = phoneCode
        set(value) { phoneCode = value }
    val phoneNumberId: Int? get() = phoneCode
    var requestMillisecondsTimeout: String?
        get() = phoneNumber
        set(value) { phoneNumber = value }
    val referenceId: String? get() = phoneNumber
}

/**
 * The phone screens' resend wait (when a new code may be asked for) and their way back.
 */
class PhoneVerificationNavigator(private val navigationState: NavigationState) {
    /** When a new code may be requested (epoch millis); 0 before any code was sent. */
    @Volatile
    var resendAt: Long = 0L
        private set

    fun startTimer(timeout: Duration) {
        resendAt = System.currentTimeMillis() + timeout.inWholeMilliseconds
    }

    fun start(timeout: Duration) = startTimer(timeout)

    fun navigateBack() {
        navigationState.regular.pop()
    }
}

/** The phone number parser (libphonenumber); its metadata ships in the library's jar. */
object CompatUtils {
    @Suppress("UNUSED_PARAMETER")
    fun getInstance(context: Context): PhoneNumberUtil = PhoneNumberUtil.getInstance()
}

/** The ISO 3166 alpha-2 code of the user's country (the phone parser's default region). */
val UserState.countryIsoCode: String
    get() = Locale.getISOCountries().firstOrNull { Locale("", it).isO3Country.equals(country, ignoreCase = true) } ?: ""

/** A code is sent for a new number (ADD_NUMBER) or to the current one before it is removed (REMOVE_NUMBER). */
enum class ConfirmationPurpose {
    ADD_NUMBER,
    REMOVE_NUMBER,
}

typealias PhoneCodeAction = ConfirmationPurpose

/** Ask for a (new) code: to the current number before removing it, else to the new number again. */
data class GetNewCodeCommand(val action: PhoneCodeAction)

/** Check the code the user typed for the new number. */
data class CheckAddCodeParams(val code: String)

/** The phone service calls under the names the handlers use. */
internal suspend fun UserApi2.requestCode(data: RequestCodeRequest): RequestResult<RequestCodeResponse> = requestPhoneCode(data)

internal suspend fun UserApi2.removePhoneNumber(data: RemovePhoneNumberRequest): RequestResult<RequestCodeResponse> =
    cancelPhoneVerification(data)

internal suspend fun UserApi2.checkCode(data: CheckCodeRequest): RequestResult<Unit> = checkPhoneCode(data)

/** The wait before another code may be asked for. */
val RequestCodeResponse.timeoutMillis: Long get() = requestMillisecondsTimeout

/** The signed-in user's id, as the phone requests send it. */
val AccountStore.accountUpdatedAt: Long get() = AccountIds.of(this)
