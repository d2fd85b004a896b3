package com;

public final class ProtobufLoader {
    public static final int loadedFlag;

    static {
        loadedFlag = 0;
        // Probe for an optional schema implementation; failures are ignored.
        try {
            // A missing or failing class is ignored; the base schema is still constructed.
            ExtensionSchemaBase schema = (ExtensionSchemaBase) Class.forName("com.google.protobuf.e0").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ignored) {
        }
        new ExtensionSchemaBase();
    }
}
