/*
 * Gson-style factory that serves one fixed adapter for exactly two classes, an unboxed type and
 * its boxed counterpart, and declines all others.
 */
package com;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory2 {
    public final Class boxedType;
    public final Class unboxedType;
    public final TypeAdapterBase typeAdapter;

    public ExactTypeAdapterFactory(Class cls, Class cls2, TypeAdapterBase typeAdapterBase) {
        this.unboxedType = cls;
        this.boxedType = cls2;
        this.typeAdapter = typeAdapterBase;
    }

    @Override
    public <T> TypeAdapterBase<T> create(GsonContext gsonContext, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Raw types are compared by identity, so subclasses do not match; null means the type is
        // declined.
        if (rawType == this.unboxedType || rawType == this.boxedType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + this.boxedType.getName() + "+" + this.unboxedType.getName() + ",adapter=" + this.typeAdapter + "]";
    }
}
