/*
 * Base class whose applyConfiguration hook does nothing unless a subclass overrides it with a
 * Glide and component-registry setup.
 */
package com;

import coil.ComponentRegistry;
import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideConfigModule2 {
    public void applyConfiguration(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull ComponentRegistry registry) {
    }
}
