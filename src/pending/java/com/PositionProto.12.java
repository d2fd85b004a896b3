package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PositionProto {
    public static final com.google.protobuf.r.a positionDescriptor;
    public static final com.google.protobuf.M.f positionFieldAccessorTable;
    public static final com.google.protobuf.r.a positionStateDescriptor;
    public static final com.google.protobuf.M.f accountInfoFieldTable;
    public static final com.google.protobuf.r.a accountIdQueryDescriptor;
    public static final com.google.protobuf.M.f changedPositionsTable;
    public static final com.google.protobuf.r.a orderDescriptor;
    public static final com.google.protobuf.M.f orderAccessorTable;
    public static final com.google.protobuf.r.a orderDescriptor2;
    public static final com.google.protobuf.M.f orderAccessorTable2;
    public static final com.google.protobuf.r.a positionStateDescriptor2;
    public static final com.google.protobuf.M.f orderAccessorTable3;
    public static final com.google.protobuf.M.f quoteAccessorTable;
    public static final com.google.protobuf.r.a dealDescriptor;
    public static final com.google.protobuf.M.f dealAccessorTable;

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

        @Override // com.google.protobuf.p0
        public final int getNumber() {
            // UNRECOGNIZED has no wire number. Asking for it throws rather than returning -1.
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns null for any number outside 0..3. Callers must map null themselves, for example
         * to UNRECOGNIZED.
         */
        public static PositionState valueOf(int value) {
            if (value == 0) {
                return POSITION_STATE_OPENED;
            }
            if (value == 1) {
                return POSITION_STATE_MODIFIED;
            }
            if (value == 2) {
                return POSITION_STATE_CLOSED;
            }
            if (value != 3) {
                return null;
            }
            return POSITION_STATE_NOT_CHANGED;
        }

        PositionState(int number) {
            this.number = number;
        }
    }

    public enum PositionType implements com.google.protobuf.p0 {
        POSITION_BUY(0),
        POSITION_SELL(1),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        @Override // com.google.protobuf.p0
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        PositionType(int number) {
            this.number = number;
        }
    }

    public enum OrderType implements com.google.protobuf.p0 {
        ORDER_TYPE_BUY(0),
        ORDER_TYPE_SELL(1),
        ORDER_TYPE_BUY_LIMIT(2),
        ORDER_TYPE_SELL_LIMIT(3),
        ORDER_TYPE_BUY_STOP(4),
        ORDER_TYPE_SELL_STOP(5),
        ORDER_TYPE_BUY_STOP_LIMIT(6),
        ORDER_TYPE_SELL_STOP_LIMIT(7),
        ORDER_TYPE_CLOSE_BUY(8),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        @Override // com.google.protobuf.p0
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns null for any number outside 0..8.
         */
        public static OrderType valueOf(int value) {
            switch (value) {
                case 0:
                    return ORDER_TYPE_BUY;
                case 1:
                    return ORDER_TYPE_SELL;
                case 2:
                    return ORDER_TYPE_BUY_LIMIT;
                case 3:
                    return ORDER_TYPE_SELL_LIMIT;
                case 4:
                    return ORDER_TYPE_BUY_STOP;
                case 5:
                    return ORDER_TYPE_SELL_STOP;
                case 6:
                    return ORDER_TYPE_BUY_STOP_LIMIT;
                case 7:
                    return ORDER_TYPE_SELL_STOP_LIMIT;
                case 8:
                    return ORDER_TYPE_CLOSE_BUY;
                default:
                    return null;
            }
        }

        OrderType(int number) {
            this.number = number;
        }
    }

    public enum AccountMode implements com.google.protobuf.p0 {
        DEMO(0),
        REAL(1),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        @Override // com.google.protobuf.p0
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        AccountMode(int number) {
            this.number = number;
        }
    }

    public static final class Report extends com.google.protobuf.M implements com.google.protobuf.k0 {
        public static final Report DEFAULT_INSTANCE = new Report();
        public static final MessageParser<Report> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws com.google.protobuf.S {
                // The parser starts from a fresh builder, so each parse yields a new Report that
                // shares no mutable state with DEFAULT_INSTANCE or with earlier results.
                ReportBuilder reportBuilder = Report.DEFAULT_INSTANCE.toBuilder();
                try {
                    reportBuilder.parseAndMergeFrom(input, registry);
                    return reportBuilder.buildPartial();
                } catch (com.google.protobuf.S e) {
                    reportBuilder.buildPartial();
                    throw e;
                } catch (WrappedIOException wrapped) {
                    com.google.protobuf.S parseException = wrapped.asParseException();
                    reportBuilder.buildPartial();
                    throw parseException;
                } catch (IOException ioException) {
                    com.google.protobuf.S parseException =
                            new com.google.protobuf.S(ioException.getMessage(), ioException);
                    reportBuilder.buildPartial();
                    throw parseException;
                }
            }
        };
        private static final long serialVersionUID = 0;
        public PositionInfo header;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized, 0
         * means not initialized.
         */
        public byte memoizedIsInitialized;
        /**
         * Immutable once the Report is built. buildPartial wraps the builder's list as
         * unmodifiable, or hands over an empty or shared list that the builder will copy before
         * its next change.
         */
        public List<Position> items;

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            // Only a cached 0 makes this false. Report has no required fields, so a fresh check
            // always stores 1.
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public final boolean hasHeader() {
            return this.header != null;
        }

        /**
         * A missing header reads as PositionInfo.DEFAULT_INSTANCE rather than null. Use hasHeader
         * to tell "unset" from "set to an empty header".
         */
        public final PositionInfo getHeader() {
            PositionInfo positionInfo = this.header;
            return positionInfo == null ? PositionInfo.DEFAULT_INSTANCE : positionInfo;
        }

        @Override
        public final ReportBuilder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            if (this == DEFAULT_INSTANCE) {
                return new ReportBuilder();
            }
            ReportBuilder reportBuilder = new ReportBuilder();
            reportBuilder.mergeFrom(this);
            return reportBuilder;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Report)) {
                return super.equals(obj);
            }
            Report report = (Report) obj;
            // Presence is compared before content. An unset header and a header explicitly set to
            // the default instance are therefore not equal.
            if (hasHeader() != report.hasHeader()) {
                return false;
            }
            return (!hasHeader() || getHeader().equals(report.getHeader())) && this.items.equals(report.items) && this.b_4.equals(report.b_4);
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int hashCode() {
            int hash;
            // A cached 0 means "not computed yet". A message whose hash really is 0 is recomputed
            // on every call.
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int descriptorHash = PositionProto.positionStateDescriptor.hashCode() + 779;
            // Fields only contribute when present: the header when set, items when non-empty. This
            // matches the rule in equals.
            if (hasHeader()) {
                descriptorHash = MultiTypeCallback.computeIndex(descriptorHash, 37, 1, 53) + getHeader().hashCode();
            }
            if (this.items.size() > 0) {
                hash = MultiTypeCallback.computeIndex(descriptorHash, 37, 2, 53) + this.items.hashCode();
            } else {
                hash = descriptorHash;
            }
            int result = this.b_4.hashCode() + (hash * 29);
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public final int getSerializedSize() {
            // a_4 caches the encoded size, and -1 means not yet computed. The cache holds because
            // a built Report is not changed afterwards.
            int size = this.a_4;
            if (size != -1) {
                return size;
            }
            size = 0;
            // An unset header adds nothing to the size, and writeTo skips it the same way. The two
            // methods must stay in step, or the computed size will not match the bytes written.
            if (this.header != null) {
                size = CodedOutput.computeMessageSize(1, getHeader());
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += CodedOutput.computeMessageSize(2, this.items.get(i));
            }
            int serializedSize = this.b_4.getSerializedSize() + size;
            this.a_4 = serializedSize;
            return serializedSize;
        }

        @Override
        public final void writeTo(CodedOutput codedOutput) throws IOException {
            if (this.header != null) {
                codedOutput.writeMessage(1, getHeader());
            }
            // Items are written in list order, each as its own field-2 record. Parsing appends
            // them in the same order.
            for (int i = 0; i < this.items.size(); i++) {
                codedOutput.writeMessage(2, this.items.get(i));
            }
            this.b_4.writeTo(codedOutput);
        }

        public Report(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public Report() {
            this.memoizedIsInitialized = (byte) -1;
            // The field starts as a shared empty list, so an empty Report allocates nothing.
            this.items = Collections.EMPTY_LIST;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f fieldTable = PositionProto.accountInfoFieldTable;
            fieldTable.c(Report.class, ReportBuilder.class);
            return fieldTable;
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            ReportBuilder reportBuilder = new ReportBuilder(parent);
            // The parent-taking builder constructor leaves items_ unset. It is filled here so that
            // mergeFrom and parse never see null.
            reportBuilder.items_ = Collections.EMPTY_LIST;
            return reportBuilder;
        }

        @Override
        public final Object w() {
            return new Report();
        }

        public static final class ReportBuilder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
            // bit 1: header is set; bit 2: items_ is a private mutable copy
            public int bitField0;
            public PositionInfo header_;
            public com.google.protobuf.u0<PositionInfo, PositionInfo.Builder, Object> headerBuilder;
            /**
             * While bit 2 of bitField0 is clear, this list may be shared: with a built Report,
             * with a merged-in Report, or with the empty constant. It must be copied before any
             * add.
             */
            public List<Position> items_;

            public ReportBuilder() {
                this.items_ = Collections.EMPTY_LIST;
            }

            public ReportBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f fieldTable = PositionProto.accountInfoFieldTable;
                fieldTable.c(Report.class, ReportBuilder.class);
                return fieldTable;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return PositionProto.positionStateDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return Report.DEFAULT_INSTANCE;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                Report report = buildPartial();
                if (!report.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(report);
                }
                return report;
            }

            @Override
            public final Report buildPartial() {
                Report report = new Report(this);
                report.memoizedIsInitialized = (byte) -1;
                // Freezes the private copy and clears bit 2. The built Report then owns an
                // unmodifiable view, and the next add on this builder makes a new copy instead of
                // changing the Report.
                if ((this.bitField0 & 2) != 0) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                    this.bitField0 &= -3;
                }
                report.items = this.items_;
                int bits = this.bitField0;
                // The header is copied only when bit 1 is set. An unset header stays null in the
                // Report, so hasHeader is false.
                if (bits != 0 && (bits & 1) != 0) {
                    com.google.protobuf.u0<PositionInfo, PositionInfo.Builder, Object> fieldBuilder = this.headerBuilder;
                    // When a nested builder exists, it holds the current header value and header_
                    // has been set to null.
                    report.header = fieldBuilder == null ? this.header_ : fieldBuilder.b();
                }
                B();
                return report;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            public final com.google.protobuf.u0<PositionInfo, PositionInfo.Builder, Object> getHeaderFieldBuilder() {
                PositionInfo positionInfo;
                if (this.headerBuilder == null) {
                    // Once a nested builder is created, header_ is cleared and the builder becomes
                    // the only holder of the header. Later reads must go through headerBuilder.
                    if (this.headerBuilder == null) {
                        positionInfo = this.header_;
                        if (positionInfo == null) {
                            positionInfo = PositionInfo.DEFAULT_INSTANCE;
                        }
                    } else {
                        positionInfo = this.headerBuilder.d();
                    }
                    this.headerBuilder = new com.google.protobuf.u0<>(positionInfo, s(), this.c_4);
                    this.header_ = null;
                }
                return this.headerBuilder;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof Report) {
                    mergeFrom((Report) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof Report) {
                    mergeFrom((Report) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            public final void mergeFrom(Report report) {
                PositionInfo positionInfo;
                // Merging the default instance changes nothing and returns early.
                if (report == Report.DEFAULT_INSTANCE) {
                    return;
                }
                if (report.hasHeader()) {
                    PositionInfo header = report.getHeader();
                    com.google.protobuf.u0<PositionInfo, PositionInfo.Builder, Object> fieldBuilder = this.headerBuilder;
                    if (fieldBuilder == null) {
                        int bits = this.bitField0;
                        // With no header set yet, or only a null or default header, the incoming
                        // header is taken as it is. Otherwise the two are merged field by field
                        // through the nested builder.
                        if ((bits & 1) == 0 || (positionInfo = this.header_) == null || positionInfo == PositionInfo.DEFAULT_INSTANCE) {
                            this.header_ = header;
                        } else {
                            this.bitField0 = bits | 1;
                            C();
                            ((PositionInfo.Builder) getHeaderFieldBuilder().c()).mergeFromInfo(header);
                        }
                    } else {
                        fieldBuilder.e(header);
                    }
                    this.bitField0 |= 1;
                    C();
                }
                if (!report.items.isEmpty()) {
                    // An empty builder list simply adopts the other Report's immutable list, and
                    // bit 2 is cleared so the next add copies it. A non-empty list gets a private
                    // copy first, then the other list is appended. For example, 2 existing items
                    // plus 3 merged items gives 5, in that order.
                    if (this.items_.isEmpty()) {
                        this.items_ = report.items;
                        this.bitField0 &= -3;
                    } else {
                        if ((this.bitField0 & 2) == 0) {
                            this.items_ = new ArrayList(this.items_);
                            this.bitField0 |= 2;
                        }
                        this.items_.addAll(report.items);
                    }
                    C();
                }
                super.z(report.b_4);
                C();
            }

            public final void parseAndMergeFrom(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                // Fails at once on a null registry, before any input is read.
                registry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 0 means end of input. Any other tag is (field number << 3) |
                            // wire type.
                            int tag = input.F();
                            if (tag != 0) {
                                // Tag 10 is field 1 (header) with wire type 2, length-delimited:
                                // 1<<3 | 2. It is merged into any header already present rather
                                // than replacing it.
                                if (tag == 10) {
                                    input.w(getHeaderFieldBuilder().c(), registry);
                                    this.bitField0 |= 1;
                                    continue;
                                }
                                // Tag 18 is field 2 (items) with wire type 2: 2<<3 | 2. Each
                                // occurrence appends one Position. Copy-on-write applies as in
                                // mergeFrom.
                                if (tag == 18) {
                                    Position item = input.v(Position.PARSER, registry);
                                    if ((this.bitField0 & 2) == 0) {
                                        this.items_ = new ArrayList(this.items_);
                                        this.bitField0 |= 2;
                                    }
                                    this.items_.add(item);
                                    continue;
                                }
                                // other tags go to the unknown fields; false ends the message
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
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final MessageParser<Report> getParserForType() {
            return PARSER;
        }
    }

    public static final class Timestamp extends com.google.protobuf.M implements com.google.protobuf.k0 {
        public static final Timestamp DEFAULT_INSTANCE = new Timestamp();
        public static final MessageParser<Timestamp> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws com.google.protobuf.S {
                TimestampBuilder timestampBuilder = Timestamp.DEFAULT_INSTANCE.toBuilder();
                try {
                    timestampBuilder.parseAndMergeFrom(input, registry);
                    return timestampBuilder.buildPartial();
                } catch (com.google.protobuf.S e) {
                    timestampBuilder.buildPartial();
                    throw e;
                } catch (WrappedIOException wrapped) {
                    com.google.protobuf.S parseException = wrapped.asParseException();
                    timestampBuilder.buildPartial();
                    throw parseException;
                } catch (IOException ioException) {
                    com.google.protobuf.S parseException =
                            new com.google.protobuf.S(ioException.getMessage(), ioException);
                    timestampBuilder.buildPartial();
                    throw parseException;
                }
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Zero is the default and is treated as "unset". It is neither written out nor merged over
         * an existing value.
         */
        public long timestamp;
        public byte memoizedIsInitialized;

        public Timestamp() {
            this.timestamp = 0L;
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final TimestampBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new TimestampBuilder();
            }
            TimestampBuilder timestampBuilder = new TimestampBuilder();
            timestampBuilder.mergeFrom(this);
            return timestampBuilder;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Timestamp)) {
                return super.equals(obj);
            }
            Timestamp other = (Timestamp) obj;
            return this.timestamp == other.timestamp && this.b_4.equals(other.b_4);
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            // The field hash is added even when timestamp is 0. This matches equals, which always
            // compares the value.
            int fieldHash = com.google.protobuf.Q.c(this.timestamp) + HashHelper.hashDescriptorField(PositionProto.positionDescriptor, 779, 37, 1, 53);
            int hash = (fieldHash * 29) + this.b_4.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final int getSerializedSize() {
            int size = this.a_4;
            if (size != -1) {
                return size;
            }
            size = 0;
            long value = this.timestamp;
            // A zero value takes no bytes at all. Non-zero values are encoded as a varint under
            // field 1, and negative values take the full 10-byte varint.
            if (value != 0) {
                size = CodedOutput.computeInt64Size(1, value);
            }
            int serializedSize = this.b_4.getSerializedSize() + size;
            this.a_4 = serializedSize;
            return serializedSize;
        }

        @Override
        public final void writeTo(CodedOutput codedOutput) throws IOException {
            long value = this.timestamp;
            if (value != 0) {
                codedOutput.writeInt64(1, value);
            }
            this.b_4.writeTo(codedOutput);
        }

        public Timestamp(com.google.protobuf.M.a builder) {
            super(builder);
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f fieldTable = PositionProto.positionFieldAccessorTable;
            fieldTable.c(Timestamp.class, TimestampBuilder.class);
            return fieldTable;
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            return new TimestampBuilder(parent);
        }

        @Override
        public final Object w() {
            return new Timestamp();
        }

        public static final class TimestampBuilder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
            // bit 1: timestamp_ is set
            public int bitField0;
            public long timestamp_;

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f fieldTable = PositionProto.positionFieldAccessorTable;
                fieldTable.c(Timestamp.class, TimestampBuilder.class);
                return fieldTable;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return PositionProto.positionDescriptor;
            }

            public TimestampBuilder() {
            }

            public TimestampBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final com.google.protobuf.h0 build() {
                Timestamp timestamp = buildPartial();
                if (timestamp.isInitialized()) {
                    return timestamp;
                }
                throw com.google.protobuf.a.a_2.m(timestamp);
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return Timestamp.DEFAULT_INSTANCE;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Timestamp buildPartial() {
                Timestamp timestamp = new Timestamp(this);
                // Starts from the default of 0, then copies timestamp_ only when bit 1 marks it as
                // set.
                timestamp.timestamp = 0L;
                timestamp.memoizedIsInitialized = (byte) -1;
                int bits = this.bitField0;
                if (bits != 0 && (bits & 1) != 0) {
                    timestamp.timestamp = this.timestamp_;
                }
                B();
                return timestamp;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof Timestamp) {
                    mergeFrom((Timestamp) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof Timestamp) {
                    mergeFrom((Timestamp) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            public final void mergeFrom(Timestamp timestamp) {
                if (timestamp == Timestamp.DEFAULT_INSTANCE) {
                    return;
                }
                // Merging a zero timestamp leaves the current value. An explicit 0 cannot
                // overwrite an earlier non-zero value through merge.
                if (timestamp.timestamp != 0) {
                    this.timestamp_ = timestamp.timestamp;
                    this.bitField0 |= 1;
                    C();
                }
                super.z(timestamp.b_4);
                C();
            }

            public final void parseAndMergeFrom(com.google.protobuf.k input, com.google.protobuf.z registry)
                    throws IOException {
                registry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            if (tag != 0) {
                                // Tag 8 is field 1 with wire type 0, varint: 1<<3 | 0. A repeated
                                // occurrence overwrites, so the last value wins.
                                if (tag == 8) {
                                    this.timestamp_ = input.u();
                                    this.bitField0 |= 1;
                                    continue;
                                }
                                // other tags go to the unknown fields; false ends the message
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
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final MessageParser<Timestamp> getParserForType() {
            return PARSER;
        }
    }
}
