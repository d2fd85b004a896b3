/*
 * Runs Google Sign-In through Play services and turns the signed-in account into a
 * SocialTokenResult. loginSocial resumes at once with the cached account when there is one.
 * Otherwise it puts a new channel in pendingResult, starts the sign-in screen with request code
 * 9001 and waits on that channel in a child coroutine. onActivityResult sends the account or the
 * ApiException status code into the channel and then closes it, so the channel has to exist before
 * the result comes back. Cancelling the login signs the client out, and getSocialAccount only
 * reads the cached account.
 */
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
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

class GoogleAuthorizer(
    private val activityProvider: EventBus, private val context: Context
) : SocialAuthorizer {

    /**
     * Replaced on each login that needs the sign-in screen; at most one pair, an account or a
     * status code, is sent into it before it is closed.
     */
    private var pendingResult: Channel<Pair<GoogleSignInAccount?, Int?>>? = null

    /**
     * Play services availability is checked once for each instance, so a later change on the
     * device isn't seen.
     */
    private val isAvailableLazy = lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private val fallbackHolder = lazy {
        null
    }

    /**
     * Built on first use and shared by sign-in, sign-out and cancellation; it asks for the email
     * and for an ID token for the given server client ID.
     */
    private val clientLazy = lazy {
        val serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        GoogleSignIn.getClient(
            context, GoogleSignInOptions.Builder().requestEmail()
                .requestIdToken(serverClientId)
                .build()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the request code that loginSocial starts the sign-in screen with is handled,
            // and every other code is ignored.
            9001 -> {
                try {
                    // getResult throws ApiException when sign-in fails, so a pair holds either the
                    // account or a status code, never both.
                    val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException::class.java) as GoogleSignInAccount?
                    val channel = pendingResult
                    if (channel != null && !channel.isClosedForSend) {
                        channel.trySend(Pair(account, null))
                    }
                } catch (e: ApiException) {
                    val channel = pendingResult
                    if (channel != null && !channel.isClosedForSend) {
                        channel.trySend(Pair(null, e.statusCode))
                    }
                } finally {
                    // Closing in finally ends the receiver's wait on every path; a channel closed
                    // with no element makes receiveCatching give null.
                    val channel = pendingResult
                    if (channel != null && !channel.isClosedForSend) {
                        channel.close(null)
                    }
                }
            }
        }

    }

    override fun isServiceAvailable() = isAvailableLazy.value

    override fun signOut() {
        try {
            clientLazy.value.signOut()
        } catch (e: Throwable) {
            AppLogger.log(1, null, e) { "GoogleAuthorizer sign out exception" }
        }
    }

    /**
     * A result with status 12501 gives TokenMissing, while a result with status 7 is not logged
     * and, its account being null, gives TokenNone.
     */
    override suspend fun loginSocial(): SocialTokenResult {
        return suspendCancellableCoroutine { continuation ->
            val currentActivity = activityProvider.currentActivity()
            val lastAccount = GoogleSignIn.getLastSignedInAccount(context)
            if (lastAccount != null) {
                // These checks stop a continuation that is already cancelled or completed from
                // being resumed.
                if (continuation.isActive && !continuation.isCompleted && !continuation.isCancelled) {
                    continuation.resume(toTokenResult(lastAccount))
                }
            } else {
                // The channel has to be in place before the activity starts, or onActivityResult
                // has nowhere to send.
                pendingResult = Channel()
                // The client picks the sign-in intent for the Play services it finds.
                val intent = clientLazy.value.signInIntent
                // When no activity is present or nothing resolves the intent, no result can
                // arrive: the channel is closed at once, which the coroutine below reads as none.
                if (currentActivity != null && currentActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                    currentActivity.startActivityForResult(intent, 9001)
                } else {
                    pendingResult?.close()
                }

                // Receiving runs in a separate coroutine on the caller's context, so this block
                // returns and can still register the cancellation handler below.
                CoroutineScope(continuation.context).launch {
                    val result = pendingResult?.receiveCatching()?.getOrNull()
                    if (continuation.isActive && !continuation.isCompleted &&
                        !continuation.isCancelled
                    ) {
                        if (result?.second == 12501) {
                            continuation.resume(SocialTokenResult.TokenMissing)
                        } else {
                            // A successful result, which has a null code, and codes 7 and 16 are
                            // not logged; any other code is logged at level 2.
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

            // If the login is cancelled, the client is signed out so that the next attempt doesn't
            // reuse a half-finished sign-in.
            continuation.invokeOnCancellation {
                if (continuation.isCancelled) {
                    try {
                        clientLazy.value.signOut()
                    } catch (e: Throwable) {
                        // Sign-out failures on cancellation are ignored
                    }
                }
            }
        }
    }

    /**
     * Reads only the cached account, with no UI, and resumes at once; with no account it returns a
     * SocialAuthData built from its defaults.
     */
    override suspend fun getSocialAccount(uuid: String): SocialLoginResult {
        return suspendCancellableCoroutine { continuation ->
            val account = GoogleSignIn.getLastSignedInAccount(context)
            continuation.resume(
                if (account != null) {
                    SocialLoginResult.SocialAuthData(
                        account.id,
                        account.displayName,
                        account.email,
                        SocialProvider.GOOGLE.provider,
                        account.photoUrl?.toString(),
                        uuid
                    )
                } else {
                    SocialLoginResult.SocialAuthData()
                }
            )
        }
    }

    /**
     * The email becomes an Android account of type "com.google", and GoogleAuthUtil.getToken
     * fetches a token for TOKEN_SCOPE; a null account, a null email or any failure in getToken
     * gives TokenNone.
     */
    private fun toTokenResult(account: GoogleSignInAccount?): SocialTokenResult {
        if (account != null) {
            val email = account.email
            val androidAccount = if (email == null) null else Account(email, "com.google")
            if (androidAccount != null) {
                val token = runCatching { SocialTokenResult.TokenPresent(GoogleAuthUtil.getToken(context, androidAccount, TOKEN_SCOPE)) }.getOrNull()
                if (token != null) {
                    return token
                }
            }
        }
        return SocialTokenResult.TokenNone
    }

    private companion object {
        /** The profile and email access the server's Google sign-in checks (the first commit's scope was folded away). */
        const val TOKEN_SCOPE = "oauth2:profile email"
    }
}
