package com

/**
 * A verification the server has started for the identity SDK: its [accessToken] and the user's
 * [countryCode]; [onStart] and [onComplete] are called when the SDK starts and when it is done, and
 * [toastMessage] is shown once the verification is handed in.
 */
class VerificationItem(
    val accessToken: String,
    val countryCode: String,
    val onStart: () -> Unit,
    val onComplete: () -> Unit,
    val toastMessage: String,
) : ListEntry

/** The server asks for manual verification (the request's manual variant): the documents are uploaded by hand (the advanced verification). */
data object ManualVerificationItem : ListEntry
