/*
 * Bundles several unrelated callbacks and small static helpers. $Metadata is set by both
 * constructors, but none of the shown methods read it. setEnabled registers three report handlers,
 * and getTypeFactories returns a single rollout factory. read parses a JSON object into a
 * RolloutParameter through its builder. Unknown keys are skipped at both the outer level and
 * inside rolloutVariant.
 */
package com;

import android.util.JsonReader;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

public final class CompositeHelper implements JsonSerializerFactory.Factory, JsonFieldAdapter.Callback, JsonTypeAdapter.SettingsCallback, ConfigHook {

    public final int $Metadata;

    public CompositeHelper(int i) {
        this.$Metadata = i;
    }

    /**
     * classReferenceFactory is ignored, and i is passed last to PropertyRef.
     */
    public static PropertyRef newDescriptor(int i, ClassReferenceFactory classReferenceFactory, Class cls, String str, String str2) {
        return new PropertyRef(cls, str, str2, i);
    }

    /**
     * Returns the builder's whole content, including anything appended before this call.
     */
    public static String appendViewLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.C());
        return sb.toString();
    }

    /**
     * For example, 42 and 's' appended to an empty builder return "42s".
     */
    public static String appendLongAndChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    public static void addPaddedContent(androidx.compose.runtime.a aVar, int i, androidx.compose.ui.d.a aVar2, float f,
            androidx.compose.runtime.a aVar3) {
        aVar.M(i);
        SpacerComposable.wrap(aVar3, androidx.compose.foundation.layout.h.k(aVar2, f));
        aVar.G();
    }

    @Override
    public void setEnabled(boolean z) {
        com.facebook.c facebookSdk = com.facebook.c.a_4;
        // Handlers are registered only when both z and com.facebook.k.c() are true. Passing false
        // unregisters nothing.
        if (z && com.facebook.k.c()) {
            JsonTypeAdapter.register(new DescriptorHasher(2), JsonTypeAdapter.ReportType.CrashReport);
            JsonTypeAdapter.register(new TaskRunner2(6), JsonTypeAdapter.ReportType.ErrorReport);
            JsonTypeAdapter.register(new AnrReporter(5), JsonTypeAdapter.ReportType.AnrReport);
        }
    }

    @Override
    public void invoke(Object obj) {
        JsonWriterHolder jsonWriterHolder = (JsonWriterHolder) obj;
        // getClass() is called only so that a null argument throws NullPointerException; nothing
        // else is done.
        jsonWriterHolder.getClass();
    }

    @Override
    public TypeFactory[] getTypeFactories() {
        // A new array and factory are created on every call.
        return new TypeFactory[]{new RolloutTypeFactory()};
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Keys may arrive in any order. Fields whose keys are absent stay unset on the builder
        // until build() is called.
        RolloutParameter.Builder builder = new RolloutParameter.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "parameterKey": {
                    String value = jsonReader.nextString();
                    if (value == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = value;
                    break;
                }
                case "templateVersion":
                    builder.templateVersion = jsonReader.nextLong();
                    // Bit 1 of setFlags records that templateVersion was actually read.
                    builder.setFlags |= 1;
                    break;
                case "rolloutVariant": {
                    jsonReader.beginObject();
                    String str = null;
                    String str2 = null;
                    while (jsonReader.hasNext()) {
                        String variantName = jsonReader.nextName();
                        if (variantName.equals("variantId")) {
                            str2 = jsonReader.nextString();
                            if (str2 == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        } else if (variantName.equals("rolloutId")) {
                            str = jsonReader.nextString();
                            if (str == null) {
                                throw new NullPointerException("Null rolloutId");
                            }
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    // Both ids are required. For example, an object holding only variantId throws
                    // with " rolloutId" listed as missing.
                    if (str != null && str2 != null) {
                        builder.rolloutVariant = new RolloutVariant(str, str2);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        if (str == null) {
                            sb.append(" rolloutId");
                        }
                        if (str2 == null) {
                            sb.append(" variantId");
                        }
                        throw new IllegalStateException(IntHasher.format("Missing required properties:", sb));
                    }
                    break;
                }
                case "parameterValue": {
                    String value = jsonReader.nextString();
                    if (value == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = value;
                    break;
                }
                // Unknown keys are skipped so that extra fields do not break parsing.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /**
     * factory and obj are ignored; only i is stored.
     */
    public CompositeHelper(JsonWriterHolder.Factory factory, Object obj, int i) {
        this.$Metadata = i;
    }
}
