/*
 * Checks that runWithTimeout returns a Result holding either the block's value or a timeout error,
 * and that LoginRepositoryImpl's partial updates merge and clear resets them.
 */
package com.ixrevan.sns.internal.fingerprint.tools.threading.safe

import com.ixrevan.sns.internal.features.data.repository.sumsubid.LoginRepositoryImpl
import com.ixrevan.sns.internal.features.data.repository.sumsubid.SNSSumsubIdLoginRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The identity SDK's timed device reads and its login state. */
@RunWith(RobolectricTestRunner::class)
class SdkToolsTest {

    @Test
    fun aTimedReadThatTakesTooLongFailsWithTheWorkersStack() {
        assertEquals(42, runWithTimeout(1_000) { 42 }.getOrThrow())

        // The block sleeps far past its limit, so the Result holds a TimeoutExecutionException.
        val slow = runWithTimeout(50) { Thread.sleep(2_000); 1 }
        val error = slow.exceptionOrNull()
        assertTrue(error is TimeoutExecutionException)
        // The message carries the worker thread's stack, in which the pending sleep call appears.
        assertTrue(error!!.message!!.contains("sleep"))
    }

    @Test
    fun loginUpdatesKeepTheFieldsTheyDoNotSet() {
        val repository = LoginRepositoryImpl()
        repository.updateLoginState(isLoggedIn = true, token = "t1")
        // This update sets only the email and the docs flag. The login flag and the token from the
        // first update must survive it, as the next assertion checks.
        repository.updateEmailAndDocs(email = "a@b.c", hasDocs = true)

        assertEquals(SNSSumsubIdLoginRepository.LoginData("a@b.c", true, true, "t1"), repository.observeLoginData().value)

        // clear returns the repository to a default LoginData().
        repository.clear()
        assertEquals(SNSSumsubIdLoginRepository.LoginData(), repository.getLoginData())
    }
}
