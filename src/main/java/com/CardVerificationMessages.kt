package com

import android.net.Uri
import com.dorledor.cardVerification.main.mvu.CardVerificationAction

// The card verification store's commands and the screen's document messages
// (CardVerificationReducer matches them by type).

/** Loads the card that waits for verification when the screen was opened without one. */
data object LoadDocumentsCommand

/** Sends the card's documents for verification. */
data class SubmitCardCommand(val id: String, val uris: List<Uri>)

/** A document (photo of the card) was picked and joins the list. */
data class AddDocumentMessage(@JvmField val uri: Uri) : CardVerificationAction

/** A picked document was removed from the list. */
data class RemoveDocumentMessage(@JvmField val uri: Uri) : CardVerificationAction

/** The user asked to add a document: the picker sheet opens. */
data object PickDocumentMessage : CardVerificationAction

/** A message that changes nothing. */
data object IgnoredMessage : CardVerificationAction
