package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 市场数据相关的 Protobuf 消息定义
 */
public final class MarketDataProto {
    /**
     * K线周期枚举
     */
    public enum CandlestickInterval implements com.google.protobuf.p0 {
        MIN1(0),
        MIN5(1),
        MIN15(2),
        MIN30(3),
        HR1(4),
        HR4(5),
        W1(6),
        M1(7),
        D1(8),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        CandlestickInterval(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

    /**
     * 比较结果枚举
     */
    public enum CompareResult implements com.google.protobuf.p0 {
        LT(0),
        EQ(1),
        GT(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        CompareResult(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        public static CompareResult forNumber(int value) {
            switch (value) {
                case 0: return LT;
                case 1: return EQ;
                case 2: return GT;
                default: return null;
            }
        }
    }

    /**
     * K线请求消息
     */
    public static final class CandlestickRequest extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public int interval = 0;

        public volatile Object symbol = "";

        public long offset = 0L;

        public long limit = 0L;

        public byte memoizedIsInitialized = -1;

        public CandlestickRequest(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public CandlestickRequest() {
            interval = 0;
            symbol = "";
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.candlestickRequestAccessors;
            accessors.c(CandlestickRequest.class, CandlestickRequestBuilder.class);
            return accessors;
        }

        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                WG bs = (WG) ref;
                String s = bs.F();
                symbol = s;
                return s;
            }
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            if (interval != CandlestickInterval.MIN1.getNumber()) {
                output.L1(1, interval);
            }
            if (!com.google.protobuf.M.t(symbol)) {
                com.google.protobuf.M.B(output, 2, symbol);
            }
            if (offset != 0L) {
                output.Z1(3, offset);
            }
            if (limit != 0L) {
                output.Z1(4, limit);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (interval != CandlestickInterval.MIN1.getNumber()) {
                size += sY.c1(1, interval);
            }
            if (!com.google.protobuf.M.t(symbol)) {
                size += com.google.protobuf.M.k(2, symbol);
            }
            if (offset != 0L) {
                size += sY.j1(3, offset);
            }
            if (limit != 0L) {
                size += sY.j1(4, limit);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof CandlestickRequest)) return super.equals(obj);

            CandlestickRequest other = (CandlestickRequest) obj;
            if (interval != other.interval) return false;
            if (!getSymbol().equals(other.getSymbol())) return false;
            if (offset != other.offset) return false;
            if (limit != other.limit) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = ((HashUtil.seed(MarketDataProto.candlestickRequestDescriptor, 779, 37, 1, 53) + interval) * 37 + 2) * 53;
            hash = LongHashUtil.addLongField(((getSymbol().hashCode() + hash) * 37 + 3) * 53, 37, 4, 53, offset);
            hash = com.google.protobuf.Q.c(limit) + hash;
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<CandlestickRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            CandlestickRequestBuilder builder = new CandlestickRequestBuilder(parent);
            builder.interval = 0;
            builder.symbol = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new CandlestickRequest();
        }

        @Override
        public final CandlestickRequestBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new CandlestickRequestBuilder();
            }
            CandlestickRequestBuilder builder = new CandlestickRequestBuilder();
            builder.mergeFromRequest(this);
            return builder;
        }

        /**
         * CandlestickRequest 构建器
         */
        public static final class CandlestickRequestBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public int interval = 0;
            public Object symbol = "";
            public long offset;
            public long limit;
            public int bitField;

            public CandlestickRequestBuilder() {}

            public CandlestickRequestBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.candlestickRequestAccessors;
                accessors.c(CandlestickRequest.class, CandlestickRequestBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof CandlestickRequest) {
                    mergeFromRequest((CandlestickRequest) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.candlestickRequestDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return CandlestickRequest.DEFAULT_INSTANCE;
            }

            @Override
            public final CandlestickRequest buildPartial() {
                CandlestickRequest result = new CandlestickRequest(this);
                result.interval = 0;
                result.symbol = "";
                result.offset = 0L;
                result.limit = 0L;
                result.memoizedIsInitialized = -1;

                if (bitField != 0) {
                    if ((bitField & 1) != 0) {
                        result.interval = interval;
                    }
                    if ((bitField & 2) != 0) {
                        result.symbol = symbol;
                    }
                    if ((bitField & 4) != 0) {
                        result.offset = offset;
                    }
                    if ((bitField & 8) != 0) {
                        result.limit = limit;
                    }
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                CandlestickRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    interval = input.o();
                                    bitField |= 1;
                                    break;
                                case 18:
                                    symbol = input.E();
                                    bitField |= 2;
                                    break;
                                case 24:
                                    offset = input.u();
                                    bitField |= 4;
                                    break;
                                case 32:
                                    limit = input.u();
                                    bitField |= 8;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromRequest(CandlestickRequest other) {
                if (other == CandlestickRequest.DEFAULT_INSTANCE) return;

                if (other.interval != 0) {
                    interval = other.interval;
                    bitField |= 1;
                    C();
                }
                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField |= 2;
                    C();
                }
                if (other.offset != 0L) {
                    offset = other.offset;
                    bitField |= 4;
                    C();
                }
                if (other.limit != 0L) {
                    limit = other.limit;
                    bitField |= 8;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof CandlestickRequest) {
                    mergeFromRequest((CandlestickRequest) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        public static final CandlestickRequest DEFAULT_INSTANCE = new CandlestickRequest();

        public static final n62<CandlestickRequest> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                CandlestickRequestBuilder builder = CandlestickRequest.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * 行情历史K线数据消息
     */
    public static final class QuoteHistoryCandlesticks extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public List<OhlcBar> bars;

        public long nextOffset = 0L;

        public byte memoizedIsInitialized = -1;

        public QuoteHistoryCandlesticks(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public QuoteHistoryCandlesticks() {
            bars = Collections.emptyList();
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.quoteHistoryCandlesticksAccessors;
            accessors.c(QuoteHistoryCandlesticks.class, QuoteHistoryCandlesticksBuilder.class);
            return accessors;
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            for (int i = 0; i < bars.size(); i++) {
                output.N1(1, bars.get(i));
            }
            if (nextOffset != 0L) {
                output.Z1(2, nextOffset);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < bars.size(); i++) {
                size += sY.l1(1, bars.get(i));
            }
            if (nextOffset != 0L) {
                size += sY.j1(2, nextOffset);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof QuoteHistoryCandlesticks)) return super.equals(obj);

            QuoteHistoryCandlesticks other = (QuoteHistoryCandlesticks) obj;
            if (!bars.equals(other.bars)) return false;
            if (nextOffset != other.nextOffset) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.quoteHistoryCandlesticksDescriptor.hashCode();
            if (bars.size() > 0) {
                hash = FieldHashUtil.beginField(hash, 37, 1, 53) + bars.hashCode();
            }
            hash = FieldHashUtil.beginField(hash, 37, 2, 53);
            hash = com.google.protobuf.Q.c(nextOffset) + hash;
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<QuoteHistoryCandlesticks> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            QuoteHistoryCandlesticksBuilder builder = new QuoteHistoryCandlesticksBuilder(parent);
            builder.bars = Collections.emptyList();
            return builder;
        }

        @Override
        public final Object w() {
            return new QuoteHistoryCandlesticks();
        }

        @Override
        public final QuoteHistoryCandlesticksBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new QuoteHistoryCandlesticksBuilder();
            }
            QuoteHistoryCandlesticksBuilder builder = new QuoteHistoryCandlesticksBuilder();
            builder.mergeFromHistory(this);
            return builder;
        }

        /**
         * QuoteHistoryCandlesticks 构建器
         */
        public static final class QuoteHistoryCandlesticksBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public List<OhlcBar> bars = Collections.emptyList();
            public long nextOffset;
            public int bitField;

            public QuoteHistoryCandlesticksBuilder() {}

            public QuoteHistoryCandlesticksBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.quoteHistoryCandlesticksAccessors;
                accessors.c(QuoteHistoryCandlesticks.class, QuoteHistoryCandlesticksBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof QuoteHistoryCandlesticks) {
                    mergeFromHistory((QuoteHistoryCandlesticks) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.quoteHistoryCandlesticksDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return QuoteHistoryCandlesticks.DEFAULT_INSTANCE;
            }

            @Override
            public final QuoteHistoryCandlesticks buildPartial() {
                QuoteHistoryCandlesticks result = new QuoteHistoryCandlesticks(this);
                result.nextOffset = 0L;
                result.memoizedIsInitialized = -1;

                if ((bitField & 1) != 0) {
                    bars = Collections.unmodifiableList(bars);
                    bitField = bitField & -2;
                }
                result.bars = bars;

                if (bitField != 0) {
                    if ((bitField & 2) != 0) {
                        result.nextOffset = nextOffset;
                    }
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                QuoteHistoryCandlesticks result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    OhlcBar bar = input.v(OhlcBar.PARSER, extensionRegistry);
                                    if ((bitField & 1) == 0) {
                                        bars = new ArrayList<>(bars);
                                        bitField = bitField | 1;
                                    }
                                    bars.add(bar);
                                    break;
                                case 16:
                                    nextOffset = input.u();
                                    bitField |= 2;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromHistory(QuoteHistoryCandlesticks other) {
                if (other == QuoteHistoryCandlesticks.DEFAULT_INSTANCE) return;

                if (!other.bars.isEmpty()) {
                    if (bars.isEmpty()) {
                        bars = other.bars;
                        bitField = bitField & -2;
                    } else {
                        if ((bitField & 1) == 0) {
                            bars = new ArrayList<>(bars);
                            bitField = bitField | 1;
                        }
                        bars.addAll(other.bars);
                    }
                    C();
                }

                if (other.nextOffset != 0L) {
                    nextOffset = other.nextOffset;
                    bitField |= 2;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof QuoteHistoryCandlesticks) {
                    mergeFromHistory((QuoteHistoryCandlesticks) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        public static final QuoteHistoryCandlesticks DEFAULT_INSTANCE = new QuoteHistoryCandlesticks();

        public static final n62<QuoteHistoryCandlesticks> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                QuoteHistoryCandlesticksBuilder builder = QuoteHistoryCandlesticks.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * OHLC数据消息
     */
    public static final class OhlcBar extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public long timestamp = 0L;

        public double open = 0.0;

        public double close = 0.0;

        public double high = 0.0;

        public double low = 0.0;

        public byte memoizedIsInitialized = -1;

        public OhlcBar(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public OhlcBar() {
            timestamp = 0L;
            open = 0.0;
            close = 0.0;
            high = 0.0;
            low = 0.0;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.ohlcBarAccessors;
            accessors.c(OhlcBar.class, OhlcBarBuilder.class);
            return accessors;
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            if (timestamp != 0L) {
                output.Z1(1, timestamp);
            }
            if (Double.doubleToRawLongBits(open) != 0L) {
                output.F1(3, open);
            }
            if (Double.doubleToRawLongBits(close) != 0L) {
                output.F1(4, close);
            }
            if (Double.doubleToRawLongBits(high) != 0L) {
                output.F1(5, high);
            }
            if (Double.doubleToRawLongBits(low) != 0L) {
                output.F1(6, low);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (timestamp != 0L) {
                size += sY.j1(1, timestamp);
            }
            if (Double.doubleToRawLongBits(open) != 0L) {
                size += sY.b1(3);
            }
            if (Double.doubleToRawLongBits(close) != 0L) {
                size += sY.b1(4);
            }
            if (Double.doubleToRawLongBits(high) != 0L) {
                size += sY.b1(5);
            }
            if (Double.doubleToRawLongBits(low) != 0L) {
                size += sY.b1(6);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof OhlcBar)) return super.equals(obj);

            OhlcBar other = (OhlcBar) obj;
            if (timestamp != other.timestamp) return false;
            if (Double.doubleToLongBits(open) != Double.doubleToLongBits(other.open)) return false;
            if (Double.doubleToLongBits(close) != Double.doubleToLongBits(other.close)) return false;
            if (Double.doubleToLongBits(high) != Double.doubleToLongBits(other.high)) return false;
            if (Double.doubleToLongBits(low) != Double.doubleToLongBits(other.low)) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = LongHashUtil.addLongField(HashUtil.seed(MarketDataProto.ohlcBarDescriptor, 779, 37, 1, 53), 37, 3, 53, timestamp);
            hash = ((com.google.protobuf.Q.c(Double.doubleToLongBits(open)) + hash) * 37 + 4) * 53;
            hash = ((com.google.protobuf.Q.c(Double.doubleToLongBits(close)) + hash) * 37 + 5) * 53;
            hash = ((com.google.protobuf.Q.c(Double.doubleToLongBits(high)) + hash) * 37 + 6) * 53;
            hash = com.google.protobuf.Q.c(Double.doubleToLongBits(low)) + hash;
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<OhlcBar> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            return new OhlcBarBuilder(parent);
        }

        @Override
        public final Object w() {
            return new OhlcBar();
        }

        @Override
        public final OhlcBarBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new OhlcBarBuilder();
            }
            OhlcBarBuilder builder = new OhlcBarBuilder();
            builder.mergeFromOhlc(this);
            return builder;
        }

        /**
         * OhlcBar 构建器
         */
        public static final class OhlcBarBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public long timestamp;
            public double open;
            public double close;
            public double high;
            public double low;
            public int bitField;

            public OhlcBarBuilder() {}

            public OhlcBarBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.ohlcBarAccessors;
                accessors.c(OhlcBar.class, OhlcBarBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof OhlcBar) {
                    mergeFromOhlc((OhlcBar) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.ohlcBarDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return OhlcBar.DEFAULT_INSTANCE;
            }

            @Override
            public final OhlcBar buildPartial() {
                OhlcBar result = new OhlcBar(this);
                result.timestamp = 0L;
                result.open = 0.0;
                result.close = 0.0;
                result.high = 0.0;
                result.low = 0.0;
                result.memoizedIsInitialized = -1;

                if (bitField != 0) {
                    if ((bitField & 1) != 0) {
                        result.timestamp = timestamp;
                    }
                    if ((bitField & 2) != 0) {
                        result.open = open;
                    }
                    if ((bitField & 4) != 0) {
                        result.close = close;
                    }
                    if ((bitField & 8) != 0) {
                        result.high = high;
                    }
                    if ((bitField & 16) != 0) {
                        result.low = low;
                    }
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                OhlcBar result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    timestamp = input.u();
                                    bitField |= 1;
                                    break;
                                case 25:
                                    open = input.n();
                                    bitField |= 2;
                                    break;
                                case 33:
                                    close = input.n();
                                    bitField |= 4;
                                    break;
                                case 41:
                                    high = input.n();
                                    bitField |= 8;
                                    break;
                                case 49:
                                    low = input.n();
                                    bitField |= 16;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromOhlc(OhlcBar other) {
                if (other == OhlcBar.DEFAULT_INSTANCE) return;

                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
                    bitField |= 1;
                    C();
                }
                if (other.open != 0.0) {
                    open = other.open;
                    bitField |= 2;
                    C();
                }
                if (other.close != 0.0) {
                    close = other.close;
                    bitField |= 4;
                    C();
                }
                if (other.high != 0.0) {
                    high = other.high;
                    bitField |= 8;
                    C();
                }
                if (other.low != 0.0) {
                    low = other.low;
                    bitField |= 16;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof OhlcBar) {
                    mergeFromOhlc((OhlcBar) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        public static final OhlcBar DEFAULT_INSTANCE = new OhlcBar();

        public static final n62<OhlcBar> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                OhlcBarBuilder builder = OhlcBar.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * 符号引用消息
     */
    public static final class SymbolRef extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public volatile Object symbol = "";

        public long serverId = 0L;

        public byte memoizedIsInitialized = -1;

        public SymbolRef(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public SymbolRef() {
            symbol = "";
            serverId = 0L;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.symbolRefAccessors;
            accessors.c(SymbolRef.class, SymbolRefBuilder.class);
            return accessors;
        }

        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                WG bs = (WG) ref;
                String s = bs.F();
                symbol = s;
                return s;
            }
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            if (!com.google.protobuf.M.t(symbol)) {
                com.google.protobuf.M.B(output, 1, symbol);
            }
            if (serverId != 0L) {
                output.Z1(2, serverId);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (!com.google.protobuf.M.t(symbol)) {
                size += com.google.protobuf.M.k(1, symbol);
            }
            if (serverId != 0L) {
                size += sY.j1(2, serverId);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof SymbolRef)) return super.equals(obj);

            SymbolRef other = (SymbolRef) obj;
            if (!getSymbol().equals(other.getSymbol())) return false;
            if (serverId != other.serverId) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = HashUtil.seed(MarketDataProto.symbolRefDescriptor, 779, 37, 1, 53);
            hash = ((getSymbol().hashCode() + hash) * 37 + 2) * 53;
            hash = com.google.protobuf.Q.c(serverId) + hash;
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<SymbolRef> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            SymbolRefBuilder builder = new SymbolRefBuilder(parent);
            builder.symbol = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new SymbolRef();
        }

        @Override
        public final SymbolRefBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new SymbolRefBuilder();
            }
            SymbolRefBuilder builder = new SymbolRefBuilder();
            builder.mergeFromSymbolRef(this);
            return builder;
        }

        /**
         * SymbolRef 构建器
         */
        public static final class SymbolRefBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public Object symbol = "";
            public long serverId;
            public int bitField;

            public SymbolRefBuilder() {}

            public SymbolRefBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.symbolRefAccessors;
                accessors.c(SymbolRef.class, SymbolRefBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof SymbolRef) {
                    mergeFromSymbolRef((SymbolRef) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.symbolRefDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return SymbolRef.DEFAULT_INSTANCE;
            }

            @Override
            public final SymbolRef buildPartial() {
                SymbolRef result = new SymbolRef(this);
                result.symbol = "";
                result.serverId = 0L;
                result.memoizedIsInitialized = -1;

                if (bitField != 0) {
                    if ((bitField & 1) != 0) {
                        result.symbol = symbol;
                    }
                    if ((bitField & 2) != 0) {
                        result.serverId = serverId;
                    }
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                SymbolRef result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    symbol = input.E();
                                    bitField |= 1;
                                    break;
                                case 16:
                                    serverId = input.u();
                                    bitField |= 2;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromSymbolRef(SymbolRef other) {
                if (other == SymbolRef.DEFAULT_INSTANCE) return;

                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField |= 1;
                    C();
                }
                if (other.serverId != 0L) {
                    serverId = other.serverId;
                    bitField |= 2;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof SymbolRef) {
                    mergeFromSymbolRef((SymbolRef) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        public static final SymbolRef DEFAULT_INSTANCE = new SymbolRef();

        public static final n62<SymbolRef> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                SymbolRefBuilder builder = SymbolRef.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * Candlesticks 消息
     */
    public static final class Candlesticks extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public CandlestickSeries min5;

        public CandlestickSeries min60;

        public CandlestickSeries extra;

        public byte memoizedIsInitialized = -1;

        public Candlesticks(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public Candlesticks() {
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.candlesticksAccessors;
            accessors.c(Candlesticks.class, CandlesticksBuilder.class);
            return accessors;
        }

        public final CandlestickSeries getMin5() {
            return min5 == null ? CandlestickSeries.DEFAULT_INSTANCE : min5;
        }

        public final CandlestickSeries getMin60() {
            return min60 == null ? CandlestickSeries.DEFAULT_INSTANCE : min60;
        }

        public final CandlestickSeries getExtra() {
            return extra == null ? CandlestickSeries.DEFAULT_INSTANCE : extra;
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            if (min5 != null) {
                output.N1(1, getMin5());
            }
            if (min60 != null) {
                output.N1(2, getMin60());
            }
            if (extra != null) {
                output.N1(3, getExtra());
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (min5 != null) {
                size += sY.l1(1, getMin5());
            }
            if (min60 != null) {
                size += sY.l1(2, getMin60());
            }
            if (extra != null) {
                size += sY.l1(3, getExtra());
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Candlesticks)) return super.equals(obj);

            Candlesticks other = (Candlesticks) obj;
            if (min5 != null != (other.min5 != null)) return false;
            if (min5 != null && !getMin5().equals(other.getMin5())) return false;
            if (min60 != null != (other.min60 != null)) return false;
            if (min60 != null && !getMin60().equals(other.getMin60())) return false;
            if (extra != null != (other.extra != null)) return false;
            if (extra != null && !getExtra().equals(other.getExtra())) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.candlesticksDescriptor.hashCode();
            if (min5 != null) {
                hash = FieldHashUtil.beginField(hash, 37, 1, 53) + getMin5().hashCode();
            }
            if (min60 != null) {
                hash = FieldHashUtil.beginField(hash, 37, 2, 53) + getMin60().hashCode();
            }
            if (extra != null) {
                hash = FieldHashUtil.beginField(hash, 37, 3, 53) + getExtra().hashCode();
            }
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<Candlesticks> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            return new CandlesticksBuilder(parent);
        }

        @Override
        public final Object w() {
            return new Candlesticks();
        }

        @Override
        public final CandlesticksBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new CandlesticksBuilder();
            }
            CandlesticksBuilder builder = new CandlesticksBuilder();
            builder.mergeFromCandlesticks(this);
            return builder;
        }

        /**
         * Candlesticks 构建器
         */
        public static final class CandlesticksBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public int bitField;
            public CandlestickSeries min5;
            public com.google.protobuf.u0<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, Object> min5Builder;
            public CandlestickSeries min60;
            public com.google.protobuf.u0<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, Object> min60Builder;
            public CandlestickSeries extra;
            public com.google.protobuf.u0<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, Object> extraBuilder;

            public CandlesticksBuilder() {}

            public CandlesticksBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.candlesticksAccessors;
                accessors.c(Candlesticks.class, CandlesticksBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof Candlesticks) {
                    mergeFromCandlesticks((Candlesticks) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.candlesticksDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return Candlesticks.DEFAULT_INSTANCE;
            }

            @Override
            public final Candlesticks buildPartial() {
                Candlesticks result = new Candlesticks(this);
                result.memoizedIsInitialized = -1;

                if (bitField != 0) {
                    if ((bitField & 1) != 0) {
                        result.min5 = min5Builder == null ? min5 : min5Builder.b();
                    }
                    if ((bitField & 2) != 0) {
                        result.min60 = min60Builder == null ? min60 : min60Builder.b();
                    }
                    if ((bitField & 4) != 0) {
                        result.extra = extraBuilder == null ? extra : extraBuilder.b();
                    }
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                Candlesticks result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.w(getMin5Field().c(), extensionRegistry);
                                    bitField |= 1;
                                    break;
                                case 18:
                                    input.w(getMin60Field().c(), extensionRegistry);
                                    bitField |= 2;
                                    break;
                                case 26:
                                    input.w(getExtraField().c(), extensionRegistry);
                                    bitField |= 4;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromCandlesticks(Candlesticks other) {
                if (other == Candlesticks.DEFAULT_INSTANCE) return;

                if (other.min5 != null) {
                    CandlestickSeries value = other.getMin5();
                    if (min5Builder == null) {
                        int bits = bitField;
                        if ((bits & 1) != 0 && min5 != null && min5 != CandlestickSeries.DEFAULT_INSTANCE) {
                            bitField = bits | 1;
                            C();
                            ((CandlestickSeries.CandlestickSeriesBuilder) getMin5Field().c()).mergeFromSeries(value);
                        } else {
                            min5 = value;
                        }
                    } else {
                        min5Builder.e(value);
                    }
                    bitField |= 1;
                    C();
                }

                if (other.min60 != null) {
                    CandlestickSeries value = other.getMin60();
                    if (min60Builder == null) {
                        int bits = bitField;
                        if ((bits & 2) != 0 && min60 != null && min60 != CandlestickSeries.DEFAULT_INSTANCE) {
                            bitField = bits | 2;
                            C();
                            ((CandlestickSeries.CandlestickSeriesBuilder) getMin60Field().c()).mergeFromSeries(value);
                        } else {
                            min60 = value;
                        }
                    } else {
                        min60Builder.e(value);
                    }
                    bitField |= 2;
                    C();
                }

                if (other.extra != null) {
                    CandlestickSeries value = other.getExtra();
                    if (extraBuilder == null) {
                        int bits = bitField;
                        if ((bits & 4) != 0 && extra != null && extra != CandlestickSeries.DEFAULT_INSTANCE) {
                            bitField = bits | 4;
                            C();
                            ((CandlestickSeries.CandlestickSeriesBuilder) getExtraField().c()).mergeFromSeries(value);
                        } else {
                            extra = value;
                        }
                    } else {
                        extraBuilder.e(value);
                    }
                    bitField |= 4;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof Candlesticks) {
                    mergeFromCandlesticks((Candlesticks) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            public final com.google.protobuf.u0<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, Object> getMin5Field() {
                if (min5Builder == null) {
                    CandlestickSeries current = min5;
                    if (current == null) {
                        current = CandlestickSeries.DEFAULT_INSTANCE;
                    }
                    min5Builder = new com.google.protobuf.u0<>(current, s(), c_4);
                    min5 = null;
                }
                return min5Builder;
            }

            public final com.google.protobuf.u0<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, Object> getMin60Field() {
                if (min60Builder == null) {
                    CandlestickSeries current = min60;
                    if (current == null) {
                        current = CandlestickSeries.DEFAULT_INSTANCE;
                    }
                    min60Builder = new com.google.protobuf.u0<>(current, s(), c_4);
                    min60 = null;
                }
                return min60Builder;
            }

            public final com.google.protobuf.u0<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, Object> getExtraField() {
                if (extraBuilder == null) {
                    CandlestickSeries current = extra;
                    if (current == null) {
                        current = CandlestickSeries.DEFAULT_INSTANCE;
                    }
                    extraBuilder = new com.google.protobuf.u0<>(current, s(), c_4);
                    extra = null;
                }
                return extraBuilder;
            }
        }

        /**
         * CandlestickSeries 嵌套消息
         */
        public static final class CandlestickSeries extends com.google.protobuf.M
            implements com.google.protobuf.k0 {

            private static final long serialVersionUID = 0L;

            public com.google.protobuf.C0 meta;

            public volatile String label = "";

            public volatile String group = "";

            public volatile String unit = "";

            public byte memoizedIsInitialized = -1;

            public CandlestickSeries(com.google.protobuf.M.a builder) {
                super(builder);
            }

            public CandlestickSeries() {
                label = "";
                group = "";
                unit = "";
            }

            @Override
            public final com.google.protobuf.M.f r() {
                com.google.protobuf.M.f accessors = MarketDataProto.candlestickSeriesAccessors;
                accessors.c(CandlestickSeries.class, CandlestickSeriesBuilder.class);
                return accessors;
            }

            public final com.google.protobuf.C0 getMeta() {
                return meta == null ? com.google.protobuf.C0.f : meta;
            }

            public final String getLabel() {
                String ref = label;
                if (ref != null) {
                    return ref;
                }
                return label = ((WG) (Object) ref).F();
            }

            public final String getGroup() {
                String ref = group;
                if (ref != null) {
                    return ref;
                }
                return group = ((WG) (Object) ref).F();
            }

            public final String getUnit() {
                String ref = unit;
                if (ref != null) {
                    return ref;
                }
                return unit = ((WG) (Object) ref).F();
            }

            @Override
            public final void writeTo(sY output) throws IOException {
                if (meta != null) {
                    output.N1(1, getMeta());
                }
                if (!com.google.protobuf.M.t(label)) {
                    com.google.protobuf.M.B(output, 2, label);
                }
                if (!com.google.protobuf.M.t(group)) {
                    com.google.protobuf.M.B(output, 3, group);
                }
                if (!com.google.protobuf.M.t(unit)) {
                    com.google.protobuf.M.B(output, 4, unit);
                }
                b_4.writeTo(output);
            }

            @Override
            public final int getSerializedSize() {
                int size = a_4;
                if (size != -1) return size;

                size = 0;
                if (meta != null) {
                    size += sY.l1(1, getMeta());
                }
                if (!com.google.protobuf.M.t(label)) {
                    size += com.google.protobuf.M.k(2, label);
                }
                if (!com.google.protobuf.M.t(group)) {
                    size += com.google.protobuf.M.k(3, group);
                }
                if (!com.google.protobuf.M.t(unit)) {
                    size += com.google.protobuf.M.k(4, unit);
                }
                size += b_4.getSerializedSize();
                a_4 = size;
                return size;
            }

            @Override
            public final boolean equals(final Object obj) {
                if (obj == this) return true;
                if (!(obj instanceof CandlestickSeries)) return super.equals(obj);

                CandlestickSeries other = (CandlestickSeries) obj;
                if (meta != null != (other.meta != null)) return false;
                if (meta != null && !getMeta().equals(other.getMeta())) return false;
                if (!getLabel().equals(other.getLabel())) return false;
                if (!getGroup().equals(other.getGroup())) return false;
                if (!getUnit().equals(other.getUnit())) return false;
                return b_4.equals(other.b_4);
            }

            @Override
            public final int hashCode() {
                int hash = this.memoizedHashCode;
                if (hash != 0) return hash;

                hash = 779 + MarketDataProto.candlestickSeriesDescriptor.hashCode();
                if (meta != null) {
                    hash = FieldHashUtil.beginField(hash, 37, 1, 53) + getMeta().hashCode();
                }
                hash = FieldHashUtil.beginField(hash, 37, 2, 53);
                hash = ((getLabel().hashCode() + hash) * 37 + 3) * 53;
                hash = ((getGroup().hashCode() + hash) * 37 + 4) * 53;
                hash = getUnit().hashCode() + hash;
                hash = 29 * hash + b_4.hashCode();
                return this.memoizedHashCode = hash;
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
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final n62<CandlestickSeries> getParserForType() {
                return PARSER;
            }

            @Override
            public final com.google.protobuf.h0.a newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
                CandlestickSeriesBuilder builder = new CandlestickSeriesBuilder(parent);
                builder.label = "";
                builder.group = "";
                builder.unit = "";
                return builder;
            }

            @Override
            public final Object w() {
                return new CandlestickSeries();
            }

            @Override
            public final CandlestickSeriesBuilder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new CandlestickSeriesBuilder();
                }
                CandlestickSeriesBuilder builder = new CandlestickSeriesBuilder();
                builder.mergeFromSeries(this);
                return builder;
            }

            /**
             * CandlestickSeries 构建器
             */
            public static final class CandlestickSeriesBuilder
                extends com.google.protobuf.M.a
                implements com.google.protobuf.k0 {

                public int bitField;
                public com.google.protobuf.C0 meta;
                public com.google.protobuf.u0<com.google.protobuf.C0, com.google.protobuf.C0.b, Object> metaBuilder;
                public String label = "";
                public String group = "";
                public String unit = "";

                public CandlestickSeriesBuilder() {}

                public CandlestickSeriesBuilder(com.google.protobuf.M.b parent) {
                    super(parent);
                }

                @Override
                public final boolean isInitialized() { return true; }

                @Override
                public final com.google.protobuf.M.f t() {
                    com.google.protobuf.M.f accessors = MarketDataProto.candlestickSeriesAccessors;
                    accessors.c(CandlestickSeries.class, CandlestickSeriesBuilder.class);
                    return accessors;
                }

                @Override
                public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                    if (other instanceof CandlestickSeries) {
                        mergeFromSeries((CandlestickSeries) other);
                        return this;
                    }
                    super.k_4(other);
                    return this;
                }

                @Override
                public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                    d_3 = unknownFields;
                    C();
                    return this;
                }

                @Override
                public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                    d_3 = unknownFields;
                    C();
                    return this;
                }

                @Override
                public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                    super.z(unknownFields);
                    return this;
                }

                @Override
                public final void l(com.google.protobuf.I0 unknownFields) {
                    super.z(unknownFields);
                }

                @Override
                public final com.google.protobuf.r.a x() {
                    return MarketDataProto.candlestickSeriesDescriptor;
                }

                @Override
                public final com.google.protobuf.h0 getDefaultInstanceForType() {
                    return CandlestickSeries.DEFAULT_INSTANCE;
                }

                @Override
                public final CandlestickSeries buildPartial() {
                    CandlestickSeries result = new CandlestickSeries(this);
                    result.label = "";
                    result.group = "";
                    result.unit = "";
                    result.memoizedIsInitialized = -1;

                    if (bitField != 0) {
                        if ((bitField & 1) != 0) {
                            result.meta = metaBuilder == null ? meta : metaBuilder.b();
                        }
                        if ((bitField & 2) != 0) {
                            result.label = label;
                        }
                        if ((bitField & 4) != 0) {
                            result.group = group;
                        }
                        if ((bitField & 8) != 0) {
                            result.unit = unit;
                        }
                    }

                    B();
                    return result;
                }

                @Override
                public final com.google.protobuf.h0 build() {
                    CandlestickSeries result = buildPartial();
                    if (!result.isInitialized()) {
                        throw com.google.protobuf.a.a_2.m(result);
                    }
                    return result;
                }

                public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.F();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        input.w(getMetaField().c(), extensionRegistry);
                                        bitField |= 1;
                                        break;
                                    case 18:
                                        label = input.E();
                                        bitField |= 2;
                                        break;
                                    case 26:
                                        group = input.E();
                                        bitField |= 4;
                                        break;
                                    case 34:
                                        unit = input.E();
                                        bitField |= 8;
                                        break;
                                    default:
                                        if (!g().h(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                }
                            } catch (com.google.protobuf.S e) {
                                throw e.j();
                            }
                        } catch (Throwable t) {
                            C();
                            throw t;
                        }
                    }
                    C();
                }

                public final void mergeFromSeries(CandlestickSeries other) {
                    if (other == CandlestickSeries.DEFAULT_INSTANCE) return;

                    if (other.meta != null) {
                        com.google.protobuf.C0 value = other.getMeta();
                        if (metaBuilder == null) {
                            int bits = bitField;
                            if ((bits & 1) != 0 && meta != null && meta != com.google.protobuf.C0.f) {
                                bitField = bits | 1;
                                C();
                                ((com.google.protobuf.C0.b) getMetaField().c()).I(value);
                            } else {
                                meta = value;
                            }
                        } else {
                            metaBuilder.e(value);
                        }
                        bitField |= 1;
                        C();
                    }

                    if (!other.getLabel().isEmpty()) {
                        label = other.label;
                        bitField |= 2;
                        C();
                    }
                    if (!other.getGroup().isEmpty()) {
                        group = other.group;
                        bitField |= 4;
                        C();
                    }
                    if (!other.getUnit().isEmpty()) {
                        unit = other.unit;
                        bitField |= 8;
                        C();
                    }

                    super.z(other.b_4);
                    C();
                }

                @Override
                public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                    readFields(input, extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                    if (other instanceof CandlestickSeries) {
                        mergeFromSeries((CandlestickSeries) other);
                        return this;
                    }
                    super.k_4(other);
                    return this;
                }

                @Override
                public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                    readFields(input, extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                    readFields(input, extensionRegistry);
                    return this;
                }

                public final com.google.protobuf.u0<com.google.protobuf.C0, com.google.protobuf.C0.b, Object> getMetaField() {
                    if (metaBuilder == null) {
                        com.google.protobuf.C0 current = meta;
                        if (current == null) {
                            current = com.google.protobuf.C0.f;
                        }
                        metaBuilder = new com.google.protobuf.u0<>(current, s(), c_4);
                        meta = null;
                    }
                    return metaBuilder;
                }
            }

            public static final CandlestickSeries DEFAULT_INSTANCE = new CandlestickSeries();

            public static final n62<CandlestickSeries> PARSER = new com.google.protobuf.c() {
                @Override
                public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                    CandlestickSeriesBuilder builder = CandlestickSeries.DEFAULT_INSTANCE.toBuilder();
                    try {
                        builder.readFields(input, extensionRegistry);
                    } catch (com.google.protobuf.S e) {
                        builder.buildPartial();
                        throw e;
                    } catch (ld3 e) {
                        com.google.protobuf.S s = e.a();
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

        public static final Candlesticks DEFAULT_INSTANCE = new Candlesticks();

        public static final n62<Candlesticks> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                CandlesticksBuilder builder = Candlesticks.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * SymbolsList 消息
     */
    public static final class SymbolsList extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public byte memoizedIsInitialized;

        public com.google.protobuf.V symbols;

        public SymbolsList(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public SymbolsList() {
            com.google.protobuf.V empty = com.google.protobuf.V.c;
            memoizedIsInitialized = -1;
            symbols = empty;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.symbolsListAccessors;
            accessors.c(SymbolsList.class, SymbolsListBuilder.class);
            return accessors;
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            for (int i = 0; i < symbols.b.size(); i++) {
                com.google.protobuf.M.B(output, 1, symbols.b.get(i));
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            int dataSize = 0;
            for (int i = 0; i < symbols.b.size(); i++) {
                dataSize += com.google.protobuf.M.m(symbols.b.get(i));
            }
            size = dataSize;
            size += symbols.b.size();
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof SymbolsList)) return super.equals(obj);

            SymbolsList other = (SymbolsList) obj;
            if (!symbols.equals(other.symbols)) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.symbolsListDescriptor.hashCode();
            if (symbols.b.size() > 0) {
                hash = FieldHashUtil.beginField(hash, 37, 1, 53) + symbols.hashCode();
            }
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<SymbolsList> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            SymbolsListBuilder builder = new SymbolsListBuilder(parent);
            builder.symbols = com.google.protobuf.V.c;
            return builder;
        }

        @Override
        public final Object w() {
            return new SymbolsList();
        }

        @Override
        public final SymbolsListBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new SymbolsListBuilder();
            }
            SymbolsListBuilder builder = new SymbolsListBuilder();
            builder.mergeFromSymbols(this);
            return builder;
        }

        /**
         * SymbolsList 构建器
         */
        public static final class SymbolsListBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public int bitField;
            public com.google.protobuf.V symbols;

            public SymbolsListBuilder() {
                symbols = com.google.protobuf.V.c;
            }

            public SymbolsListBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.symbolsListAccessors;
                accessors.c(SymbolsList.class, SymbolsListBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof SymbolsList) {
                    mergeFromSymbols((SymbolsList) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.symbolsListDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return SymbolsList.DEFAULT_INSTANCE;
            }

            @Override
            public final SymbolsList buildPartial() {
                SymbolsList result = new SymbolsList(this);
                result.symbols = com.google.protobuf.V.c;
                result.memoizedIsInitialized = -1;

                if (bitField != 0 && (bitField & 1) != 0) {
                    com.google.protobuf.V current = symbols;
                    current.a = false;
                    result.symbols = current;
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                SymbolsList result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    String s = input.E();
                                    ensureSymbolsIsMutable();
                                    symbols.add(s);
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromSymbols(SymbolsList other) {
                if (other == SymbolsList.DEFAULT_INSTANCE) return;

                if (!other.symbols.isEmpty()) {
                    if (symbols.isEmpty()) {
                        symbols = other.symbols;
                        bitField = bitField | 1;
                    } else {
                        ensureSymbolsIsMutable();
                        symbols.addAll(other.symbols);
                    }
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof SymbolsList) {
                    mergeFromSymbols((SymbolsList) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            public final void ensureSymbolsIsMutable() {
                if (!symbols.a) {
                    symbols = new com.google.protobuf.V(symbols);
                }
                bitField = bitField | 1;
            }
        }

        public static final SymbolsList DEFAULT_INSTANCE = new SymbolsList();

        public static final n62<SymbolsList> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                SymbolsListBuilder builder = SymbolsList.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * QuoteWrapper 消息
     */
    public static final class QuoteWrapper extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public QuoteSnapshot quote;

        public byte memoizedIsInitialized = -1;

        public QuoteWrapper(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public QuoteWrapper() {
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.quoteWrapperAccessors;
            accessors.c(QuoteWrapper.class, QuoteWrapperBuilder.class);
            return accessors;
        }

        public final QuoteSnapshot getQuote() {
            return quote == null ? QuoteSnapshot.DEFAULT_INSTANCE : quote;
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            if (quote != null) {
                output.N1(1, getQuote());
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (quote != null) {
                size += sY.l1(1, getQuote());
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof QuoteWrapper)) return super.equals(obj);

            QuoteWrapper other = (QuoteWrapper) obj;
            if (quote != null != (other.quote != null)) return false;
            if (quote != null && !getQuote().equals(other.getQuote())) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.quoteWrapperDescriptor.hashCode();
            if (quote != null) {
                hash = FieldHashUtil.beginField(hash, 37, 1, 53) + getQuote().hashCode();
            }
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<QuoteWrapper> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            return new QuoteWrapperBuilder(parent);
        }

        @Override
        public final Object w() {
            return new QuoteWrapper();
        }

        @Override
        public final QuoteWrapperBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new QuoteWrapperBuilder();
            }
            QuoteWrapperBuilder builder = new QuoteWrapperBuilder();
            builder.mergeFromWrapper(this);
            return builder;
        }

        /**
         * QuoteWrapper 构建器
         */
        public static final class QuoteWrapperBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public int bitField;
            public QuoteSnapshot quote;
            public com.google.protobuf.u0<QuoteSnapshot, QuoteSnapshot.QuoteSnapshotBuilder, Object> quoteBuilder;

            public QuoteWrapperBuilder() {}

            public QuoteWrapperBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.quoteWrapperAccessors;
                accessors.c(QuoteWrapper.class, QuoteWrapperBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof QuoteWrapper) {
                    mergeFromWrapper((QuoteWrapper) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.quoteWrapperDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return QuoteWrapper.DEFAULT_INSTANCE;
            }

            @Override
            public final QuoteWrapper buildPartial() {
                QuoteWrapper result = new QuoteWrapper(this);
                result.memoizedIsInitialized = -1;

                if (bitField != 0 && (bitField & 1) != 0) {
                    result.quote = quoteBuilder == null ? quote : quoteBuilder.b();
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                QuoteWrapper result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.w(getQuoteField().c(), extensionRegistry);
                                    bitField |= 1;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeFromWrapper(QuoteWrapper other) {
                if (other == QuoteWrapper.DEFAULT_INSTANCE) return;

                if (other.quote != null) {
                    QuoteSnapshot value = other.getQuote();
                    if (quoteBuilder == null) {
                        int bits = bitField;
                        if ((bits & 1) != 0 && quote != null && quote != QuoteSnapshot.DEFAULT_INSTANCE) {
                            bitField = bits | 1;
                            C();
                            ((QuoteSnapshot.QuoteSnapshotBuilder) getQuoteField().c()).mergeQuote(value);
                        } else {
                            quote = value;
                        }
                    } else {
                        quoteBuilder.e(value);
                    }
                    bitField |= 1;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof QuoteWrapper) {
                    mergeFromWrapper((QuoteWrapper) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            public final com.google.protobuf.u0<QuoteSnapshot, QuoteSnapshot.QuoteSnapshotBuilder, Object> getQuoteField() {
                if (quoteBuilder == null) {
                    QuoteSnapshot current = quote;
                    if (current == null) {
                        current = QuoteSnapshot.DEFAULT_INSTANCE;
                    }
                    quoteBuilder = new com.google.protobuf.u0<>(current, s(), c_4);
                    quote = null;
                }
                return quoteBuilder;
            }
        }

        public static final QuoteWrapper DEFAULT_INSTANCE = new QuoteWrapper();

        public static final n62<QuoteWrapper> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                QuoteWrapperBuilder builder = QuoteWrapper.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    /**
     * QuoteSnapshot 消息 - 行情快照
     */
    public static final class QuoteSnapshot extends com.google.protobuf.M
        implements com.google.protobuf.k0 {

        private static final long serialVersionUID = 0L;

        public volatile String symbol = "";

        public volatile String priceChange = "";

        public volatile String volumeBuy = "";

        public volatile String askChange = "";

        public long timestamp = 0L;

        public int trend = 0;

        public int direction = 0;

        public long volume = 0L;

        public byte memoizedIsInitialized = -1;

        public QuoteSnapshot(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public QuoteSnapshot() {
            symbol = "";
            priceChange = "";
            volumeBuy = "";
            askChange = "";
            timestamp = 0L;
            trend = 0;
            direction = 0;
            volume = 0L;
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f accessors = MarketDataProto.quoteSnapshotAccessors;
            accessors.c(QuoteSnapshot.class, QuoteSnapshotBuilder.class);
            return accessors;
        }

        public final String getSymbol() {
            String ref = symbol;
            if (ref != null) {
                return ref;
            }
            return symbol = ((WG) (Object) ref).F();
        }

        public final String getPriceChange() {
            String ref = priceChange;
            if (ref != null) {
                return ref;
            }
            return priceChange = ((WG) (Object) ref).F();
        }

        public final String getVolumeBuy() {
            String ref = volumeBuy;
            if (ref != null) {
                return ref;
            }
            return volumeBuy = ((WG) (Object) ref).F();
        }

        public final String getAskChange() {
            String ref = askChange;
            if (ref != null) {
                return ref;
            }
            return askChange = ((WG) (Object) ref).F();
        }

        @Override
        public final void writeTo(sY output) throws IOException {
            if (!com.google.protobuf.M.t(symbol)) {
                com.google.protobuf.M.B(output, 1, symbol);
            }
            if (!com.google.protobuf.M.t(priceChange)) {
                com.google.protobuf.M.B(output, 2, priceChange);
            }
            if (!com.google.protobuf.M.t(volumeBuy)) {
                com.google.protobuf.M.B(output, 3, volumeBuy);
            }
            if (!com.google.protobuf.M.t(askChange)) {
                com.google.protobuf.M.B(output, 4, askChange);
            }
            if (timestamp != 0L) {
                output.Z1(5, timestamp);
            }
            if (trend != CompareResult.LT.getNumber()) {
                output.L1(6, trend);
            }
            if (direction != CompareResult.LT.getNumber()) {
                output.L1(7, direction);
            }
            if (volume != 0L) {
                output.Z1(8, volume);
            }
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (!com.google.protobuf.M.t(symbol)) {
                size += com.google.protobuf.M.k(1, symbol);
            }
            if (!com.google.protobuf.M.t(priceChange)) {
                size += com.google.protobuf.M.k(2, priceChange);
            }
            if (!com.google.protobuf.M.t(volumeBuy)) {
                size += com.google.protobuf.M.k(3, volumeBuy);
            }
            if (!com.google.protobuf.M.t(askChange)) {
                size += com.google.protobuf.M.k(4, askChange);
            }
            if (timestamp != 0L) {
                size += sY.j1(5, timestamp);
            }
            if (trend != CompareResult.LT.getNumber()) {
                size += sY.c1(6, trend);
            }
            if (direction != CompareResult.LT.getNumber()) {
                size += sY.c1(7, direction);
            }
            if (volume != 0L) {
                size += sY.j1(8, volume);
            }
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof QuoteSnapshot)) return super.equals(obj);

            QuoteSnapshot other = (QuoteSnapshot) obj;
            if (!getSymbol().equals(other.getSymbol())) return false;
            if (!getPriceChange().equals(other.getPriceChange())) return false;
            if (!getVolumeBuy().equals(other.getVolumeBuy())) return false;
            if (!getAskChange().equals(other.getAskChange())) return false;
            if (timestamp != other.timestamp) return false;
            if (trend != other.trend) return false;
            if (direction != other.direction) return false;
            if (volume != other.volume) return false;
            return b_4.equals(other.b_4);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = HashUtil.seed(MarketDataProto.quoteSnapshotDescriptor, 779, 37, 1, 53);
            hash = ((getSymbol().hashCode() + hash) * 37 + 2) * 53;
            hash = ((getPriceChange().hashCode() + hash) * 37 + 3) * 53;
            hash = ((getVolumeBuy().hashCode() + hash) * 37 + 4) * 53;
            hash = LongHashUtil.addLongField(((getAskChange().hashCode() + hash) * 37 + 5) * 53, 37, 6, 53, timestamp);
            hash = ((hash + trend) * 37 + 7) * 53;
            hash = ((hash + direction) * 37 + 8) * 53;
            hash = com.google.protobuf.Q.c(volume) + hash;
            hash = 29 * hash + b_4.hashCode();
            return this.memoizedHashCode = hash;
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
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final n62<QuoteSnapshot> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            QuoteSnapshotBuilder builder = new QuoteSnapshotBuilder(parent);
            builder.symbol = "";
            builder.priceChange = "";
            builder.volumeBuy = "";
            builder.askChange = "";
            builder.trend = 0;
            builder.direction = 0;
            return builder;
        }

        @Override
        public final Object w() {
            return new QuoteSnapshot();
        }

        @Override
        public final QuoteSnapshotBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new QuoteSnapshotBuilder();
            }
            QuoteSnapshotBuilder builder = new QuoteSnapshotBuilder();
            builder.mergeQuote(this);
            return builder;
        }

        /**
         * QuoteSnapshot 构建器
         */
        public static final class QuoteSnapshotBuilder
            extends com.google.protobuf.M.a
            implements com.google.protobuf.k0 {

            public String symbol = "";
            public String priceChange = "";
            public String volumeBuy = "";
            public String askChange = "";
            public long timestamp;
            public int trend = 0;
            public int direction = 0;
            public long volume;
            public int bitField;

            public QuoteSnapshotBuilder() {}

            public QuoteSnapshotBuilder(com.google.protobuf.M.b parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f accessors = MarketDataProto.quoteSnapshotAccessors;
                accessors.c(QuoteSnapshot.class, QuoteSnapshotBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof QuoteSnapshot) {
                    mergeQuote((QuoteSnapshot) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }

            @Override
            public final void l(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return MarketDataProto.quoteSnapshotDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return QuoteSnapshot.DEFAULT_INSTANCE;
            }

            @Override
            public final QuoteSnapshot buildPartial() {
                QuoteSnapshot result = new QuoteSnapshot(this);
                result.symbol = "";
                result.priceChange = "";
                result.volumeBuy = "";
                result.askChange = "";
                result.timestamp = 0L;
                result.trend = 0;
                result.direction = 0;
                result.volume = 0L;
                result.memoizedIsInitialized = -1;

                if (bitField != 0) {
                    if ((bitField & 1) != 0) {
                        result.symbol = symbol;
                    }
                    if ((bitField & 2) != 0) {
                        result.priceChange = priceChange;
                    }
                    if ((bitField & 4) != 0) {
                        result.volumeBuy = volumeBuy;
                    }
                    if ((bitField & 8) != 0) {
                        result.askChange = askChange;
                    }
                    if ((bitField & 16) != 0) {
                        result.timestamp = timestamp;
                    }
                    if ((bitField & 32) != 0) {
                        result.trend = trend;
                    }
                    if ((bitField & 64) != 0) {
                        result.direction = direction;
                    }
                    if ((bitField & 128) != 0) {
                        result.volume = volume;
                    }
                }

                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                QuoteSnapshot result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    symbol = input.E();
                                    bitField |= 1;
                                    break;
                                case 18:
                                    priceChange = input.E();
                                    bitField |= 2;
                                    break;
                                case 26:
                                    volumeBuy = input.E();
                                    bitField |= 4;
                                    break;
                                case 34:
                                    askChange = input.E();
                                    bitField |= 8;
                                    break;
                                case 40:
                                    timestamp = input.u();
                                    bitField |= 16;
                                    break;
                                case 48:
                                    trend = input.o();
                                    bitField |= 32;
                                    break;
                                case 56:
                                    direction = input.o();
                                    bitField |= 64;
                                    break;
                                case 64:
                                    volume = input.u();
                                    bitField |= 128;
                                    break;
                                default:
                                    if (!g().h(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable t) {
                        C();
                        throw t;
                    }
                }
                C();
            }

            public final void mergeQuote(QuoteSnapshot other) {
                if (other == QuoteSnapshot.DEFAULT_INSTANCE) return;

                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField |= 1;
                    C();
                }
                if (!other.getPriceChange().isEmpty()) {
                    priceChange = other.priceChange;
                    bitField |= 2;
                    C();
                }
                if (!other.getVolumeBuy().isEmpty()) {
                    volumeBuy = other.volumeBuy;
                    bitField |= 4;
                    C();
                }
                if (!other.getAskChange().isEmpty()) {
                    askChange = other.askChange;
                    bitField |= 8;
                    C();
                }
                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
                    bitField |= 16;
                    C();
                }
                if (other.trend != 0) {
                    trend = other.trend;
                    bitField |= 32;
                    C();
                }
                if (other.direction != 0) {
                    direction = other.direction;
                    bitField |= 64;
                    C();
                }
                if (other.volume != 0L) {
                    volume = other.volume;
                    bitField |= 128;
                    C();
                }

                super.z(other.b_4);
                C();
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof QuoteSnapshot) {
                    mergeQuote((QuoteSnapshot) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        public static final QuoteSnapshot DEFAULT_INSTANCE = new QuoteSnapshot();

        public static final n62<QuoteSnapshot> PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
                QuoteSnapshotBuilder builder = QuoteSnapshot.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (ld3 e) {
                    com.google.protobuf.S s = e.a();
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

    // 各消息的描述符与字段访问表
    public static final com.google.protobuf.M.f candlestickRequestAccessors;
    public static final com.google.protobuf.M.f quoteHistoryCandlesticksAccessors;
    public static final com.google.protobuf.M.f ohlcBarAccessors;
    public static final com.google.protobuf.M.f symbolRefAccessors;
    public static final com.google.protobuf.M.f candlesticksAccessors;
    public static final com.google.protobuf.M.f quoteWrapperAccessors;
    public static final com.google.protobuf.M.f symbolsListAccessors;
    public static final com.google.protobuf.M.f quoteSnapshotAccessors;
    public static final com.google.protobuf.r.a candlestickRequestDescriptor;
    public static final com.google.protobuf.r.a quoteHistoryCandlesticksDescriptor;
    public static final com.google.protobuf.r.a ohlcBarDescriptor;
    public static final com.google.protobuf.r.a symbolRefDescriptor;
    public static final com.google.protobuf.r.a candlesticksDescriptor;
    public static final com.google.protobuf.r.a quoteWrapperDescriptor;
    public static final com.google.protobuf.r.a candlestickSeriesDescriptor;
    public static final com.google.protobuf.M.f candlestickSeriesAccessors;
    public static final com.google.protobuf.r.a symbolsListDescriptor;
    public static final com.google.protobuf.r.a quoteSnapshotDescriptor;

    static {
        // 初始化 Protobuf 描述符
        com.google.protobuf.r.g fileDescriptor = com.google.protobuf.r.g.o(new String[]{""},
                new com.google.protobuf.r.g[]{com.google.protobuf.D0.c});

        // 下标 0、1、5-14、17、18 为本类未使用的消息类型，只分配访问器数组
        com.google.protobuf.r.a messageType0 = (com.google.protobuf.r.a) fileDescriptor.m().get(0);
        com.google.protobuf.M.f.a[] fieldAccessors0 = new com.google.protobuf.M.f.a[messageType0.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors0 = new com.google.protobuf.M.f.c[messageType0.r().size()];
        com.google.protobuf.r.a messageType1 = (com.google.protobuf.r.a) fileDescriptor.m().get(1);
        com.google.protobuf.M.f.a[] fieldAccessors1 = new com.google.protobuf.M.f.a[messageType1.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors1 = new com.google.protobuf.M.f.c[messageType1.r().size()];

        candlestickRequestDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(2);
        candlestickRequestAccessors = new com.google.protobuf.M.f(candlestickRequestDescriptor,
            new String[]{"Group", "Symbol", "Offset", "Limit"});

        quoteHistoryCandlesticksDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(3);
        quoteHistoryCandlesticksAccessors = new com.google.protobuf.M.f(quoteHistoryCandlesticksDescriptor,
            new String[]{"QuoteHistoryCandlesticks", "NextOffset"});

        ohlcBarDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(4);
        ohlcBarAccessors = new com.google.protobuf.M.f(ohlcBarDescriptor,
            new String[]{"Timestamp", "Open", "Close", "High", ""});

        com.google.protobuf.r.a messageType5 = (com.google.protobuf.r.a) fileDescriptor.m().get(5);
        com.google.protobuf.M.f.a[] fieldAccessors5 = new com.google.protobuf.M.f.a[messageType5.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors5 = new com.google.protobuf.M.f.c[messageType5.r().size()];
        com.google.protobuf.r.a messageType6 = (com.google.protobuf.r.a) fileDescriptor.m().get(6);
        com.google.protobuf.M.f.a[] fieldAccessors6 = new com.google.protobuf.M.f.a[messageType6.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors6 = new com.google.protobuf.M.f.c[messageType6.r().size()];
        com.google.protobuf.r.a messageType7 = (com.google.protobuf.r.a) fileDescriptor.m().get(7);
        com.google.protobuf.M.f.a[] fieldAccessors7 = new com.google.protobuf.M.f.a[messageType7.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors7 = new com.google.protobuf.M.f.c[messageType7.r().size()];
        com.google.protobuf.r.a messageType8 = (com.google.protobuf.r.a) fileDescriptor.m().get(8);
        com.google.protobuf.M.f.a[] fieldAccessors8 = new com.google.protobuf.M.f.a[messageType8.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors8 = new com.google.protobuf.M.f.c[messageType8.r().size()];
        com.google.protobuf.r.a messageType9 = (com.google.protobuf.r.a) fileDescriptor.m().get(9);
        com.google.protobuf.M.f.a[] fieldAccessors9 = new com.google.protobuf.M.f.a[messageType9.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors9 = new com.google.protobuf.M.f.c[messageType9.r().size()];
        com.google.protobuf.r.a messageType10 = (com.google.protobuf.r.a) fileDescriptor.m().get(10);
        com.google.protobuf.M.f.a[] fieldAccessors10 = new com.google.protobuf.M.f.a[messageType10.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors10 = new com.google.protobuf.M.f.c[messageType10.r().size()];
        com.google.protobuf.r.a messageType11 = (com.google.protobuf.r.a) fileDescriptor.m().get(11);
        com.google.protobuf.M.f.a[] fieldAccessors11 = new com.google.protobuf.M.f.a[messageType11.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors11 = new com.google.protobuf.M.f.c[messageType11.r().size()];
        com.google.protobuf.r.a messageType12 = (com.google.protobuf.r.a) fileDescriptor.m().get(12);
        com.google.protobuf.M.f.a[] fieldAccessors12 = new com.google.protobuf.M.f.a[messageType12.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors12 = new com.google.protobuf.M.f.c[messageType12.r().size()];
        com.google.protobuf.r.a messageType13 = (com.google.protobuf.r.a) fileDescriptor.m().get(13);
        com.google.protobuf.M.f.a[] fieldAccessors13 = new com.google.protobuf.M.f.a[messageType13.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors13 = new com.google.protobuf.M.f.c[messageType13.r().size()];
        com.google.protobuf.r.a messageType14 = (com.google.protobuf.r.a) fileDescriptor.m().get(14);
        com.google.protobuf.M.f.a[] fieldAccessors14 = new com.google.protobuf.M.f.a[messageType14.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors14 = new com.google.protobuf.M.f.c[messageType14.r().size()];

        symbolRefDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(15);
        symbolRefAccessors = new com.google.protobuf.M.f(symbolRefDescriptor,
            new String[]{"Symbol", "ServerId"});

        candlesticksDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(16);
        candlesticksAccessors = new com.google.protobuf.M.f(candlesticksDescriptor,
            new String[]{"Min5", "Min60", ""});

        // 嵌套的 CandlestickSeries
        candlestickSeriesDescriptor = (com.google.protobuf.r.a) candlesticksDescriptor.q().get(0);
        candlestickSeriesAccessors = new com.google.protobuf.M.f(candlestickSeriesDescriptor,
            new String[]{"", "", "", ""});

        com.google.protobuf.r.a messageType17 = (com.google.protobuf.r.a) fileDescriptor.m().get(17);
        com.google.protobuf.M.f.a[] fieldAccessors17 = new com.google.protobuf.M.f.a[messageType17.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors17 = new com.google.protobuf.M.f.c[messageType17.r().size()];
        com.google.protobuf.r.a messageType18 = (com.google.protobuf.r.a) fileDescriptor.m().get(18);
        com.google.protobuf.M.f.a[] fieldAccessors18 = new com.google.protobuf.M.f.a[messageType18.o().size()];
        com.google.protobuf.M.f.c[] oneofAccessors18 = new com.google.protobuf.M.f.c[messageType18.r().size()];

        symbolsListDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(19);
        symbolsListAccessors = new com.google.protobuf.M.f(symbolsListDescriptor,
            new String[]{"Symbols"});

        quoteWrapperDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(20);
        quoteWrapperAccessors = new com.google.protobuf.M.f(quoteWrapperDescriptor,
            new String[]{"Quote"});

        quoteSnapshotDescriptor = (com.google.protobuf.r.a) fileDescriptor.m().get(21);
        quoteSnapshotAccessors = new com.google.protobuf.M.f(quoteSnapshotDescriptor,
            new String[]{"Symbol", "", "", "PriceChange", "VolumeBuy", "AskChange", "BidChange", "Timestamp"});
    }
}
