// Stand-in for the Clarity SDK's ingest settings of a project (Clarity is not served): the
// settings as name/value pairs.
package com.microsoft.clarity.models.ingest;

import java.util.Map;

public final class IngestConfigs {
    public final Map<String, String> values;

    public IngestConfigs(Map<String, String> values) {
        this.values = values;
    }
}
