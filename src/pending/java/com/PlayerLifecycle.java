package com;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as a generated component (EntryPoints casts it to its entry points),
 * with the builder of the view-model component.
 */
public interface PlayerLifecycle extends GeneratedComponent {
    ViewModelScopeBuilder createInjector();
}
