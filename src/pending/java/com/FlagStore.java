package com;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class FlagStore {
    @NotNull
    public final FlagContext context;
    @NotNull
    public final AlertStringResolver serializer;
    @NotNull
    public final LinkedHashMap cache = new LinkedHashMap();
    @NotNull
    public final Logger2 storage;

    public FlagStore(@NotNull FlagContext flagContext, @NotNull AlertStringResolver alertStringResolver, @NotNull KeyValueStore keyValueStore, boolean z) {
        this.context = flagContext;
        this.serializer = alertStringResolver;
        this.storage = LazyFactory.createLazy(new KeysSupplier(this, z, keyValueStore));
    }

    public final class PropertyDelegate<T> {
        public final AppFlagStore owner;
        @NotNull
        public final String key;
        @NotNull
        public final Function0<T> defaultValue;
        @NotNull
        public final KClassRef type;

        public PropertyDelegate(AppFlagStore appFlagStore, String str, Function0 function0, KClassRef kClassRef) {
            this.owner = appFlagStore;
            this.key = str;
            this.defaultValue = function0;
            this.type = kClassRef;
        }

        // Reads the stored value, then the defaults, and falls back to the default value when missing or unparsable.
        @NotNull
        public final T getValue(@NotNull Object thisRef, @NotNull PropertyRef<?> property) {
            KClassRef type = this.type;
            FlagStore store = this.owner;
            PropertySource source = store.context.properties;
            String key = this.key;
            String value = source.getString(key, null);
            Function0 defaultValue = this.defaultValue;
            Pair pair;
            if (value == null && (value = ((FlagDefaults) store.storage.getValue()).overrides.getString(key, null)) == null) {
                Object fallback = defaultValue.invoke();
                pair = new Pair<>(fallback, null);
            } else {
                try {
                    Object parsed;
                    if (type.equals(Reflection2.classRef(String.class))) {
                        parsed = value;
                    } else if (type.equals(Reflection2.classRef(boolean.class))) {
                        parsed = StringsKt.V(value);
                    } else if (type.equals(Reflection2.classRef(int.class))) {
                        parsed = Integer.parseInt(value);
                    } else if (type.equals(Reflection2.classRef(long.class))) {
                        parsed = Long.parseLong(value);
                    } else if (type.equals(Reflection2.classRef(float.class))) {
                        parsed = Float.parseFloat(value);
                    } else if (type.equals(Reflection2.classRef(double.class))) {
                        parsed = Double.parseDouble(value);
                    } else {
                        AlertStringResolver resolver = store.serializer;
                        parsed = resolver.decode((Deserializer) SerializerLookup.serializerFor(resolver.module, type, EmptyArgs.INSTANCE), value);
                    }
                    pair = new Pair<>(parsed, null);
                } catch (SerializationError e) {
                    ErrorLogger.INSTANCE.report(e, new DecodeErrorMessage(0, value, e));
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                } catch (ClassCastException e) {
                    ErrorLogger.INSTANCE.report(e, new CastErrorMessage(0, value, this));
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                } catch (NumberFormatException e) {
                    ErrorLogger.INSTANCE.report(e, new NumberErrorMessage(0, value, this));
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                } catch (IllegalArgumentException e) {
                    ErrorLogger.INSTANCE.report(e, new ArgumentErrorMessage(0, value, this));
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                }
            }
            return (T) pair.getFirst();
        }
    }
}
