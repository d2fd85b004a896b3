package com;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes with the adapter for the value's runtime class when that class is more specific than the
 * declared type. Reads always use the declared adapter.
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapterBase<T> {
    public final GsonContext gson;
    public final TypeAdapterBase<T> typeAdapter;
    public final Type declaredType;

    public TypeAdapterRuntimeTypeWrapper(
            GsonContext gson, TypeAdapterBase<T> resolvedTypeAdapter, Type declaredType) {
        this.gson = gson;
        this.typeAdapter = resolvedTypeAdapter;
        this.declaredType = declaredType;
    }

    @Override
    public final T read(JsonReaderSource in) throws IOException {
        return typeAdapter.read(in);
    }

    @Override
    public final void write(JsonNumberWriter out, T value) throws IOException {
        TypeAdapterBase<T> chosen = typeAdapter;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        // Identity comparison is enough: the helper returns the same reference unless it replaced
        // the type.
        if (runtimeType != declaredType) {
            TypeAdapterBase<?> runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = (TypeAdapterBase<T>) runtimeTypeAdapter;
            } else {
                // Use the reflective runtime adapter only if the declared type's adapter is reflective too
                TypeAdapterBase<T> delegate = typeAdapter;
                while (delegate instanceof DelegatingTypeAdapter) {
                    TypeAdapterBase<T> firstDelegate = ((DelegatingTypeAdapter<T>) delegate).getDelegate();
                    // A delegate that returns itself would otherwise loop forever.
                    if (firstDelegate == delegate) {
                        break;
                    }
                    delegate = firstDelegate;
                }
                // A custom adapter found under delegates beats the reflective runtime adapter.
                if (delegate instanceof ReflectiveAdapterFactory.Adapter) {
                    chosen = (TypeAdapterBase<T>) runtimeTypeAdapter;
                }
            }
        }
        chosen.write(out, value);
    }

    // Uses the value's class when the declared type is a raw class or a type variable
    private static Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Null values and parameterized types keep the declared type, so no type arguments are
        // lost.
        if (value != null
                && (type instanceof Class
                || type instanceof TypeVariable)) {
            type = value.getClass();
        }
        return type;
    }
}
