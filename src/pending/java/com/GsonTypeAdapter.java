/*
 * Gson-style type adapter that serializes and deserializes through tree-based JsonNodeSerializer
 * and JsonNodeDeserializer callbacks. When a side has no callback, it falls back to a delegate
 * adapter from the GsonContext. GsonAdapterFactory holds the callback object and decides, per
 * requested TypeToken, whether to build an adapter: by exact token match, by token type equal to
 * the raw type when its flag is set, or, without a token, by subtype of baseClass. Reading parses
 * the whole value into a JsonNode first, and writing turns the value into a JsonNode before
 * streaming it out. The fallback adapter is fetched once and cached.
 */
package com;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class GsonTypeAdapter<T> extends DelegatingTypeAdapter<T> {
    /**
     * Passed as the context argument to every serializer and deserializer call.
     */
    public final NestedAdapterRef adapterRef = new NestedAdapterRef();
    public final JsonNodeDeserializer<T> deserializer;
    public final GsonContext gson;
    /**
     * Lazily filled fallback adapter, volatile so other threads see it once it is set. Two racing
     * threads may both fetch it, and the later write wins.
     */
    public volatile TypeAdapterBase<T> delegate;
    public final TypeAdapterFactory2 factory;
    /**
     * When true, a JSON null reads as null without calling the deserializer, and a null value is
     * written as JSON null without calling the serializer.
     */
    public final boolean nullSafe;
    public final JsonNodeSerializer<T> serializer;
    public final TypeToken<T> typeToken;

    public final class NestedAdapterRef implements SerializationContext, DeserializationContext {
    }

    public static final class GsonAdapterFactory implements TypeAdapterFactory2 {
        public final Class<?> baseClass;
        public final JsonNodeDeserializer<?> deserializer;
        // when set, a token whose type equals the requested raw type also matches
        public final boolean nullSafe;
        public final JsonNodeSerializer<?> serializer;
        public final TypeToken<?> typeToken;

        /**
         * The one object may implement the serializer role, the deserializer role or both; each
         * field keeps it only for a role it implements.
         */
        public GsonAdapterFactory(Object obj, TypeToken<?> typeToken, boolean z, Class<?> cls) {
            JsonNodeSerializer<?> serializerValue;
            JsonNodeDeserializer<?> deserializerValue;
            if (obj instanceof JsonNodeSerializer) {
                serializerValue = (JsonNodeSerializer) obj;
            } else {
                serializerValue = null;
            }
            this.serializer = serializerValue;
            if (obj instanceof JsonNodeDeserializer) {
                deserializerValue = (JsonNodeDeserializer) obj;
            } else {
                deserializerValue = null;
            }
            this.deserializer = deserializerValue;
            // An object that implements neither role fails this precondition check.
            Preconditions.checkArgument((serializerValue == null && deserializerValue == null) ? false : true);
            this.typeToken = typeToken;
            this.nullSafe = z;
            this.baseClass = cls;
        }

        @Override
        public final <T> TypeAdapterBase<T> create(GsonContext gsonContext, TypeToken<T> typeToken) {
            TypeToken<?> typeToken2 = this.typeToken;
            // && binds tighter than ||, so the flag only adds the raw-type match. For example, a
            // token for List and a request for List<String> fail equals but match with the flag
            // set. With no token, any requested raw type assignable to baseClass matches.
            if (typeToken2 != null ? typeToken2.equals(typeToken) || this.nullSafe && typeToken2.getType() == typeToken.getRawType()
                    : this.baseClass.isAssignableFrom(typeToken.getRawType())) {
                // Adapters built here always get nullSafe true, so JSON nulls bypass the callbacks
                // on both read and write.
                return new GsonTypeAdapter(this.serializer, this.deserializer, gsonContext, typeToken, this, true);
            }
            // Returning null declines this type.
            return null;
        }
    }

    public GsonTypeAdapter(JsonNodeSerializer<T> serializer, JsonNodeDeserializer<T> deserializer, GsonContext gsonContext, TypeToken<T> typeToken, TypeAdapterFactory2 typeAdapterFactory2, boolean z) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gsonContext;
        this.typeToken = typeToken;
        this.factory = typeAdapterFactory2;
        this.nullSafe = z;
    }

    @Override
    public final T read(JsonReaderSource reader) throws IOException {
        JsonNodeDeserializer<T> deserializer = this.deserializer;
        // Without a deserializer, reading goes to the delegate adapter the context returns for
        // this factory and type.
        if (deserializer == null) {
            TypeAdapterBase<T> typeAdapterBase = this.delegate;
            if (typeAdapterBase == null) {
                typeAdapterBase = this.gson.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = typeAdapterBase;
            }
            return (T) typeAdapterBase.read(reader);
        }
        // The whole value is parsed into a node tree before the null check, so a JSON null is
        // consumed from the reader even when null is returned.
        JsonNode node = SpanFactory.parse(reader);
        if (this.nullSafe) {
            // getClass throws NullPointerException if parsing produced no node.
            node.getClass();
            if (node instanceof JsonNullNode) {
                return null;
            }
        }
        return deserializer.deserialize(node, this.typeToken.getType(), this.adapterRef);
    }

    @Override
    public final void write(JsonNumberWriter writer, T t) throws IOException {
        JsonNodeSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            TypeAdapterBase<T> typeAdapterBase = this.delegate;
            if (typeAdapterBase == null) {
                typeAdapterBase = this.gson.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = typeAdapterBase;
            }
            typeAdapterBase.write(writer, t);
            return;
        }
        // Null is only written directly when nullSafe is set; otherwise a null value is passed to
        // the serializer.
        if (this.nullSafe && t == null) {
            writer.nullValue();
        } else {
            SpanFactory.write(serializer.serialize(t, this.typeToken.getType(), this.adapterRef), writer);
        }
    }

    @Override
    public final TypeAdapterBase<T> getDelegate() {
        if (this.serializer != null) {
            return this;
        }
        TypeAdapterBase<T> adapter = this.delegate;
        if (adapter != null) {
            return adapter;
        }
        return this.delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
    }
}
