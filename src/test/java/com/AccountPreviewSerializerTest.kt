/*
 * Checks that a Json built with AccountPreviewSerializer registered as the contextual serializer
 * for AccountPreview writes a tariff out by its name and reads one back as a NamedAccountPreview.
 * The test stores this Json in the shared CoreModule.json.
 */
package com

import com.dorledor.data.createAccount.models.CreateAccountRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tariff read from the config or an account keeps its name on the way to the server (the app Json's contextual AccountPreview). */
@RunWith(RobolectricTestRunner::class)
class AccountPreviewSerializerTest {
    @After
    fun tearDown() {
        // CoreModule.json is a shared static, so clearing it keeps this test's Json from reaching
        // later tests in the same process.
        CoreModule.json = null
    }

    @Test
    fun aTariffNameSurvivesDecodeAndEncode() {
        val registry = SerializersModule { contextual(AccountPreview::class, AccountPreviewSerializer()) }
        val json = Json(Json.Default, JsonConfigurer(2, setOf(registry))).also { CoreModule.json = it }

        val tariff = AccountPreview.Factory.create("cent")
        // The tariff was created from "cent", so the encoded request is expected to carry exactly
        // that name under "tariff".
        val request = json.encodeToString(CreateAccountRequest.serializer(), CreateAccountRequest("mt5-real", tariff, 500, "USD", null))
        val account = json.decodeFromString(Account.serializer(), """{"id":4,"tariff":"zero","extra":1}""")

        assertTrue(request, request.contains("\"tariff\":\"cent\""))
        assertEquals(NamedAccountPreview("zero"), account.tariff)
    }
}
