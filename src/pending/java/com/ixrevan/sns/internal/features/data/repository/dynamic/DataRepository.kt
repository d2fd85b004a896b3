/*
 * Keeps separate caches for the applicant (or applicant action), its documents, the app config
 * with feature flags and country codes, and the strings, each filled through CommonService, and
 * merges them into one observable data state. Loader methods run through runWithRefresh, which
 * calls updateDataFlow whenever a cache result changes. updateDataFlow publishes only once every
 * needed part is present or the config has failed. The config's flow type decides whether the
 * applicant cache or the action cache serves loads and updates. Collecting the server message flow
 * starts a full reload, and each message then refreshes the applicant or the action, with
 * refreshes kept in order through shared jobs.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.domain.Provider
import com.ixrevan.sns.internal.core.domain.ValueProvider
import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDocuments
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.CountryCode
import com.ixrevan.sns.internal.features.data.model.common.remote.CountryInfo
import com.ixrevan.sns.internal.features.data.model.common.remote.SNSMessage
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonService
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * The dispatcher runs both the cache loads and the refresh jobs; the id providers are called at
 * load time, so each load uses the id current at that moment.
 */
internal class DataRepository(
    private val applicantDataSource: ApplicantRepository,
    private val commonService: CommonService,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val tokenProvider: Provider<String>,
    private val urlProvider: Provider<String>,
    private val applicantIdProvider: ValueProvider<String>,
    private val applicantActionIdProvider: ValueProvider<String>
) : DynamicRepository {

    /**
     * Holds the full reload started when collection of the server message flow begins; it is
     * cancelled and replaced on each restart and cancelled when that flow completes.
     */
    private var refreshJob: Job? = null

    /**
     * Holds the latest message-triggered refresh; loadAll and launchRefresh join it first, so they
     * never start while it is still running.
     */
    private var actionJob: Job? = null

    /**
     * Merged state; null until updateDataFlow first publishes, and null again after clear.
     */
    private val dataFlow = MutableStateFlow<DynamicRepository.DataState?>(null)

    /**
     * An explicit id overrides the provider's current applicant id.
     */
    private val applicantCache: DataKeeper<Applicant, String?> = DataKeeper(
        scope = scope,
        dispatcher = dispatcher,
        log = "$logTag Applicant",
        task = { id ->
            commonService.getApplicant(id ?: applicantIdProvider())
        }
    )

    /**
     * The applicant id always comes from its provider; only the action id can be passed in, and it
     * falls back to the provider's action id.
     */
    private val actionCache: DataKeeper<Applicant, String?> = DataKeeper(
        scope = scope,
        dispatcher = dispatcher,
        log = "$logTag Action",
        task = { id ->
            commonService.loadAction(applicantIdProvider(), id ?: applicantActionIdProvider())
        }
    )

    private val documentsCache: DataKeeper<ApplicantDocuments, Unit> = DataKeeper(
        scope = scope,
        dispatcher = dispatcher,
        log = "$logTag Documents",
        task = {
            commonService.getApplicantDocuments(applicantIdProvider())
        }
    )

    /**
     * The Boolean key is ignored by the task; config, feature flags and country codes are fetched
     * one after another, so a model is built only when all three calls return.
     */
    private val configCache: DataKeeper<DynamicRepository.ConfigModel, Boolean> = DataKeeper(
        scope = scope,
        dispatcher = dispatcher,
        log = "$logTag Config and FFs",
        task = { _ ->
            val appConfig = commonService.getAppConfig()
            val featureFlags = commonService.getFeatureFlags()
            val countryCodes = loadCountryCodes(commonService)

            DynamicRepository.ConfigModel(
                appConfig = appConfig,
                featureFlags = featureFlags,
                countryCodes = countryCodes.map { it.countryCode }
            )
        }
    )

    /**
     * Loads go only through getStringsFlow, which never asks for a reload.
     */
    private val stringsCache: DataKeeper<DynamicRepository.StringsModel, Unit> = DataKeeper(
        scope = scope,
        dispatcher = dispatcher,
        log = "$logTag Strings",
        task = {
            commonService.getStrings()
        }
    )

    /**
     * The conflated buffer keeps only the newest message while onEach is suspended on a previous
     * refresh, so a burst of messages leads to one further refresh rather than one per message;
     * sharing stops when the last subscriber leaves, and old messages are not replayed.
     */
    private val serverMessages: SharedFlow<SNSMessage.ServerMessage> = applicantDataSource.observeServerMessages(tokenProvider)
        .buffer(Channel.CONFLATED)
        .onEach {
            // The flow type is read when each message arrives; while no config is loaded it is
            // null, so the applicant, not the action, gets refreshed.
            launchRefresh(config?.flowType == FlowType.Actions, scope)
        }
        .onStart {
            // Each start of upstream collection drops any earlier full reload and begins a new
            // one.
            relaunchRefresh()
        }
        .catch { }
        .onCompletion {
            // Also runs on cancellation, so the reload stops when sharing stops.
            refreshJob?.cancel()
        }
        .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Exposes the same instance that updateDataFlow and clear write to.
     */
    override val dataFlowState: MutableStateFlow<DynamicRepository.DataState?> = dataFlow

    override fun getServerMessages(): SharedFlow<SNSMessage.ServerMessage> = serverMessages

    /**
     * Null while the config cache holds no value.
     */
    override val config: AppConfig?
        get() = configCache.flow.value.getOrNull()?.appConfig

    /**
     * The action cache is cleared too, so no action loaded earlier survives a clear.
     */
    override fun clear() {
        applicantCache.clear()
        actionCache.clear()
        documentsCache.clear()
        configCache.clear()
        stringsCache.clear()
        dataFlow.value = null
    }

    /**
     * Publishes the combined state once every part is loaded, or right away when the config failed.
     */
    private fun updateDataFlow() {
        val config = configCache.flow.value
        val appConfig = config.getOrNull()?.appConfig
        // Whether the action part is required depends on the config's action being set, not on its
        // flow type.
        val usesActions = appConfig?.action != null
        val actCache = actionCache.flow.value
        val appCache = applicantCache.flow.value
        val docsCache = documentsCache.flow.value
        val cfg = configCache.flow.value
        val strCache = stringsCache.flow.value

        // Here a part that is not empty has finished loading, since the combined state is only
        // published once every part is set; the action part counts only when the config carries an
        // action.
        val isAllDataLoaded = !appCache.isEmpty && !docsCache.isEmpty && !cfg.isEmpty && !strCache.isEmpty && (!usesActions || !actCache.isEmpty)

        // A config error publishes right away: with applicant, documents and strings loaded but
        // the config failed, the state carries the error through the config and feature-flag parts
        // built by config() and featureFlags().
        if (isAllDataLoaded || cfg.throwable != null) {
            dataFlow.value = DynamicRepository.DataState(
                applicant = appCache,
                action = actCache,
                applicantDocuments = docsCache,
                config = cfg.config(),
                strings = strCache,
                featureFlags = cfg.featureFlags(),
                actionsEnabled = usesActions
            )
        } else {
            Logger.w("DataRepository", "updateDataFlow: skipping ...")
        }
    }

    override suspend fun loadAll() {
        // Without an applicant id nothing is loaded and the merged state is left as it is.
        if (applicantIdProvider().isEmpty()) {
            return
        }
        // Waits for a running message-triggered refresh before loading the same caches again.
        actionJob?.join()
        configCache.load()
        // The four loads run concurrently in the repository scope; awaitAll resumes only when all
        // of them finish and throws if any of them fails.
        awaitAll(
            scope.async { loadConfigAndApplicant(reload = false) },
            scope.async { getDocumentsState(reload = false) },
            scope.async { getStringsFlow() },
            scope.async { getConfigState(reload = false) }
        )
        // The final publish is launched rather than called, so loadAll can return before it runs;
        // each load above has already published if its result changed.
        scope.launch {
            updateDataFlow()
        }
    }

    override suspend fun loadConfigAndApplicant(reload: Boolean): DynamicResult<Applicant> {
        val configState = getConfigState()
        // Without a config value, the config's error is returned as the result; if there is no
        // error either, an IllegalStateException is thrown to the caller instead.
        val config = configState.getOrNull()
            ?: return DynamicResult.CacheStateFactory.create(
                null,
                configState.throwable ?: throw IllegalStateException("Config NOT loaded")
            )
        return if (config.flowType == FlowType.Actions) {
            getActionFlow(reload = reload)
        } else {
            getApplicantState(reload = reload)
        }
    }

    override suspend fun loadConfig(reload: Boolean): AppConfig = getConfigState(reload).get()

    override suspend fun loadApplicantByType(reload: Boolean): Applicant {
        val config = loadConfig()
        return if (config.flowType == FlowType.Actions) {
            loadAction(reload = reload)
        } else {
            loadApplicant(reload = reload)
        }
    }

    override fun getApplicant(): Applicant? = applicantCache.flow.value.getOrNull()

    override suspend fun loadApplicant(id: String?, reload: Boolean): Applicant = getApplicantState(id, reload)
        .get()

    override suspend fun loadStrings(): DynamicRepository.StringsModel = getStringsFlow().get()

    override suspend fun loadAction(id: String?, reload: Boolean): Applicant = getActionFlow(id, reload)
        .get()

    /**
     * prev is read before the task runs, so the comparison is between the cached result before and
     * after this load.
     */
    override suspend fun getApplicantState(id: String?, reload: Boolean): DynamicResult<Applicant> = runWithRefresh(applicantCache.flow.value) {
        applicantCache.get(reload, id)
    }

    override suspend fun getActionFlow(id: String?, reload: Boolean): DynamicResult<Applicant> = runWithRefresh(actionCache.flow.value) {
        actionCache.get(reload, id)
    }

    override suspend fun getDocumentsState(reload: Boolean): DynamicResult<ApplicantDocuments> = runWithRefresh(documentsCache.flow.value) {
        documentsCache.get(reload, Unit)
    }

    override suspend fun getStringsFlow(): DynamicResult<DynamicRepository.StringsModel> = runWithRefresh(stringsCache.flow.value) {
        // Always passes false, so a strings load never forces a fresh fetch.
        stringsCache.get(false, Unit)
    }

    /**
     * The reload flag also serves as the cache key, which the config task ignores; the change
     * check compares whole config models before they are narrowed to the app config.
     */
    override suspend fun getConfigState(reload: Boolean): DynamicResult<AppConfig> = runWithRefresh(configCache.flow.value) {
        configCache.get(reload, reload)
    }.config()

    override suspend fun updateApplicant(applicant: Applicant?) {
        // A null applicant, or a config that is not loaded yet, leaves every cache unchanged.
        applicant ?: return

        val config = configCache.flow.value.getOrNull()?.appConfig
        config?.apply {
            if (config.flowType == FlowType.Actions) {
                updateActionData(applicant)
            } else {
                updateApplicantData(applicant)
            }
        }
    }

    suspend fun updateActionData(applicantAction: Applicant?) {
        if (applicantAction != null) {
            actionCache.update(applicantAction)
            // Publishing still depends on updateDataFlow's completeness check, so an update made
            // before the other parts load only logs a skip.
            updateDataFlow()
        }
    }

    suspend fun updateApplicantData(applicant: Applicant?) {
        if (applicant != null) {
            applicantCache.update(applicant)
            updateDataFlow()
        }
    }

    /**
     * Runs [task] and republishes the combined state when its result differs from [prev].
     */
    private suspend fun <T> runWithRefresh(prev: T, task: suspend () -> T): T {
        val result = task()
        if (prev != result) {
            updateDataFlow()
        }
        return result
    }

    private suspend fun launchRefresh(isAction: Boolean, coroutineScope: CoroutineScope) {
        // Called from the message flow's onEach, so waiting here holds back further messages,
        // which the conflated buffer collapses to the latest; the job started here is the one that
        // loadAll and the next message wait for.
        actionJob?.join()
        actionJob = coroutineScope.launch(dispatcher) {
            if (isAction) {
                getActionFlow(reload = true)
            } else {
                getApplicantState(reload = true)
            }
        }
    }

    private fun relaunchRefresh() {
        // Only one full reload runs at a time; a restart cancels the previous one mid-load.
        refreshJob?.cancel()
        refreshJob = scope.launch(dispatcher) {
            loadConfigAndApplicant(reload = true)
        }
    }

    /**
     * A present app config becomes success, an Error keeps its throwable and any app config in its
     * carried value, and anything else becomes Empty.
     */
    private fun DynamicResult<DynamicRepository.ConfigModel>.config(): DynamicResult<AppConfig> {
        val cfg = getOrNull()?.appConfig
        return if (cfg != null) {
            DynamicResult.CacheStateFactory.success(cfg)
        } else if (this is DynamicResult.Error) {
            DynamicResult.CacheStateFactory.create(value?.appConfig, throwable)
        } else {
            DynamicResult.Empty()
        }
    }

    /**
     * Same mapping as config(), narrowed to the feature flags.
     */
    private fun DynamicResult<DynamicRepository.ConfigModel>.featureFlags(): DynamicResult<DynamicRepository.FeatureFlagsModel> {
        val flags = getOrNull()?.featureFlags

        return if (flags != null) {
            DynamicResult.CacheStateFactory.success(flags)
        } else if (this is DynamicResult.Error) {
            DynamicResult.CacheStateFactory.create(value?.featureFlags, throwable)
        } else {
            DynamicResult.Empty()
        }
    }

    companion object {
        /**
         * Source of the codes used to pad the server list; picks are random, so one code can
         * appear more than once.
         */
        private val countryCodes = listOf(
            "ARG", "BRA", "ARM", "ATA", "ATF",
            "ATG", "AUS", "AUT", "AZE", "BDI",
            "BEL", "BEN"
        )

        private suspend fun loadCountryCodes(
            commonService: CommonService
        ): List<CountryInfo> {
            val codes = commonService.getCountryCodes()
            // Note, take a number of codes to generate from FF
            val featureFlagLevel: Int =
                FeatureFlags.configurableCountryCodesLevel.value?.toIntOrNull()
                    ?: codes.size
            // Example: with 5 codes from the server, a level of "3" returns the first 3, a level
            // of "8" returns all 5 plus 3 random picks, and a missing or non-numeric level returns
            // all 5.
            return if (featureFlagLevel < codes.size) {
                codes.take(featureFlagLevel)
            } else {
                // Pads the list with randomly picked codes up to the requested size
                val newInfos = mutableListOf<CountryInfo>()
                newInfos.addAll(codes)
                // The loop runs zero times when the level equals the server count, so the result
                // is then just the server codes in a new list.
                for (i in 0 until featureFlagLevel - codes.size) {
                    val isoCode: String = countryCodes.random()
                    newInfos.add(
                        CountryInfo(
                            countryCode = CountryCode(isoCode),
                            agreementRequest = AgreementRequest(
                                countryIsoCode = isoCode,
                                title = "countries.$isoCode"
                            )
                        )
                    )
                }
                newInfos
            }
        }
    }
}
