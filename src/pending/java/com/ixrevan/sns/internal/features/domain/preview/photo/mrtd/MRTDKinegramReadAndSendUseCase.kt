/*
 * Reads a machine-readable travel document chip over an IsoDep tag with a Kinegram reader, reports
 * progress as it goes, and on a successful read submits the document to the applicant repository.
 * invoke runs on the IO dispatcher and collects read, which turns the reader's callbacks into a
 * flow of states. Status states become progress percentages, and the first Result ends collection
 * and is mapped to a ReadResult. The reader is built lazily once per instance from mrtdDocument
 * and is stopped whenever the flow closes.
 */
package com.ixrevan.sns.internal.features.domain.preview.photo.mrtd

import android.nfc.tech.IsoDep
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MRTDReadUseCase.MRTDAuthFailed
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MRTDReadUseCase.MRTDReadFailed
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MRTDReadUseCase.MRTDReadSuccess
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MRTDReadUseCase.MRTDTagLost
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MRTDReadUseCase.ReadResult
import com.ixrevan.sns.internal.nfc.NfcLogger
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReaderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal class MRTDKinegramReadAndSendUseCase(
    applicantRepository: ApplicantDataApi,
    commonRepository: CommonRepository,
    private val mrtdDocument: KinegramMrtdDocument,
) : MRTDReadUseCase(applicantRepository, commonRepository) {

    /**
     * Created on the first read and reused by later invoke calls on the same instance, so each
     * call drives the same reader.
     */
    private val reader by lazy {
        SNSKinegramNfcDocumentReaderFactory.create(
            mrtdDocument.scanMode,
            mrtdDocument.authenticationMode,
            mrtdDocument.countryCode,
            { message: String, throwable: Throwable? -> NfcLogger.log(TAG, message, throwable) },
        )
    }

    // Maps a reader status to a progress percentage; null when the status is unknown.
    private fun SNSKinegramNfcDocumentReader.Status.toProgress(): Int? {
        // Percentages rise with each reader stage, so the progress callback sees values that climb
        // toward 100.
        return when (this) {
            SNSKinegramNfcDocumentReader.StatusConnectingToServer -> 8
            SNSKinegramNfcDocumentReader.StatusReadAtrInfo -> 16
            SNSKinegramNfcDocumentReader.StatusAccessControl -> 24
            SNSKinegramNfcDocumentReader.StatusReadSod -> 32
            SNSKinegramNfcDocumentReader.StatusReadDg14 -> 40
            SNSKinegramNfcDocumentReader.StatusChipAuthentication -> 48
            SNSKinegramNfcDocumentReader.StatusReadDg1 -> 56
            SNSKinegramNfcDocumentReader.StatusReadDg2 -> 64
            // The optional data groups all report 72, so progress does not depend on which of them
            // the chip holds.
            SNSKinegramNfcDocumentReader.StatusReadDg7,
            SNSKinegramNfcDocumentReader.StatusReadDg11,
            SNSKinegramNfcDocumentReader.StatusReadDg12,
            SNSKinegramNfcDocumentReader.StatusReadDg15,
            -> 72
            SNSKinegramNfcDocumentReader.StatusPassiveAuthentication -> 84
            SNSKinegramNfcDocumentReader.StatusActiveAuthentication -> 92
            SNSKinegramNfcDocumentReader.StatusDone -> 100
            // A null result makes invoke skip the progress callback for this status.
            SNSKinegramNfcDocumentReader.StatusUnknown -> null
        }
    }

    /**
     * A null receiver, meaning the flow ended without any Result, maps to MRTDReadFailed with no
     * throwable, the same as any error type not matched below.
     */
    private fun SNSKinegramNfcDocumentReader.Result?.mapResult(): ReadResult {
        return when (val result = this) {
            is SNSKinegramNfcDocumentReader.ResultSuccess -> MRTDReadSuccess
            is SNSKinegramNfcDocumentReader.ResultError -> {
                when (result) {
                    is SNSKinegramNfcDocumentReader.ResultErrorInvalidAccessKeyValues,
                    is SNSKinegramNfcDocumentReader.ResultErrorAccessControlFailed,
                    -> MRTDAuthFailed
                    is SNSKinegramNfcDocumentReader.ResultErrorNfcChipCommunicationFailed -> MRTDTagLost
                    else -> MRTDReadFailed()
                }
            }
            else -> MRTDReadFailed()
        }
    }

    /**
     * Bridges the callback-based reader.start into a cold flow, so the reader only starts once
     * invoke begins collecting.
     */
    private fun read(isoDep: IsoDep): Flow<SNSKinegramNfcDocumentReader.State> {
        return callbackFlow {
            reader.start(
                isoDep,
                mrtdDocument.documentNumber,
                mrtdDocument.dateOfBirth,
                mrtdDocument.dateOfExpiry,
                mrtdDocument.validationId
            ) {
                // trySend is used because the callback is not suspending. A full or closed channel
                // makes the send fail without blocking the reader.
                trySend(it)
                // Closing on a Result ends the flow after that final state has been sent.
                when (it) {
                    is SNSKinegramNfcDocumentReader.Result -> close()
                    else -> {}
                }
            }
            // Suspends until the flow closes or its collector cancels. reader.stop then runs in
            // both cases, including when firstOrNull cancels after its match.
            awaitClose {
                reader.stop()
            }
        }
    }

    override suspend fun invoke(tag: IsoDep, progressCallback: (Int) -> Unit): ReadResult {
        return withContext(Dispatchers.IO) {
            // firstOrNull stops at the first Result, which cancels the flow and stops the reader.
            // If the flow ends without one, null flows into mapResult as a failure.
            val result = read(tag)
                .onEach {
                    when (it) {
                        is SNSKinegramNfcDocumentReader.Status -> {
                            it.toProgress()?.let(progressCallback)
                        }
                        else -> {}
                    }
                }
                .firstOrNull { it is SNSKinegramNfcDocumentReader.Result }
                .let { it as? SNSKinegramNfcDocumentReader.Result }
                .mapResult()

            when (result) {
                MRTDReadSuccess -> {
                    // Submission happens only after a successful chip read. It sends the same
                    // validationId that was passed to reader.start.
                    val response = applicantRepository.submitKinegramData(
                        mrtdDocument.mrtdId,
                        mrtdDocument.docType,
                        mrtdDocument.country,
                        mrtdDocument.validationId
                    )
                    // Only status 1 counts as success. Any other status becomes MRTDReadFailed
                    // wrapping SNSException.Unknown, whose message, or "Unknown error" if that is
                    // null, becomes the error message.
                    if (response.status == 1) {
                        MRTDReadSuccess
                    } else {
                        MRTDReadFailed(SNSException.Unknown())
                    }
                }
                else -> result
            }
        }
    }

    companion object {

        /**
         * Passed to NfcLogger for every log line the reader emits.
         */
        private const val TAG = "ReadMRTDUseCase"

    }

}
