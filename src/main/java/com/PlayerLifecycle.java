package com;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as a generated component: EntryPoints casts it to its entry points.
 */
public interface PlayerLifecycle extends GeneratedComponent {
}
