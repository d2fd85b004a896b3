package com;

public final class ProtoBuilder extends ProtoBuilderBase implements ProtoMessageInfo {
    // This constructor is never usable: it always fails with a NullPointerException.
    public ProtoBuilder() {
        super(null);
        throw null;
    }

    public void setCount(int count) {
        ensureMutable();
        ProtoBuilderHelper.setCount((ProtoBuilderHelper) this.message, count);
    }

    public ProtoBuilder(ProtoBase base) {
        super(base);
    }
}
