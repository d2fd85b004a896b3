package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MarketCacheProto {
    public static final com.google.protobuf.r.a ServerAccountDescriptor;
    public static final com.google.protobuf.M.f ServerAccountFieldTable;
    public static final com.google.protobuf.r.a ServerAccountCacheDescriptor;
    public static final com.google.protobuf.M.f ServerAccountCacheFieldTable;
    public static final com.google.protobuf.r.a InstrumentsDescriptor;
    public static final com.google.protobuf.M.f InstrumentsFieldTable;
    public static final com.google.protobuf.r.a InstrumentsCacheDescriptor;
    public static final com.google.protobuf.M.f InstrumentsCacheFieldTable;
    public static final com.google.protobuf.r.a SymbolInfoDescriptor;
    public static final com.google.protobuf.M.f SymbolInfoFieldTable;
    public static final com.google.protobuf.r.a SymbolSessionsDescriptor;
    public static final com.google.protobuf.M.f SymbolSessionsFieldTable;
    public static final com.google.protobuf.r.a OpenCloseDescriptor;
    public static final com.google.protobuf.M.f OpenCloseFieldTable;

    static {
        // Resolve the message descriptors; accessor arrays are sized for every message type,
        // field tables are only built for the types used in this file.
        com.google.protobuf.r.g fdesc = com.google.protobuf.r.g.o(new String[]{""}, new com.google.protobuf.r.g[0]);
        com.google.protobuf.r.a block = (com.google.protobuf.r.a) fdesc.m().get(0);
        com.google.protobuf.M.f.a[] fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(1);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(2);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(3);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        ServerAccountDescriptor = (com.google.protobuf.r.a) fdesc.m().get(4);
        ServerAccountFieldTable = new com.google.protobuf.M.f(
                ServerAccountDescriptor,
                new String[]{"ServerId", "AccountGroup", "UpdatedAt"});
        ServerAccountCacheDescriptor = (com.google.protobuf.r.a) fdesc.m().get(5);
        ServerAccountCacheFieldTable = new com.google.protobuf.M.f(
                ServerAccountCacheDescriptor,
                new String[]{"ServerId", "AccountGroup", "UpdatedAt"});
        block = (com.google.protobuf.r.a) fdesc.m().get(6);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(7);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        InstrumentsDescriptor = (com.google.protobuf.r.a) fdesc.m().get(8);
        InstrumentsFieldTable = new com.google.protobuf.M.f(
                InstrumentsDescriptor,
                new String[]{"Instruments", "UpdatedAt"});
        InstrumentsCacheDescriptor = (com.google.protobuf.r.a) fdesc.m().get(9);
        InstrumentsCacheFieldTable = new com.google.protobuf.M.f(
                InstrumentsCacheDescriptor,
                new String[]{"Instruments", "UpdatedAt"});
        block = (com.google.protobuf.r.a) fdesc.m().get(10);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(11);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(12);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(13);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(14);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(15);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(16);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(17);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(18);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(19);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(20);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(21);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(22);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(23);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(24);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        SymbolInfoDescriptor = (com.google.protobuf.r.a) fdesc.m().get(25);
        SymbolInfoFieldTable = new com.google.protobuf.M.f(
                SymbolInfoDescriptor,
                new String[]{"Symbol", "Ticker", "Description", "Digits", "ContractSize", "VolumeStep", "StopsLevel",
                        "MarginInitialBuy", "MarginInitialSell", "LotsMin", "LotsMax", "TradeMode", "CurrencyBase",
                        "CurrencyProfit", "CalcMode", "MarginMaintenanceBuy", "MarginMaintenanceSell", "TickSize",
                        "MarginInitial"});
        SymbolSessionsDescriptor = (com.google.protobuf.r.a) fdesc.m().get(26);
        SymbolSessionsFieldTable = new com.google.protobuf.M.f(
                SymbolSessionsDescriptor,
                new String[]{"Symbol", "TradingSessions"});
        block = (com.google.protobuf.r.a) fdesc.m().get(27);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(28);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        OpenCloseDescriptor = (com.google.protobuf.r.a) fdesc.m().get(29);
        OpenCloseFieldTable = new com.google.protobuf.M.f(
                OpenCloseDescriptor,
                new String[]{"Open", "Close"});
        block = (com.google.protobuf.r.a) fdesc.m().get(30);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(31);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(32);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(33);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(34);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
        block = (com.google.protobuf.r.a) fdesc.m().get(35);
        fieldAccessors = new com.google.protobuf.M.f.a[block.o().size()];
        oneofAccessors = new com.google.protobuf.M.f.c[block.r().size()];
    }

    public static final class TimedRecord extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public long timestamp;
        public volatile Object name;
        public long count;
        public byte memoizedIsInitialized;

        public TimedRecord() {
            this.timestamp = 0L;
            this.name = "";
            this.count = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.name = "";
        }

        public TimedRecord(com.google.protobuf.M.a builder) {
            super(builder);
        }

        // The name may still be held in its encoded form; it is decoded on first access.
        public final String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                name = s;
                return s;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TimedRecord)) {
                return super.equals(o);
            }
            TimedRecord other = (TimedRecord) o;
            if (timestamp != other.timestamp) {
                return false;
            }
            if (!getName().equals(other.getName())) {
                return false;
            }
            if (count != other.count) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = LongFieldHash.mix(DescriptorHash.start(ServerAccountDescriptor, 779, 37, 1, 53), 37, 2, 53, timestamp);
            hash = ((getName().hashCode() + hash) * 37 + 3) * 53;
            hash = (com.google.protobuf.Q.c(count) + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            if (timestamp != 0) {
                output.writeLong(1, timestamp);
            }
            if (!com.google.protobuf.M.t(name)) {
                com.google.protobuf.M.B(output, 2, name);
            }
            if (count != 0) {
                output.writeLong(3, count);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (timestamp != 0) {
                size += CodedOutput.computeLongSize(1, timestamp);
            }
            if (!com.google.protobuf.M.t(name)) {
                size += com.google.protobuf.M.k(2, name);
            }
            if (count != 0) {
                size += CodedOutput.computeLongSize(3, count);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<TimedRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = ServerAccountFieldTable;
            table.c(TimedRecord.class, TimedRecordBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final TimedRecordBuilder toBuilder() {
            if (this == TimedRecord.DEFAULT_INSTANCE) {
                return new TimedRecordBuilder();
            } else {
                TimedRecordBuilder builder = new TimedRecordBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            TimedRecordBuilder builder = new TimedRecordBuilder(parent);
            builder.name = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new TimedRecord();
        }

        public static final class TimedRecordBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public long timestamp;
            public long count;
            public Object name;

            public TimedRecordBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public TimedRecordBuilder() {
                this.name = "";
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof TimedRecord) {
                    mergeFromMessage((TimedRecord) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return TimedRecord.DEFAULT_INSTANCE;
            }

            @Override
            public final TimedRecord buildPartial() {
                TimedRecord result = new TimedRecord(this);
                result.timestamp = 0L;
                result.name = "";
                result.count = 0L;
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0) {
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        result.timestamp = timestamp;
                    }
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        result.name = name;
                    }
                    if ((from_bitField0_ & 0x00000004) != 0) {
                        result.count = count;
                    }
                }
                B();
                return result;
            }

            public final void mergeFromMessage(TimedRecord other) {
                if (other == TimedRecord.DEFAULT_INSTANCE) return;
                if (other.timestamp != 0) {
                    timestamp = other.timestamp;
                    bitField0_ |= 0x00000001;
                    C();
                }
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    bitField0_ |= 0x00000002;
                    C();
                }
                if (other.count != 0) {
                    count = other.count;
                    bitField0_ |= 0x00000004;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.timestamp = input.u();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                this.name = input.E();
                                bitField0_ |= 0x00000002;
                                break;
                            case 24:
                                this.count = input.u();
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                TimedRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof TimedRecord) {
                    mergeFromMessage((TimedRecord) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = ServerAccountFieldTable;
                table.c(TimedRecord.class, TimedRecordBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return ServerAccountDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final TimedRecord DEFAULT_INSTANCE = new TimedRecord();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        TimedRecordBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    public static final class PriceRecord extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public long timestamp;
        public volatile Object name;
        public long count;
        public byte memoizedIsInitialized;

        public PriceRecord() {
            this.timestamp = 0L;
            this.name = "";
            this.count = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.name = "";
        }

        public PriceRecord(com.google.protobuf.M.a builder) {
            super(builder);
        }

        // The name may still be held in its encoded form; it is decoded on first access.
        public final String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                name = s;
                return s;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PriceRecord)) {
                return super.equals(o);
            }
            PriceRecord other = (PriceRecord) o;
            if (timestamp != other.timestamp) {
                return false;
            }
            if (!getName().equals(other.getName())) {
                return false;
            }
            if (count != other.count) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = LongFieldHash.mix(DescriptorHash.start(ServerAccountCacheDescriptor, 779, 37, 1, 53), 37, 2, 53, timestamp);
            hash = ((getName().hashCode() + hash) * 37 + 3) * 53;
            hash = (com.google.protobuf.Q.c(count) + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            if (timestamp != 0) {
                output.writeLong(1, timestamp);
            }
            if (!com.google.protobuf.M.t(name)) {
                com.google.protobuf.M.B(output, 2, name);
            }
            if (count != 0) {
                output.writeLong(3, count);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (timestamp != 0) {
                size += CodedOutput.computeLongSize(1, timestamp);
            }
            if (!com.google.protobuf.M.t(name)) {
                size += com.google.protobuf.M.k(2, name);
            }
            if (count != 0) {
                size += CodedOutput.computeLongSize(3, count);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<PriceRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = ServerAccountCacheFieldTable;
            table.c(PriceRecord.class, PriceRecordBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final PriceRecordBuilder toBuilder() {
            if (this == PriceRecord.DEFAULT_INSTANCE) {
                return new PriceRecordBuilder();
            } else {
                PriceRecordBuilder builder = new PriceRecordBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            PriceRecordBuilder builder = new PriceRecordBuilder(parent);
            builder.name = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new PriceRecord();
        }

        public static final class PriceRecordBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public long timestamp;
            public long count;
            public Object name;

            public PriceRecordBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public PriceRecordBuilder() {
                this.name = "";
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof PriceRecord) {
                    mergeFromMessage((PriceRecord) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return PriceRecord.DEFAULT_INSTANCE;
            }

            @Override
            public final PriceRecord buildPartial() {
                PriceRecord result = new PriceRecord(this);
                result.timestamp = 0L;
                result.name = "";
                result.count = 0L;
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0) {
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        result.timestamp = timestamp;
                    }
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        result.name = name;
                    }
                    if ((from_bitField0_ & 0x00000004) != 0) {
                        result.count = count;
                    }
                }
                B();
                return result;
            }

            public final void mergeFromMessage(PriceRecord other) {
                if (other == PriceRecord.DEFAULT_INSTANCE) return;
                if (other.timestamp != 0) {
                    timestamp = other.timestamp;
                    bitField0_ |= 0x00000001;
                    C();
                }
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    bitField0_ |= 0x00000002;
                    C();
                }
                if (other.count != 0) {
                    count = other.count;
                    bitField0_ |= 0x00000004;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.timestamp = input.u();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                this.name = input.E();
                                bitField0_ |= 0x00000002;
                                break;
                            case 24:
                                this.count = input.u();
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                PriceRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof PriceRecord) {
                    mergeFromMessage((PriceRecord) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = ServerAccountCacheFieldTable;
                table.c(PriceRecord.class, PriceRecordBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return ServerAccountCacheDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final PriceRecord DEFAULT_INSTANCE = new PriceRecord();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        PriceRecordBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    public static final class SymbolInfoBatch extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public long updatedAt;
        public byte memoizedIsInitialized;
        public List<SymbolInfo> symbols;

        public SymbolInfoBatch() {
            this.updatedAt = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.symbols = Collections.emptyList();
        }

        public SymbolInfoBatch(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public final List<SymbolInfo> getSymbols() {
            return symbols;
        }

        public final long getUpdatedAt() {
            return updatedAt;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SymbolInfoBatch)) {
                return super.equals(o);
            }
            SymbolInfoBatch other = (SymbolInfoBatch) o;
            if (!symbols.equals(other.symbols)) {
                return false;
            }
            if (updatedAt != other.updatedAt) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = InstrumentsDescriptor.hashCode() + 779;
            hash = FieldNumberHash.mix(symbols.size() > 0
                    ? FieldNumberHash.mix(hash, 37, 1, 53) + symbols.hashCode() : hash, 37, 2, 53);
            hash = (com.google.protobuf.Q.c(updatedAt) + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            for (int i = 0; i < symbols.size(); i++) {
                output.writeMessage(1, symbols.get(i));
            }
            if (updatedAt != 0) {
                output.writeLong(2, updatedAt);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < symbols.size(); i++) {
                size += CodedOutput.computeMessageSize(1, symbols.get(i));
            }
            if (updatedAt != 0) {
                size += CodedOutput.computeLongSize(2, updatedAt);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<SymbolInfoBatch> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = InstrumentsFieldTable;
            table.c(SymbolInfoBatch.class, SymbolInfoBatchBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final SymbolInfoBatchBuilder toBuilder() {
            if (this == SymbolInfoBatch.DEFAULT_INSTANCE) {
                return new SymbolInfoBatchBuilder();
            } else {
                SymbolInfoBatchBuilder builder = new SymbolInfoBatchBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            SymbolInfoBatchBuilder builder = new SymbolInfoBatchBuilder(parent);
            builder.symbols = Collections.emptyList();
            return builder;
        }

        @Override
        public final Object w() {
            return new SymbolInfoBatch();
        }

        public static final class SymbolInfoBatchBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public long updatedAt;
            public List<SymbolInfo> symbols;

            public SymbolInfoBatchBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public SymbolInfoBatchBuilder() {
                this.symbols = Collections.emptyList();
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof SymbolInfoBatch) {
                    mergeFromMessage((SymbolInfoBatch) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return SymbolInfoBatch.DEFAULT_INSTANCE;
            }

            @Override
            public final SymbolInfoBatch buildPartial() {
                SymbolInfoBatch result = new SymbolInfoBatch(this);
                result.updatedAt = 0L;
                result.memoizedIsInitialized = -1;
                if (((bitField0_ & 0x00000001) != 0)) {
                    symbols = Collections.unmodifiableList(symbols);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.symbols = symbols;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000002) != 0) {
                    result.updatedAt = updatedAt;
                }
                B();
                return result;
            }

            public final void mergeFromMessage(SymbolInfoBatch other) {
                if (other == SymbolInfoBatch.DEFAULT_INSTANCE) return;
                if (!other.symbols.isEmpty()) {
                    if (symbols.isEmpty()) {
                        symbols = other.symbols;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        if ((bitField0_ & 0x00000001) == 0) {
                            symbols = new ArrayList<>(symbols);
                            bitField0_ |= 0x00000001;
                        }
                        symbols.addAll(other.symbols);
                    }
                    C();
                }
                if (other.updatedAt != 0) {
                    updatedAt = other.updatedAt;
                    bitField0_ |= 0x00000002;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                SymbolInfo m = (SymbolInfo) input.v(SymbolInfo.PARSER, extensionRegistry);
                                if ((bitField0_ & 0x00000001) == 0) {
                                    symbols = new ArrayList<>(symbols);
                                    bitField0_ |= 0x00000001;
                                }
                                symbols.add(m);
                                break;
                            }
                            case 16:
                                this.updatedAt = input.u();
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                SymbolInfoBatch result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof SymbolInfoBatch) {
                    mergeFromMessage((SymbolInfoBatch) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = InstrumentsFieldTable;
                table.c(SymbolInfoBatch.class, SymbolInfoBatchBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return InstrumentsDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final SymbolInfoBatch DEFAULT_INSTANCE = new SymbolInfoBatch();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        SymbolInfoBatchBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    public static final class SymbolInfo extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public volatile String symbol;
        public volatile String ticker;
        public volatile String description;
        public long digits;
        public volatile String contractSize;
        public long volumeStep;
        public long stopsLevel;
        public volatile String marginInitialBuy;
        public volatile String marginInitialSell;
        public volatile String lotsMin;
        public volatile String lotsMax;
        public volatile String tradeMode;
        public volatile String currencyBase;
        public volatile String currencyProfit;
        public volatile String calcMode;
        public volatile String marginMaintenanceBuy;
        public volatile String marginMaintenanceSell;
        public volatile String tickSize;
        public volatile String marginInitial;
        public byte memoizedIsInitialized;

        public SymbolInfo() {
            this.symbol = "";
            this.ticker = "";
            this.description = "";
            this.digits = 0L;
            this.contractSize = "";
            this.volumeStep = 0L;
            this.stopsLevel = 0L;
            this.marginInitialBuy = "";
            this.marginInitialSell = "";
            this.lotsMin = "";
            this.lotsMax = "";
            this.tradeMode = "";
            this.currencyBase = "";
            this.currencyProfit = "";
            this.calcMode = "";
            this.marginMaintenanceBuy = "";
            this.marginMaintenanceSell = "";
            this.tickSize = "";
            this.marginInitial = "";
            this.memoizedIsInitialized = (byte) -1;
            this.symbol = "";
            this.ticker = "";
            this.description = "";
            this.contractSize = "";
            this.marginInitialBuy = "";
            this.marginInitialSell = "";
            this.lotsMin = "";
            this.lotsMax = "";
            this.tradeMode = "";
            this.currencyBase = "";
            this.currencyProfit = "";
            this.calcMode = "";
            this.marginMaintenanceBuy = "";
            this.marginMaintenanceSell = "";
            this.tickSize = "";
            this.marginInitial = "";
        }

        public SymbolInfo(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                symbol = s;
                return s;
            }
        }

        public final String getTicker() {
            Object ref = ticker;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                ticker = s;
                return s;
            }
        }

        public final String getDescription() {
            Object ref = description;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                description = s;
                return s;
            }
        }

        public final String getContractSize() {
            Object ref = contractSize;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                contractSize = s;
                return s;
            }
        }

        public final String getMarginInitialBuy() {
            Object ref = marginInitialBuy;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                marginInitialBuy = s;
                return s;
            }
        }

        public final String getMarginInitialSell() {
            Object ref = marginInitialSell;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                marginInitialSell = s;
                return s;
            }
        }

        public final String getLotsMin() {
            Object ref = lotsMin;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                lotsMin = s;
                return s;
            }
        }

        public final String getLotsMax() {
            Object ref = lotsMax;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                lotsMax = s;
                return s;
            }
        }

        public final String getTradeMode() {
            Object ref = tradeMode;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                tradeMode = s;
                return s;
            }
        }

        public final String getCurrencyBase() {
            Object ref = currencyBase;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                currencyBase = s;
                return s;
            }
        }

        public final String getCurrencyProfit() {
            Object ref = currencyProfit;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                currencyProfit = s;
                return s;
            }
        }

        public final String getCalcMode() {
            Object ref = calcMode;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                calcMode = s;
                return s;
            }
        }

        public final String getMarginMaintenanceBuy() {
            Object ref = marginMaintenanceBuy;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                marginMaintenanceBuy = s;
                return s;
            }
        }

        public final String getMarginMaintenanceSell() {
            Object ref = marginMaintenanceSell;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                marginMaintenanceSell = s;
                return s;
            }
        }

        public final String getTickSize() {
            Object ref = tickSize;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                tickSize = s;
                return s;
            }
        }

        public final String getMarginInitial() {
            Object ref = marginInitial;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                marginInitial = s;
                return s;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SymbolInfo)) {
                return super.equals(o);
            }
            SymbolInfo other = (SymbolInfo) o;
            if (!getSymbol().equals(other.getSymbol())) {
                return false;
            }
            if (!getTicker().equals(other.getTicker())) {
                return false;
            }
            if (!getDescription().equals(other.getDescription())) {
                return false;
            }
            if (digits != other.digits) {
                return false;
            }
            if (!getContractSize().equals(other.getContractSize())) {
                return false;
            }
            if (volumeStep != other.volumeStep) {
                return false;
            }
            if (stopsLevel != other.stopsLevel) {
                return false;
            }
            if (!getMarginInitialBuy().equals(other.getMarginInitialBuy())) {
                return false;
            }
            if (!getMarginInitialSell().equals(other.getMarginInitialSell())) {
                return false;
            }
            if (!getLotsMin().equals(other.getLotsMin())) {
                return false;
            }
            if (!getLotsMax().equals(other.getLotsMax())) {
                return false;
            }
            if (!getTradeMode().equals(other.getTradeMode())) {
                return false;
            }
            if (!getCurrencyBase().equals(other.getCurrencyBase())) {
                return false;
            }
            if (!getCurrencyProfit().equals(other.getCurrencyProfit())) {
                return false;
            }
            if (!getCalcMode().equals(other.getCalcMode())) {
                return false;
            }
            if (!getMarginMaintenanceBuy().equals(other.getMarginMaintenanceBuy())) {
                return false;
            }
            if (!getMarginMaintenanceSell().equals(other.getMarginMaintenanceSell())) {
                return false;
            }
            if (!getTickSize().equals(other.getTickSize())) {
                return false;
            }
            if (!getMarginInitial().equals(other.getMarginInitial())) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = DescriptorHash.start(SymbolInfoDescriptor, 779, 37, 1, 53);
            hash = ((getSymbol().hashCode() + hash) * 37 + 2) * 53;
            hash = ((getTicker().hashCode() + hash) * 37 + 3) * 53;
            hash = LongFieldHash.mix(((getDescription().hashCode() + hash) * 37 + 4) * 53, 37, 5, 53, digits);
            hash = LongFieldHash.mix(LongFieldHash.mix(((getContractSize().hashCode() + hash) * 37 + 6) * 53,
                    37, 7, 53, volumeStep), 37, 8, 53, stopsLevel);
            hash = ((getMarginInitialBuy().hashCode() + hash) * 37 + 9) * 53;
            hash = ((getMarginInitialSell().hashCode() + hash) * 37 + 10) * 53;
            hash = ((getLotsMin().hashCode() + hash) * 37 + 11) * 53;
            hash = ((getLotsMax().hashCode() + hash) * 37 + 12) * 53;
            hash = ((getTradeMode().hashCode() + hash) * 37 + 13) * 53;
            hash = ((getCurrencyBase().hashCode() + hash) * 37 + 14) * 53;
            hash = ((getCurrencyProfit().hashCode() + hash) * 37 + 15) * 53;
            hash = ((getCalcMode().hashCode() + hash) * 37 + 16) * 53;
            hash = ((getMarginMaintenanceBuy().hashCode() + hash) * 37 + 17) * 53;
            hash = ((getMarginMaintenanceSell().hashCode() + hash) * 37 + 18) * 53;
            hash = ((getTickSize().hashCode() + hash) * 37 + 19) * 53;
            hash = (getMarginInitial().hashCode() + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            if (!com.google.protobuf.M.t(symbol)) {
                com.google.protobuf.M.B(output, 1, symbol);
            }
            if (!com.google.protobuf.M.t(ticker)) {
                com.google.protobuf.M.B(output, 2, ticker);
            }
            if (!com.google.protobuf.M.t(description)) {
                com.google.protobuf.M.B(output, 3, description);
            }
            if (digits != 0) {
                output.writeLong(4, digits);
            }
            if (!com.google.protobuf.M.t(contractSize)) {
                com.google.protobuf.M.B(output, 5, contractSize);
            }
            if (volumeStep != 0) {
                output.writeLong(6, volumeStep);
            }
            if (stopsLevel != 0) {
                output.writeLong(7, stopsLevel);
            }
            if (!com.google.protobuf.M.t(marginInitialBuy)) {
                com.google.protobuf.M.B(output, 8, marginInitialBuy);
            }
            if (!com.google.protobuf.M.t(marginInitialSell)) {
                com.google.protobuf.M.B(output, 9, marginInitialSell);
            }
            if (!com.google.protobuf.M.t(lotsMin)) {
                com.google.protobuf.M.B(output, 10, lotsMin);
            }
            if (!com.google.protobuf.M.t(lotsMax)) {
                com.google.protobuf.M.B(output, 11, lotsMax);
            }
            if (!com.google.protobuf.M.t(tradeMode)) {
                com.google.protobuf.M.B(output, 12, tradeMode);
            }
            if (!com.google.protobuf.M.t(currencyBase)) {
                com.google.protobuf.M.B(output, 13, currencyBase);
            }
            if (!com.google.protobuf.M.t(currencyProfit)) {
                com.google.protobuf.M.B(output, 14, currencyProfit);
            }
            if (!com.google.protobuf.M.t(calcMode)) {
                com.google.protobuf.M.B(output, 15, calcMode);
            }
            if (!com.google.protobuf.M.t(marginMaintenanceBuy)) {
                com.google.protobuf.M.B(output, 16, marginMaintenanceBuy);
            }
            if (!com.google.protobuf.M.t(marginMaintenanceSell)) {
                com.google.protobuf.M.B(output, 17, marginMaintenanceSell);
            }
            if (!com.google.protobuf.M.t(tickSize)) {
                com.google.protobuf.M.B(output, 18, tickSize);
            }
            if (!com.google.protobuf.M.t(marginInitial)) {
                com.google.protobuf.M.B(output, 19, marginInitial);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!com.google.protobuf.M.t(symbol)) {
                size += com.google.protobuf.M.k(1, symbol);
            }
            if (!com.google.protobuf.M.t(ticker)) {
                size += com.google.protobuf.M.k(2, ticker);
            }
            if (!com.google.protobuf.M.t(description)) {
                size += com.google.protobuf.M.k(3, description);
            }
            if (digits != 0) {
                size += CodedOutput.computeLongSize(4, digits);
            }
            if (!com.google.protobuf.M.t(contractSize)) {
                size += com.google.protobuf.M.k(5, contractSize);
            }
            if (volumeStep != 0) {
                size += CodedOutput.computeLongSize(6, volumeStep);
            }
            if (stopsLevel != 0) {
                size += CodedOutput.computeLongSize(7, stopsLevel);
            }
            if (!com.google.protobuf.M.t(marginInitialBuy)) {
                size += com.google.protobuf.M.k(8, marginInitialBuy);
            }
            if (!com.google.protobuf.M.t(marginInitialSell)) {
                size += com.google.protobuf.M.k(9, marginInitialSell);
            }
            if (!com.google.protobuf.M.t(lotsMin)) {
                size += com.google.protobuf.M.k(10, lotsMin);
            }
            if (!com.google.protobuf.M.t(lotsMax)) {
                size += com.google.protobuf.M.k(11, lotsMax);
            }
            if (!com.google.protobuf.M.t(tradeMode)) {
                size += com.google.protobuf.M.k(12, tradeMode);
            }
            if (!com.google.protobuf.M.t(currencyBase)) {
                size += com.google.protobuf.M.k(13, currencyBase);
            }
            if (!com.google.protobuf.M.t(currencyProfit)) {
                size += com.google.protobuf.M.k(14, currencyProfit);
            }
            if (!com.google.protobuf.M.t(calcMode)) {
                size += com.google.protobuf.M.k(15, calcMode);
            }
            if (!com.google.protobuf.M.t(marginMaintenanceBuy)) {
                size += com.google.protobuf.M.k(16, marginMaintenanceBuy);
            }
            if (!com.google.protobuf.M.t(marginMaintenanceSell)) {
                size += com.google.protobuf.M.k(17, marginMaintenanceSell);
            }
            if (!com.google.protobuf.M.t(tickSize)) {
                size += com.google.protobuf.M.k(18, tickSize);
            }
            if (!com.google.protobuf.M.t(marginInitial)) {
                size += com.google.protobuf.M.k(19, marginInitial);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<SymbolInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = SymbolInfoFieldTable;
            table.c(SymbolInfo.class, SymbolInfoBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final SymbolInfoBuilder toBuilder() {
            if (this == SymbolInfo.DEFAULT_INSTANCE) {
                return new SymbolInfoBuilder();
            } else {
                SymbolInfoBuilder builder = new SymbolInfoBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            SymbolInfoBuilder builder = new SymbolInfoBuilder(parent);
            builder.symbol = "";
            builder.ticker = "";
            builder.description = "";
            builder.contractSize = "";
            builder.marginInitialBuy = "";
            builder.marginInitialSell = "";
            builder.lotsMin = "";
            builder.lotsMax = "";
            builder.tradeMode = "";
            builder.currencyBase = "";
            builder.currencyProfit = "";
            builder.calcMode = "";
            builder.marginMaintenanceBuy = "";
            builder.marginMaintenanceSell = "";
            builder.tickSize = "";
            builder.marginInitial = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new SymbolInfo();
        }

        public static final class SymbolInfoBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public long digits;
            public long volumeStep;
            public long stopsLevel;
            public String symbol;
            public String ticker;
            public String description;
            public String contractSize;
            public String marginInitialBuy;
            public String marginInitialSell;
            public String lotsMin;
            public String lotsMax;
            public String tradeMode;
            public String currencyBase;
            public String currencyProfit;
            public String calcMode;
            public String marginMaintenanceBuy;
            public String marginMaintenanceSell;
            public String tickSize;
            public String marginInitial;

            public SymbolInfoBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public SymbolInfoBuilder() {
                this.symbol = "";
                this.ticker = "";
                this.description = "";
                this.contractSize = "";
                this.marginInitialBuy = "";
                this.marginInitialSell = "";
                this.lotsMin = "";
                this.lotsMax = "";
                this.tradeMode = "";
                this.currencyBase = "";
                this.currencyProfit = "";
                this.calcMode = "";
                this.marginMaintenanceBuy = "";
                this.marginMaintenanceSell = "";
                this.tickSize = "";
                this.marginInitial = "";
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof SymbolInfo) {
                    mergeFromMessage((SymbolInfo) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return SymbolInfo.DEFAULT_INSTANCE;
            }

            @Override
            public final SymbolInfo buildPartial() {
                SymbolInfo result = new SymbolInfo(this);
                result.symbol = "";
                result.ticker = "";
                result.description = "";
                result.digits = 0L;
                result.contractSize = "";
                result.volumeStep = 0L;
                result.stopsLevel = 0L;
                result.marginInitialBuy = "";
                result.marginInitialSell = "";
                result.lotsMin = "";
                result.lotsMax = "";
                result.tradeMode = "";
                result.currencyBase = "";
                result.currencyProfit = "";
                result.calcMode = "";
                result.marginMaintenanceBuy = "";
                result.marginMaintenanceSell = "";
                result.tickSize = "";
                result.marginInitial = "";
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0) {
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        result.symbol = symbol;
                    }
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        result.ticker = ticker;
                    }
                    if ((from_bitField0_ & 0x00000004) != 0) {
                        result.description = description;
                    }
                    if ((from_bitField0_ & 0x00000008) != 0) {
                        result.digits = digits;
                    }
                    if ((from_bitField0_ & 0x00000010) != 0) {
                        result.contractSize = contractSize;
                    }
                    if ((from_bitField0_ & 0x00000020) != 0) {
                        result.volumeStep = volumeStep;
                    }
                    if ((from_bitField0_ & 0x00000040) != 0) {
                        result.stopsLevel = stopsLevel;
                    }
                    if ((from_bitField0_ & 0x00000080) != 0) {
                        result.marginInitialBuy = marginInitialBuy;
                    }
                    if ((from_bitField0_ & 0x00000100) != 0) {
                        result.marginInitialSell = marginInitialSell;
                    }
                    if ((from_bitField0_ & 0x00000200) != 0) {
                        result.lotsMin = lotsMin;
                    }
                    if ((from_bitField0_ & 0x00000400) != 0) {
                        result.lotsMax = lotsMax;
                    }
                    if ((from_bitField0_ & 0x00000800) != 0) {
                        result.tradeMode = tradeMode;
                    }
                    if ((from_bitField0_ & 0x00001000) != 0) {
                        result.currencyBase = currencyBase;
                    }
                    if ((from_bitField0_ & 0x00002000) != 0) {
                        result.currencyProfit = currencyProfit;
                    }
                    if ((from_bitField0_ & 0x00004000) != 0) {
                        result.calcMode = calcMode;
                    }
                    if ((from_bitField0_ & 0x00008000) != 0) {
                        result.marginMaintenanceBuy = marginMaintenanceBuy;
                    }
                    if ((from_bitField0_ & 0x00010000) != 0) {
                        result.marginMaintenanceSell = marginMaintenanceSell;
                    }
                    if ((from_bitField0_ & 0x00020000) != 0) {
                        result.tickSize = tickSize;
                    }
                    if ((from_bitField0_ & 0x00040000) != 0) {
                        result.marginInitial = marginInitial;
                    }
                }
                B();
                return result;
            }

            public final void mergeFromMessage(SymbolInfo other) {
                if (other == SymbolInfo.DEFAULT_INSTANCE) return;
                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField0_ |= 0x00000001;
                    C();
                }
                if (!other.getTicker().isEmpty()) {
                    ticker = other.ticker;
                    bitField0_ |= 0x00000002;
                    C();
                }
                if (!other.getDescription().isEmpty()) {
                    description = other.description;
                    bitField0_ |= 0x00000004;
                    C();
                }
                if (other.digits != 0) {
                    digits = other.digits;
                    bitField0_ |= 0x00000008;
                    C();
                }
                if (!other.getContractSize().isEmpty()) {
                    contractSize = other.contractSize;
                    bitField0_ |= 0x00000010;
                    C();
                }
                if (other.volumeStep != 0) {
                    volumeStep = other.volumeStep;
                    bitField0_ |= 0x00000020;
                    C();
                }
                if (other.stopsLevel != 0) {
                    stopsLevel = other.stopsLevel;
                    bitField0_ |= 0x00000040;
                    C();
                }
                if (!other.getMarginInitialBuy().isEmpty()) {
                    marginInitialBuy = other.marginInitialBuy;
                    bitField0_ |= 0x00000080;
                    C();
                }
                if (!other.getMarginInitialSell().isEmpty()) {
                    marginInitialSell = other.marginInitialSell;
                    bitField0_ |= 0x00000100;
                    C();
                }
                if (!other.getLotsMin().isEmpty()) {
                    lotsMin = other.lotsMin;
                    bitField0_ |= 0x00000200;
                    C();
                }
                if (!other.getLotsMax().isEmpty()) {
                    lotsMax = other.lotsMax;
                    bitField0_ |= 0x00000400;
                    C();
                }
                if (!other.getTradeMode().isEmpty()) {
                    tradeMode = other.tradeMode;
                    bitField0_ |= 0x00000800;
                    C();
                }
                if (!other.getCurrencyBase().isEmpty()) {
                    currencyBase = other.currencyBase;
                    bitField0_ |= 0x00001000;
                    C();
                }
                if (!other.getCurrencyProfit().isEmpty()) {
                    currencyProfit = other.currencyProfit;
                    bitField0_ |= 0x00002000;
                    C();
                }
                if (!other.getCalcMode().isEmpty()) {
                    calcMode = other.calcMode;
                    bitField0_ |= 0x00004000;
                    C();
                }
                if (!other.getMarginMaintenanceBuy().isEmpty()) {
                    marginMaintenanceBuy = other.marginMaintenanceBuy;
                    bitField0_ |= 0x00008000;
                    C();
                }
                if (!other.getMarginMaintenanceSell().isEmpty()) {
                    marginMaintenanceSell = other.marginMaintenanceSell;
                    bitField0_ |= 0x00010000;
                    C();
                }
                if (!other.getTickSize().isEmpty()) {
                    tickSize = other.tickSize;
                    bitField0_ |= 0x00020000;
                    C();
                }
                if (!other.getMarginInitial().isEmpty()) {
                    marginInitial = other.marginInitial;
                    bitField0_ |= 0x00040000;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.symbol = input.E();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                this.ticker = input.E();
                                bitField0_ |= 0x00000002;
                                break;
                            case 26:
                                this.description = input.E();
                                bitField0_ |= 0x00000004;
                                break;
                            case 32:
                                this.digits = input.u();
                                bitField0_ |= 0x00000008;
                                break;
                            case 42:
                                this.contractSize = input.E();
                                bitField0_ |= 0x00000010;
                                break;
                            case 48:
                                this.volumeStep = input.u();
                                bitField0_ |= 0x00000020;
                                break;
                            case 56:
                                this.stopsLevel = input.u();
                                bitField0_ |= 0x00000040;
                                break;
                            case 66:
                                this.marginInitialBuy = input.E();
                                bitField0_ |= 0x00000080;
                                break;
                            case 74:
                                this.marginInitialSell = input.E();
                                bitField0_ |= 0x00000100;
                                break;
                            case 82:
                                this.lotsMin = input.E();
                                bitField0_ |= 0x00000200;
                                break;
                            case 90:
                                this.lotsMax = input.E();
                                bitField0_ |= 0x00000400;
                                break;
                            case 98:
                                this.tradeMode = input.E();
                                bitField0_ |= 0x00000800;
                                break;
                            case 106:
                                this.currencyBase = input.E();
                                bitField0_ |= 0x00001000;
                                break;
                            case 114:
                                this.currencyProfit = input.E();
                                bitField0_ |= 0x00002000;
                                break;
                            case 122:
                                this.calcMode = input.E();
                                bitField0_ |= 0x00004000;
                                break;
                            case 130:
                                this.marginMaintenanceBuy = input.E();
                                bitField0_ |= 0x00008000;
                                break;
                            case 138:
                                this.marginMaintenanceSell = input.E();
                                bitField0_ |= 0x00010000;
                                break;
                            case 146:
                                this.tickSize = input.E();
                                bitField0_ |= 0x00020000;
                                break;
                            case 154:
                                this.marginInitial = input.E();
                                bitField0_ |= 0x00040000;
                                break;
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                SymbolInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof SymbolInfo) {
                    mergeFromMessage((SymbolInfo) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = SymbolInfoFieldTable;
                table.c(SymbolInfo.class, SymbolInfoBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return SymbolInfoDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final SymbolInfo DEFAULT_INSTANCE = new SymbolInfo();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        SymbolInfoBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    public static final class InstrumentBatch extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public long updatedAt;
        public byte memoizedIsInitialized;
        public List<InstrumentList> instruments;

        public InstrumentBatch() {
            this.updatedAt = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.instruments = Collections.emptyList();
        }

        public InstrumentBatch(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public final List<InstrumentList> getInstruments() {
            return instruments;
        }

        public final long getUpdatedAt() {
            return updatedAt;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof InstrumentBatch)) {
                return super.equals(o);
            }
            InstrumentBatch other = (InstrumentBatch) o;
            if (!instruments.equals(other.instruments)) {
                return false;
            }
            if (updatedAt != other.updatedAt) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = InstrumentsCacheDescriptor.hashCode() + 779;
            hash = FieldNumberHash.mix(instruments.size() > 0
                    ? FieldNumberHash.mix(hash, 37, 1, 53) + instruments.hashCode() : hash, 37, 2, 53);
            hash = (com.google.protobuf.Q.c(updatedAt) + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            for (int i = 0; i < instruments.size(); i++) {
                output.writeMessage(1, instruments.get(i));
            }
            if (updatedAt != 0) {
                output.writeLong(2, updatedAt);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < instruments.size(); i++) {
                size += CodedOutput.computeMessageSize(1, instruments.get(i));
            }
            if (updatedAt != 0) {
                size += CodedOutput.computeLongSize(2, updatedAt);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<InstrumentBatch> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = InstrumentsCacheFieldTable;
            table.c(InstrumentBatch.class, InstrumentBatchBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final InstrumentBatchBuilder toBuilder() {
            if (this == InstrumentBatch.DEFAULT_INSTANCE) {
                return new InstrumentBatchBuilder();
            } else {
                InstrumentBatchBuilder builder = new InstrumentBatchBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            InstrumentBatchBuilder builder = new InstrumentBatchBuilder(parent);
            builder.instruments = Collections.emptyList();
            return builder;
        }

        @Override
        public final Object w() {
            return new InstrumentBatch();
        }

        public static final class InstrumentBatchBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public long updatedAt;
            public List<InstrumentList> instruments;

            public InstrumentBatchBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public InstrumentBatchBuilder() {
                this.instruments = Collections.emptyList();
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof InstrumentBatch) {
                    mergeFromMessage((InstrumentBatch) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return InstrumentBatch.DEFAULT_INSTANCE;
            }

            @Override
            public final InstrumentBatch buildPartial() {
                InstrumentBatch result = new InstrumentBatch(this);
                result.updatedAt = 0L;
                result.memoizedIsInitialized = -1;
                if (((bitField0_ & 0x00000001) != 0)) {
                    instruments = Collections.unmodifiableList(instruments);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.instruments = instruments;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000002) != 0) {
                    result.updatedAt = updatedAt;
                }
                B();
                return result;
            }

            public final void mergeFromMessage(InstrumentBatch other) {
                if (other == InstrumentBatch.DEFAULT_INSTANCE) return;
                if (!other.instruments.isEmpty()) {
                    if (instruments.isEmpty()) {
                        instruments = other.instruments;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        if ((bitField0_ & 0x00000001) == 0) {
                            instruments = new ArrayList<>(instruments);
                            bitField0_ |= 0x00000001;
                        }
                        instruments.addAll(other.instruments);
                    }
                    C();
                }
                if (other.updatedAt != 0) {
                    updatedAt = other.updatedAt;
                    bitField0_ |= 0x00000002;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                InstrumentList m = (InstrumentList) input.v(InstrumentList.PARSER, extensionRegistry);
                                if ((bitField0_ & 0x00000001) == 0) {
                                    instruments = new ArrayList<>(instruments);
                                    bitField0_ |= 0x00000001;
                                }
                                instruments.add(m);
                                break;
                            }
                            case 16:
                                this.updatedAt = input.u();
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                InstrumentBatch result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof InstrumentBatch) {
                    mergeFromMessage((InstrumentBatch) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = InstrumentsCacheFieldTable;
                table.c(InstrumentBatch.class, InstrumentBatchBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return InstrumentsCacheDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final InstrumentBatch DEFAULT_INSTANCE = new InstrumentBatch();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        InstrumentBatchBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    public static final class InstrumentList extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public volatile String symbol;
        public byte memoizedIsInitialized;
        public List<ServerAccount> instruments;

        public InstrumentList() {
            this.symbol = "";
            this.memoizedIsInitialized = (byte) -1;
            this.symbol = "";
            this.instruments = Collections.emptyList();
        }

        public InstrumentList(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                symbol = s;
                return s;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof InstrumentList)) {
                return super.equals(o);
            }
            InstrumentList other = (InstrumentList) o;
            if (!getSymbol().equals(other.getSymbol())) {
                return false;
            }
            if (!instruments.equals(other.instruments)) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = DescriptorHash.start(SymbolSessionsDescriptor, 779, 37, 1, 53);
            hash = getSymbol().hashCode() + hash;
            if (instruments.size() > 0) {
                hash = instruments.hashCode() + FieldNumberHash.mix(hash, 37, 20, 53);
            }
            hash = hash * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            if (!com.google.protobuf.M.t(symbol)) {
                com.google.protobuf.M.B(output, 1, symbol);
            }
            for (int i = 0; i < instruments.size(); i++) {
                output.writeMessage(20, instruments.get(i));
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!com.google.protobuf.M.t(symbol)) {
                size += com.google.protobuf.M.k(1, symbol);
            }
            for (int i = 0; i < instruments.size(); i++) {
                size += CodedOutput.computeMessageSize(20, instruments.get(i));
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<InstrumentList> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = SymbolSessionsFieldTable;
            table.c(InstrumentList.class, InstrumentListBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final InstrumentListBuilder toBuilder() {
            if (this == InstrumentList.DEFAULT_INSTANCE) {
                return new InstrumentListBuilder();
            } else {
                InstrumentListBuilder builder = new InstrumentListBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            InstrumentListBuilder builder = new InstrumentListBuilder(parent);
            builder.symbol = "";
            builder.instruments = Collections.emptyList();
            return builder;
        }

        @Override
        public final Object w() {
            return new InstrumentList();
        }

        public static final class InstrumentListBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public String symbol;
            public List<ServerAccount> instruments;

            public InstrumentListBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public InstrumentListBuilder() {
                this.symbol = "";
                this.instruments = Collections.emptyList();
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof InstrumentList) {
                    mergeFromMessage((InstrumentList) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return InstrumentList.DEFAULT_INSTANCE;
            }

            @Override
            public final InstrumentList buildPartial() {
                InstrumentList result = new InstrumentList(this);
                result.symbol = "";
                result.memoizedIsInitialized = -1;
                if (((bitField0_ & 0x00000002) != 0)) {
                    instruments = Collections.unmodifiableList(instruments);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.instruments = instruments;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000001) != 0) {
                    result.symbol = symbol;
                }
                B();
                return result;
            }

            public final void mergeFromMessage(InstrumentList other) {
                if (other == InstrumentList.DEFAULT_INSTANCE) return;
                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField0_ |= 0x00000001;
                    C();
                }
                if (!other.instruments.isEmpty()) {
                    if (instruments.isEmpty()) {
                        instruments = other.instruments;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        if ((bitField0_ & 0x00000002) == 0) {
                            instruments = new ArrayList<>(instruments);
                            bitField0_ |= 0x00000002;
                        }
                        instruments.addAll(other.instruments);
                    }
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.symbol = input.E();
                                bitField0_ |= 0x00000001;
                                break;
                            case 162: {
                                ServerAccount m = (ServerAccount) input.v(ServerAccount.PARSER, extensionRegistry);
                                if ((bitField0_ & 0x00000002) == 0) {
                                    instruments = new ArrayList<>(instruments);
                                    bitField0_ |= 0x00000002;
                                }
                                instruments.add(m);
                                break;
                            }
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                InstrumentList result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof InstrumentList) {
                    mergeFromMessage((InstrumentList) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = SymbolSessionsFieldTable;
                table.c(InstrumentList.class, InstrumentListBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return SymbolSessionsDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final InstrumentList DEFAULT_INSTANCE = new InstrumentList();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        InstrumentListBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    public static final class ServerAccount extends
            com.google.protobuf.M
            implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public volatile String serverId;
        public volatile String accountGroup;
        public byte memoizedIsInitialized;

        public ServerAccount() {
            this.serverId = "";
            this.accountGroup = "";
            this.memoizedIsInitialized = (byte) -1;
            this.serverId = "";
            this.accountGroup = "";
        }

        public ServerAccount(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public final String getServerId() {
            Object ref = serverId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                serverId = s;
                return s;
            }
        }

        public final String getAccountGroup() {
            Object ref = accountGroup;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                StringConverter converter = (StringConverter) ref;
                String s = converter.toStringUtf8();
                accountGroup = s;
                return s;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ServerAccount)) {
                return super.equals(o);
            }
            ServerAccount other = (ServerAccount) o;
            if (!getServerId().equals(other.getServerId())) {
                return false;
            }
            if (!getAccountGroup().equals(other.getAccountGroup())) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = DescriptorHash.start(OpenCloseDescriptor, 779, 37, 1, 53);
            hash = ((getServerId().hashCode() + hash) * 37 + 2) * 53;
            hash = (getAccountGroup().hashCode() + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            if (!com.google.protobuf.M.t(serverId)) {
                com.google.protobuf.M.B(output, 1, serverId);
            }
            if (!com.google.protobuf.M.t(accountGroup)) {
                com.google.protobuf.M.B(output, 2, accountGroup);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!com.google.protobuf.M.t(serverId)) {
                size += com.google.protobuf.M.k(1, serverId);
            }
            if (!com.google.protobuf.M.t(accountGroup)) {
                size += com.google.protobuf.M.k(2, accountGroup);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageParser<ServerAccount> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = OpenCloseFieldTable;
            table.c(ServerAccount.class, ServerAccountBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final ServerAccountBuilder toBuilder() {
            if (this == ServerAccount.DEFAULT_INSTANCE) {
                return new ServerAccountBuilder();
            } else {
                ServerAccountBuilder builder = new ServerAccountBuilder();
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            ServerAccountBuilder builder = new ServerAccountBuilder(parent);
            builder.serverId = "";
            builder.accountGroup = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new ServerAccount();
        }

        public static final class ServerAccountBuilder extends
                com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

            public int bitField0_;
            public String serverId;
            public String accountGroup;

            public ServerAccountBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            public ServerAccountBuilder() {
                this.serverId = "";
                this.accountGroup = "";
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof ServerAccount) {
                    mergeFromMessage((ServerAccount) other);
                    return this;
                } else {
                    super.k_4(other);
                    return this;
                }
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return ServerAccount.DEFAULT_INSTANCE;
            }

            @Override
            public final ServerAccount buildPartial() {
                ServerAccount result = new ServerAccount(this);
                result.serverId = "";
                result.accountGroup = "";
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0) {
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        result.serverId = serverId;
                    }
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        result.accountGroup = accountGroup;
                    }
                }
                B();
                return result;
            }

            public final void mergeFromMessage(ServerAccount other) {
                if (other == ServerAccount.DEFAULT_INSTANCE) return;
                if (!other.getServerId().isEmpty()) {
                    serverId = other.serverId;
                    bitField0_ |= 0x00000001;
                    C();
                }
                if (!other.getAccountGroup().isEmpty()) {
                    accountGroup = other.accountGroup;
                    bitField0_ |= 0x00000002;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.serverId = input.E();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                this.accountGroup = input.E();
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                if (!g().h(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                ServerAccount result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof ServerAccount) {
                    mergeFromMessage((ServerAccount) other);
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
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = OpenCloseFieldTable;
                table.c(ServerAccount.class, ServerAccountBuilder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return OpenCloseDescriptor;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        public static final ServerAccount DEFAULT_INSTANCE = new ServerAccount();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.c PARSER =
                new com.google.protobuf.c() {
                    @Override
                    public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                            throws com.google.protobuf.S {
                        ServerAccountBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.S e) {
                            builder.buildPartial();
                            throw e;
                        } catch (WrappedIOException e) {
                            com.google.protobuf.S s = e.toProtocolException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            com.google.protobuf.S s = new com.google.protobuf.S(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

}
