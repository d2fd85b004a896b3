/*
 * Parcelable screen state for a multi-step document verification flow: step progress and texts,
 * sample images, a loading flag, and document URIs split into the current step's list and earlier
 * steps' list.
 */
package com.dorledor.verification.full.advanced.mvu

import android.net.Uri
import com.pellaza.mvucore.ParcelableState
import com.pellaza.pa.markets.R
import kotlinx.parcelize.Parcelize

/**
 * Defaults describe an empty screen at step zero with no documents and the clear and blurred
 * sample drawables.
 */
@Parcelize
data class AdvancedVerificationState(
    val title: String = "",
    val verificationDocsUris: List<Uri> = emptyList(),
    val previousVerificationDocsUris: List<Uri> = emptyList(),
    val showVerifyButtonLoading: Boolean = false,
    val currentStep: Int = 0,
    val stepsCount: Int = 0,
    val alert: String = "",
    val stepTitle: String = "",
    val stepDescription: String = "",
    val stepCorrectImage: Int = R.drawable.ic_verification_photo_clear,
    val stepIncorrectImage: Int = R.drawable.ic_verification_photo_blur,
    val validDocuments: List<String> = emptyList()
) : ParcelableState()
