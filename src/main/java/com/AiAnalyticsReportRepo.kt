/*
 * Holds the state of the AI chart analysis report: preferences under their own key prefix, the
 * saved report text and chart picture in a file store, and daily analysis counters. saveReport is
 * the only method that writes a report, and it refreshes the report's metadata, the chart copy and
 * the counters together. isReportFromToday reads back the saved time and compares it with the
 * current day. The report screen reads the saved report through the read-only getters.
 */
package com

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.SupervisorJob
import com.AiAnalyticsReportAnalyticsData as ReportAnalyticsData
import com.KeyValueStore as PreferenceStore
import com.PrefixedStorage as KeyedPreferenceStore

class AiAnalyticsReportRepo(
    prefs: PreferenceStore,
    val api: ChatCompletionsService,
    val store: AiCredentials,
    val analytics: FileStore
) : CoroutineScope {

    /**
     * Wraps the shared store so that this repository's entries carry the prefix and stay apart
     * from other users of the same store.
     */
    private val keyedPrefs = KeyedPreferenceStore(prefs, "ai_analytics_repo_")

    /**
     * Used only to reduce a millisecond time to a calendar day for comparison, in the device's
     * default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    private val uiState = MutableStateFlow<AiAnalyticsChatUiState?>(null)
    /**
     * Coroutines launched from this repository run on the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext = context() + Dispatchers.Default
    private val state = uiState.asStateFlow().mapState(AiAnalyticsStateMapper(this))

    private var pendingJob: Job? = null

    /** The repository's own job: its work outlives no failure of a sibling. */
    private fun context(): CoroutineContext = SupervisorJob()

    var showAiAnalyticsDisclaimer by keyedPrefs.booleanPreference(true)
    var isAnalyticsAnalysesFree by keyedPrefs.booleanPreference(true)
    /**
     * Stays at -1 until a count is assigned; saveReport decrements it with no lower bound.
     */
    var analysesLeftToday by keyedPrefs.intPreference(-1)
    var analysesDoneToday by keyedPrefs.intPreference(0)
    var chartAnalysisInstrumentSymbol by keyedPrefs.stringPreference()
    var reportInstrumentSymbol by keyedPrefs.stringPreference()
    /**
     * A value of 0 means no report has been saved yet.
     */
    private var reportTime by keyedPrefs.longPreference()
    var isFeedbackGiven by keyedPrefs.booleanPreference()

    private var reportTimeFrameInfo by keyedPrefs.stringPreference()
    /**
     * Stores the indicator ids as an Int list; assigning null writes an empty list.
     */
    private var reportIndicatorsInfo by PreferenceDelegate(
        { key: String, default: List<Int>? -> @Suppress("UNCHECKED_CAST") (keyedPrefs.getList(Int::class, key) as List<Int>?) ?: default },
        { key: String, value: List<Int>?, commit: Boolean -> keyedPrefs.putList(key, value.orEmpty(), Int::class, commit) },
        keyedPrefs,
        null
    )

    /** The saved report's chart timeframe, indicators (ids) and time, as the report screen reads them. */
    val timeFrameInfo: String? get() = reportTimeFrameInfo
    val categoryInfo: List<Int>? get() = reportIndicatorsInfo
    val createDt: Long get() = reportTime

    /** The chart analysis files (the chart picture, the saved report), as the analysis loader reads them. */
    @JvmField val storage: FileStore = analytics

    /** The instrument of the chart being analysed (null: none picked). */
    val instrumentName: String? get() = chartAnalysisInstrumentSymbol

    /**
     * Same result as isReportFromToday.
     */
    fun isReportGeneratedToday(): Boolean = isReportFromToday()

    /**
     * Compares calendar days rather than elapsed time, so a report saved a few minutes before
     * midnight is no longer today's a few minutes after it.
     */
    fun isReportFromToday(): Boolean {
        val time = reportTime
        if (time == 0L) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        return dateFormat.format(time) == dateFormat.format(currentTimeMillis)
    }

    /**
     * Writes the report text first and then its metadata, so the stored time, counters and
     * feedback flag change only after the text is saved.
     */
    fun saveReport(report: String, timeFrameInfo: String, indicators: ArrayList<Int>, analyticsData: ReportAnalyticsData) {
        analytics.writeText("ai_analytics_report", report)
        reportTimeFrameInfo = timeFrameInfo
        reportIndicatorsInfo = indicators
        // Records which instrument this report belongs to, taken from the chart that is currently
        // being analysed.
        reportInstrumentSymbol = chartAnalysisInstrumentSymbol
        // The saved chart is replaced only when a previous chart picture exists; otherwise the
        // earlier copy stays.
        analytics.readBitmap("previous_ai_analytics_chart")?.let { analytics.writeBitmap("ai_analytics_chart", it) }
        reportTime = System.currentTimeMillis()
        // Each saved report uses up one of today's analyses and adds one to today's count.
        analysesLeftToday -= 1
        analysesDoneToday += 1
        keyedPrefs.putValue(analyticsData, "ai_analytics_report_analytics_data")
        // Every new report starts with no feedback given.
        isFeedbackGiven = false
    }
}
