package com

import android.net.Uri
import com.dorledor.verification.full.advanced.mvu.VerificationState

/** A picked document page [uri] is added to the advanced verification's current step. */
data class AddDocumentMsg(val uri: Uri) : VerificationState

/** The page [uri] is taken off the current step. */
data class RemoveDocumentMsg(val uri: Uri) : VerificationState

/** The user sends the step's pages. */
data object SubmitMsg : VerificationState

data object DismissMsg : VerificationState

data object CloseDialogAction : VerificationState

/** The screen was opened (or came back) and shows the manual upload. */
data object ManualScreenAction : VerificationState
