package com;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * The activity component as Hilt's view-model factory reaches it (HiltViewModelFactory.createInternal,
 * which hiltViewModel() calls): the key set of the injected view models and the builder of their
 * component.
 */
public interface PlayerStateSource extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
