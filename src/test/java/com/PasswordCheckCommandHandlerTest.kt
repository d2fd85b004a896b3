/*
 * A stub PasswordApi returns a fixed requirements answer or a failure, and check() runs the
 * handler over a real PasswordRepository for one password. The two requirements cover both
 * validator kinds: a pattern ("[0-9]") and a length range (8 to 12). Results are compared whole,
 * and their maps are keyed by each requirement's text.
 */
package com

import com.dorledor.data.password.models.ChangePasswordRequest
import com.dorledor.data.password.models.ConfirmPasswordRequest
import com.dorledor.data.password.models.PasswordRequirement
import com.dorledor.data.password.models.PasswordRequirementsResponse
import com.dorledor.data.password.models.ResetPasswordRequest
import com.dorledor.data.password.models.ResetPasswordResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A typed password against the server's requirements: each requirement's status, and whether all are met. */
@RunWith(RobolectricTestRunner::class)
class PasswordCheckCommandHandlerTest {

    /**
     * Only getPasswordRequirements is answered; the other methods throw, so any other call fails
     * the test.
     */
    private class Api(val answer: FetchResult<PasswordRequirementsResponse>) : PasswordApi {
        override suspend fun getPasswordRequirements() = answer
        override suspend fun resetPassword(data: ResetPasswordRequest): FetchResult<ResetPasswordResponse> = error("not used")
        override suspend fun validateResetToken(token: String): FetchResult<Unit> = error("not used")
        override suspend fun confirmPassword(data: ConfirmPasswordRequest): FetchResult<Unit> = error("not used")
        override suspend fun changePassword(userId: Long, data: ChangePasswordRequest): FetchResult<Unit> = error("not used")
    }

    private val requirements = PasswordRequirementsResponse(
        listOf(
            PasswordRequirement("digit", "One digit", PasswordRequirement.PasswordValidator("[0-9]", null, null)),
            PasswordRequirement("length", "8 to 12 characters", PasswordRequirement.PasswordValidator(null, 8, 12)),
        ),
    )

    /**
     * By default the stub succeeds with the requirements above; passing a Failure tests the
     * unavailable case. runBlocking is needed because handleCommand suspends.
     */
    private fun check(password: String?, answer: FetchResult<PasswordRequirementsResponse> = FetchResult.FetchSuccess(requirements)) =
        runBlocking { PasswordCheckCommandHandler(PasswordRepository(Api(answer))).handleCommand(PasswordCheckCommand(password)) }

    @Test
    fun eachRequirementIsCheckedAndAllMustHold() {
        // "abc1" has a digit but only 4 characters, under the minimum of 8: digit SUCCESS, length
        // FAIL, so not valid.
        assertEquals(
            PasswordCheckResult.Validated(
                mapOf("One digit" to RequirementStatus.SUCCESS, "8 to 12 characters" to RequirementStatus.FAIL),
                isValid = false,
            ),
            check("abc1"),
        )
        // 13 characters is above the maximum of 12, so the length check also fails at the upper
        // bound.
        assertEquals(RequirementStatus.FAIL, (check("abcdefghijklm") as PasswordCheckResult.Validated).requirements["8 to 12 characters"])
        // "abcdefg1" has 8 characters and a digit, so both requirements pass and the result is
        // valid.
        assertEquals(PasswordCheckResult.Validated(requirements.items.associate { it.text to RequirementStatus.SUCCESS }, true), check("abcdefg1"))
    }

    @Test
    fun nothingTypedOrNoRequirements() {
        // An empty password gives NONE, not FAIL, for every requirement, and is still not valid.
        assertEquals(PasswordCheckResult.Validated(requirements.items.associate { it.text to RequirementStatus.NONE }, false), check(""))
        // A failed fetch gives Unavailable rather than a Validated result with empty statuses.
        assertEquals(PasswordCheckResult.Unavailable, check("abcdefg1", FetchResult.Failure(IOException("offline"))))
    }
}
