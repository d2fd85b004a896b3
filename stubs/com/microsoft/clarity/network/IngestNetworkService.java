// Stand-in for the Clarity SDK's ingest service (Clarity is not served): there is no Clarity
// ingest server for this build, so fetching a project's settings fails.
package com.microsoft.clarity.network;

import com.microsoft.clarity.models.ingest.IngestConfigs;
import com.microsoft.clarity.storage.LocalStore;

import java.io.IOException;

public final class IngestNetworkService {
    public final LocalStore store;

    public IngestNetworkService(LocalStore store) {
        this.store = store;
    }

    public IngestConfigs fetchIngestConfigs(String projectId) throws IOException {
        throw new IOException("No Clarity ingest server is available for project " + projectId);
    }
}
