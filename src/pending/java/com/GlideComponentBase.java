/*
 * Abstract Glide module base whose registerComponents is empty, so subclasses register nothing
 * unless overriding.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideComponentBase extends GlideConfigModule2 {
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.b glide) {
    }
}
