/*
 * Lite protobuf message with two optional fields, size and timestamp; bitField tracks their
 * presence, with bit 1 for size and bit 2 for timestamp. A shared default instance is created and
 * registered when the class loads. Builders and message info come from dynamicMethod. The static
 * setters change a message in place.
 */
package com;

public final class SampleRecord extends ProtoBase implements ProtoMessageInfo {
    private static final SampleRecord DEFAULT_INSTANCE;
    private int bitField;
    private int size;
    private long timestamp;

    static {
        SampleRecord sampleRecord = new SampleRecord();
        DEFAULT_INSTANCE = sampleRecord;
    }

    static {
        ProtoBase.registerDefaultInstance(SampleRecord.class, DEFAULT_INSTANCE);
    }

    public static SampleRecordBuilder newBuilder() {
        // Every builder starts from the shared default instance.
        return (SampleRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTimestamp(SampleRecord message, long value) {
        // Setting a value also marks the field as present, so hasTimestamp returns true even for
        // 0.
        message.bitField |= 2;
        message.timestamp = value;
    }

    public static void setSize(SampleRecord message, int value) {
        message.bitField |= 1;
        message.size = value;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 1 returns byte 1, 3 the message info, 4 a new message, 5
        // a builder and 6 the default instance. Code 2 and any other code reach throw null, which
        // throws NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SampleRecordBuilder(DEFAULT_INSTANCE);
            }
            return new SampleRecord();
        }
        return (byte) 1;
    }

    public final int getSize() {
        return this.size;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasSize() {
        return (this.bitField & 1) != 0;
    }

    public SampleRecord() {
    }
}
