/*
 * An adapter factory that returns one fixed adapter for exactly one class.
 */
package com;

import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory2 {
    public final TypeAdapterBase adapter;
    public final Class type;

    public SingleTypeAdapterFactory(Class cls, TypeAdapterBase adapter) {
        this.type = cls;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapterBase<T> create(GsonContext gsonC, TypeToken<T> typeToken) {
        // Raw types are compared by identity, so subclasses and any other types get null.
        if (typeToken.getRawType() == this.type) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.type.getName() + ",adapter=" + this.adapter + "]";
    }
}
