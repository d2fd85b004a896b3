/*
 * Serializes AnalyzeChartRequest.Message2 values to JSON and does not support deserializing them.
 * serialize accepts only a JsonEncoder. For a system message it writes role and content; for a
 * user message it writes role and an array built from each content item's type and image URL. It
 * then encodes the resulting object. The shared descriptor is built once in the static
 * initializer; it names the type "Message" and declares no element descriptors.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MessageSerializer implements KSerializer {

    @NotNull
    public static final MessageSerializer INSTANCE = new MessageSerializer();

    @NotNull
    public static final GeneratedSerialDescriptor descriptor;

    static {
        String forClass = "Message";
        SerialDescriptor[] serialDescriptorArr = {};
        // The guard rejects blank serial names; the constant name here passes it.
        if (StringsKt.isBlank(forClass)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ElementRegistry elementRegistryA = new ElementRegistry(forClass);
        // The element count comes from the registry built for that name, and the empty descriptor
        // array becomes the element descriptor list.
        descriptor = new GeneratedSerialDescriptor(forClass, LoadState4.Idle.INSTANCE, elementRegistryA.names.size(), ArrayExtensionsKt.toList(serialDescriptorArr), elementRegistryA);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationException("deserialize method is not implemented for request model");
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FunctionParameters value;
        AnalyzeChartRequest.Message2 value2 = (AnalyzeChartRequest.Message2) obj;
        // Formats whose encoder is not a JsonEncoder fail here, before the value is examined.
        JsonEncoder jsonEncoderProvideForJsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoderProvideForJsonEncoder == null) {
            throw new SerializationException("encoder is not a JsonEncoder");
        }
        if (value2 instanceof AnalyzeChartRequest.Message2.SystemMessage) {
            JsonObjectBuilder jsonObjectBuilderBuildJsonObject = new JsonObjectBuilder();
            AnalyzeChartRequest.Message2.SystemMessage systemMessage = (AnalyzeChartRequest.Message2.SystemMessage) value2;
            jsonObjectBuilderBuildJsonObject.put(JsonElements.toJsonElement(systemMessage.role), "role");
            jsonObjectBuilderBuildJsonObject.put(JsonElements.toJsonElement(systemMessage.content), "content");
            value = new FunctionParameters(jsonObjectBuilderBuildJsonObject.properties);
        } else if (value2 instanceof AnalyzeChartRequest.Message2.UserMessage) {
            JsonObjectBuilder jsonObjectBuilderBuildJsonObject2 = new JsonObjectBuilder();
            AnalyzeChartRequest.Message2.UserMessage userMessage = (AnalyzeChartRequest.Message2.UserMessage) value2;
            jsonObjectBuilderBuildJsonObject2.put(JsonElements.toJsonElement(userMessage.role), "role");
            Iterable<AnalyzeChartRequest.Message2.UserMessageImageContent> list = userMessage.content;
            // collectionSizeOrDefault only sets the list's starting capacity. Each content item
            // maps to one array entry, in iteration order.
            ArrayList arrayList = new ArrayList(CollectionSizeHelper.collectionSizeOrDefault(list, 10));
            Iterator<AnalyzeChartRequest.Message2.UserMessageImageContent> it = list.iterator();
            while (it.hasNext()) {
                AnalyzeChartRequest.Message2.UserMessageImageContent userMessageImageContent = it.next();
                // Each entry pairs type with an image_url value that itself wraps a single url
                // entry.
                arrayList.add(new FunctionParameters(MapUtils.mapOf(new Pair("type", JsonElements.toJsonElement(userMessageImageContent.type)), new Pair("image_url", new FunctionParameters(Collections.singletonMap("url", JsonElements.toJsonElement(userMessageImageContent.imageUrl.url)))))));
            }
            jsonObjectBuilderBuildJsonObject2.put(new JsonArray(arrayList), "content");
            value = new FunctionParameters(jsonObjectBuilderBuildJsonObject2.properties);
        } else {
            // Any other Message2 subtype, and a null value, falls through to this exception.
            throw new ClosingDealException(0);
        }
        jsonEncoderProvideForJsonEncoder.encodeJsonElement(value);
    }
}
