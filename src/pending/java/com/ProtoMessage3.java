/*
 * Holds a protobuf message with a long timestamp (field 1) and four strings: label (2),
 * description (3), url (4) and source (5). Parsing runs PARSER, then Builder.mergeFromStream, then
 * buildPartial; copying runs toBuilder, then mergeFromMessage. The Builder marks each field it
 * sets in bitField0 so that buildPartial copies only those. Writing, sizing and hashing skip
 * fields at their defaults, and the message caches its serialized size, hash code and
 * initialization state after first use.
 */
package com;

import java.io.IOException;

public final class ProtoMessage3 extends com.google.protobuf.M implements com.google.protobuf.k0 {
    public static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    /**
     * Parses by merging the stream into a fresh builder; on every failure path buildPartial is
     * still called before the exception is thrown, and a plain IOException is rewrapped as
     * com.google.protobuf.S with its message and cause.
     */
    public static final MessageParser<ProtoMessage3> PARSER = new com.google.protobuf.c() {
        @Override
        public final Object c(com.google.protobuf.k kVar, com.google.protobuf.z zVar) throws com.google.protobuf.S {
            Builder builder = ProtoMessage3.DEFAULT_INSTANCE.toBuilder();
            try {
                builder.mergeFromStream(kVar, zVar);
            } catch (com.google.protobuf.S e) {
                builder.buildPartial();
                throw e;
            } catch (WrappedIOException e2) {
                com.google.protobuf.S invalidProtocolBufferException = e2.toInvalidProtocolBufferException();
                builder.buildPartial();
                throw invalidProtocolBufferException;
            } catch (IOException e3) {
                com.google.protobuf.S invalidProtocolBufferException2 = new com.google.protobuf.S(e3.getMessage(), e3);
                builder.buildPartial();
                throw invalidProtocolBufferException2;
            }
            return builder.buildPartial();
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * The string fields are volatile because the getters can write a value back into them on read.
     */
    public volatile String description_;
    public volatile String label_;
    public volatile String source_;
    public volatile String url_;
    /**
     * Read by isInitialized: -1 means not yet checked, 1 means initialized and 0 means not.
     */
    public byte memoizedIsInitialized;
    public long timestamp_;

    /**
     * Accumulates field values before a message is built; in bitField0, bit 1 marks timestamp, 2
     * label, 4 description, 8 url and 16 source.
     */
    public static final class Builder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
        public int bitField0;
        public String descriptionBuilder;
        public String labelBuilder;
        public String sourceBuilder;
        public long timestampBuilder;
        public String urlBuilder;

        @Override
        public final com.google.protobuf.r.a x() {
            return BonusOuterClass.PurseVerificationChangedDescriptor;
        }

        /**
         * The strings start empty to match the message defaults, so an unset field builds as ""
         * and not null.
         */
        public Builder() {
            this.labelBuilder = "";
            this.descriptionBuilder = "";
            this.urlBuilder = "";
            this.sourceBuilder = "";
        }

        /**
         * This constructor leaves the string fields null; v(L) sets them to "" right after calling
         * it.
         */
        public Builder(com.google.protobuf.M.b bVar) {
            super(bVar);
        }

        @Override
        public final com.google.protobuf.M.f t() {
            com.google.protobuf.M.f fVar = BonusOuterClass.PurseVerificationChangedFieldAccessorTable;
            fVar.c(ProtoMessage3.class, Builder.class);
            return fVar;
        }

        @Override
        public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 h0Var) {
            // Another ProtoMessage3 is merged field by field; any other message type goes through
            // the superclass k_4.
            if (h0Var instanceof ProtoMessage3) {
                mergeFromMessage((ProtoMessage3) h0Var);
                return this;
            }
            super.k_4(h0Var);
            return this;
        }

        @Override
        public final com.google.protobuf.h0 build() {
            ProtoMessage3 buildPartial = buildPartial();
            // Returns the partial result only when it reports itself initialized, and otherwise
            // throws what com.google.protobuf.a.a_2.m builds.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw com.google.protobuf.a.a_2.m(buildPartial);
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return ProtoMessage3.DEFAULT_INSTANCE;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so a builder always counts as complete.
            return true;
        }

        @Override
        public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k kVar, com.google.protobuf.z zVar) throws IOException {
            mergeFromStream(kVar, zVar);
            return this;
        }

        @Override
        public final void l(com.google.protobuf.I0 i0) {
            super.z(i0);
        }

        @Override
        public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k kVar, com.google.protobuf.z zVar)
                throws IOException {
            mergeFromStream(kVar, zVar);
            return this;
        }

        @Override
        public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k kVar, com.google.protobuf.z zVar)
                throws IOException {
            mergeFromStream(kVar, zVar);
            return this;
        }

        @Override
        public final com.google.protobuf.M.a z(com.google.protobuf.I0 i0) {
            super.z(i0);
            return this;
        }

        @Override
        public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 i0) {
            this.d_3 = i0;
            C();
            return this;
        }

        @Override
        public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 i0) {
            this.d_3 = i0;
            C();
            return this;
        }

        @Override
        public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 h0Var) {
            if (h0Var instanceof ProtoMessage3) {
                mergeFromMessage((ProtoMessage3) h0Var);
                return this;
            }
            super.k_4(h0Var);
            return this;
        }

        /**
         * Tags follow the protobuf wire format, field number shifted left by three plus wire type:
         * 8 is field 1 as a varint, and 18, 26, 34 and 42 are fields 2 to 5 as length-delimited
         * values. Each known tag stores its value and sets its bit.
         */
        public final void mergeFromStream(com.google.protobuf.k kVar, com.google.protobuf.z zVar) throws IOException {
            // getClass() throws NullPointerException when zVar is null, before anything is read.
            zVar.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = kVar.F();
                        // A tag of 0 marks the end of input and stops the loop.
                        if (tag != 0) {
                            if (tag == 8) {
                                this.timestampBuilder = kVar.u();
                                this.bitField0 |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                this.labelBuilder = kVar.E();
                                this.bitField0 |= 2;
                                continue;
                            }
                            if (tag == 26) {
                                this.descriptionBuilder = kVar.E();
                                this.bitField0 |= 4;
                                continue;
                            }
                            if (tag == 34) {
                                this.urlBuilder = kVar.E();
                                this.bitField0 |= 8;
                                continue;
                            }
                            if (tag == 42) {
                                this.sourceBuilder = kVar.E();
                                this.bitField0 |= 16;
                                continue;
                            }
                            // Any other tag is offered to g().h; if that returns false the loop
                            // stops, keeping everything read so far in the builder.
                            if (g().h(tag, kVar)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (com.google.protobuf.S e) {
                        throw e.j();
                    }
                } catch (Throwable e) {
                    // C() is called before any exception leaves the method, just as it is after a
                    // normal finish.
                    C();
                    throw e;
                }
            }
            C();
        }

        public final void mergeFromMessage(ProtoMessage3 protoMessage3) {
            // Merging the default instance changes nothing. Only non-default values are copied, so
            // a 0 timestamp or an empty string leaves the builder's value and bit as they were.
            // For example, merging timestamp 5 with an empty label sets timestamp to 5 and bit 1,
            // and keeps any label already in the builder.
            if (protoMessage3 != ProtoMessage3.DEFAULT_INSTANCE) {
                long j = protoMessage3.timestamp_;
                if (j != 0) {
                    this.timestampBuilder = j;
                    this.bitField0 |= 1;
                    C();
                }
                if (!protoMessage3.getLabel().isEmpty()) {
                    this.labelBuilder = protoMessage3.label_;
                    this.bitField0 |= 2;
                    C();
                }
                if (!protoMessage3.getDescription().isEmpty()) {
                    this.descriptionBuilder = protoMessage3.description_;
                    this.bitField0 |= 4;
                    C();
                }
                if (!protoMessage3.getUrl().isEmpty()) {
                    this.urlBuilder = protoMessage3.url_;
                    this.bitField0 |= 8;
                    C();
                }
                if (!protoMessage3.getSource().isEmpty()) {
                    this.sourceBuilder = protoMessage3.source_;
                    this.bitField0 |= 16;
                    C();
                }
                // The other message's b_4 value is merged too, through super.z.
                super.z(protoMessage3.b_4);
                C();
            }
        }

        @Override
        public final ProtoMessage3 buildPartial() {
            // Every field is first set to its default and then overwritten only where its bit is
            // set; with bitField0 equal to 0 the result has timestamp 0 and four empty strings.
            ProtoMessage3 protoMessage3 = new ProtoMessage3(this);
            protoMessage3.description_ = "";
            protoMessage3.source_ = "";
            protoMessage3.label_ = "";
            protoMessage3.timestamp_ = 0L;
            protoMessage3.url_ = "";
            // -1 leaves the new message's initialization state unchecked until isInitialized runs.
            protoMessage3.memoizedIsInitialized = -1;
            int i = this.bitField0;
            if (i != 0) {
                if ((i & 1) != 0) {
                    protoMessage3.timestamp_ = this.timestampBuilder;
                }
                if ((i & 2) != 0) {
                    protoMessage3.label_ = this.labelBuilder;
                }
                if ((i & 4) != 0) {
                    protoMessage3.description_ = this.descriptionBuilder;
                }
                if ((i & 8) != 0) {
                    protoMessage3.url_ = this.urlBuilder;
                }
                if ((i & 16) != 0) {
                    protoMessage3.source_ = this.sourceBuilder;
                }
            }
            B();
            return protoMessage3;
        }
    }

    @Override
    public final Object w() {
        return new ProtoMessage3();
    }

    @Override
    public final MessageParser<ProtoMessage3> getParserForType() {
        return PARSER;
    }

    @Override
    public final com.google.protobuf.h0 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final com.google.protobuf.M.f r() {
        com.google.protobuf.M.f fVar = BonusOuterClass.PurseVerificationChangedFieldAccessorTable;
        fVar.c(ProtoMessage3.class, Builder.class);
        return fVar;
    }

    @Override
    public final Builder toBuilder() {
        // The default instance gets a fresh builder without merging, since every value it holds is
        // a default that mergeFromMessage would skip anyway.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final com.google.protobuf.h0.a newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.h0.a v(com.google.protobuf.L l) {
        // Builder(L) leaves the strings null, so they are reset to "" here to match the defaults.
        Builder builder = new Builder(l);
        builder.labelBuilder = "";
        builder.descriptionBuilder = "";
        builder.urlBuilder = "";
        builder.sourceBuilder = "";
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        // The answer is cached: a stored -1 leads to the check, which here always passes and
        // stores 1.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) throws IOException {
        // Fields equal to their defaults, 0 or empty, are not written, so a default message writes
        // only b_4.
        long j = this.timestamp_;
        if (j != 0) {
            codedOutput.writeLong(1, j);
        }
        if (!com.google.protobuf.M.t(this.label_)) {
            com.google.protobuf.M.B(codedOutput, 2, this.label_);
        }
        if (!com.google.protobuf.M.t(this.description_)) {
            com.google.protobuf.M.B(codedOutput, 3, this.description_);
        }
        if (!com.google.protobuf.M.t(this.url_)) {
            com.google.protobuf.M.B(codedOutput, 4, this.url_);
        }
        if (!com.google.protobuf.M.t(this.source_)) {
            com.google.protobuf.M.B(codedOutput, 5, this.source_);
        }
        this.b_4.writeTo(codedOutput);
    }

    @Override
    public final int getSerializedSize() {
        // a_4 caches the size, with -1 meaning not yet computed; the first call adds up the
        // non-default fields and b_4's size, then stores the total.
        int i = this.a_4;
        if (i != -1) {
            return i;
        }
        long j = this.timestamp_;
        int size = j != 0 ? CodedOutput.sizeOfLong(1, j) : 0;
        if (!com.google.protobuf.M.t(this.label_)) {
            size += com.google.protobuf.M.k(2, this.label_);
        }
        if (!com.google.protobuf.M.t(this.description_)) {
            size += com.google.protobuf.M.k(3, this.description_);
        }
        if (!com.google.protobuf.M.t(this.url_)) {
            size += com.google.protobuf.M.k(4, this.url_);
        }
        if (!com.google.protobuf.M.t(this.source_)) {
            size += com.google.protobuf.M.k(5, this.source_);
        }
        int serializedSize = this.b_4.getSerializedSize() + size;
        this.a_4 = serializedSize;
        return serializedSize;
    }

    @Override
    public final int hashCode() {
        // A stored 0 counts as not computed, so a message whose hash really is 0 recomputes it on
        // every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from a hash of the descriptor mixed with field 1's number and the timestamp. Each
        // later step adds the current string's hash, then mixes in the next field number using 37
        // and 53. A final multiply by 29 comes before b_4's hash is added.
        int hash = HashCombiner.combine(DescriptorHasher.hash(BonusOuterClass.PurseVerificationChangedDescriptor, 779, 37, 1, 53), 37, 2, 53, this.timestamp_);
        int labelHash = ((getLabel().hashCode() + hash) * 37 + 3) * 53;
        int descriptionHash = ((getDescription().hashCode() + labelHash) * 37 + 4) * 53;
        int urlHash = ((getUrl().hashCode() + descriptionHash) * 37 + 5) * 53;
        int sourceHash = (getSource().hashCode() + urlHash) * 29;
        int hashCode = this.b_4.hashCode() + sourceHash;
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public final String getLabel() {
        String str = this.label_;
        if (str != null) {
            return str;
        }
        String decode = ((StringConverter) (Object) str).decode();
        this.label_ = decode;
        return decode;
    }

    public final String getDescription() {
        String str = this.description_;
        if (str != null) {
            return str;
        }
        String decode = ((StringConverter) (Object) str).decode();
        this.description_ = decode;
        return decode;
    }

    public final String getSource() {
        String str = this.source_;
        if (str != null) {
            return str;
        }
        String decode = ((StringConverter) (Object) str).decode();
        this.source_ = decode;
        return decode;
    }

    public final String getUrl() {
        String str = this.url_;
        if (str != null) {
            return str;
        }
        String decode = ((StringConverter) (Object) str).decode();
        this.url_ = decode;
        return decode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProtoMessage3) {
            ProtoMessage3 protoMessage3 = (ProtoMessage3) obj;
            // Messages are equal when the timestamps, the four strings read through their getters,
            // and b_4 all match; any other type falls back to super.equals.
            if (this.timestamp_ == protoMessage3.timestamp_ && getLabel().equals(protoMessage3.getLabel()) && getDescription().equals(protoMessage3.getDescription()) && getUrl().equals(protoMessage3.getUrl()) && getSource().equals(protoMessage3.getSource()) && this.b_4.equals(protoMessage3.b_4)) {
                return true;
            }
            return false;
        }
        return super.equals(obj);
    }

    public ProtoMessage3(com.google.protobuf.M.a aVar) {
        super(aVar);
    }

    /**
     * Sets every field to its default and leaves initialization unchecked; DEFAULT_INSTANCE is
     * made with this constructor.
     */
    public ProtoMessage3() {
        this.timestamp_ = 0L;
        this.label_ = "";
        this.description_ = "";
        this.url_ = "";
        this.source_ = "";
        this.memoizedIsInitialized = (byte) -1;
        this.label_ = "";
        this.description_ = "";
        this.url_ = "";
        this.source_ = "";
    }
}
