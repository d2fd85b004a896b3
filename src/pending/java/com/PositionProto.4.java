package com;

import java.io.IOException;

public final class PositionProto  {
    public static final com.google.protobuf.Descriptors.Descriptor firstMessageDescriptor;
    public static final com.google.protobuf.M.f firstMessageAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor secondMessageDescriptor;
    public static final com.google.protobuf.M.f secondMessageAccessorTable;
    public static final com.google.protobuf.M.f thirdMessageAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor fourthMessageDescriptor;
    public static final com.google.protobuf.M.f fourthMessageAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor positionReportDescriptor;
    public static final com.google.protobuf.M.f positionReportAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor sixthMessageDescriptor;
    public static final com.google.protobuf.M.f sixthMessageAccessorTable;
    public static final com.google.protobuf.M.f seventhMessageAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor eighthMessageDescriptor;
    public static final com.google.protobuf.M.f eighthMessageAccessorTable;

    public enum PositionType
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * The enum numbers are the wire values; changing them changes how stored and sent data is
         * read.
         */
        POSITION_BUY(0),
        POSITION_SELL(1),
        UNRECOGNIZED(-1),
        ;

        public final int value;

        static {
            // Calling values() here forces the enum constants to be built when the class loads.
            values();
        }

        PositionType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED stands for an unknown number seen on the wire and has no number of its
            // own, so asking for one fails.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum PositionState
            implements com.google.protobuf.ProtocolMessageEnum {
        POSITION_STATE_OPENED(0),
        POSITION_STATE_MODIFIED(1),
        POSITION_STATE_CLOSED(2),
        POSITION_STATE_NOT_CHANGED(3),
        UNRECOGNIZED(-1),
        ;

        public final int value;

        static {
            values();
        }

        PositionState(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null if there is none.
         */
        public static PositionState forNumber(int value) {
            switch (value) {
                case 0: return POSITION_STATE_OPENED;
                case 1: return POSITION_STATE_MODIFIED;
                case 2: return POSITION_STATE_CLOSED;
                case 3: return POSITION_STATE_NOT_CHANGED;
                default: return null;
            }
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum AccountMode
            implements com.google.protobuf.ProtocolMessageEnum {
        DEMO(0),
        REAL(1),
        UNRECOGNIZED(-1),
        ;

        public final int value;

        static {
            values();
        }

        AccountMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public static final class PositionReport extends
            com.google.protobuf.M implements
            com.google.protobuf.MessageOrBuilder {
        /**
         * Fixed at 0 so the serialized class identity does not change with edits to this class.
         */
        private static final long serialVersionUID = 0L;

        /**
         * The shared empty message; toBuilder and mergeFromMessage compare against it by identity.
         */
        public static final PositionReport DEFAULT_INSTANCE = new PositionReport();

        public static final com.google.protobuf.AbstractParser
                PARSER = new com.google.protobuf.AbstractParser() {
            @java.lang.Override
            public final Object c(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Parsing starts from an empty builder made from the default instance, so every
                // field begins at its default value.
                Builder builder = DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (MessageNotInitializedException e) {
                    com.google.protobuf.InvalidProtocolBufferException exception =
                            e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw exception;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException exception =
                            new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw exception;
                }
                return builder.buildPartial();
            }
        };

        public Position2 detail_;
        public int state_;
        public long ticket_;
        public long timestamp_;
        public volatile String symbol_;
        public volatile String comment_;
        public volatile String orderId_;
        public byte memoizedIsInitialized;

        public PositionReport() {
            state_ = 0;
            ticket_ = 0L;
            timestamp_ = 0L;
            symbol_ = "";
            comment_ = "";
            orderId_ = "";
            // -1 means isInitialized has not been computed yet; 1 and 0 are the cached results.
            memoizedIsInitialized = -1;
            state_ = 0;
            symbol_ = "";
            comment_ = "";
            orderId_ = "";
        }

        public PositionReport(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public final Position2 getDetail() {
            Position2 detail = this.detail_;
            // An absent detail reads as the Position2 default instance, so callers never get null;
            // use detail_ != null to tell whether it is present.
            return detail == null ? Position2.DEFAULT_INSTANCE : detail;
        }

        public final String getOrderId() {
            String ref = orderId_;
            if (ref != null) {
                return ref;
            }
            return orderId_ = ((ByteSequence) (Object) ref).toStringUtf8();
        }

        public final String getSymbol() {
            String ref = symbol_;
            if (ref != null) {
                return ref;
            }
            return symbol_ = ((ByteSequence) (Object) ref).toStringUtf8();
        }

        public final String getComment() {
            String ref = comment_;
            if (ref != null) {
                return ref;
            }
            return comment_ = ((ByteSequence) (Object) ref).toStringUtf8();
        }

        @java.lang.Override
        public final Builder toBuilder() {
            // The default instance gives a fresh empty builder instead of merging from itself.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @java.lang.Override
        public final boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PositionReport)) {
                return super.equals(obj);
            }
            PositionReport other = (PositionReport) obj;

            // Fields are compared in the same order they are hashed; detail counts as equal only
            // when both sides are either present or absent.
            if (state_ != other.state_) return false;
            // A detail that is present but equal to the default instance still differs from an
            // absent detail.
            if ((detail_ != null) != (other.detail_ != null)) return false;
            if (detail_ != null) {
                if (!getDetail()
                        .equals(other.getDetail())) return false;
            }
            if (ticket_
                    != other.ticket_) return false;
            if (timestamp_
                    != other.timestamp_) return false;
            if (!getSymbol()
                    .equals(other.getSymbol())) return false;
            if (!getComment()
                    .equals(other.getComment())) return false;
            if (!getOrderId()
                    .equals(other.getOrderId())) return false;
            if (!b_4.equals(other.b_4)) return false;
            return true;
        }

        @java.lang.Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        public final MessageParser<PositionReport> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public final int getSerializedSize() {
            // The serialized size is computed once and cached in a_4; -1 means it has not been
            // computed yet. The fields must not change after this, or the cached size goes stale.
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Fields equal to their default are left out of both the size and the output, so the
            // checks here must stay identical to those in writeTo or the size and the bytes will
            // disagree.
            if (state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
                size += CodedOutput
                        .computeEnumSize(1, state_);
            }
            if (detail_ != null) {
                size += CodedOutput
                        .computeMessageSize(2, getDetail());
            }
            if (ticket_ != 0L) {
                size += CodedOutput
                        .computeInt64Size(3, ticket_);
            }
            if (timestamp_ != 0L) {
                size += CodedOutput
                        .computeInt64Size(4, timestamp_);
            }
            // Each string field is counted only when the condition on that field passes, mirroring
            // the same checks in writeTo.
            if (!com.google.protobuf.M.t(symbol_)) {
                size += com.google.protobuf.M.k(5, symbol_);
            }
            if (!com.google.protobuf.M.t(comment_)) {
                size += com.google.protobuf.M.k(6, comment_);
            }
            if (!com.google.protobuf.M.t(orderId_)) {
                size += com.google.protobuf.M.k(7, orderId_);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @java.lang.Override
        public final int hashCode() {
            // The hash is cached; a computed value of 0 is never treated as cached, so such a
            // message recomputes its hash on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field is mixed in as 37 times the field number and then 53 times the value, in
            // field order; changing the order or the constants changes every hash.
            int hash = MessageHash.start(positionReportDescriptor, 779, 37, 1, 53) + state_;
            if (detail_ != null) {
                hash = FieldHash.next(hash, 37, 2, 53) + getDetail().hashCode();
            }
            hash = LongFieldHash.next(
                    LongFieldHash.next(FieldHash.next(hash, 37, 3, 53), 37, 4, 53, ticket_),
                    37, 5, 53, timestamp_);
            hash = ((getSymbol().hashCode() + hash) * 37 + 6) * 53;
            hash = ((getComment().hashCode() + hash) * 37 + 7) * 53;
            hash = (getOrderId().hashCode() + hash) * 29;
            hash = b_4.hashCode() + hash;
            memoizedHashCode = hash;
            return hash;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // This message has no required fields, so the check always ends with 1 being cached
            // and true being returned.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = positionReportAccessorTable;
            // The accessor table is bound to this message and builder class before it is returned;
            // the builder's t() does the same.
            table.c(PositionReport.class, Builder.class);
            return table;
        }

        @java.lang.Override
        public final com.google.protobuf.Message.Builder v(
                com.google.protobuf.L parent) {
            Builder builder = new Builder(
                    parent);
            // A builder made with a parent starts from the same defaults as the no-argument
            // constructor.
            builder.stateValue = 0;
            builder.symbolValue = "";
            builder.commentValue = "";
            builder.orderIdValue = "";
            return builder;
        }

        @java.lang.Override
        public final java.lang.Object w() {
            return new PositionReport();
        }

        @java.lang.Override
        public final void writeTo(CodedOutput output)
                throws IOException {
            if (state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
                output.writeEnum(1, state_);
            }
            if (detail_ != null) {
                output.writeMessage(2, getDetail());
            }
            if (ticket_ != 0L) {
                output.writeInt64(3, ticket_);
            }
            if (timestamp_ != 0L) {
                output.writeInt64(4, timestamp_);
            }
            if (!com.google.protobuf.M.t(symbol_)) {
                com.google.protobuf.M.B(output, 5, symbol_);
            }
            if (!com.google.protobuf.M.t(comment_)) {
                com.google.protobuf.M.B(output, 6, comment_);
            }
            if (!com.google.protobuf.M.t(orderId_)) {
                com.google.protobuf.M.B(output, 7, orderId_);
            }
            b_4.writeTo(output);
        }

        public static final class Builder extends
                com.google.protobuf.M.a implements
                com.google.protobuf.MessageOrBuilder {
            // Bits mark which fields were set on this builder.
            public int bitField0_;
            public Position2 detailValue;
            public com.google.protobuf.u0<
                    Position2, Position2.PositionBuilder, Object> detailBuilder;
            public long ticketValue;
            public long timestampValue;
            public int stateValue;
            public String symbolValue;
            public String commentValue;
            public String orderIdValue;

            public Builder() {
                stateValue = 0;
                symbolValue = "";
                commentValue = "";
                orderIdValue = "";
            }

            public Builder(
                    com.google.protobuf.M.b parent) {
                super(parent);
            }

            @java.lang.Override
            public final com.google.protobuf.Message.Builder D1(com.google.protobuf.Message other) {
                if (other instanceof PositionReport) {
                    mergeFromMessage((PositionReport) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @java.lang.Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replacing the unknown fields is followed by C(), as every other change to the
                // builder is.
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @java.lang.Override
            public final PositionReport buildPartial() {
                PositionReport result = new PositionReport(this);
                result.state_ = 0;
                result.ticket_ = 0L;
                result.timestamp_ = 0L;
                result.symbol_ = "";
                result.comment_ = "";
                result.orderId_ = "";
                result.memoizedIsInitialized = -1;
                // Only fields whose bit is set are copied; every other field keeps the default
                // value assigned just above, so a builder with bitField0_ == 0 yields a message
                // equal to the defaults.
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0) {
                    // Bit layout: 0x01 state, 0x02 detail, 0x04 ticket, 0x08 timestamp, 0x10
                    // symbol, 0x20 comment, 0x40 orderId. This matches field numbers 1 to 7 in
                    // mergeFromInput, and each bit is 1 shifted left by the field number minus
                    // one.
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        result.state_ = stateValue;
                    }
                    // When a nested builder exists it takes precedence over detailValue, because
                    // getDetailFieldBuilder sets detailValue to null once it creates that builder.
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        com.google.protobuf.u0<Position2, Position2.PositionBuilder, Object> builder = detailBuilder;
                        result.detail_ = builder == null
                                ? detailValue
                                : builder.b();
                    }
                    if ((from_bitField0_ & 0x00000004) != 0) {
                        result.ticket_ = ticketValue;
                    }
                    if ((from_bitField0_ & 0x00000008) != 0) {
                        result.timestamp_ = timestampValue;
                    }
                    if ((from_bitField0_ & 0x00000010) != 0) {
                        result.symbol_ = symbolValue;
                    }
                    if ((from_bitField0_ & 0x00000020) != 0) {
                        result.comment_ = commentValue;
                    }
                    if ((from_bitField0_ & 0x00000040) != 0) {
                        result.orderId_ = orderIdValue;
                    }
                }
                B();
                return result;
            }

            public final com.google.protobuf.u0<
                    Position2, Position2.PositionBuilder, Object>
            getDetailFieldBuilder() {
                // The nested builder is created lazily and at most once; from then on detail edits
                // go through it, and detailValue is cleared so the two never hold different
                // copies.
                com.google.protobuf.u0<Position2, Position2.PositionBuilder, Object> builder = detailBuilder;
                if (builder == null) {
                    Position2 detail;
                    if (builder == null) {
                        detail = detailValue;
                        // An unset detail is seeded with the Position2 default instance, so the
                        // nested builder never starts from null.
                        if (detail == null) {
                            detail = Position2.DEFAULT_INSTANCE;
                        }
                    } else {
                        detail = builder.d();
                    }
                    com.google.protobuf.M.a.a_2 parent = s();
                    boolean clean = this.c_4;
                    detailBuilder = new com.google.protobuf.u0<>(detail, parent, clean);
                    detailValue = null;
                }
                return detailBuilder;
            }

            public final void mergeFromMessage(PositionReport other) {
                // Merging the default instance changes nothing, so it returns before touching any
                // bits.
                if (other == PositionReport.DEFAULT_INSTANCE) return;
                // Scalar and string fields follow proto3 merge rules: only non-default values in
                // other overwrite this builder, so a zero or an empty string in other never clears
                // a value that is already set here.
                int state = other.state_;
                if (state != 0) {
                    stateValue = state;
                    bitField0_ |= 0x00000001;
                    C();
                }
                // A detail that is already set and not the default is merged field by field
                // through the nested builder; otherwise other's detail replaces it outright.
                if (other.detail_ != null) {
                    Position2 detail = other.getDetail();
                    com.google.protobuf.u0<Position2, Position2.PositionBuilder, Object> builder = detailBuilder;
                    if (builder == null) {
                        int bits = bitField0_;
                        if ((bits & 0x00000002) != 0) {
                            Position2 current = detailValue;
                            if (current != null && current != Position2.DEFAULT_INSTANCE) {
                                bitField0_ = bits | 0x00000002;
                                C();
                                ((Position2.PositionBuilder) getDetailFieldBuilder().c()).mergeFromMessage(detail);
                            } else {
                                detailValue = detail;
                            }
                        } else {
                            detailValue = detail;
                        }
                    } else {
                        builder.e(detail);
                    }
                    bitField0_ |= 0x00000002;
                    C();
                }
                long ticket = other.ticket_;
                if (ticket != 0L) {
                    ticketValue = ticket;
                    bitField0_ |= 0x00000004;
                    C();
                }
                long timestamp = other.timestamp_;
                if (timestamp != 0L) {
                    timestampValue = timestamp;
                    bitField0_ |= 0x00000008;
                    C();
                }
                if (!other.getSymbol().isEmpty()) {
                    symbolValue = other.symbol_;
                    bitField0_ |= 0x00000010;
                    C();
                }
                if (!other.getComment().isEmpty()) {
                    commentValue = other.comment_;
                    bitField0_ |= 0x00000020;
                    C();
                }
                if (!other.getOrderId().isEmpty()) {
                    orderIdValue = other.orderId_;
                    bitField0_ |= 0x00000040;
                    C();
                }
                // Unknown fields from other are merged in last, after all known fields.
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected before any byte is read, so no field on the builder
                // changes in that case.
                if (extensionRegistry == null) {
                    throw new java.lang.NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is the field number shifted left three bits plus the wire type,
                        // so 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                        // (2<<3|2), and 42, 50 and 58 are fields 5, 6 and 7 length-delimited.
                        int tag = input.F();
                        switch (tag) {
                            // A tag of 0 marks the end of the input, so the loop stops here
                            // without setting any field bit.
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                stateValue = input.o();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            case 18: {
                                // Repeated occurrences of tag 18 are merged into the same nested
                                // detail builder rather than replacing it.
                                input.w(
                                        getDetailFieldBuilder()
                                                .c(), extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 24: {
                                // Ticket and timestamp are both read as 64-bit varints, matching
                                // the writeInt64 calls in writeTo.
                                ticketValue = input.u();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            case 32: {
                                timestampValue = input.u();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 32
                            case 42: {
                                // Strings are read into the builder as they come; a later
                                // occurrence of the same tag overwrites an earlier one.
                                symbolValue = input.E();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                commentValue = input.E();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                orderIdValue = input.E();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            // Any tag not listed above goes to the unknown-field handling; when
                            // that call returns false, reading stops and the fields read so far
                            // stay in the builder.
                            default: {
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.j();
                } finally {
                    C();
                } // finally
            }

            @java.lang.Override
            public final com.google.protobuf.Message.Builder Q1(com.google.protobuf.UnknownFieldSet unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @java.lang.Override
            public final com.google.protobuf.Message build() {
                PositionReport result = buildPartial();
                // isInitialized always returns true here, so build never throws and returns the
                // same result as buildPartial.
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return PositionReport.DEFAULT_INSTANCE;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * The inherited merge entry points all delegate to mergeFromInput, so they share one
             * parsing path.
             */
            @java.lang.Override
            public final com.google.protobuf.AbstractMessage.Builder j_3(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @java.lang.Override
            public final com.google.protobuf.AbstractMessage.Builder k_4(com.google.protobuf.Message other) {
                if (other instanceof PositionReport) {
                    mergeFromMessage((PositionReport) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @java.lang.Override
            public final void l(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.z(unknownFields);
            }

            @java.lang.Override
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_8(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @java.lang.Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = positionReportAccessorTable;
                table.c(PositionReport.class, Builder.class);
                return table;
            }

            @java.lang.Override
            public final com.google.protobuf.Descriptors.Descriptor x() {
                return positionReportDescriptor;
            }

            @java.lang.Override
            public final com.google.protobuf.M.a z(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.z(unknownFields);
                return this;
            }

            /**
             * Same delegation; the registry must not be null, as checked in mergeFromInput.
             */
            @java.lang.Override
            public final com.google.protobuf.Message.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }
    }
}
