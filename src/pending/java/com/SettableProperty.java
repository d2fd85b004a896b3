/*
 * Writable property whose setter can also be called as a two-argument function that takes the
 * receiver and the new value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface SettableProperty <T extends Object, V extends Object> extends MutableProperty<T, V>, MutablePropertyMarker {
   @NotNull
   SettableProperty.Setter<T, V> getSetter();

   public interface Setter<T extends Object, V extends Object> extends ValueSetter<V>, Function2<T, V, Unit> {
   }
}
