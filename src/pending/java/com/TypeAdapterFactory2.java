/*
 * Declares a factory that builds a TypeAdapterBase for a given TypeToken.
 */
package com;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory2 {

    <T> TypeAdapterBase<T> create(GsonContext gson, TypeToken<T> type);
}
