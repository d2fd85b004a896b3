package com

import android.app.Activity
import com.pellaza.pa.markets.StartApp
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The e-mail confirmation link opened in the running app as a link tapped in the mail (BaseDeeplinkHandler's
 * email-confirmation): its token goes to v1/users/confirm-email; the signed-in user is told the e-mail is confirmed,
 * or, for a token the server does not know (34012), that the link has expired. The REST calls go to a server on this
 * machine (the app.api.url setting) that takes the token t1.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class EmailConfirmationTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = startMain()
        tokens.clear()
    }

    @After
    fun tearDown() {
        StartApp.close()
    }

    companion object {
        private val tokens = CopyOnWriteArrayList<String>()
        private val server = loopbackServer {
            createContext("/api/v5/users/") { it.answer(200, """{"id":7,"email":"ann@example.com","name":"Ann Lee"}""") }
            createContext("/api/v1/users/0/accounts") { it.answer(200, """{"items":[{"id":2,"currency":"USD","login":222}],"primaryAccountId":2}""") }
            createContext("/api/v1/users/confirm-email") { exchange ->
                tokens += exchange.requestBody.readBytes().decodeToString()
                if (tokens.last().contains("\"t1\"")) {
                    exchange.answer(200, "{}")
                } else {
                    exchange.answer(409, """{"exception":{"code":34012,"httpStatus":409,"error":{"tMessage":""}}}""")
                }
            }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()
    }

    @Test
    fun theLinksTokenConfirmsTheEmail() {
        activity.openLink("https://example.org/email-confirmation?token=t1", signedIn = true)
        awaitUntil({ "no toast; sent $tokens" }) { StartApp.settle(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your email is confirmed.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("""{"token":"t1"}"""), tokens)
    }

    @Test
    fun aTokenTheServerDoesNotKnowIsToldExpired() {
        activity.openLink("https://example.org/email-confirmation?token=t2", signedIn = true)
        awaitUntil({ "no toast; sent $tokens" }) { StartApp.settle(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The confirmation link has expired. Request a new one.", ShadowToast.getTextOfLatestToast())
    }
}
