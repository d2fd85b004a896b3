/*
 * Holds typed configuration flags whose values are read on demand through PropertyDelegate
 * instances. A read looks up the flag's key in the context's key-value store first, then in the
 * overrides of the lazily built storage, and otherwise uses the delegate's default supplier. A
 * found string is parsed by the delegate's declared type, and JSON through the shared serializer
 * is used for any type that is not a primitive or String. A parse failure is reported to
 * ErrorLogger and also yields the default, so a read never throws for a bad stored value.
 */
package com;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

public abstract class FlagStore {
    @NotNull
    public final ConfigCache context;
    @NotNull
    public final Json serializer;
    @NotNull
    public final LinkedHashMap delegates = new LinkedHashMap();
    @NotNull
    public final Lazy storage;
    /** The remote config client whose fetch refreshes these flags (the app start runs it). */
    @NotNull
    public final RemoteConfigClient remoteConfig = new RemoteConfigClient(this);

    public FlagStore(@NotNull ConfigCache flagContext, @NotNull Json alertStringResolver, @NotNull KeyValueStore keyValueStore, boolean z) {
        this.context = flagContext;
        this.serializer = alertStringResolver;
        // Wrapping KeysSupplier in lazy defers building the storage until a flag read misses the
        // primary store, so constructing the store does no storage work.
        this.storage = LazyKt.lazy(new KeysSupplier(this, z, keyValueStore));
    }

    public final class PropertyDelegate<T> {
        public final FlagStore owner;
        @NotNull
        public final String key;
        @NotNull
        public final Function0<T> defaultValue;
        @NotNull
        public final kotlin.reflect.KClass type;

        /**
         * Binds one flag: the key to look up, a supplier for the fallback value, and the KClass
         * that chooses the parser.
         */
        public PropertyDelegate(FlagStore appFlagStore, String str, Function0 function0, kotlin.reflect.KClass kClassRef) {
            this.owner = appFlagStore;
            this.key = str;
            this.defaultValue = function0;
            this.type = kClassRef;
        }

        // Reads the stored value, then the defaults, and falls back to the default value when missing or unparsable.
        @NotNull
        public final T getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
            kotlin.reflect.KClass type = this.type;
            FlagStore store = this.owner;
            KeyValueStore source = store.context.keyValueStore;
            String key = this.key;
            String value = source.getString(key, null);
            Function0 defaultValue = this.defaultValue;
            Pair pair;
            // The order of lookup sets precedence: the primary store wins, the overrides are read
            // only when it returns null, and the default only when both are null. Example: primary
            // missing and overrides holding "true" for a Boolean flag gives a parsed true.
            if (value == null && (value = ((KeyListModel) store.storage.getValue()).overrides.getString(key, null)) == null) {
                Object fallback = defaultValue.invoke();
                pair = new Pair<>(fallback, null);
            } else {
                try {
                    Object parsed;
                    if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                        parsed = value;
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                        // toBooleanStrict accepts only the exact strings "true" and "false";
                        // anything else throws IllegalArgumentException, which the last catch
                        // turns into the default.
                        parsed = StringsKt.toBooleanStrict(value);
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                        // Integer.parseInt throws NumberFormatException for text such as "12a" or
                        // a value beyond the int range; that exception leads to the default.
                        parsed = Integer.parseInt(value);
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                        parsed = Long.parseLong(value);
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                        parsed = Float.parseFloat(value);
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(double.class))) {
                        parsed = Double.parseDouble(value);
                    } else {
                        // Any other type is decoded as JSON, using a serializer looked up from the
                        // module for the KClass with no type-argument serializers and as
                        // non-nullable.
                        Json resolver = store.serializer;
                        parsed = resolver.decodeFromString((DeserializationStrategy) SerializersKt.serializer(resolver.getSerializersModule(), type, CollectionsKt.emptyList(), false), value);
                    }
                    pair = new Pair<>(parsed, null);
                } catch (SerializationException e) {
                    // The message is passed as a lambda, so it captures the key and the text is
                    // only built when the logger asks for it.
                    ErrorLogger.INSTANCE.report(e, () -> "Remote config value " + key + " can't be decoded");
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                } catch (ClassCastException e) {
                    ErrorLogger.INSTANCE.report(e, () -> "Remote config value " + key + " has the wrong type");
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                } catch (NumberFormatException e) {
                    ErrorLogger.INSTANCE.report(e, () -> "Remote config value " + key + " is not a number");
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                } catch (IllegalArgumentException e) {
                    ErrorLogger.INSTANCE.report(e, () -> "Remote config value " + key + " is not valid");
                    Object fallback = defaultValue.invoke();
                    pair = new Pair<>(fallback, e);
                }
            }
            // Only the value half of the pair is returned and the exception half is dropped; the
            // cast to T is unchecked.
            return (T) pair.getFirst();
        }
    }
}
