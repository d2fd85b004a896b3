package com;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: the entry point to its activity components and its
 * retained lifecycle.
 */
public abstract class ChartComponentBase implements ActivityComponentManager.ComponentEntryPoint, GeneratedComponent {
    public abstract ActivityRetainedLifecycle getPrimaryProvided();
}
