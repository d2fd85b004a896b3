package com;

import java.io.IOException;

public final class PositionProto {
    public static final com.google.protobuf.r.a firstDescriptor;
    public static final com.google.protobuf.M.f firstFieldAccessorTable;
    public static final com.google.protobuf.M.f secondFieldAccessorTable;
    public static final com.google.protobuf.r.a secondDescriptor;
    public static final com.google.protobuf.r.a descriptor;
    public static final com.google.protobuf.M.f fieldAccessorTable;
    public static final com.google.protobuf.r.a thirdDescriptor;
    public static final com.google.protobuf.M.f thirdFieldAccessorTable;
    public static final com.google.protobuf.r.a fourthDescriptor;
    public static final com.google.protobuf.M.f fourthFieldAccessorTable;
    public static final com.google.protobuf.r.a fifthDescriptor;
    public static final com.google.protobuf.M.f fifthFieldAccessorTable;
    public static final com.google.protobuf.M.f sixthFieldAccessorTable;
    public static final com.google.protobuf.r.a sixthDescriptor;
    public static final com.google.protobuf.M.f seventhFieldAccessorTable;

    public enum PositionType implements com.google.protobuf.p0 {
        POSITION_BUY(0),
        POSITION_SELL(1),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            // Calling values() in the static initializer forces the enum constants array to be
            // built when the class loads.
            values();
        }

        PositionType(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED stands for wire values outside the known set and has no number of its
            // own, so asking for its number throws.
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public enum PositionState implements com.google.protobuf.p0 {
        POSITION_STATE_OPENED(0),
        POSITION_STATE_MODIFIED(1),
        POSITION_STATE_CLOSED(2),
        POSITION_STATE_NOT_CHANGED(3),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        PositionState(int number) {
            this.number = number;
        }

        /**
         * Maps wire numbers 0 to 3 to states. Any other number, including negatives, returns null
         * rather than UNRECOGNIZED; callers must handle that null.
         */
        public static PositionState forNumber(int i) {
            if (i == 0) {
                return POSITION_STATE_OPENED;
            }
            if (i == 1) {
                return POSITION_STATE_MODIFIED;
            }
            if (i == 2) {
                return POSITION_STATE_CLOSED;
            }
            if (i != 3) {
                return null;
            }
            return POSITION_STATE_NOT_CHANGED;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Protobuf message for one position: ticket (field 1), symbol (3), orderType (4), then
     * account, group, source, note, tag and remark (5 to 10). Field 2 is never read or written
     * here, so its tag falls through to the unknown-field set.
     */
    public static final class Position extends com.google.protobuf.M implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0;
        public static final Position DEFAULT_INSTANCE = new Position();
        public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                // Parsing always starts from an empty builder. A repeated scalar field on the wire
                // therefore overwrites the earlier value: last one wins.
                Position.Builder newBuilder = Position.DEFAULT_INSTANCE.toBuilder();
                try {
                    newBuilder.mergeFromStream(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    // The partial build on failure has no effect on the exception that is thrown.
                    // The caller gets only the exception, never the partial message.
                    newBuilder.buildPartial();
                    throw e;
                } catch (UnfinishedMessageWrapper e2) {
                    com.google.protobuf.S wrapInvalidProtocolBufferException = e2.asInvalidProtocolBufferException();
                    newBuilder.buildPartial();
                    throw wrapInvalidProtocolBufferException;
                } catch (IOException e3) {
                    com.google.protobuf.S wrapInvalidProtocolBufferException = new com.google.protobuf.S(e3.getMessage(), e3);
                    newBuilder.buildPartial();
                    throw wrapInvalidProtocolBufferException;
                }
                return newBuilder.buildPartial();
            }
        };
        public long ticket_;
        public volatile String symbol_;
        public int orderType_;
        public volatile String account_;
        public volatile String group_;
        public volatile String source_;
        public volatile String note_;
        public volatile String tag_;
        public volatile String remark_;
        public byte memoizedIsInitialized;

        public static final class Builder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
            // One bit per field that has been set on this builder
            public int bitField0_;
            public long ticket_;
            public String symbol_;
            public int orderType_;
            public String account_;
            public String group_;
            public String source_;
            public String note_;
            public String tag_;
            public String remark_;

            public Builder() {
                this.symbol_ = "";
                this.orderType_ = 0;
                this.account_ = "";
                this.group_ = "";
                this.source_ = "";
                this.note_ = "";
                this.tag_ = "";
                this.remark_ = "";
            }

            @Override
            public com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof Position) {
                    mergeFrom((Position) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public Position buildPartial() {
                // Every field starts at its proto3 default, and only fields whose bit is set in
                // bitField0_ are copied in. Bit n-1 corresponds to the n-th declared field, in the
                // order ticket, symbol, orderType, account, group, source, note, tag, remark. For
                // example, bits = 5 (0b101) copies only ticket and orderType.
                Position position = new Position(this);
                position.ticket_ = 0L;
                position.symbol_ = "";
                position.orderType_ = 0;
                position.account_ = "";
                position.group_ = "";
                position.source_ = "";
                position.note_ = "";
                position.tag_ = "";
                position.remark_ = "";
                // -1 means "not yet computed", so isInitialized() evaluates lazily.
                position.memoizedIsInitialized = -1;
                int bits = this.bitField0_;
                if (bits != 0) {
                    if ((bits & 1) != 0) {
                        position.ticket_ = this.ticket_;
                    }
                    if ((bits & 2) != 0) {
                        position.symbol_ = this.symbol_;
                    }
                    if ((bits & 4) != 0) {
                        position.orderType_ = this.orderType_;
                    }
                    if ((bits & 8) != 0) {
                        position.account_ = this.account_;
                    }
                    if ((bits & 16) != 0) {
                        position.group_ = this.group_;
                    }
                    if ((bits & 32) != 0) {
                        position.source_ = this.source_;
                    }
                    if ((bits & 64) != 0) {
                        position.note_ = this.note_;
                    }
                    if ((bits & 128) != 0) {
                        position.tag_ = this.tag_;
                    }
                    if ((bits & 256) != 0) {
                        position.remark_ = this.remark_;
                    }
                }
                B();
                return position;
            }

            public final void mergeFrom(Position other) {
                // Merging the default instance is a no-op. For other messages only non-default
                // values are copied: a ticket of 0, an orderType of 0 or an empty string in
                // `other` leaves this builder's value untouched. Proto3 cannot tell "unset" from
                // "set to default".
                if (other == Position.DEFAULT_INSTANCE) {
                    return;
                }
                long ticket = other.ticket_;
                if (ticket != 0L) {
                    this.ticket_ = ticket;
                    this.bitField0_ |= 1;
                    C();
                }
                if (!other.getSymbol().isEmpty()) {
                    this.symbol_ = other.symbol_;
                    this.bitField0_ |= 2;
                    C();
                }
                int orderType = other.orderType_;
                if (orderType != 0) {
                    this.orderType_ = orderType;
                    this.bitField0_ |= 4;
                    C();
                }
                if (!other.getAccount().isEmpty()) {
                    this.account_ = other.account_;
                    this.bitField0_ |= 8;
                    C();
                }
                if (!other.getGroup().isEmpty()) {
                    this.group_ = other.group_;
                    this.bitField0_ |= 16;
                    C();
                }
                if (!other.getSource().isEmpty()) {
                    this.source_ = other.source_;
                    this.bitField0_ |= 32;
                    C();
                }
                if (!other.getNote().isEmpty()) {
                    this.note_ = other.note_;
                    this.bitField0_ |= 64;
                    C();
                }
                if (!other.getTag().isEmpty()) {
                    this.tag_ = other.tag_;
                    this.bitField0_ |= 128;
                    C();
                }
                if (!other.getRemark().isEmpty()) {
                    this.remark_ = other.remark_;
                    this.bitField0_ |= 256;
                    C();
                }
                // Unknown fields from `other` are merged into this builder's unknown set, not
                // substituted for it.
                super.z(other.b_4);
                C();
            }

            public final void mergeFromStream(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                // Dereferences the registry so that a null registry fails immediately with a
                // NullPointerException.
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // A tag of 0 means end of input and ends the loop. An unknown tag that
                            // the handler does not consume, such as an end-group tag, also ends
                            // it.
                            int tag = input.F();
                            if (tag != 0) {
                                // Wire tags are (field number << 3) | wire type. Tag 8 is field 1
                                // as a varint; 26 is field 3 length-delimited; 32 is field 4 as a
                                // varint; 42 through 82 are fields 5 to 10 length-delimited. A
                                // field sent with any other wire type goes to the unknown-field
                                // handler below instead of being matched.
                                if (tag == 8) {
                                    this.ticket_ = input.u();
                                    this.bitField0_ |= 1;
                                    continue;
                                }
                                if (tag == 26) {
                                    this.symbol_ = input.E();
                                    this.bitField0_ |= 2;
                                    continue;
                                }
                                if (tag == 32) {
                                    this.orderType_ = input.o();
                                    this.bitField0_ |= 4;
                                    continue;
                                }
                                if (tag == 42) {
                                    this.account_ = input.E();
                                    this.bitField0_ |= 8;
                                    continue;
                                }
                                if (tag == 50) {
                                    this.group_ = input.E();
                                    this.bitField0_ |= 16;
                                    continue;
                                }
                                if (tag == 58) {
                                    this.source_ = input.E();
                                    this.bitField0_ |= 32;
                                    continue;
                                }
                                if (tag == 66) {
                                    this.note_ = input.E();
                                    this.bitField0_ |= 64;
                                    continue;
                                }
                                if (tag == 74) {
                                    this.tag_ = input.E();
                                    this.bitField0_ |= 128;
                                    continue;
                                }
                                if (tag == 82) {
                                    this.remark_ = input.E();
                                    this.bitField0_ |= 256;
                                    continue;
                                }
                                // Fields this message does not declare are kept as unknown fields,
                                // so they survive a parse and re-serialize round trip.
                                if (g().h(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable e) {
                        C();
                        throw e;
                    }
                }
                C();
            }

            @Override
            public com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public com.google.protobuf.h0 build() {
                // This message has no required fields, so isInitialized() is always true and
                // build() never throws here.
                Position result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw com.google.protobuf.a.a_2.m(result);
            }

            @Override
            public com.google.protobuf.h0 getDefaultInstanceForType() {
                return Position.DEFAULT_INSTANCE;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof Position) {
                    mergeFrom((Position) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.M.f t() {
                com.google.protobuf.M.f fVar = PositionProto.fieldAccessorTable;
                // Binds the shared accessor table to the message and builder classes before
                // returning it. Builder.t() does the same, so both paths hand back an identically
                // bound table.
                fVar.c(Position.class, Builder.class);
                return fVar;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return PositionProto.descriptor;
            }

            @Override
            public com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            public Builder(com.google.protobuf.M.b builder) {
                super(builder);
            }
        }

        /**
         * Defaults are assigned twice; the second pass is redundant but harmless, and all string
         * fields end up as "" rather than null.
         */
        public Position() {
            this.ticket_ = 0;
            this.symbol_ = "";
            this.orderType_ = 0;
            this.account_ = "";
            this.group_ = "";
            this.source_ = "";
            this.note_ = "";
            this.tag_ = "";
            this.remark_ = "";
            this.memoizedIsInitialized = (byte) -1;
            this.symbol_ = "";
            this.orderType_ = 0;
            this.account_ = "";
            this.group_ = "";
            this.source_ = "";
            this.note_ = "";
            this.tag_ = "";
            this.remark_ = "";
        }

        public final String getTag() {
            String tag = this.tag_;
            if (tag != null) {
                return tag;
            }
            // This branch runs only when the field is null. The fields are initialized to "" and
            // assigned only Strings in the code shown, so this path is not reached here.
            return this.tag_ = ((Utf8Bytes) (Object) tag).toStringUtf8();
        }

        public final String getNote() {
            String note = this.note_;
            if (note != null) {
                return note;
            }
            return this.note_ = ((Utf8Bytes) (Object) note).toStringUtf8();
        }

        public final String getGroup() {
            String group = this.group_;
            if (group != null) {
                return group;
            }
            return this.group_ = ((Utf8Bytes) (Object) group).toStringUtf8();
        }

        public final String getSymbol() {
            String symbol = this.symbol_;
            if (symbol != null) {
                return symbol;
            }
            return this.symbol_ = ((Utf8Bytes) (Object) symbol).toStringUtf8();
        }

        public final String getSource() {
            String source = this.source_;
            if (source != null) {
                return source;
            }
            return this.source_ = ((Utf8Bytes) (Object) source).toStringUtf8();
        }

        public final String getRemark() {
            String remark = this.remark_;
            if (remark != null) {
                return remark;
            }
            return this.remark_ = ((Utf8Bytes) (Object) remark).toStringUtf8();
        }

        public final String getAccount() {
            String account = this.account_;
            if (account != null) {
                return account;
            }
            return this.account_ = ((Utf8Bytes) (Object) account).toStringUtf8();
        }

        @Override
        public Builder toBuilder() {
            // The default instance gets a fresh empty builder and skips the no-op merge.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Position)) {
                return super.equals(obj);
            }
            Position other = (Position) obj;
            // Strings are compared through their getters, so a field stored in a different form
            // still compares by its text value.
            if (this.ticket_ != other.ticket_ || !getSymbol().equals(other.getSymbol()) || this.orderType_ != other.orderType_ || !getAccount().equals(other.getAccount()) || !getGroup().equals(other.getGroup()) || !getSource().equals(other.getSource()) || !getNote().equals(other.getNote()) || !getTag().equals(other.getTag()) || !getRemark().equals(other.getRemark()) || !b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<Position> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int computeInt64Size;
            int size = this.a_4;
            // The size is memoized in a_4, with -1 meaning not yet computed. Positions are
            // immutable after build, so the cached size stays valid.
            if (size != -1) {
                return size;
            }
            long ticket = this.ticket_;
            if (ticket != 0) {
                computeInt64Size = CodedOutputStream.j1(1, ticket);
            } else {
                computeInt64Size = 0;
            }
            // Default-valued fields are skipped both here and in writeTo. The two methods must
            // test the same conditions so that the computed size matches the bytes actually
            // written.
            if (!com.google.protobuf.M.t(this.symbol_)) {
                computeInt64Size += com.google.protobuf.M.k(3, this.symbol_);
            }
            // orderType is left out when it equals ORDER_TYPE_BUY's number. This must match the
            // `orderType_ != 0` checks in mergeFrom, or a merge could silently drop or add the
            // field.
            if (this.orderType_ != OrderType.ORDER_TYPE_BUY.getNumber()) {
                computeInt64Size += CodedOutputStream.c1(4, this.orderType_);
            }
            if (!com.google.protobuf.M.t(this.account_)) {
                computeInt64Size += com.google.protobuf.M.k(5, this.account_);
            }
            if (!com.google.protobuf.M.t(this.group_)) {
                computeInt64Size += com.google.protobuf.M.k(6, this.group_);
            }
            if (!com.google.protobuf.M.t(this.source_)) {
                computeInt64Size += com.google.protobuf.M.k(7, this.source_);
            }
            if (!com.google.protobuf.M.t(this.note_)) {
                computeInt64Size += com.google.protobuf.M.k(8, this.note_);
            }
            if (!com.google.protobuf.M.t(this.tag_)) {
                computeInt64Size += com.google.protobuf.M.k(9, this.tag_);
            }
            if (!com.google.protobuf.M.t(this.remark_)) {
                computeInt64Size += com.google.protobuf.M.k(10, this.remark_);
            }
            int serializedSize = b_4.getSerializedSize() + computeInt64Size;
            this.a_4 = serializedSize;
            return serializedSize;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // The hash mixes the descriptor, each field number (multiplied by 37) and each field
            // value (multiplied by 53), and the unknown fields come last. It agrees with equals(),
            // which compares the same fields plus the unknown fields. A computed hash of 0 is
            // never cached, so such a message recomputes its hash on every call.
            int hashCode = HashMixer.mixLong(HashHelper.descriptorHash(PositionProto.descriptor, 779, 37, 1, 53), 37, 3, 53, this.ticket_);
            int hashCode1 = ((((getSymbol().hashCode() + hashCode) * 37 + 4) * 53 + this.orderType_) * 37 + 5) * 53;
            int hashCode2 = ((getAccount().hashCode() + hashCode1) * 37 + 6) * 53;
            int hashCode3 = ((getGroup().hashCode() + hashCode2) * 37 + 7) * 53;
            int hashCode4 = ((getSource().hashCode() + hashCode3) * 37 + 8) * 53;
            int hashCode5 = ((getNote().hashCode() + hashCode4) * 37 + 9) * 53;
            int hashCode6 = ((getTag().hashCode() + hashCode5) * 37 + 10) * 53;
            int hashCode7 = (getRemark().hashCode() + hashCode6) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hashCode7;
        }

        @Override
        public boolean isInitialized() {
            // Cached tri-state: 1 means initialized, 0 means not, -1 means unknown. With no
            // required fields this always settles to 1.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public com.google.protobuf.M.f r() {
            com.google.protobuf.M.f fVar = PositionProto.fieldAccessorTable;
            fVar.c(Position.class, Builder.class);
            return fVar;
        }

        @Override
        public com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            Builder builder = new Builder(parent);
            builder.symbol_ = "";
            builder.orderType_ = 0;
            builder.account_ = "";
            builder.group_ = "";
            builder.source_ = "";
            builder.note_ = "";
            builder.tag_ = "";
            builder.remark_ = "";
            return builder;
        }

        @Override
        public Object w() {
            return new Position();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            long ticket = this.ticket_;
            if (ticket != 0) {
                output.Z1(1, ticket);
            }
            if (!com.google.protobuf.M.t(this.symbol_)) {
                com.google.protobuf.M.B(output, 3, this.symbol_);
            }
            if (this.orderType_ != OrderType.ORDER_TYPE_BUY.getNumber()) {
                output.L1(4, this.orderType_);
            }
            if (!com.google.protobuf.M.t(this.account_)) {
                com.google.protobuf.M.B(output, 5, this.account_);
            }
            if (!com.google.protobuf.M.t(this.group_)) {
                com.google.protobuf.M.B(output, 6, this.group_);
            }
            if (!com.google.protobuf.M.t(this.source_)) {
                com.google.protobuf.M.B(output, 7, this.source_);
            }
            if (!com.google.protobuf.M.t(this.note_)) {
                com.google.protobuf.M.B(output, 8, this.note_);
            }
            if (!com.google.protobuf.M.t(this.tag_)) {
                com.google.protobuf.M.B(output, 9, this.tag_);
            }
            if (!com.google.protobuf.M.t(this.remark_)) {
                com.google.protobuf.M.B(output, 10, this.remark_);
            }
            // Unknown fields are written after all known fields, so output order is ascending
            // field number followed by unknown fields.
            b_4.writeTo(output);
        }

        public Position(com.google.protobuf.M.a builder) {
            super(builder);
        }
    }
}
