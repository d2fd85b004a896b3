// Stand-in for the Clarity SDK's service factory (Clarity is not served): builds the local store
// and the ingest network service of a project.
package com.microsoft.clarity.factory;

import android.app.Application;

import com.microsoft.clarity.network.IngestNetworkService;
import com.microsoft.clarity.storage.LocalStore;

public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static LocalStore createLocalStore(Application application, String projectId) {
        return new LocalStore(application, projectId);
    }

    public static IngestNetworkService createNetworkService(Application application, LocalStore store, Object options) {
        return new IngestNetworkService(store);
    }
}
