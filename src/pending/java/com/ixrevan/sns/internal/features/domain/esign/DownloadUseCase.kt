/*
 * Fetches an image's bytes by id and writes them on the IO dispatcher to a file with the given
 * name inside downloadDir. It returns that file, or a failure if fetching or saving does not
 * succeed.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.core.common.copy
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantSubmissionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

internal class DownloadUseCase {

    suspend operator fun invoke(
        downloadDir: File,
        applicantProxyRepository: ApplicantSubmissionApi,
        imageId: Int,
        targetFileName: String
    ): Result<File> {
        return try {
            withContext(Dispatchers.IO) {
                // The result of mkdirs is not checked; if the directory is missing, opening the
                // output stream throws and the catch below turns that into a failure.
                downloadDir.mkdirs()
                val targetFile = File(downloadDir, targetFileName)
                val imageBytes = applicantProxyRepository.getImageBytes(imageId)

                val copyResult = copy(
                    inputStream = ByteArrayInputStream(imageBytes),
                    outputStream = FileOutputStream(targetFile)
                )

                // copy reports its outcome as a boolean, so false is turned into a failure with a
                // fixed message.
                if (copyResult) {
                    Result.success(targetFile)
                } else {
                    Result.failure(SNSGeneralException("Error saving file"))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown inside withContext, whether from the fetch or from opening the
            // file, reach this catch.
            Result.failure(e)
        }
    }
}
