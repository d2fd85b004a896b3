/*
 * Exposes one boolean setting backed by a PhenotypeFlag. The flag is created once, in the static
 * initializer, from the Phenotype content URI with the value true passed to createFlag.
 */
package com;

import android.net.Uri;

public final class ExperimentReportingFlags implements ExperimentReportingConfig {
    public static final PhenotypeFlag experimentReportingFlag;


    @Override
    public final boolean isExperimentReportingEnabled() {
        return ((Boolean) experimentReportingFlag.getValue()).booleanValue();
    }



    static {
        Uri uri = PhenotypeUris.getContentUri();
        experimentReportingFlag = new PhenotypeFlagFactory(uri,true,true).createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }

}
