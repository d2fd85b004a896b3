/*
 * Startup step that fetches ingest configs for the configured project and saves them into shared
 * preferences. It builds a local store keyed by the project id, then a network service built from
 * that store, so the store must exist first. A failed fetch returns Unit and leaves the saved
 * preferences as they were.
 */
package com.microsoft.clarity.actions;

import android.app.Application;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.factory.ServiceFactory;
import com.microsoft.clarity.models.DynamicConfig;
import com.microsoft.clarity.models.ingest.IngestConfigs;
import com.microsoft.clarity.network.FetchIngestConfigsCall;
import com.microsoft.clarity.network.IngestNetworkService;
import com.microsoft.clarity.result.Outcome;
import com.microsoft.clarity.result.Outcomes;
import com.microsoft.clarity.result.Success;
import com.microsoft.clarity.storage.LocalStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Application $application;
    public final ClarityConfig $config;

    public InitializeAction(Application application, ClarityConfig clarityConfig) {
        super(0);
        this.$application = application;
        this.$config = clarityConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Application application = this.$application;
        String id = this.$config.getProjectId();
        // The same project id keys both the store and the fetch call below.
        LocalStore store = ServiceFactory.createLocalStore(application, id);
        IngestConfigs ingestConfigs = null;
        IngestNetworkService service = (IngestNetworkService) ServiceFactory.createNetworkService(application, store, null);
        // getClass() throws NullPointerException here if the factory returned null, so the fetch
        // never runs in that case.
        service.getClass();
        // Fetch the ingest configuration without letting failures escape
        Outcome outcome = Outcomes.runSafely(new FetchIngestConfigsCall(service, id));
        // Any outcome that is not a Success leaves ingestConfigs null.
        if (outcome instanceof Success) {
            ingestConfigs = (IngestConfigs) ((Success) outcome).value;
        }
        // A Success whose value is null is skipped as well, so only a real config reaches shared
        // preferences.
        if (ingestConfigs != null) {
            DynamicConfig.Companion.updateSharedPreferences(application, ingestConfigs);
        }
        return Unit.INSTANCE;
    }
}
