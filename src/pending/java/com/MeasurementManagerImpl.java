/*
 * Thin subclass that hands the ad-services MeasurementManager to MeasurementManagerBase and adds
 * nothing.
 */
package com;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerImpl extends MeasurementManagerBase {
    public MeasurementManagerImpl(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
