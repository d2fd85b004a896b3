/*
 * Describes a component that names the component classes it depends on and builds its value from a
 * Context.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Component<T> {
   @NonNull
   List<Class<? extends Component<?>>> dependencies();

   @NonNull
   T create(@NonNull Context context);
}
