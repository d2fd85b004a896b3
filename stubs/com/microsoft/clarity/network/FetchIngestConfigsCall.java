// Stand-in for the Clarity SDK's ingest-settings request (Clarity is not served): asks the
// project's ingest service for its settings.
package com.microsoft.clarity.network;

import com.microsoft.clarity.models.ingest.IngestConfigs;

import java.util.concurrent.Callable;

public final class FetchIngestConfigsCall implements Callable<IngestConfigs> {
    public final IngestNetworkService service;
    public final String projectId;

    public FetchIngestConfigsCall(IngestNetworkService service, String projectId) {
        this.service = service;
        this.projectId = projectId;
    }

    @Override
    public IngestConfigs call() throws Exception {
        return service.fetchIngestConfigs(projectId);
    }
}
