/*
 * LifecycleOwner subtype, marked deprecated, that redeclares getLifecycle without adding anything.
 */
package com;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

@Deprecated
public interface LifecycleHolder extends LifecycleOwner {

    @Override
    Lifecycle getLifecycle();
}
