package com

import android.content.Context
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The AI analytics report is kept per day: none is from today until one is saved; a saved one is
 * written to the file cache and its time survives in the preferences (a new repository sees it).
 */
@RunWith(RobolectricTestRunner::class)
class AiAnalyticsReportRepoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PrefsKeyValueStore(app.getSharedPreferences("ai_repo_test", Context.MODE_PRIVATE), Json)
    private val files = FileStore(File(app.cacheDir, "ai_repo_test"))
    private val api = object : ChatCompletionsService {
        override suspend fun createChatCompletion(
            authHeader: String,
            contentTypeHeader: String,
            request: AnalyzeChartRequest
        ): FetchResult<ChatCompletionResponse> = error("not called")
    }

    private fun repo() = AiAnalyticsReportRepo(prefs, api, AiCredentials("token"), files)

    @Test
    fun savedReportIsTodaysAndKept() {
        assertFalse(repo().isReportFromToday())

        repo().saveReport(
            "Buy", "H1", arrayListOf(1, 2),
            AiAnalyticsReportAnalyticsData("EURUSD", "H1", "RSI", 1.0, 2.0, 10)
        )

        assertTrue(repo().isReportFromToday())
        assertEquals("Buy", files.readText("ai_analytics_report"))
    }
}
