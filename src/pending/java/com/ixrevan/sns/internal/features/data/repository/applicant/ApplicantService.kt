/*
 * Declares the remote applicant endpoints as suspend functions, one per request. The method
 * annotation gives the request kind (FetchMethod, SendMethod or ModifyMethod) and a relative path,
 * and each parameter is bound as a path placeholder, a query parameter or the body. The interface
 * holds no state, so callers supply every id. Several endpoints exist twice, once under
 * resources/applicants/{applicantId} and once under resources/applicantActions/{actionId}.
 * Identifier confirmation takes two steps: a request call, then a verify call keyed by a
 * verificationId and a code.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ApplicantInfo
import com.Body
import com.FetchMethod
import com.ModifyMethod
import com.SendMethod
import com.Path
import com.QueryParam
import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionRequest
import com.ixrevan.sns.internal.features.data.model.common.QuestionnairesRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantUpdateRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.VideoIdentLanguagesResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantResponse.Data.ApplicantFixedInfoResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantResponse.Data.ApplicantReviewResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse

internal interface ApplicantService {

    /**
     * The questionnaire id is not a segment of its own. It sits inside the '-;id=…' segment, so
     * the value lands right after 'id='.
     */
    @FetchMethod("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(
        @Path("questionnaireId") questionnaireId: String
    ): QuestionnaireResponse

    /**
     * Carries no applicant id, unlike most applicant calls, and returns the same
     * QuestionnaireResponse type as getQuestionnaire and postApplicantActions.
     */
    @SendMethod("/resources/sdk/applicant/questionnaires")
    suspend fun submitQuestionnaires(
        @Body data: QuestionnairesRequest
    ): QuestionnaireResponse

    /**
     * Takes no path argument and no body; updateLocationInfo below is the variant that names the
     * applicant.
     */
    @SendMethod("/resources/applicants/info/location/skip")
    suspend fun skipLocationInfo(): RemoteCommonResponse

    /**
     * unsetFields is a single nullable String rather than a list, so several field names have to
     * be combined into one string before calling. No applicant id appears in this path.
     */
    @ModifyMethod("/resources/applicants")
    suspend fun updateApplicant(
        @Body data: ApplicantUpdateRequest,
        @QueryParam("unsetFields") unsetFields: String?
    ): ApplicantReviewResponse

    @FetchMethod("resources/applicants/{applicantId}/one")
    suspend fun getApplicant(
        @Path("applicantId") applicantId: String
    ): ApplicantReviewResponse

    @FetchMethod("/resources/sdk/poaStepSettings/{poaStepSettingId}")
    suspend fun getPoaStepSettings(
        @Path("poaStepSettingId") poaStepSettingId: String
    ): PoaStepSettingsResponse

    /**
     * Shares the ModifyMethod kind and the resources/applicants path with updateApplicant. The two
     * differ in body type (ApplicantInfo vs ApplicantUpdateRequest) and in response type.
     */
    @ModifyMethod("resources/applicants")
    suspend fun createApplicant(
        @Body applicantAndLanguage: ApplicantInfo
    ): ApplicantResponse

    /**
     * Returns an untyped map, so callers must read its fields by key.
     */
    @SendMethod("/resources/applicants/{applicantId}/info/location")
    suspend fun updateLocationInfo(
        @Path("applicantId") applicantId: String,
        @Body data: ApplicantInfo
    ): Map<String, Any>


    /**
     * Sends ApplicantInfo like createApplicant, but scoped to one applicant's fixedInfo, and takes
     * unsetFields in the same string form as updateApplicant.
     */
    @ModifyMethod("/resources/applicants/{applicantId}/fixedInfo")
    suspend fun updateFixedInfo(
        @Path("applicantId") applicantId: String,
        @Body data: ApplicantInfo,
        @QueryParam("unsetFields") unsetFields: String?
    ): ApplicantFixedInfoResponse

    /**
     * Takes the same AgreementRequest body and returns the same response as
     * submitApplicantAgreement. Only the resource differs: an action id here, an applicant id
     * there.
     */
    @SendMethod("resources/applicantActions/{actionId}/agreement")
    suspend fun submitActionAgreement(
        @Path("actionId") actionId: String,
        @Body agreement: AgreementRequest
    ): ApplicantReviewResponse

    @SendMethod("resources/applicants/{applicantId}/agreement")
    suspend fun submitApplicantAgreement(
        @Path("applicantId") applicantId: String,
        @Body agreement: AgreementRequest
    ): ApplicantReviewResponse

    /**
     * Sends no body, so the applicant id alone selects the resource. Compare
     * getActionReviewStatusPending, which targets an action's review status instead.
     */
    @SendMethod("/resources/applicants/{applicantId}/status/pending")
    suspend fun setPendingStatus(@Path("applicantId") applicantId: String): RemoteCommonResponse

    /**
     * In request paths the verification id segment holds '-'. The verify calls below put the
     * verificationId in that place instead.
     */
    @SendMethod("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    suspend fun requestActionIdentifierConfirmation(
        @Path("actionId") actionId: String,
        @Body requestCode: IdentifierConfirmationRequest
    ): IdentifierConfirmationResponse


    @SendMethod("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Body data: IdentifierConfirmationRequest
    ): IdentifierConfirmationResponse

    /**
     * The code travels as a query parameter, and the call sends no body.
     */
    @SendMethod("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @QueryParam("code") code: String
    ): IdentifierConfirmationResponse

    /**
     * The Kotlin parameter is named applicantId but is bound to {actionId}, so the value passed
     * must be the action id.
     */
    @SendMethod("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyActionIdentifierConfirmation(
        @Path("actionId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @QueryParam("code") code: String
    ): IdentifierConfirmationResponse


    /**
     * idDocSetType is a required query string here. submitEkyc and confirmEkyc both answer with
     * EkycResponse.
     */
    @SendMethod("resources/applicants/{applicantId}/ekyc/submit")
    suspend fun submitEkyc(
        @Path("applicantId") applicantId: String,
        @QueryParam("idDocSetType") idDocSetType: String,
        @Body data: EkycSubmitRequest
    ): EkycResponse

    @SendMethod("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirmEkyc(
        @Path("applicantId") applicantId: String,
        @Path("confirmationId") confirmationId: String,
        @Body data: EkycConfirmRequest
    ): EkycResponse

    /**
     * Takes only the applicant id and has its own EkycSkipResponse type.
     */
    @SendMethod("resources/applicants/{applicantId}/ekyc/skip")
    suspend fun skipEkyc(@Path("applicantId") applicantId: String): EkycSkipResponse

    /**
     * This call and every declaration after it up to submitNfc return a nullable type, so callers
     * must treat null as a possible result. postApplicantActions and the last method do not.
     */
    @FetchMethod("resources/videoIdent/-/availableLanguages")
    suspend fun getVideoIdentLanguages(
    ): VideoIdentLanguagesResponse?

    @SendMethod("/resources/videoIdent/applicant/{applicantId}/apply")
    suspend fun applyVideoIdent(
        @Path("applicantId") applicantId: String
    ): VideoIdentApplyResponse?

    @SendMethod("/resources/videoIdent/applicant/{applicantId}/confirm")
    suspend fun confirmVideoIdent(
        @Path("applicantId") applicantId: String
    ): RemoteCommonResponse?

    @SendMethod("/resources/applicants/{applicantId}/esign/request")
    suspend fun requestESignSubmission(
        @Path("applicantId") applicantId: String,
        @Body request: ESignRequest
    ): ESignSubmissionResponse?

    @SendMethod("/resources/applicants/{applicantId}/esign/confirm")
    suspend fun confirmESignSubmission(
        @Path("applicantId") applicantId: String,
        @Body request: ESignConfirmRequest
    ): ESignSubmissionResponse?

    @SendMethod("/resources/applicants/{applicantId}/esign/init")
    suspend fun initESign(
        @Path("applicantId") applicantId: String
    ): ESignSubmissionResponse?

    @SendMethod("/resources/sdk/applicant/nfc")
    suspend fun submitNfc(
        @Body data: NfcRequest
    ): RemoteCommonResponse?

    @ModifyMethod("/resources/applicantActions")
    suspend fun postApplicantActions(
        @Body data: ApplicantActionRequest
    ): QuestionnaireResponse

    /**
     * Declared with SendMethod despite the get prefix. It targets an action's review status path
     * and returns ApplicantReviewResponse.
     */
    @SendMethod("/resources/applicantActions/{actionId}/review/status/pending")
    suspend fun getActionReviewStatusPending(
        @Path("actionId") actionId: String
    ): ApplicantReviewResponse
}
