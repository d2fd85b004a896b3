/*
 * Annotated HTTP contract for applicant and applicant-action images: two uploads, two deletes and
 * one lookup, each addressed by a path template under /resources. Both uploads take the same kind
 * of arguments: an image, a metadata value, a headers map and a nullable idDocSetType. They return
 * Vw2 of DocumentUploadResponse or ActionImageUploadResponse.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.B72
import com.De0
import com.ET1
import com.FT1
import com.N31
import com.Np2
import com.Vw2
import com.Xw2
import com.mv2
import com.q42
import com.r62
import com.s91
import com.ixrevan.sns.internal.features.data.model.common.remote.ActionImageUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse

internal interface ApplicantImageApi {

    @ET1
    @q42("/resources/applicants/{applicantId}/info/idDoc")
    suspend fun uploadIdDoc(
        @B72("applicantId") applicantId: String,
        @r62 image: FT1.c,
        @r62("metadata") meta: mv2,
        @s91 headers: Map<String, String>,
        @Np2("idDocSetType") idDocSetType: String?
    ): Vw2<DocumentUploadResponse>

    /**
     * Deletes return nothing and take imageId as an Int, matching deleteImage in ApplicantDataApi.
     */
    @De0("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun deleteApplicantImage(
        @B72("applicantId") applicantId: String,
        @B72("imageId") imageId: Int
    )

    @N31("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun getImageInfo(
        @B72("applicantId") applicantId: String,
        @B72("imageId") imageId: Int
    ): Vw2<Xw2>

    /**
     * Same parameters as uploadIdDoc, but keyed by actionId under /resources/applicantActions and
     * returning ActionImageUploadResponse.
     */
    @ET1
    @q42("/resources/applicantActions/{actionId}/images")
    suspend fun uploadActionImage(
        @B72("actionId") actionId: String,
        @r62 image: FT1.c,
        @r62("metadata") meta: mv2,
        @s91 headers: Map<String, String>,
        @Np2("idDocSetType") idDocSetType: String?
    ): Vw2<ActionImageUploadResponse>

    @De0("/resources/applicantActions/{actionId}/images/{imageId}")
    suspend fun deleteActionImage(
        @B72("actionId") actionId: String,
        @B72("imageId") imageId: Int
    )
}
