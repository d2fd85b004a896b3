package com

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Bridges the activity-result callback and the suspending login: loginSocial opens a channel,
 * onActivityResult sends at most one result into it and then closes it.
 */
class GoogleAuthorizer(
    private val activityProvider: ContextProvider, private val context: Context
) : SocialAuthorizer {

    /**
     * Holds the account, or the error status code, for one sign-in round trip. It is replaced on
     * each login that starts the sign-in intent.
     */
    private var pendingResult: Channel<Pair<GoogleSignInAccount?, Int?>>? = null

    /**
     * Play services availability is checked once and then cached for the life of this instance.
     */
    private val isAvailableLazy = lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private val fallbackHolder = lazy {
        null
    }

    private val clientLazy = lazy {
        val serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        L61(
            context, GoogleSignInOptions.Builder().requestEmail()
                .requestIdToken(serverClientId)
                .build()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            9001 -> {
                try {
                    val account = com.google.android.gms.auth.api.signin.a.a(data)
                        .l(Jk::class.java) as GoogleSignInAccount?
                    val channel = pendingResult
                    // The channel may already be closed or never created, so send only while it
                    // still accepts values.
                    if (channel != null && !channel.isClosedForSend) {
                        channel.trySend(Pair(account, null))
                    }
                } catch (e: Jk) {
                    val channel = pendingResult
                    if (channel != null && !channel.isClosedForSend) {
                        channel.trySend(Pair(null, e.a.a))
                    }
                } finally {
                    val channel = pendingResult
                    if (channel != null && !channel.isClosedForSend) {
                        channel.close(null)
                    }
                }
            }
        }

    }

    /**
     * The value stays fixed after the first call, even if Play services later change state.
     */
    override fun isServiceAvailable() = isAvailableLazy.value

    override fun signOut() {
        try {
            clientLazy.value.c()
        } catch (e: Throwable) {
            AppLogger.log(1, null, e) { "GoogleAuthorizer sign out exception" }
        }
    }

    override suspend fun loginSocial(): SocialTokenResult {
        return suspendCancellableCoroutine { continuation ->
            val currentActivity = activityProvider.currentActivity()
            val storage = Nr3.c(context)
            // A previously signed-in account short-circuits the interactive flow, and no channel
            // or intent is created.
            val lastAccount = synchronized(storage) { storage.b as GoogleSignInAccount? }
            if (lastAccount != null) {
                // Resuming an already-completed continuation throws, so the state is checked
                // first.
                if (continuation.isActive && !continuation.isCompleted && !continuation.isCancelled) {
                    continuation.resume(toTokenResult(lastAccount))
                }
            } else {
                pendingResult = Channel()
                val client = clientLazy.value
                val options = client.d
                val clientContext = client.a
                val mode = client.d()
                // A mode of 0 has no sign-in intent branch, so it fails immediately.
                if (mode == 0) {
                    throw NullPointerException()
                }
                // The sign-in intent depends on the client's implementation mode
                val intent = when (mode - 1) {
                    2 -> {
                        val signInOptions = options as GoogleSignInOptions
                        Mr3.a.a("getFallbackSignInIntent()")
                        Mr3.a(clientContext, signInOptions).apply {
                            action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                        }
                    }
                    3 -> Mr3.a(clientContext, options as GoogleSignInOptions)
                    else -> {
                        val signInOptions = options as GoogleSignInOptions
                        Mr3.a.a("getNoImplementationSignInIntent()")
                        Mr3.a(clientContext, signInOptions).apply {
                            action = "com.google.android.gms.auth.NO_IMPL"
                        }
                    }
                }
                // When no activity is present or nothing resolves the intent, no result ever
                // arrives, and the coroutine below waits until cancellation.
                if (currentActivity != null) {
                    if (currentActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                        currentActivity.startActivityForResult(intent, 9001)
                    }
                }

                // The wait is launched so the suspendCancellableCoroutine block returns without
                // blocking.
                CoroutineScope(continuation.context).launch {
                    // A closed channel with no value gives null, and null makes toTokenResult
                    // report Failure.
                    val result = pendingResult?.receiveCatching()?.getOrNull()
                    if (continuation.isActive && !continuation.isCompleted &&
                        !continuation.isCancelled
                    ) {
                        // Status 12501 maps to TokenNone instead of Failure.
                        if (result?.second == 12501) {
                            continuation.resume(SocialTokenResult.TokenNone)
                        } else {
                            // Codes 7 and 16 are not logged, but like every other code they fall
                            // through to Failure.
                            if (result?.second != null && result.second !in arrayOf(7, 16)) {
                                AppLogger.log(2, "GoogleAuth", null) {
                                    "GoogleAuthorizer handle result exception. Error code: ${result.second}"
                                }
                            }

                            continuation.resume(toTokenResult(result?.first))
                        }
                    }
                }
            }

            // Cancelling an in-flight login signs the client out. Any failure from that sign-out
            // is swallowed.
            continuation.invokeOnCancellation {
                if (continuation.isCancelled) {
                    try {
                        clientLazy.value.c()
                    } catch (e: Throwable) {
                        // Sign-out failures on cancellation are ignored
                    }
                }
            }
        }
    }

    override suspend fun getSocialAccount(uuid: String): SocialLoginResult {
        return suspendCancellableCoroutine { continuation ->
            val storage = Nr3.c(context)
            val account = synchronized(storage) { storage.b as GoogleSignInAccount? }
            continuation.resume(
                if (account != null) {
                    SocialLoginResult.SocialAuthData(
                        account.b,
                        account.e,
                        account.d,
                        SocialProvider.GOOGLE.provider,
                        account.f?.toString(),
                        uuid
                    )
                } else {
                    // When no account is stored, an empty result is returned instead of an error.
                    SocialLoginResult.SocialAuthData(0)
                }
            )
        }
    }

    private fun toTokenResult(account: GoogleSignInAccount?): SocialTokenResult {
        if (account != null) {
            val email = account.d
            // A token is requested only for an account with an email, wrapped as a "com.google"
            // Android account.
            val androidAccount = if (email == null) null else Account(email, "com.google")
            if (androidAccount != null) {
                // Any exception while fetching the token becomes Failure.
                val token = runCatching { SocialTokenResult.Token(E61.d(context, androidAccount)) }.getOrNull()
                if (token != null) {
                    return token
                }
            }
        }
        return SocialTokenResult.Failure
    }
}
