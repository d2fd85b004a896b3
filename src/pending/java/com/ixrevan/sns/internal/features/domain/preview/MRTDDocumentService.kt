/*
 * Decides, for an uploaded document, whether a chip read over NFC is needed and builds the input
 * for it, and sends NFC errors to the applicant backend. getMrtdDocument turns each upload
 * response into a chip document, preferring the client-config variant over the seed-based one.
 * getNfcError checks the device in a fixed order and is used by checkNfcRequiredAndUnavailable and
 * checkAndReportError. Every error report goes through sendMrtdNonCancellable. The module and
 * permission checks are computed once per instance, but the hardware status is read fresh on each
 * call.
 */
package com.ixrevan.sns.internal.features.domain.preview

import android.content.Context
import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.core.common.NfcFeatures
import com.ixrevan.sns.internal.core.common.NfcStatus
import com.ixrevan.sns.internal.core.common.NfcStatus.NfcError
import com.ixrevan.sns.internal.core.common.NfcStatus.NfcStatusUnavailable
import com.ixrevan.sns.internal.core.common.isGranted
import com.ixrevan.sns.internal.core.common.nfcStatus
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.BaseMrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.MRTDError
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.MrtdSeedUtils
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcSessionInfo
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.log.SnsNfcLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Log tag shared by every log call in this class.
 */
private const val SUMSUB_NFC = "SumSubNfc"

internal class MRTDDocumentService(
    private val appContext: Context,
    private val dataRepository: DynamicRepository,
    private val applicantRepository: ApplicantDataApi
) {

    /**
     * Computed once, on first access from getNfcError. The capability logged here reflects that
     * moment only, while getNfcError re-reads the hardware status on every call.
     */
    private val isNfcModuleEnabled: Boolean by lazy {
        val hasFeatures = NfcFeatures.isEnabled()
        SnsNfcLog.d(SUMSUB_NFC, "NFC module enabled: $hasFeatures")
        SnsNfcLog.d(SUMSUB_NFC, "NFC has capability: ${getNfcStatus().hasNfcCapability()}")
        hasFeatures
    }

    /**
     * Not cached: each call reads the current status from the context, so NFC being switched off
     * after an earlier check is still seen.
     */
    private fun getNfcStatus() = appContext.nfcStatus

    /**
     * Cached for the lifetime of this service instance, so a later change in the grant is not
     * seen.
     */
    private val isNfcPermissionGranted: Boolean by lazy {
        appContext.isGranted("android.permission.NFC")
    }

    /**
     * Capable only when the status is neither unavailable nor an error. As a side effect it logs
     * the status message on every call, and the throwable as well for an error.
     */
    private fun NfcStatus.hasNfcCapability(): Boolean {
        return (this != NfcStatusUnavailable && this !is NfcError).also {
            SnsNfcLog.d(SUMSUB_NFC, "NFC message: ${this.message}")
            if (this is NfcError) {
                SnsNfcLog.e(SUMSUB_NFC, "NFC Error", this.throwable)
            }
        }
    }

    /**
     * Returns success(null) when NFC is turned off for the set, or when no response yields a
     * usable chip document. It fails only when NFC is required, nothing could be built and the
     * responses lack a valid seed. Example: responses yielding [seed doc, client-config doc]
     * return the client-config doc, and [seed doc] alone returns that doc.
     */
    internal suspend fun getMrtdDocument(
        document: Document,
        docSetItem: Applicant.DocumentSets.DocumentSetItem,
        idDocs: List<DocumentUploadResponse>,
    ): Result<BaseMrtdDocument?> {
        val nfcToggledOff = docSetItem.isNfcDisabled
        if (nfcToggledOff) {
            SnsNfcLog.d(SUMSUB_NFC, "NFC disabled, skipping..")
            return Result.success(null)
        }

        val nfcIsOptional = docSetItem.isNfcOptional

        // mapNotNull drops responses that have no session info, lack type, country or image ID, or
        // for which neither document variant could be built.
        val mrtdData = idDocs
            .mapNotNull { idDoc ->
                idDoc.toMrtdDocument(
                    document = document,
                    isNfcOptional = nfcIsOptional,
                )
            }
        // The client-config variant wins even when it comes later in the list. Otherwise the first
        // built document in response order is used.
        val mrtdDocument = mrtdData.firstOrNull { it is KinegramMrtdDocument } ?: mrtdData.firstOrNull()

        // Kept aside so that a required-but-unbuildable case with a valid seed still returns
        // success(null) after reporting.
        val result = Result.success(mrtdDocument)
        if (mrtdDocument == null) {
            SnsNfcLog.d(SUMSUB_NFC, "Skipping NFC check - missing info, nfcMode=${docSetItem.nfcMode}, docType=${document.type}")

            if (docSetItem.isNfcRequired) {
                SnsNfcLog.e(SUMSUB_NFC, "NFC required but some values are missing, should be rejected in dashboard. docType=${document.type}")

                // The report uses the identifiers of the first response, which are all null when
                // idDocs is empty. Its Result is ignored, so a failed submit does not change what
                // this method returns.
                val firstDoc = idDocs.firstOrNull()
                sendMrtdNonCancellable(
                    imageId = firstDoc?.imageId,
                    country = firstDoc?.country,
                    idDocType = firstDoc?.idDocType,
                    error = MRTDError.AccessDataMissing,
                )

                // ensure invariant
                if (!MrtdSeedUtils.hasValidSeed(idDocs)) {
                    // Reached only when NFC is required, no document was built and the seed check
                    // on idDocs fails.
                    return Result.failure(
                        SNSGeneralException("NFC required but mrtdSeed=null, should have been rejected in dashboard.", errorCode = "mrtdAccessDataMissing")
                    )
                }
            }
        }
        return result
    }

    /**
     * Returns null when the device has no NFC problem, or when NFC is not required for this
     * document type. Otherwise it reports the error with no document identifiers. It then wraps
     * the submit failure in the matching result, which is null when the report succeeded.
     */
    suspend fun checkNfcRequiredAndUnavailable(document: Document): MrtdCheckResult? {
        val nfcError = getNfcError() ?: return null

        // Runs only after getNfcError finds a problem, so the applicant is not loaded on a working
        // device.
        val docItem = dataRepository.getApplicant().data?.findDocumentSetItem(document.type)
        // Comparing with true treats a missing applicant or set item as not required.
        if (docItem?.isNfcRequired != true) {
            return null
        }

        SnsNfcLog.d(SUMSUB_NFC, "NFC required but unavailable, docType=${document.type}")

        // exceptionOrNull yields null when the report was sent without error.
        val error = sendMrtdNonCancellable(null, null, null, nfcError).exceptionOrNull()

        return when (nfcError) {
            MRTDError.ModuleNotFound -> MrtdCheckResult.ModuleNotFound(error)
            MRTDError.HardwareUnavailable -> MrtdCheckResult.HardwareUnavailable(error)
            MRTDError.ModuleMisconfigured -> MrtdCheckResult.ModuleMisconfigured(error)
            else -> MrtdCheckResult.UnknownError(error)
        }
    }

    /**
     * The first failing check wins. For example, a disabled module and a missing permission
     * together yield ModuleNotFound. The result is null only when all three checks pass.
     */
    internal fun getNfcError(): MRTDError? {
        return when {
            !isNfcModuleEnabled -> MRTDError.ModuleNotFound
            !getNfcStatus().hasNfcCapability() -> MRTDError.HardwareUnavailable
            !isNfcPermissionGranted -> MRTDError.ModuleMisconfigured
            else -> null
        }
    }

    /**
     * True whenever an NFC error exists, even if sending the report failed, because only the
     * presence of the error is tested.
     */
    internal suspend fun checkAndReportError(mrtdDocument: BaseMrtdDocument): Boolean {
        return getNfcError()?.also { error ->
            sendMrtdNonCancellable(
                imageId = mrtdDocument.imageId,
                country = mrtdDocument.country,
                idDocType = mrtdDocument.idDocType,
                error = error,
            )
        } != null
    }

    internal suspend fun skippedByUser(
        imageId: String,
        country: String,
        idDocType: String,
        hasFailedAttempts: Boolean,
    ): Result<Unit> {
        SnsNfcLog.d(SUMSUB_NFC, "NFC skipped by user")
        // A skip after failed attempts is reported as a cancel; a skip with no attempts is
        // reported as a plain skip.
        val error = if (hasFailedAttempts) MRTDError.UserCanceled else MRTDError.UserSkipped

        return sendMrtdNonCancellable(imageId, country, idDocType, error)
    }

    internal suspend fun accessDataRejected(imageId: String, country: String, idDocType: String): Result<Unit> {
        SnsNfcLog.d(SUMSUB_NFC, "NFC access data rejected")
        return sendMrtdNonCancellable(imageId, country, idDocType, MRTDError.AccessDataRejected)
    }

    // MRTD error should always be reported, even if user cancels scope for some reason
    private suspend fun sendMrtdNonCancellable(imageId: String?, country: String?, idDocType: String?, error: MRTDError): Result<Unit> {
        // runCatching turns any throwable from the submit into a failed Result and logs it, so
        // callers never see an exception. The trailing map discards the value to give
        // Result<Unit>.
        return runCatching {
            // NonCancellable lets the submit finish even if the caller's coroutine is cancelled.
            // Dispatchers.IO moves the blocking call off the caller's thread.
            withContext(NonCancellable + Dispatchers.IO) {
                applicantRepository.submitMrtdData(imageId, country, idDocType, error)
            }
        }.onFailure {
            SnsNfcLog.e(SUMSUB_NFC, "Failed to send MRTD error", it)
        }.map { }
    }

    private suspend fun DocumentUploadResponse.toMrtdDocument(
        document: Document,
        isNfcOptional: Boolean,
    ): BaseMrtdDocument? {
        // A response without session info has no chip to read.
        val nfcSessionInfo = nfcSessionInfo ?: return null

        // Copied to locals so that the null check below smart-casts them to non-null values.
        val idDocType = idDocType
        val country = country
        val imageId = imageId

        if (idDocType == null || country == null || imageId == null) {
            SnsNfcLog.e(SUMSUB_NFC, "idDocType, country or imageId is null: idDocType=$idDocType, country=$country, imageId=$imageId")
            return null
        }

        SnsNfcLog.d(SUMSUB_NFC, "NfcSessionInfo: $nfcSessionInfo")

        // The isKinegram branch tries a KinegramMrtdDocument first and falls back to the seed-based
        // one when client config or document fields are missing, while the isMrtdSupported branch
        // builds a seed-based MrtdDocument; swapping these branches changes which reader is used.
        return if (nfcSessionInfo.isKinegram) {
            createKinegramMrtdDocument(
                document = document,
                idDocType = idDocType,
                country = country,
                imageId = imageId,
                isNfcOptional = isNfcOptional,
                info = nfcSessionInfo,
            ) ?: buildMrtdDocument(
                document = document,
                idDocType = idDocType,
                country = country,
                imageId = imageId,
                isNfcOptional = isNfcOptional,
                info = nfcSessionInfo,
            )
        } else if (nfcSessionInfo.isMrtdSupported) {
            buildMrtdDocument(
                document = document,
                idDocType = idDocType,
                country = country,
                imageId = imageId,
                isNfcOptional = isNfcOptional,
                info = nfcSessionInfo,
            )
        } else {
            // Neither flag is set, so no chip read is offered for this response.
            null
        }
    }

    /**
     * Returns null when the session has no seed. The seed becomes papAccessKey, and accessKey is
     * passed unchanged as bacAccessKey, which may be null.
     */
    private fun buildMrtdDocument(
        document: Document,
        idDocType: String,
        country: String,
        imageId: String,
        isNfcOptional: Boolean,
        info: NfcSessionInfo,
    ): MrtdDocument? {
        val seed = info.mrtdSeed
        if (seed == null) {
            SnsNfcLog.e(SUMSUB_NFC, "MrtdSeed is null")
            return null
        }
        return MrtdDocument(
            document = document,
            idDocType = idDocType,
            country = country,
            imageId = imageId,
            isNfcOptional = isNfcOptional,
            version = info.version,
            papAccessKey = seed,
            bacAccessKey = info.accessKey
        )
    }

    /**
     * Returns null when any of six values is missing: client URL, client ID, document number,
     * birth date, expiration date or session ID. The caller then falls back to the seed-based
     * document. kinegramId is not checked and is passed through as is.
     */
    private suspend fun createKinegramMrtdDocument(
        document: Document,
        idDocType: String,
        country: String,
        imageId: String,
        isNfcOptional: Boolean,
        info: NfcSessionInfo,
    ): KinegramMrtdDocument? {
        // The app config is read again on every call. If either the config or its client info is
        // absent, both client values stay null.
        val appConfig = dataRepository.getAppConfig().data
        val emrtdClientInfo = appConfig?.emrtdClientInfo

        val clientId: String?
        val clientUrl: String?
        if (appConfig != null && emrtdClientInfo != null) {
            clientId = emrtdClientInfo.clientId
            clientUrl = emrtdClientInfo.clientUrl
        } else {
            clientId = null
            clientUrl = null
        }

        val documentNumber = info.documentNumber
        val birthDate = info.birthDate
        val expirationDate = info.expirationDate
        val sessionId = info.emrtdSessionId

        if (clientUrl == null ||
            clientId == null ||
            documentNumber == null ||
            birthDate == null ||
            expirationDate == null ||
            sessionId == null
        ) {
            // Logs only the names of the missing fields, for example "clientId, birthDate", never
            // the values that are present.
            SnsNfcLog.e(
                SUMSUB_NFC,
                "Some values are missing: ${
                    listOf(
                        "clientUrl" to clientUrl,
                        "clientId" to clientId,
                        "documentNumber" to documentNumber,
                        "birthDate" to birthDate,
                        "expirationDate" to expirationDate,
                        "emrtdSessionId" to sessionId
                    ).filter { it.second == null }.joinToString { it.first }
                }",
            )
            return null
        } else {
            return KinegramMrtdDocument(
                document = document,
                idDocType = idDocType,
                country = country,
                imageId = imageId,
                isNfcOptional = isNfcOptional,
                version = info.version,
                clientUrl = clientUrl,
                clientId = clientId,
                kineId = info.kinegramId,
                emrtdSessionId = sessionId,
                documentNumber = documentNumber,
                birthDate = birthDate,
                expirationDate = expirationDate,
            )
        }
    }
}
