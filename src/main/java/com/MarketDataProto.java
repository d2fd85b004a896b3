/*
 * Models market-data messages on top of the protobuf runtime: a candlestick request, a paged list
 * of OHLC bars, a symbol reference, grouped candlestick series, a symbol list and a wrapped quote
 * snapshot, plus two enums for intervals and comparison results. Each message keeps its fields as
 * public members, writes only non-default fields in field-number order, and caches its serialized
 * size, hash code and initialization state. Each nested builder records set fields in a bitField,
 * fills them from readFields or a merge, and buildPartial copies only the flagged fields into a
 * new message. Each PARSER runs DEFAULT_INSTANCE.toBuilder(), then readFields, then buildPartial.
 * The static block at the end resolves every descriptor and accessor table by position, and it
 * must run before any hashCode or reflective access.
 */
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
    public enum CandlestickInterval implements com.google.protobuf.Internal.EnumLite {
        /**
         * Wire numbers run from 0 to 8 in declaration order. MIN1 holds 0, the proto3 default, so
         * a CandlestickRequest whose interval is MIN1 writes no interval field at all and reads
         * back as MIN1 after any round trip.
         */
        MIN1(0),
        MIN5(1),
        MIN15(2),
        MIN30(3),
        HR1(4),
        HR4(5),
        W1(6),
        M1(7),
        D1(8),
        /**
         * Sentinel for a number with no matching constant. Its getNumber throws instead of
         * returning -1, so it can never be encoded through that method.
         */
        UNRECOGNIZED(-1);

        /**
         * Public and final, so code that reads this field directly skips the UNRECOGNIZED check in
         * getNumber and will see -1 for that constant.
         */
        public final int number;

        static {
            // values() is called here only for its effect during class initialization; the array
            // it returns is discarded.
            values();
        }

        CandlestickInterval(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            // Throwing here makes any attempt to encode UNRECOGNIZED fail with
            // IllegalArgumentException instead of emitting -1 as a varint.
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
    public enum CompareResult implements com.google.protobuf.Internal.EnumLite {
        /**
         * LT holds 0, so trend and direction in QuoteSnapshot default to LT and are left off the
         * wire whenever they equal it.
         */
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

        /**
         * Maps a wire number back to a constant. Any number other than 0, 1 or 2 gives null, not
         * UNRECOGNIZED, so callers must handle null; for example forNumber(5) returns null while
         * forNumber(2) returns GT.
         */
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
    public static final class CandlestickRequest extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Kept as the raw enum number rather than a CandlestickInterval, so a number read from the
         * wire outside 0..8 is stored unchanged. Field 1, encoded as a varint under tag 8.
         */
        public int interval = 0;

        /**
         * Holds either a String or a ByteString. getSymbol decodes a ByteString once and stores
         * the String back, so the field is volatile to publish that replacement across threads.
         */
        public volatile Object symbol = "";

        /**
         * Field 3, int64 (tag 24). Zero is both the default and the value that is never written,
         * so an explicit 0 and a missing offset look the same after parsing.
         */
        public long offset = 0L;

        /**
         * Field 4, int64 (tag 32). As with offset, a zero limit cannot be told apart from an
         * absent one once serialized.
         */
        public long limit = 0L;

        /**
         * Tri-state cache for isInitialized: -1 means not computed yet, 0 false, 1 true.
         * buildPartial resets it to -1 on every new message.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Used by buildPartial. The builder goes to the GeneratedMessageV3 constructor, and the
         * field values are assigned by buildPartial right after this returns.
         */
        public CandlestickRequest(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Produces an all-default message. DEFAULT_INSTANCE is created this way; offset and limit
         * keep their 0L initializers.
         */
        public CandlestickRequest() {
            interval = 0;
            symbol = "";
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // The shared accessor table is bound to this class and its builder on first use; the
            // ensure call does the binding once and returns at once on later calls, so every
            // reflective path can call it freely.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.candlestickRequestAccessors;
            accessors.ensureFieldAccessorsInitialized(CandlestickRequest.class, CandlestickRequestBuilder.class);
            return accessors;
        }

        public final String getSymbol() {
            // The field is read once into a local so the type test and the cast see the same
            // object even if another thread replaces it meanwhile. Example: a ByteString holding
            // the bytes of "BTC" is decoded to "BTC", stored back, and later calls take the String
            // branch without decoding.
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                symbol = s;
                return s;
            }
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fields go out in field-number order and only when they differ from their proto3
            // default. A default instance with no unknown fields therefore serializes to zero
            // bytes; interval is compared with MIN1's number, which is 0.
            if (interval != CandlestickInterval.MIN1.getNumber()) {
                output.writeEnum(1, interval);
            }
            // isStringEmpty accepts both the String and the ByteString form, so deciding whether
            // to write symbol never forces a UTF-8 decode.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, symbol);
            }
            if (offset != 0L) {
                output.writeInt64(3, offset);
            }
            if (limit != 0L) {
                output.writeInt64(4, limit);
            }
            // Unknown fields kept from parsing are written last, so fields this class has no case
            // for survive a parse and re-serialize unchanged.
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize starts at -1 and is filled on the first call. The cached value is
            // correct only while the public fields stay untouched after that call; writing a field
            // later leaves the stale size in place.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each branch must mirror the matching branch of writeTo, or the reported size would
            // differ from the bytes actually written. Example: interval 4 costs 1 tag byte plus 1
            // varint byte, 2 bytes in all.
            if (interval != CandlestickInterval.MIN1.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, interval);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, symbol);
            }
            if (offset != 0L) {
                // An int64 is a varint, so offset 300 costs 1 tag byte plus 2 value bytes, while
                // any negative offset always costs 10 value bytes.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, offset);
            }
            if (limit != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, limit);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            // A different type is passed to the superclass comparison instead of being rejected
            // here.
            if (!(obj instanceof CandlestickRequest)) return super.equals(obj);

            CandlestickRequest other = (CandlestickRequest) obj;
            if (interval != other.interval) return false;
            // Strings are compared after decoding through getSymbol, so a String and a ByteString
            // with the same UTF-8 content count as equal; calling it also converts both sides to
            // String as a side effect.
            if (!getSymbol().equals(other.getSymbol())) return false;
            if (offset != other.offset) return false;
            if (limit != other.limit) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            // Zero marks "not computed". A message whose hash really is 0 is recomputed on each
            // call, with the same result each time.
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            // Starts from 779 and the descriptor, then folds each field in number order through
            // PositionProto.hashStep with the factors 37 and 53, so the fields that equals
            // compares are exactly the ones hashed; unknown fields are mixed in last with factor
            // 29.
            hash = ((PositionProto.hashStep(MarketDataProto.candlestickRequestDescriptor, 779, 37, 1, 53) + interval) * 37 + 2) * 53;
            hash = PositionProto.hashStep(((getSymbol().hashCode() + hash) * 37 + 3) * 53, 37, 4, 53, offset);
            hash = com.google.protobuf.Internal.hashLong(limit) + hash;
            hash = 29 * hash + getUnknownFields().hashCode();
            return this.memoizedHashCode = hash;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so the first call stores 1 and returns true.
            // This class never stores 0 itself, so the 0 branch only applies if other code writes
            // the public field.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<CandlestickRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            // Goes through toBuilder on DEFAULT_INSTANCE, which returns a fresh empty builder
            // without running a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-aware builder reports changes to an enclosing builder. interval and
            // symbol are reset to their defaults here, but no bits are set, so nothing of this
            // reset is carried by buildPartial beyond the defaults it already uses.
            CandlestickRequestBuilder builder = new CandlestickRequestBuilder(parent);
            builder.interval = 0;
            builder.symbol = "";
            return builder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Returns a new all-default message each time; it must not hand out DEFAULT_INSTANCE,
            // which is compared by identity elsewhere.
            return new CandlestickRequest();
        }

        @Override
        public final CandlestickRequestBuilder toBuilder() {
            // DEFAULT_INSTANCE has nothing to copy, so it yields an empty builder at once. Any
            // other message is copied through mergeFromRequest, which takes only its non-default
            // fields and its unknown fields.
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
            extends com.google.protobuf.GeneratedMessageV3.Builder<CandlestickRequestBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            /**
             * Builder-side copies of the four fields. A value stored here reaches the built
             * message only if its bit is set in bitField.
             */
            public int interval = 0;
            public Object symbol = "";
            public long offset;
            public long limit;
            /**
             * Presence bits: 1 interval, 2 symbol, 4 offset, 8 limit. readFields and
             * mergeFromRequest set them; assigning the public fields directly does not, and
             * buildPartial then drops the assigned value.
             */
            public int bitField;

            public CandlestickRequestBuilder() {}

            public CandlestickRequestBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.candlestickRequestAccessors;
                accessors.ensureFieldAccessorsInitialized(CandlestickRequest.class, CandlestickRequestBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.candlestickRequestDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return CandlestickRequest.DEFAULT_INSTANCE;
            }

            @Override
            public final CandlestickRequest buildPartial() {
                // Every field is first reset to its default and then overwritten only where its
                // bit is set. Example: bitField 5 (binary 0101) copies interval and offset, while
                // symbol stays empty and limit stays 0.
                CandlestickRequest result = new CandlestickRequest(this);
                result.interval = 0;
                result.symbol = "";
                result.offset = 0L;
                result.limit = 0L;
                result.memoizedIsInitialized = -1;

                // When no bit is set the four individual tests are skipped and the defaults above
                // stand.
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

                // onBuilt is the builder base-class hook for a finished build, run after every
                // field has been copied.
                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                // Since isInitialized is always true, build returns the same message buildPartial
                // does and never throws here.
                CandlestickRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                // getClass throws NullPointerException for a null registry before any input is
                // consumed.
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Each tag is (field number << 3) | wire type: 8 is field 1 varint, 18
                            // field 2 length-delimited, 24 field 3 varint, 32 field 4 varint.
                            // readTag returns 0 at the end of the input, which ends the loop. A
                            // field that appears twice is simply overwritten, so the last
                            // occurrence wins.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    interval = input.readEnum();
                                    bitField |= 1;
                                    break;
                                case 18:
                                    // readStringRequireUtf8 rejects malformed UTF-8 with
                                    // InvalidProtocolBufferException, so after parsing symbol
                                    // holds a String.
                                    symbol = input.readStringRequireUtf8();
                                    bitField |= 2;
                                    break;
                                case 24:
                                    offset = input.readInt64();
                                    bitField |= 4;
                                    break;
                                case 32:
                                    limit = input.readInt64();
                                    bitField |= 8;
                                    break;
                                default:
                                    // Any other tag, including a known field number sent with a
                                    // different wire type (for example tag 10 for field 1), is
                                    // stored in the unknown-field set. mergeFieldFrom returns
                                    // false on an end-group tag, which also ends this message.
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // unwrapIOException returns the underlying IOException when the
                            // protobuf exception only wraps one, so callers see the original I/O
                            // failure rather than the wrapper.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        // On failure the fields read so far stay in the builder; onChanged still
                        // notifies any parent before the throwable is rethrown unchanged.
                        onChanged();
                        throw t;
                    }
                }
                // A successful read notifies a parent builder once, after all tags have been
                // consumed.
                onChanged();
            }

            public final void mergeFromRequest(CandlestickRequest other) {
                // Identity test against the shared default: merging it changes nothing, so even
                // the change notifications are skipped.
                if (other == CandlestickRequest.DEFAULT_INSTANCE) return;

                // Proto3 merge rule: only non-default values in other overwrite this builder, so a
                // zero there can never clear a value already set here. Example: builder limit 50
                // merged with other limit 0 and offset 10 gives limit 50 and offset 10.
                if (other.interval != 0) {
                    interval = other.interval;
                    bitField |= 1;
                    onChanged();
                }
                if (!other.getSymbol().isEmpty()) {
                    // The raw field is copied without decoding; getSymbol just above has already
                    // decoded other's value and stored it back, so a String is what is copied
                    // here.
                    symbol = other.symbol;
                    bitField |= 2;
                    onChanged();
                }
                if (other.offset != 0L) {
                    offset = other.offset;
                    bitField |= 4;
                    onChanged();
                }
                if (other.limit != 0L) {
                    limit = other.limit;
                    bitField |= 8;
                    onChanged();
                }

                // Other's unknown fields are merged into the builder's own set rather than
                // replacing it.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final CandlestickRequestBuilder mergeFrom(com.google.protobuf.Message other) {
                // A message of the same type takes the field-by-field path above; any other
                // Message falls back to the descriptor-driven merge in the base builder.
                if (other instanceof CandlestickRequest) {
                    mergeFromRequest((CandlestickRequest) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final CandlestickRequestBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parses on top of what the builder already holds: fields present in the input
                // overwrite, fields absent from it keep their current values and bits.
                readFields(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Shared default compared by identity in toBuilder and mergeFromRequest and returned as
         * the default for the type; writing to its public fields would change what every default
         * lookup sees.
         */
        public static final CandlestickRequest DEFAULT_INSTANCE = new CandlestickRequest();

        public static final com.google.protobuf.Parser<CandlestickRequest> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse starts from a brand-new empty builder, so nothing read by an earlier
                // call leaks into the next.
                CandlestickRequestBuilder builder = CandlestickRequest.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Each handler builds a partial message from whatever was read before
                    // throwing; the caller receives only the exception.
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // UninitializedMessageException is unchecked; it is converted so every failure
                    // leaves this method as InvalidProtocolBufferException.
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    // Plain I/O failures are wrapped with their message and cause. This handler
                    // must stay after the InvalidProtocolBufferException one, since that type is a
                    // subclass of IOException and Java requires the narrower catch first.
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw s;
                }
                // Success returns buildPartial rather than build; with isInitialized always true
                // the two give the same result.
                return builder.buildPartial();
            }
        };
    }

    /**
     * 行情历史K线数据消息
     */
    public static final class QuoteHistoryCandlesticks extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Repeated field 1 (tag 10), each element a length-delimited OhlcBar. buildPartial hands
         * over a list that the message is not expected to modify.
         */
        public List<OhlcBar> bars;

        /**
         * Field 2, int64 (tag 16). Zero is never written, so a reader cannot tell an explicit 0
         * from a missing value.
         */
        public long nextOffset = 0L;

        public byte memoizedIsInitialized = -1;

        public QuoteHistoryCandlesticks(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public QuoteHistoryCandlesticks() {
            // The default message holds the shared immutable empty list, so adding to bars of
            // DEFAULT_INSTANCE throws UnsupportedOperationException.
            bars = Collections.emptyList();
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Same one-time binding of the shared accessor table as the other messages, here for
            // QuoteHistoryCandlesticks and its builder.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.quoteHistoryCandlesticksAccessors;
            accessors.ensureFieldAccessorsInitialized(QuoteHistoryCandlesticks.class, QuoteHistoryCandlesticksBuilder.class);
            return accessors;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Each bar is written as its own field-1 record in list order, so order survives the
            // wire; an empty list writes nothing, and there is no packing for message elements.
            for (int i = 0; i < bars.size(); i++) {
                output.writeMessage(1, bars.get(i));
            }
            if (nextOffset != 0L) {
                output.writeInt64(2, nextOffset);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < bars.size(); i++) {
                // computeMessageSize counts tag, length prefix and the bar's own size. A bar that
                // serializes to 20 bytes adds 1 + 1 + 20 = 22 bytes.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, bars.get(i));
            }
            if (nextOffset != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, nextOffset);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof QuoteHistoryCandlesticks)) return super.equals(obj);

            QuoteHistoryCandlesticks other = (QuoteHistoryCandlesticks) obj;
            // List equality is element by element in order, so the same bars in another order make
            // the messages unequal.
            if (!bars.equals(other.bars)) return false;
            if (nextOffset != other.nextOffset) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.quoteHistoryCandlesticksDescriptor.hashCode();
            // Bars affect the hash only when the list is non-empty, while nextOffset is always
            // mixed in; equal messages still hash alike because equals compares both.
            if (bars.size() > 0) {
                hash = PositionProto.hashStep(hash, 37, 1, 53) + bars.hashCode();
            }
            hash = PositionProto.hashStep(hash, 37, 2, 53);
            hash = com.google.protobuf.Internal.hashLong(nextOffset) + hash;
            hash = 29 * hash + getUnknownFields().hashCode();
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
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<QuoteHistoryCandlesticks> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            QuoteHistoryCandlesticksBuilder builder = new QuoteHistoryCandlesticksBuilder(parent);
            // emptyList is immutable and bit 1 stays clear, so the first bar added to this builder
            // causes a copy into an ArrayList.
            builder.bars = Collections.emptyList();
            return builder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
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
            extends com.google.protobuf.GeneratedMessageV3.Builder<QuoteHistoryCandlesticksBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            /**
             * Starts as the shared immutable empty list. Bit 1 of bitField records whether bars is
             * a private ArrayList this builder may change in place.
             */
            public List<OhlcBar> bars = Collections.emptyList();
            public long nextOffset;
            /**
             * Bit 1: bars is privately owned and mutable. Bit 2: nextOffset was set. Unlike the
             * scalar messages, bit 1 tracks list ownership rather than presence.
             */
            public int bitField;

            public QuoteHistoryCandlesticksBuilder() {}

            public QuoteHistoryCandlesticksBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.quoteHistoryCandlesticksAccessors;
                accessors.ensureFieldAccessorsInitialized(QuoteHistoryCandlesticks.class, QuoteHistoryCandlesticksBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.quoteHistoryCandlesticksDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return QuoteHistoryCandlesticks.DEFAULT_INSTANCE;
            }

            @Override
            public final QuoteHistoryCandlesticks buildPartial() {
                // Only nextOffset is reset here; bars is assigned below on every path.
                QuoteHistoryCandlesticks result = new QuoteHistoryCandlesticks(this);
                result.nextOffset = 0L;
                result.memoizedIsInitialized = -1;

                // Ownership hand-off: the private list is wrapped unmodifiable and bit 1 is
                // cleared, so the next addition on this builder copies first and the built message
                // never sees later changes.
                if ((bitField & 1) != 0) {
                    bars = Collections.unmodifiableList(bars);
                    bitField = bitField & -2;
                }
                // Assigned even when bit 1 is clear; then bars is the initial empty list or one
                // adopted by reference in mergeFromHistory, neither of which this builder changes
                // in place.
                result.bars = bars;

                // Only nextOffset uses a presence bit here; bars was handled above regardless of
                // bitField.
                if (bitField != 0) {
                    if ((bitField & 2) != 0) {
                        result.nextOffset = nextOffset;
                    }
                }

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                QuoteHistoryCandlesticks result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Reads one nested bar through OhlcBar.PARSER. The length
                                    // prefix bounds the nested read, and a broken bar fails the
                                    // whole parse through the handlers below.
                                    OhlcBar bar = input.readMessage(OhlcBar.PARSER, extensionRegistry);
                                    // Copy on first write: an immutable or adopted list is copied
                                    // into a new ArrayList once, then bit 1 stops later bars from
                                    // copying again. Parsing 3 bars copies once and appends three
                                    // times.
                                    if ((bitField & 1) == 0) {
                                        bars = new ArrayList<>(bars);
                                        bitField = bitField | 1;
                                    }
                                    bars.add(bar);
                                    break;
                                case 16:
                                    // Tag 16 is field 2 as a varint; bit 2 marks it for
                                    // buildPartial.
                                    nextOffset = input.readInt64();
                                    bitField |= 2;
                                    break;
                                default:
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            public final void mergeFromHistory(QuoteHistoryCandlesticks other) {
                if (other == QuoteHistoryCandlesticks.DEFAULT_INSTANCE) return;

                // An empty list in other is ignored. If this builder has no bars it adopts other's
                // list by reference and clears bit 1, putting off any copy; otherwise it copies if
                // needed and appends. Example: 2 existing bars merged with 3 gives 5, the existing
                // ones first.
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
                    onChanged();
                }

                // A zero nextOffset in other never clears a value already set here.
                if (other.nextOffset != 0L) {
                    nextOffset = other.nextOffset;
                    bitField |= 2;
                    onChanged();
                }

                // Unknown fields are merged last, after both known fields have been handled.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final QuoteHistoryCandlesticksBuilder mergeFrom(com.google.protobuf.Message other) {
                // Same-type messages go to mergeFromHistory; other Message types use the base
                // builder's descriptor-driven merge.
                if (other instanceof QuoteHistoryCandlesticks) {
                    mergeFromHistory((QuoteHistoryCandlesticks) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final QuoteHistoryCandlesticksBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Shared default whose bars is the immutable empty list; compared by identity in toBuilder
         * and mergeFromHistory.
         */
        public static final QuoteHistoryCandlesticks DEFAULT_INSTANCE = new QuoteHistoryCandlesticks();

        public static final com.google.protobuf.Parser<QuoteHistoryCandlesticks> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse uses a new builder taken from the default, so its bars list starts as
                // the shared empty list and is copied on the first bar read.
                QuoteHistoryCandlesticksBuilder builder = QuoteHistoryCandlesticks.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw s;
                }
                // Returns buildPartial, which wraps the parsed list unmodifiable before handing it
                // to the message.
                return builder.buildPartial();
            }
        };
    }

    /**
     * OHLC数据消息
     */
    public static final class OhlcBar extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Field 1, int64 varint (tag 8). Field number 2 is not used by this message, so open
         * starts at field 3.
         */
        public long timestamp = 0L;

        /**
         * The four prices are fields 3 to 6, each a fixed 8-byte double with wire type 1, giving
         * tags 25, 33, 41 and 49.
         */
        public double open = 0.0;

        public double close = 0.0;

        public double high = 0.0;

        public double low = 0.0;

        public byte memoizedIsInitialized = -1;

        public OhlcBar(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * All five fields start at zero, so a default bar serializes to nothing beyond unknown
         * fields.
         */
        public OhlcBar() {
            timestamp = 0L;
            open = 0.0;
            close = 0.0;
            high = 0.0;
            low = 0.0;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the shared OhlcBar accessor table to this class and its builder the first time
            // it is needed.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.ohlcBarAccessors;
            accessors.ensureFieldAccessorsInitialized(OhlcBar.class, OhlcBarBuilder.class);
            return accessors;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Presence is tested on raw bits: +0.0 has all-zero bits and is skipped, while -0.0
            // and NaN have nonzero bits and are written.
            if (timestamp != 0L) {
                output.writeInt64(1, timestamp);
            }
            if (Double.doubleToRawLongBits(open) != 0L) {
                output.writeDouble(3, open);
            }
            if (Double.doubleToRawLongBits(close) != 0L) {
                output.writeDouble(4, close);
            }
            if (Double.doubleToRawLongBits(high) != 0L) {
                output.writeDouble(5, high);
            }
            if (Double.doubleToRawLongBits(low) != 0L) {
                output.writeDouble(6, low);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each non-default price costs exactly 9 bytes (1 tag plus 8 value). A bar with
            // timestamp 1 and four nonzero prices is 2 + 4 × 9 = 38 bytes.
            if (timestamp != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, timestamp);
            }
            if (Double.doubleToRawLongBits(open) != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(3, open);
            }
            if (Double.doubleToRawLongBits(close) != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, close);
            }
            if (Double.doubleToRawLongBits(high) != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(5, high);
            }
            if (Double.doubleToRawLongBits(low) != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(6, low);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof OhlcBar)) return super.equals(obj);

            OhlcBar other = (OhlcBar) obj;
            if (timestamp != other.timestamp) return false;
            // doubleToLongBits folds every NaN to one bit pattern, so two NaN opens compare equal,
            // while 0.0 and -0.0 differ because their bits differ; hashCode hashes the same bits,
            // which keeps the two consistent.
            if (Double.doubleToLongBits(open) != Double.doubleToLongBits(other.open)) return false;
            if (Double.doubleToLongBits(close) != Double.doubleToLongBits(other.close)) return false;
            if (Double.doubleToLongBits(high) != Double.doubleToLongBits(other.high)) return false;
            if (Double.doubleToLongBits(low) != Double.doubleToLongBits(other.low)) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            // Starts from the descriptor and then folds timestamp and each price in field order
            // through PositionProto.hashStep and hashLong, using the same canonical bits that
            // equals compares; unknown fields are mixed in last.
            hash = PositionProto.hashStep(PositionProto.hashStep(MarketDataProto.ohlcBarDescriptor, 779, 37, 1, 53), 37, 3, 53, timestamp);
            hash = ((com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(open)) + hash) * 37 + 4) * 53;
            hash = ((com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(close)) + hash) * 37 + 5) * 53;
            hash = ((com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(high)) + hash) * 37 + 6) * 53;
            hash = com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(low)) + hash;
            hash = 29 * hash + getUnknownFields().hashCode();
            return this.memoizedHashCode = hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // No required fields, so the first call always records 1 and returns true.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<OhlcBar> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // No fields need resetting here, since the builder's long and doubles already start at
            // zero.
            return new OhlcBarBuilder(parent);
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new OhlcBar();
        }

        @Override
        public final OhlcBarBuilder toBuilder() {
            // The default instance yields an empty builder; any other bar is copied through
            // mergeFromOhlc, which takes only its nonzero fields.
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
            extends com.google.protobuf.GeneratedMessageV3.Builder<OhlcBarBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            /**
             * Builder copies; bits 1, 2, 4, 8 and 16 of bitField mark timestamp, open, close, high
             * and low as set.
             */
            public long timestamp;
            public double open;
            public double close;
            public double high;
            public double low;
            public int bitField;

            public OhlcBarBuilder() {}

            public OhlcBarBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.ohlcBarAccessors;
                accessors.ensureFieldAccessorsInitialized(OhlcBar.class, OhlcBarBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.ohlcBarDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return OhlcBar.DEFAULT_INSTANCE;
            }

            @Override
            public final OhlcBar buildPartial() {
                // Fields are reset and then copied only where flagged. Example: bitField 17
                // (binary 10001) copies timestamp and low, while open, close and high stay 0.0.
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

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                OhlcBar result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 8 is the varint timestamp; tags 25, 33, 41 and 49 are ((3..6) <<
                            // 3) | 1, each followed by 8 bytes read by readDouble. Anything else
                            // goes to the unknown-field set.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    timestamp = input.readInt64();
                                    bitField |= 1;
                                    break;
                                case 25:
                                    open = input.readDouble();
                                    bitField |= 2;
                                    break;
                                case 33:
                                    close = input.readDouble();
                                    bitField |= 4;
                                    break;
                                case 41:
                                    high = input.readDouble();
                                    bitField |= 8;
                                    break;
                                case 49:
                                    low = input.readDouble();
                                    bitField |= 16;
                                    break;
                                default:
                                    // A price sent under the right field number but a different
                                    // wire type lands here as an unknown field and leaves the
                                    // price at its current value.
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            public final void mergeFromOhlc(OhlcBar other) {
                if (other == OhlcBar.DEFAULT_INSTANCE) return;

                // Zero values in other never overwrite this builder. The != 0.0 test treats NaN as
                // nonzero, so a NaN price in other is copied.
                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
                    bitField |= 1;
                    onChanged();
                }
                if (other.open != 0.0) {
                    open = other.open;
                    bitField |= 2;
                    onChanged();
                }
                if (other.close != 0.0) {
                    close = other.close;
                    bitField |= 4;
                    onChanged();
                }
                if (other.high != 0.0) {
                    high = other.high;
                    bitField |= 8;
                    onChanged();
                }
                if (other.low != 0.0) {
                    low = other.low;
                    bitField |= 16;
                    onChanged();
                }

                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final OhlcBarBuilder mergeFrom(com.google.protobuf.Message other) {
                // Same-type bars take mergeFromOhlc; anything else falls back to the
                // descriptor-driven merge in the base builder.
                if (other instanceof OhlcBar) {
                    mergeFromOhlc((OhlcBar) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final OhlcBarBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Shared all-zero bar returned as the type's default and compared by identity in toBuilder
         * and mergeFromOhlc.
         */
        public static final OhlcBar DEFAULT_INSTANCE = new OhlcBar();

        public static final com.google.protobuf.Parser<OhlcBar> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Every parse of a nested bar, including those read by QuoteHistoryCandlesticks,
                // starts from a new empty builder.
                OhlcBarBuilder builder = OhlcBar.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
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
    public static final class SymbolRef extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Field 1, string (tag 10); may hold a String or a ByteString, decoded lazily by
         * getSymbol.
         */
        public volatile Object symbol = "";

        /**
         * Field 2, int64 (tag 16). Zero is the unset value and is never serialized.
         */
        public long serverId = 0L;

        public byte memoizedIsInitialized = -1;

        public SymbolRef(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Both fields start at their defaults, so an all-default SymbolRef serializes to nothing
         * beyond unknown fields.
         */
        public SymbolRef() {
            symbol = "";
            serverId = 0L;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.symbolRefAccessors;
            accessors.ensureFieldAccessorsInitialized(SymbolRef.class, SymbolRefBuilder.class);
            return accessors;
        }

        /**
         * On first access a ByteString is decoded with toStringUtf8 and the String replaces it in
         * the field; later calls return that String directly.
         */
        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                symbol = s;
                return s;
            }
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // A symbol of "ETH" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all;
            // serverId follows only when nonzero.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, symbol);
            }
            if (serverId != 0L) {
                output.writeInt64(2, serverId);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Mirrors writeTo branch for branch; the result is cached in memoizedSize, so the
            // fields must not change after the first call.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, symbol);
            }
            if (serverId != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, serverId);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof SymbolRef)) return super.equals(obj);

            SymbolRef other = (SymbolRef) obj;
            // Symbols are compared after decoding, then serverId, then unknown fields; the order
            // only decides which mismatch is found first.
            if (!getSymbol().equals(other.getSymbol())) return false;
            if (serverId != other.serverId) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            // Folds the descriptor, the decoded symbol and serverId in field order, then the
            // unknown fields with factor 29; a computed 0 is not cached and is recomputed on each
            // call.
            hash = PositionProto.hashStep(MarketDataProto.symbolRefDescriptor, 779, 37, 1, 53);
            hash = ((getSymbol().hashCode() + hash) * 37 + 2) * 53;
            hash = com.google.protobuf.Internal.hashLong(serverId) + hash;
            hash = 29 * hash + getUnknownFields().hashCode();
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
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<SymbolRef> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            SymbolRefBuilder builder = new SymbolRefBuilder(parent);
            // Resets symbol but sets no bit, so the value only matters if a later step flags it.
            builder.symbol = "";
            return builder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SymbolRef();
        }

        @Override
        public final SymbolRefBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new SymbolRefBuilder();
            }
            SymbolRefBuilder builder = new SymbolRefBuilder();
            // Copies only the non-empty symbol and nonzero serverId of this message, plus its
            // unknown fields.
            builder.mergeFromSymbolRef(this);
            return builder;
        }

        /**
         * SymbolRef 构建器
         */
        public static final class SymbolRefBuilder
            extends com.google.protobuf.GeneratedMessageV3.Builder<SymbolRefBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bit 1 of bitField marks symbol as set, bit 2 serverId; buildPartial copies nothing
             * else.
             */
            public Object symbol = "";
            public long serverId;
            public int bitField;

            public SymbolRefBuilder() {}

            public SymbolRefBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.symbolRefAccessors;
                accessors.ensureFieldAccessorsInitialized(SymbolRef.class, SymbolRefBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.symbolRefDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return SymbolRef.DEFAULT_INSTANCE;
            }

            @Override
            public final SymbolRef buildPartial() {
                // Only flagged fields are taken; a builder whose symbol was assigned directly
                // without bit 1 builds a SymbolRef with an empty symbol.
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

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                SymbolRef result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 10 is field 1 length-delimited, tag 16 field 2 varint. A field
                            // that repeats in the input is overwritten, so the last occurrence
                            // wins.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    symbol = input.readStringRequireUtf8();
                                    bitField |= 1;
                                    break;
                                case 16:
                                    serverId = input.readInt64();
                                    bitField |= 2;
                                    break;
                                default:
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            public final void mergeFromSymbolRef(SymbolRef other) {
                if (other == SymbolRef.DEFAULT_INSTANCE) return;

                // getSymbol on other both decodes it and serves the emptiness test; the raw field,
                // now a String, is copied afterwards.
                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField |= 1;
                    onChanged();
                }
                // A zero serverId in other leaves the builder's current value and bit untouched.
                if (other.serverId != 0L) {
                    serverId = other.serverId;
                    bitField |= 2;
                    onChanged();
                }

                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final SymbolRefBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof SymbolRef) {
                    mergeFromSymbolRef((SymbolRef) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final SymbolRefBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Shared default with empty symbol and zero serverId, compared by identity in toBuilder
         * and mergeFromSymbolRef.
         */
        public static final SymbolRef DEFAULT_INSTANCE = new SymbolRef();

        public static final com.google.protobuf.Parser<SymbolRef> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // A fresh builder per call, so no state is carried from one parse to the next.
                SymbolRefBuilder builder = SymbolRef.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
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
    public static final class Candlesticks extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Optional sub-message field 1 (tag 10). Null means absent, unlike the scalar fields where
         * absent and default look the same.
         */
        public CandlestickSeries min5;

        /**
         * Optional field 2 (tag 18), same null-means-absent rule.
         */
        public CandlestickSeries min60;

        /**
         * Optional field 3 (tag 26), same rule.
         */
        public CandlestickSeries extra;

        public byte memoizedIsInitialized = -1;

        public Candlesticks(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public Candlesticks() {
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.candlesticksAccessors;
            accessors.ensureFieldAccessorsInitialized(Candlesticks.class, CandlesticksBuilder.class);
            return accessors;
        }

        /**
         * Never returns null: an absent series reads as the shared CandlestickSeries default, so
         * the getter cannot test presence; check the field itself for null.
         */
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
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Presence is decided by null, not content, so a set but empty series is still written
            // as a zero-length sub-message, 2 bytes of tag and length 0.
            if (min5 != null) {
                output.writeMessage(1, getMin5());
            }
            if (min60 != null) {
                output.writeMessage(2, getMin60());
            }
            if (extra != null) {
                output.writeMessage(3, getExtra());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each present series adds tag, length prefix and its own size, even when that size is
            // 0.
            if (min5 != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getMin5());
            }
            if (min60 != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getMin60());
            }
            if (extra != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getExtra());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Candlesticks)) return super.equals(obj);

            Candlesticks other = (Candlesticks) obj;
            // The first test rejects pairs where only one side has the series; only when both have
            // it are the contents compared.
            if (min5 != null != (other.min5 != null)) return false;
            if (min5 != null && !getMin5().equals(other.getMin5())) return false;
            if (min60 != null != (other.min60 != null)) return false;
            if (min60 != null && !getMin60().equals(other.getMin60())) return false;
            if (extra != null != (other.extra != null)) return false;
            if (extra != null && !getExtra().equals(other.getExtra())) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.candlesticksDescriptor.hashCode();
            // Each present series adds its own hash after a field-number step; absent ones add
            // nothing, matching equals.
            if (min5 != null) {
                hash = PositionProto.hashStep(hash, 37, 1, 53) + getMin5().hashCode();
            }
            if (min60 != null) {
                hash = PositionProto.hashStep(hash, 37, 2, 53) + getMin60().hashCode();
            }
            if (extra != null) {
                hash = PositionProto.hashStep(hash, 37, 3, 53) + getExtra().hashCode();
            }
            hash = 29 * hash + getUnknownFields().hashCode();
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
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<Candlesticks> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // No fields need resetting: all three series start null, meaning absent.
            return new CandlesticksBuilder(parent);
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Candlesticks();
        }

        @Override
        public final CandlesticksBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new CandlesticksBuilder();
            }
            CandlesticksBuilder builder = new CandlesticksBuilder();
            // Copies each present series of this message into the new builder by reference, with
            // its bit set.
            builder.mergeFromCandlesticks(this);
            return builder;
        }

        /**
         * Candlesticks 构建器
         */
        public static final class CandlesticksBuilder
            extends com.google.protobuf.GeneratedMessageV3.Builder<CandlesticksBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bits 1, 2 and 4 mark min5, min60 and extra as present; a bit may be set while the
             * value lives in the matching field builder.
             */
            public int bitField;
            /**
             * Each series lives in exactly one place: in this reference while min5Builder is null,
             * or inside min5Builder once getMin5Field has created it, which nulls this reference.
             */
            public CandlestickSeries min5;
            public com.google.protobuf.SingleFieldBuilderV3<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, com.google.protobuf.MessageOrBuilder> min5Builder;
            public CandlestickSeries min60;
            public com.google.protobuf.SingleFieldBuilderV3<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, com.google.protobuf.MessageOrBuilder> min60Builder;
            public CandlestickSeries extra;
            public com.google.protobuf.SingleFieldBuilderV3<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, com.google.protobuf.MessageOrBuilder> extraBuilder;

            public CandlesticksBuilder() {}

            public CandlesticksBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.candlesticksAccessors;
                accessors.ensureFieldAccessorsInitialized(Candlesticks.class, CandlesticksBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.candlesticksDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return Candlesticks.DEFAULT_INSTANCE;
            }

            @Override
            public final Candlesticks buildPartial() {
                Candlesticks result = new Candlesticks(this);
                result.memoizedIsInitialized = -1;

                if (bitField != 0) {
                    if ((bitField & 1) != 0) {
                        // Takes the built value from the field builder when one exists, else the
                        // plain reference; with bit 1 clear the result's min5 stays null, meaning
                        // absent.
                        result.min5 = min5Builder == null ? min5 : min5Builder.build();
                    }
                    if ((bitField & 2) != 0) {
                        result.min60 = min60Builder == null ? min60 : min60Builder.build();
                    }
                    if ((bitField & 4) != 0) {
                        result.extra = extraBuilder == null ? extra : extraBuilder.build();
                    }
                }

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                Candlesticks result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Parsing merges into the field builder, so two tag-10 records
                                    // in one input are combined field by field instead of the
                                    // second replacing the first; getMin5Field creates that
                                    // builder on first use.
                                    input.readMessage(getMin5Field().getBuilder(), extensionRegistry);
                                    bitField |= 1;
                                    break;
                                case 18:
                                    input.readMessage(getMin60Field().getBuilder(), extensionRegistry);
                                    bitField |= 2;
                                    break;
                                case 26:
                                    input.readMessage(getExtraField().getBuilder(), extensionRegistry);
                                    bitField |= 4;
                                    break;
                                default:
                                    // Tags other than 10, 18 and 26 are kept as unknown fields; an
                                    // end-group tag stops the loop.
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            public final void mergeFromCandlesticks(Candlesticks other) {
                if (other == Candlesticks.DEFAULT_INSTANCE) return;

                // Merging a present series: without a field builder, a real non-default series
                // already held is merged through a new field builder, otherwise other's series is
                // adopted by reference; with a field builder the merge goes through it directly.
                if (other.min5 != null) {
                    CandlestickSeries value = other.getMin5();
                    if (min5Builder == null) {
                        int bits = bitField;
                        // The default series is treated like absence here, so merging onto it just
                        // takes other's series without building a copy.
                        if ((bits & 1) != 0 && min5 != null && min5 != CandlestickSeries.DEFAULT_INSTANCE) {
                            bitField = bits | 1;
                            onChanged();
                            ((CandlestickSeries.CandlestickSeriesBuilder) getMin5Field().getBuilder()).mergeFromSeries(value);
                        } else {
                            min5 = value;
                        }
                    } else {
                        min5Builder.mergeFrom(value);
                    }
                    // Bit 1 is set on every path, so min5 is present in the next build even when
                    // other's series carried only default values.
                    bitField |= 1;
                    onChanged();
                }

                // Same steps for min60, using bit 2 and getMin60Field.
                if (other.min60 != null) {
                    CandlestickSeries value = other.getMin60();
                    if (min60Builder == null) {
                        int bits = bitField;
                        if ((bits & 2) != 0 && min60 != null && min60 != CandlestickSeries.DEFAULT_INSTANCE) {
                            bitField = bits | 2;
                            onChanged();
                            ((CandlestickSeries.CandlestickSeriesBuilder) getMin60Field().getBuilder()).mergeFromSeries(value);
                        } else {
                            min60 = value;
                        }
                    } else {
                        min60Builder.mergeFrom(value);
                    }
                    bitField |= 2;
                    onChanged();
                }

                // Same steps for extra, using bit 4 and getExtraField.
                if (other.extra != null) {
                    CandlestickSeries value = other.getExtra();
                    if (extraBuilder == null) {
                        int bits = bitField;
                        if ((bits & 4) != 0 && extra != null && extra != CandlestickSeries.DEFAULT_INSTANCE) {
                            bitField = bits | 4;
                            onChanged();
                            ((CandlestickSeries.CandlestickSeriesBuilder) getExtraField().getBuilder()).mergeFromSeries(value);
                        } else {
                            extra = value;
                        }
                    } else {
                        extraBuilder.mergeFrom(value);
                    }
                    bitField |= 4;
                    onChanged();
                }

                // Unknown fields of other are added after all three series have been merged.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final CandlesticksBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Candlesticks) {
                    mergeFromCandlesticks((Candlesticks) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final CandlesticksBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            /**
             * Lazily moves the value into a SingleFieldBuilderV3, seeded with the current series
             * or the default when absent and linked to this builder's parent chain through
             * getParentForChildren and isClean; clearing the plain reference keeps a single owner.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, com.google.protobuf.MessageOrBuilder> getMin5Field() {
                if (min5Builder == null) {
                    CandlestickSeries current = min5;
                    if (current == null) {
                        current = CandlestickSeries.DEFAULT_INSTANCE;
                    }
                    min5Builder = new com.google.protobuf.SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
                    min5 = null;
                }
                return min5Builder;
            }

            /**
             * Same lazy move for min60; afterwards min60 is null and buildPartial reads from
             * min60Builder.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, com.google.protobuf.MessageOrBuilder> getMin60Field() {
                if (min60Builder == null) {
                    CandlestickSeries current = min60;
                    if (current == null) {
                        current = CandlestickSeries.DEFAULT_INSTANCE;
                    }
                    min60Builder = new com.google.protobuf.SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
                    min60 = null;
                }
                return min60Builder;
            }

            /**
             * Same lazy move for extra; afterwards extra is null and buildPartial reads from
             * extraBuilder.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<CandlestickSeries, CandlestickSeries.CandlestickSeriesBuilder, com.google.protobuf.MessageOrBuilder> getExtraField() {
                if (extraBuilder == null) {
                    CandlestickSeries current = extra;
                    if (current == null) {
                        current = CandlestickSeries.DEFAULT_INSTANCE;
                    }
                    extraBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
                    extra = null;
                }
                return extraBuilder;
            }
        }

        /**
         * CandlestickSeries 嵌套消息
         */
        public static final class CandlestickSeries extends com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {

            private static final long serialVersionUID = 0L;

            /**
             * Optional Timestamp sub-message, field 1 (tag 10). Null means absent, and getMeta
             * then returns Timestamp's default instance.
             */
            private com.google.protobuf.Timestamp meta;

            /**
             * String fields 2, 3 and 4 (tags 18, 26, 34). Empty means unset and is never written.
             */
            public volatile String label = "";

            public volatile String group = "";

            public volatile String unit = "";

            public byte memoizedIsInitialized = -1;

            public CandlestickSeries(com.google.protobuf.GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            /**
             * Starts with no meta and three empty strings, so a default series serializes to
             * nothing beyond unknown fields.
             */
            public CandlestickSeries() {
                label = "";
                group = "";
                unit = "";
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.candlestickSeriesAccessors;
                accessors.ensureFieldAccessorsInitialized(CandlestickSeries.class, CandlestickSeriesBuilder.class);
                return accessors;
            }

            public final com.google.protobuf.Timestamp getMeta() {
                return meta == null ? com.google.protobuf.Timestamp.getDefaultInstance() : meta;
            }

            public final String getLabel() {
                String ref = label;
                if (ref != null) {
                    return ref;
                }
                return label = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
            }

            public final String getGroup() {
                String ref = group;
                if (ref != null) {
                    return ref;
                }
                return group = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
            }

            public final String getUnit() {
                String ref = unit;
                if (ref != null) {
                    return ref;
                }
                return unit = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // meta is written whenever it is non-null, even if it equals the Timestamp
                // default; the strings are written only when non-empty.
                if (meta != null) {
                    output.writeMessage(1, getMeta());
                }
                if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(label)) {
                    com.google.protobuf.GeneratedMessageV3.writeString(output, 2, label);
                }
                if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(group)) {
                    com.google.protobuf.GeneratedMessageV3.writeString(output, 3, group);
                }
                if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(unit)) {
                    com.google.protobuf.GeneratedMessageV3.writeString(output, 4, unit);
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public final int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (meta != null) {
                    // Example: meta absent and a label of "1m" give 1 tag byte, 1 length byte and
                    // 2 data bytes, 4 bytes total.
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getMeta());
                }
                if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(label)) {
                    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, label);
                }
                if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(group)) {
                    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, group);
                }
                if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(unit)) {
                    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, unit);
                }
                size += getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public final boolean equals(final Object obj) {
                if (obj == this) return true;
                if (!(obj instanceof CandlestickSeries)) return super.equals(obj);

                CandlestickSeries other = (CandlestickSeries) obj;
                // Presence of meta is compared first, then its content, then the three strings and
                // unknown fields.
                if (meta != null != (other.meta != null)) return false;
                if (meta != null && !getMeta().equals(other.getMeta())) return false;
                if (!getLabel().equals(other.getLabel())) return false;
                if (!getGroup().equals(other.getGroup())) return false;
                if (!getUnit().equals(other.getUnit())) return false;
                return getUnknownFields().equals(other.getUnknownFields());
            }

            @Override
            public final int hashCode() {
                int hash = this.memoizedHashCode;
                if (hash != 0) return hash;

                hash = 779 + MarketDataProto.candlestickSeriesDescriptor.hashCode();
                // meta adds to the hash only when present, while the three strings are always
                // folded in field order, mirroring equals.
                if (meta != null) {
                    hash = PositionProto.hashStep(hash, 37, 1, 53) + getMeta().hashCode();
                }
                hash = PositionProto.hashStep(hash, 37, 2, 53);
                hash = ((getLabel().hashCode() + hash) * 37 + 3) * 53;
                hash = ((getGroup().hashCode() + hash) * 37 + 4) * 53;
                hash = getUnit().hashCode() + hash;
                hash = 29 * hash + getUnknownFields().hashCode();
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
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final com.google.protobuf.Parser<CandlestickSeries> getParserForType() {
                return PARSER;
            }

            @Override
            public final com.google.protobuf.Message.Builder newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                // Resets the three strings but sets no bits, leaving meta absent.
                CandlestickSeriesBuilder builder = new CandlestickSeriesBuilder(parent);
                builder.label = "";
                builder.group = "";
                builder.unit = "";
                return builder;
            }

            @Override
            public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new CandlestickSeries();
            }

            @Override
            public final CandlestickSeriesBuilder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new CandlestickSeriesBuilder();
                }
                CandlestickSeriesBuilder builder = new CandlestickSeriesBuilder();
                // Copies meta when present and each non-empty string, plus unknown fields.
                builder.mergeFromSeries(this);
                return builder;
            }

            /**
             * CandlestickSeries 构建器
             */
            public static final class CandlestickSeriesBuilder
                extends com.google.protobuf.GeneratedMessageV3.Builder<CandlestickSeriesBuilder>
                implements com.google.protobuf.MessageOrBuilder {

                /**
                 * bitField bits: 1 meta, 2 label, 4 group, 8 unit.
                 */
                public int bitField;
                /**
                 * Single-owner rule as in Candlesticks: meta holds the value until getMetaField
                 * moves it into metaBuilder and nulls it.
                 */
                public com.google.protobuf.Timestamp meta;
                public com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.MessageOrBuilder> metaBuilder;
                public String label = "";
                public String group = "";
                public String unit = "";

                public CandlestickSeriesBuilder() {}

                public CandlestickSeriesBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                public final boolean isInitialized() { return true; }

                @Override
                public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.candlestickSeriesAccessors;
                    accessors.ensureFieldAccessorsInitialized(CandlestickSeries.class, CandlestickSeriesBuilder.class);
                    return accessors;
                }

                @Override
                public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                    return MarketDataProto.candlestickSeriesDescriptor;
                }

                @Override
                public final com.google.protobuf.Message getDefaultInstanceForType() {
                    return CandlestickSeries.DEFAULT_INSTANCE;
                }

                @Override
                public final CandlestickSeries buildPartial() {
                    // Strings are reset and then copied only where flagged; meta is left null
                    // unless bit 1 is set.
                    CandlestickSeries result = new CandlestickSeries(this);
                    result.label = "";
                    result.group = "";
                    result.unit = "";
                    result.memoizedIsInitialized = -1;

                    if (bitField != 0) {
                        if ((bitField & 1) != 0) {
                            // Takes the built Timestamp from metaBuilder if it exists, else the
                            // plain reference.
                            result.meta = metaBuilder == null ? meta : metaBuilder.build();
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

                    onBuilt();
                    return result;
                }

                @Override
                public final com.google.protobuf.Message build() {
                    CandlestickSeries result = buildPartial();
                    if (!result.isInitialized()) {
                        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        // The Timestamp is parsed into the field builder, so a
                                        // second tag-10 record merges with the first rather than
                                        // replacing it.
                                        input.readMessage(getMetaField().getBuilder(), extensionRegistry);
                                        bitField |= 1;
                                        break;
                                    case 18:
                                        // Tags 18, 26 and 34 are fields 2, 3 and 4
                                        // length-delimited; each string must be valid UTF-8.
                                        label = input.readStringRequireUtf8();
                                        bitField |= 2;
                                        break;
                                    case 26:
                                        group = input.readStringRequireUtf8();
                                        bitField |= 4;
                                        break;
                                    case 34:
                                        unit = input.readStringRequireUtf8();
                                        bitField |= 8;
                                        break;
                                    default:
                                        if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable t) {
                            onChanged();
                            throw t;
                        }
                    }
                    onChanged();
                }

                public final void mergeFromSeries(CandlestickSeries other) {
                    if (other == CandlestickSeries.DEFAULT_INSTANCE) return;

                    // With no field builder and a real non-default meta already held, other's
                    // Timestamp is merged through Timestamp.Builder, which overwrites only nonzero
                    // seconds and nanos; otherwise other's Timestamp is adopted by reference.
                    if (other.meta != null) {
                        com.google.protobuf.Timestamp value = other.getMeta();
                        if (metaBuilder == null) {
                            int bits = bitField;
                            if ((bits & 1) != 0 && meta != null && meta != com.google.protobuf.Timestamp.getDefaultInstance()) {
                                bitField = bits | 1;
                                onChanged();
                                ((com.google.protobuf.Timestamp.Builder) getMetaField().getBuilder()).mergeFrom(value);
                            } else {
                                meta = value;
                            }
                        } else {
                            metaBuilder.mergeFrom(value);
                        }
                        // Bit 1 is set on every path through the merge above, so meta is present
                        // in the next build.
                        bitField |= 1;
                        onChanged();
                    }

                    // Non-empty strings in other replace this builder's; empty ones leave them
                    // untouched, so a merge can never clear a label, group or unit.
                    if (!other.getLabel().isEmpty()) {
                        label = other.label;
                        bitField |= 2;
                        onChanged();
                    }
                    if (!other.getGroup().isEmpty()) {
                        group = other.group;
                        bitField |= 4;
                        onChanged();
                    }
                    if (!other.getUnit().isEmpty()) {
                        unit = other.unit;
                        bitField |= 8;
                        onChanged();
                    }

                    super.mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                }

                @Override
                public final CandlestickSeriesBuilder mergeFrom(com.google.protobuf.Message other) {
                    if (other instanceof CandlestickSeries) {
                        mergeFromSeries((CandlestickSeries) other);
                        return this;
                    }
                    super.mergeFrom(other);
                    return this;
                }

                @Override
                public final CandlestickSeriesBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    readFields(input, extensionRegistry);
                    return this;
                }

                /**
                 * Lazily moves meta into a SingleFieldBuilderV3 seeded with the current value or
                 * Timestamp's default, linked to the parent chain; meta is then nulled so the
                 * builder is the only holder.
                 */
                public final com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.MessageOrBuilder> getMetaField() {
                    if (metaBuilder == null) {
                        com.google.protobuf.Timestamp current = meta;
                        if (current == null) {
                            current = com.google.protobuf.Timestamp.getDefaultInstance();
                        }
                        metaBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
                        meta = null;
                    }
                    return metaBuilder;
                }
            }

            /**
             * Shared default series; Candlesticks getters return it for absent fields, and merges
             * compare against it by identity.
             */
            public static final CandlestickSeries DEFAULT_INSTANCE = new CandlestickSeries();

            public static final com.google.protobuf.Parser<CandlestickSeries> PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    // Parses nested series as well as top-level ones, each with a new builder.
                    CandlestickSeriesBuilder builder = CandlestickSeries.DEFAULT_INSTANCE.toBuilder();
                    try {
                        builder.readFields(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        builder.buildPartial();
                        throw e;
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                        builder.buildPartial();
                        throw s;
                    } catch (IOException e) {
                        com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                        builder.buildPartial();
                        throw s;
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Shared default with all three series absent, compared by identity in toBuilder and
         * mergeFromCandlesticks.
         */
        public static final Candlesticks DEFAULT_INSTANCE = new Candlesticks();

        public static final com.google.protobuf.Parser<Candlesticks> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Each call starts with a new builder whose three field builders are created only
                // when a matching tag is read.
                CandlesticksBuilder builder = Candlesticks.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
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
    public static final class SymbolsList extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Set to -1 by the no-argument constructor and by buildPartial, then used as the usual
         * tri-state cache.
         */
        public byte memoizedIsInitialized;

        /**
         * Repeated string field 1 (tag 10). LazyStringArrayList can keep each element as a String
         * or a ByteString.
         */
        public com.google.protobuf.LazyStringArrayList symbols;

        public SymbolsList(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public SymbolsList() {
            // Starts from the shared empty list, which is not modifiable.
            com.google.protobuf.LazyStringArrayList empty = com.google.protobuf.LazyStringArrayList.emptyList();
            memoizedIsInitialized = -1;
            symbols = empty;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.symbolsListAccessors;
            accessors.ensureFieldAccessorsInitialized(SymbolsList.class, SymbolsListBuilder.class);
            return accessors;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            for (int i = 0; i < symbols.size(); i++) {
                // getRaw passes each element in its stored form, so a ByteString is written
                // without being decoded and re-encoded.
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, symbols.getRaw(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            // Sums length prefix plus data for each element, then adds one byte per element for
            // tag 10, which fits in a single byte. Example: ["AB", "C"] gives (1 + 2) + (1 + 1) =
            // 5 data bytes plus 2 tag bytes, 7 in all.
            int dataSize = 0;
            for (int i = 0; i < symbols.size(); i++) {
                dataSize += com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(symbols.getRaw(i));
            }
            size = dataSize;
            size += symbols.size();
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof SymbolsList)) return super.equals(obj);

            SymbolsList other = (SymbolsList) obj;
            // List equality is element by element in order, so the same symbols in another order
            // are unequal and duplicates count.
            if (!symbols.equals(other.symbols)) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.symbolsListDescriptor.hashCode();
            // Only a non-empty list adds to the hash, matching an empty list being equal to the
            // default.
            if (symbols.size() > 0) {
                hash = PositionProto.hashStep(hash, 37, 1, 53) + symbols.hashCode();
            }
            hash = 29 * hash + getUnknownFields().hashCode();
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
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<SymbolsList> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            SymbolsListBuilder builder = new SymbolsListBuilder(parent);
            // The parent-aware constructor leaves symbols unset, so it is assigned here; a builder
            // made with that constructor directly would hold null.
            builder.symbols = com.google.protobuf.LazyStringArrayList.emptyList();
            return builder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SymbolsList();
        }

        @Override
        public final SymbolsListBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new SymbolsListBuilder();
            }
            SymbolsListBuilder builder = new SymbolsListBuilder();
            // Adopts this message's list by reference; the first later edit copies it through
            // ensureSymbolsIsMutable.
            builder.mergeFromSymbols(this);
            return builder;
        }

        /**
         * SymbolsList 构建器
         */
        public static final class SymbolsListBuilder
            extends com.google.protobuf.GeneratedMessageV3.Builder<SymbolsListBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bit 1 means symbols holds content that buildPartial must transfer; without it the
             * result gets a fresh empty list.
             */
            public int bitField;
            public com.google.protobuf.LazyStringArrayList symbols;

            /**
             * The no-argument builder starts from the shared empty list and copies it on the first
             * added symbol.
             */
            public SymbolsListBuilder() {
                symbols = com.google.protobuf.LazyStringArrayList.emptyList();
            }

            public SymbolsListBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.symbolsListAccessors;
                accessors.ensureFieldAccessorsInitialized(SymbolsList.class, SymbolsListBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.symbolsListDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return SymbolsList.DEFAULT_INSTANCE;
            }

            @Override
            public final SymbolsList buildPartial() {
                // The result starts with an empty list and gets the builder's list only when bit 1
                // is set.
                SymbolsList result = new SymbolsList(this);
                result.symbols = com.google.protobuf.LazyStringArrayList.emptyList();
                result.memoizedIsInitialized = -1;

                // makeImmutable freezes the builder's own list and the result shares it; any later
                // edit on this builder goes through ensureSymbolsIsMutable, which sees the frozen
                // list and copies it first.
                if (bitField != 0 && (bitField & 1) != 0) {
                    com.google.protobuf.LazyStringArrayList current = symbols;
                    current.makeImmutable();
                    result.symbols = current;
                }

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                SymbolsList result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Each tag-10 record appends one string, so N records give a
                                    // list of N in wire order with duplicates kept.
                                    String s = input.readStringRequireUtf8();
                                    ensureSymbolsIsMutable();
                                    symbols.add(s);
                                    break;
                                default:
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            public final void mergeFromSymbols(SymbolsList other) {
                if (other == SymbolsList.DEFAULT_INSTANCE) return;

                // An empty builder adopts other's list by reference and sets bit 1; a non-empty
                // one is made mutable and appended to. Example: ["A"] merged with ["B", "C"] gives
                // ["A", "B", "C"].
                if (!other.symbols.isEmpty()) {
                    if (symbols.isEmpty()) {
                        symbols = other.symbols;
                        bitField = bitField | 1;
                    } else {
                        ensureSymbolsIsMutable();
                        symbols.addAll(other.symbols);
                    }
                    onChanged();
                }

                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final SymbolsListBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof SymbolsList) {
                    mergeFromSymbols((SymbolsList) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final SymbolsListBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            public final void ensureSymbolsIsMutable() {
                // Copies only when the list cannot be modified, such as the shared empty list, one
                // frozen by buildPartial or one adopted in a merge, then sets bit 1 since the
                // content is about to change.
                if (!symbols.isModifiable()) {
                    symbols = new com.google.protobuf.LazyStringArrayList(symbols);
                }
                bitField = bitField | 1;
            }
        }

        /**
         * Shared default whose symbols is the empty list; compared by identity in toBuilder and
         * mergeFromSymbols.
         */
        public static final SymbolsList DEFAULT_INSTANCE = new SymbolsList();

        public static final com.google.protobuf.Parser<SymbolsList> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Every parse starts from a new builder holding the shared empty list, copied on
                // the first symbol read.
                SymbolsListBuilder builder = SymbolsList.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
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
    public static final class QuoteWrapper extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Optional QuoteSnapshot, field 1 (tag 10). Null means absent.
         */
        private QuoteSnapshot quote;

        public byte memoizedIsInitialized = -1;

        public QuoteWrapper(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public QuoteWrapper() {
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.quoteWrapperAccessors;
            accessors.ensureFieldAccessorsInitialized(QuoteWrapper.class, QuoteWrapperBuilder.class);
            return accessors;
        }

        /**
         * Returns QuoteSnapshot's default when the quote is absent, never null, so presence must
         * be checked on the field.
         */
        public final QuoteSnapshot getQuote() {
            return quote == null ? QuoteSnapshot.DEFAULT_INSTANCE : quote;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Written whenever the quote is non-null, even if it holds only default values.
            if (quote != null) {
                output.writeMessage(1, getQuote());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (quote != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getQuote());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof QuoteWrapper)) return super.equals(obj);

            QuoteWrapper other = (QuoteWrapper) obj;
            // Rejects pairs where only one side has a quote before comparing contents.
            if (quote != null != (other.quote != null)) return false;
            if (quote != null && !getQuote().equals(other.getQuote())) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + MarketDataProto.quoteWrapperDescriptor.hashCode();
            if (quote != null) {
                // The quote adds to the hash only when present, mirroring equals.
                hash = PositionProto.hashStep(hash, 37, 1, 53) + getQuote().hashCode();
            }
            hash = 29 * hash + getUnknownFields().hashCode();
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
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<QuoteWrapper> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            return new QuoteWrapperBuilder(parent);
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new QuoteWrapper();
        }

        @Override
        public final QuoteWrapperBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new QuoteWrapperBuilder();
            }
            QuoteWrapperBuilder builder = new QuoteWrapperBuilder();
            // Copies the present quote by reference with bit 1 set.
            builder.mergeFromWrapper(this);
            return builder;
        }

        /**
         * QuoteWrapper 构建器
         */
        public static final class QuoteWrapperBuilder
            extends com.google.protobuf.GeneratedMessageV3.Builder<QuoteWrapperBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            public int bitField;
            /**
             * Single-owner rule: quote holds the snapshot until getQuoteField moves it into
             * quoteBuilder and nulls this reference.
             */
            public QuoteSnapshot quote;
            public com.google.protobuf.SingleFieldBuilderV3<QuoteSnapshot, QuoteSnapshot.QuoteSnapshotBuilder, com.google.protobuf.MessageOrBuilder> quoteBuilder;

            public QuoteWrapperBuilder() {}

            public QuoteWrapperBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.quoteWrapperAccessors;
                accessors.ensureFieldAccessorsInitialized(QuoteWrapper.class, QuoteWrapperBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.quoteWrapperDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return QuoteWrapper.DEFAULT_INSTANCE;
            }

            @Override
            public final QuoteWrapper buildPartial() {
                QuoteWrapper result = new QuoteWrapper(this);
                result.memoizedIsInitialized = -1;

                // One field, so the bit check and the any-bit check collapse into a single
                // condition; with bit 1 clear the result's quote stays null.
                if (bitField != 0 && (bitField & 1) != 0) {
                    result.quote = quoteBuilder == null ? quote : quoteBuilder.build();
                }

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                QuoteWrapper result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // The snapshot is parsed into the field builder, so repeated
                                    // tag-10 records merge into one quote.
                                    input.readMessage(getQuoteField().getBuilder(), extensionRegistry);
                                    bitField |= 1;
                                    break;
                                default:
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            public final void mergeFromWrapper(QuoteWrapper other) {
                if (other == QuoteWrapper.DEFAULT_INSTANCE) return;

                // Same three-way merge as the Candlesticks series; the snapshot path uses
                // mergeQuote, which takes only non-empty strings and nonzero numbers from value.
                if (other.quote != null) {
                    QuoteSnapshot value = other.getQuote();
                    if (quoteBuilder == null) {
                        int bits = bitField;
                        if ((bits & 1) != 0 && quote != null && quote != QuoteSnapshot.DEFAULT_INSTANCE) {
                            bitField = bits | 1;
                            onChanged();
                            ((QuoteSnapshot.QuoteSnapshotBuilder) getQuoteField().getBuilder()).mergeQuote(value);
                        } else {
                            quote = value;
                        }
                    } else {
                        quoteBuilder.mergeFrom(value);
                    }
                    bitField |= 1;
                    onChanged();
                }

                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final QuoteWrapperBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof QuoteWrapper) {
                    mergeFromWrapper((QuoteWrapper) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final QuoteWrapperBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }

            /**
             * Lazily moves the quote into a SingleFieldBuilderV3 seeded with the current snapshot
             * or the default and linked to the parent chain; quote is nulled afterwards.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<QuoteSnapshot, QuoteSnapshot.QuoteSnapshotBuilder, com.google.protobuf.MessageOrBuilder> getQuoteField() {
                if (quoteBuilder == null) {
                    QuoteSnapshot current = quote;
                    if (current == null) {
                        current = QuoteSnapshot.DEFAULT_INSTANCE;
                    }
                    quoteBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
                    quote = null;
                }
                return quoteBuilder;
            }
        }

        /**
         * Shared default with no quote, compared by identity in toBuilder and mergeFromWrapper.
         */
        public static final QuoteWrapper DEFAULT_INSTANCE = new QuoteWrapper();

        public static final com.google.protobuf.Parser<QuoteWrapper> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // A new builder per parse; its quote field builder is created only if tag 10
                // appears.
                QuoteWrapperBuilder builder = QuoteWrapper.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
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
    public static final class QuoteSnapshot extends com.google.protobuf.GeneratedMessageV3
        implements com.google.protobuf.MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * String fields 1 to 4 (tags 10, 18, 26, 34); all four are carried as text, so any number
         * they hold is never parsed here.
         */
        public volatile String symbol = "";

        public volatile String priceChange = "";

        public volatile String volumeBuy = "";

        public volatile String askChange = "";

        /**
         * Field 5, int64 (tag 40).
         */
        public long timestamp = 0L;

        /**
         * Fields 6 and 7 (tags 48 and 56) hold CompareResult wire numbers as raw ints. 0 (LT) is
         * the default and is never written.
         */
        public int trend = 0;

        public int direction = 0;

        /**
         * Field 8, int64 (tag 64).
         */
        public long volume = 0L;

        public byte memoizedIsInitialized = -1;

        public QuoteSnapshot(com.google.protobuf.GeneratedMessageV3.Builder builder) {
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
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.quoteSnapshotAccessors;
            accessors.ensureFieldAccessorsInitialized(QuoteSnapshot.class, QuoteSnapshotBuilder.class);
            return accessors;
        }

        public final String getSymbol() {
            String ref = symbol;
            if (ref != null) {
                return ref;
            }
            return symbol = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        public final String getPriceChange() {
            String ref = priceChange;
            if (ref != null) {
                return ref;
            }
            return priceChange = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        public final String getVolumeBuy() {
            String ref = volumeBuy;
            if (ref != null) {
                return ref;
            }
            return volumeBuy = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        public final String getAskChange() {
            String ref = askChange;
            if (ref != null) {
                return ref;
            }
            return askChange = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fields are written in number order 1 to 8, each skipped at its default; trend and
            // direction are tested against LT's number, which is 0.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, symbol);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(priceChange)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, priceChange);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(volumeBuy)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, volumeBuy);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(askChange)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 4, askChange);
            }
            if (timestamp != 0L) {
                output.writeInt64(5, timestamp);
            }
            if (trend != CompareResult.LT.getNumber()) {
                output.writeEnum(6, trend);
            }
            if (direction != CompareResult.LT.getNumber()) {
                output.writeEnum(7, direction);
            }
            if (volume != 0L) {
                output.writeInt64(8, volume);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: symbol "AB" and volume 5 with everything else default cost (1 + 1 + 2) + (1
            // + 1) = 6 bytes.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, symbol);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(priceChange)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, priceChange);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(volumeBuy)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, volumeBuy);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(askChange)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, askChange);
            }
            if (timestamp != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, timestamp);
            }
            if (trend != CompareResult.LT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(6, trend);
            }
            if (direction != CompareResult.LT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, direction);
            }
            if (volume != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, volume);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof QuoteSnapshot)) return super.equals(obj);

            QuoteSnapshot other = (QuoteSnapshot) obj;
            // All eight fields and unknown fields must match; strings are compared after their
            // getters.
            if (!getSymbol().equals(other.getSymbol())) return false;
            if (!getPriceChange().equals(other.getPriceChange())) return false;
            if (!getVolumeBuy().equals(other.getVolumeBuy())) return false;
            if (!getAskChange().equals(other.getAskChange())) return false;
            if (timestamp != other.timestamp) return false;
            if (trend != other.trend) return false;
            if (direction != other.direction) return false;
            if (volume != other.volume) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            // Folds all eight fields in number order; trend and direction are added as raw ints,
            // so an out-of-range number such as 7 hashes without error.
            hash = PositionProto.hashStep(MarketDataProto.quoteSnapshotDescriptor, 779, 37, 1, 53);
            hash = ((getSymbol().hashCode() + hash) * 37 + 2) * 53;
            hash = ((getPriceChange().hashCode() + hash) * 37 + 3) * 53;
            hash = ((getVolumeBuy().hashCode() + hash) * 37 + 4) * 53;
            hash = PositionProto.hashStep(((getAskChange().hashCode() + hash) * 37 + 5) * 53, 37, 6, 53, timestamp);
            hash = ((hash + trend) * 37 + 7) * 53;
            hash = ((hash + direction) * 37 + 8) * 53;
            hash = com.google.protobuf.Internal.hashLong(volume) + hash;
            hash = 29 * hash + getUnknownFields().hashCode();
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
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<QuoteSnapshot> getParserForType() {
            return PARSER;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // Resets strings and enums but sets no bits, so a later buildPartial still yields
            // defaults for them unless they are flagged.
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
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new QuoteSnapshot();
        }

        @Override
        public final QuoteSnapshotBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new QuoteSnapshotBuilder();
            }
            QuoteSnapshotBuilder builder = new QuoteSnapshotBuilder();
            // Copies only the non-default fields of this snapshot, plus its unknown fields.
            builder.mergeQuote(this);
            return builder;
        }

        /**
         * QuoteSnapshot 构建器
         */
        public static final class QuoteSnapshotBuilder
            extends com.google.protobuf.GeneratedMessageV3.Builder<QuoteSnapshotBuilder>
            implements com.google.protobuf.MessageOrBuilder {

            public String symbol = "";
            public String priceChange = "";
            public String volumeBuy = "";
            public String askChange = "";
            public long timestamp;
            public int trend = 0;
            public int direction = 0;
            public long volume;
            /**
             * Bits 1, 2, 4, 8, 16, 32, 64 and 128 follow fields 1 to 8 in order.
             */
            public int bitField;

            public QuoteSnapshotBuilder() {}

            public QuoteSnapshotBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final boolean isInitialized() { return true; }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accessors = MarketDataProto.quoteSnapshotAccessors;
                accessors.ensureFieldAccessorsInitialized(QuoteSnapshot.class, QuoteSnapshotBuilder.class);
                return accessors;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MarketDataProto.quoteSnapshotDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return QuoteSnapshot.DEFAULT_INSTANCE;
            }

            @Override
            public final QuoteSnapshot buildPartial() {
                // Every field is reset and then copied only where flagged. Example: bitField 129
                // (128 + 1) copies symbol and volume only.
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

                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                QuoteSnapshot result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public final void readFields(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Strings arrive under tags 10, 18, 26, 34 (length-delimited), then
                            // varints under 40, 48, 56, 64; each case sets the matching bit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    symbol = input.readStringRequireUtf8();
                                    bitField |= 1;
                                    break;
                                case 18:
                                    priceChange = input.readStringRequireUtf8();
                                    bitField |= 2;
                                    break;
                                case 26:
                                    volumeBuy = input.readStringRequireUtf8();
                                    bitField |= 4;
                                    break;
                                case 34:
                                    askChange = input.readStringRequireUtf8();
                                    bitField |= 8;
                                    break;
                                case 40:
                                    timestamp = input.readInt64();
                                    bitField |= 16;
                                    break;
                                case 48:
                                    // readEnum returns the raw int with no range check, so a trend
                                    // of 9 from the wire is stored as 9 and forNumber(9) would
                                    // later return null.
                                    trend = input.readEnum();
                                    bitField |= 32;
                                    break;
                                case 56:
                                    direction = input.readEnum();
                                    bitField |= 64;
                                    break;
                                case 64:
                                    volume = input.readInt64();
                                    bitField |= 128;
                                    break;
                                default:
                                    if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        onChanged();
                        throw t;
                    }
                }
                onChanged();
            }

            /**
             * Each field is copied only when non-default in other, so an empty string or a zero
             * there never clears a value already in this builder.
             */
            public final void mergeQuote(QuoteSnapshot other) {
                if (other == QuoteSnapshot.DEFAULT_INSTANCE) return;

                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField |= 1;
                    onChanged();
                }
                if (!other.getPriceChange().isEmpty()) {
                    priceChange = other.priceChange;
                    bitField |= 2;
                    onChanged();
                }
                if (!other.getVolumeBuy().isEmpty()) {
                    volumeBuy = other.volumeBuy;
                    bitField |= 4;
                    onChanged();
                }
                if (!other.getAskChange().isEmpty()) {
                    askChange = other.askChange;
                    bitField |= 8;
                    onChanged();
                }
                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
                    bitField |= 16;
                    onChanged();
                }
                // Enums are tested against 0, LT's number, so a merge cannot set trend back to LT.
                if (other.trend != 0) {
                    trend = other.trend;
                    bitField |= 32;
                    onChanged();
                }
                if (other.direction != 0) {
                    direction = other.direction;
                    bitField |= 64;
                    onChanged();
                }
                if (other.volume != 0L) {
                    volume = other.volume;
                    bitField |= 128;
                    onChanged();
                }

                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final QuoteSnapshotBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof QuoteSnapshot) {
                    mergeQuote((QuoteSnapshot) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final QuoteSnapshotBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                readFields(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Shared all-default snapshot; QuoteWrapper returns it for an absent quote, and merges
         * compare against it by identity.
         */
        public static final QuoteSnapshot DEFAULT_INSTANCE = new QuoteSnapshot();

        public static final com.google.protobuf.Parser<QuoteSnapshot> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // A new builder per parse, so each snapshot is read starting from all defaults.
                QuoteSnapshotBuilder builder = QuoteSnapshot.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.readFields(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw s;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw s;
                }
                return builder.buildPartial();
            }
        };
    }

    // 各消息的描述符与字段访问表
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable candlestickRequestAccessors;
    /**
     * Each table is created in the static block below and bound lazily to its message and builder
     * classes by the internalGetFieldAccessorTable methods.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable quoteHistoryCandlesticksAccessors;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable ohlcBarAccessors;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable symbolRefAccessors;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable candlesticksAccessors;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable quoteWrapperAccessors;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable symbolsListAccessors;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable quoteSnapshotAccessors;
    /**
     * Descriptors are taken by position from the file descriptor's message types, so each value
     * depends on the order of types there. The static block runs once when this class initializes,
     * which any nested message triggers on first reading these fields.
     */
    public static final com.google.protobuf.Descriptors.Descriptor candlestickRequestDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor quoteHistoryCandlesticksDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor ohlcBarDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor symbolRefDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor candlesticksDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor quoteWrapperDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor candlestickSeriesDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable candlestickSeriesAccessors;
    public static final com.google.protobuf.Descriptors.Descriptor symbolsListDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor quoteSnapshotDescriptor;

    static {
        // 初始化 Protobuf 描述符
        com.google.protobuf.Descriptors.FileDescriptor fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
                new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.TimestampProto.getDescriptor()});

        // 下标 0、1、5-14、17、18 为本类未使用的消息类型，只分配访问器数组
        com.google.protobuf.Descriptors.Descriptor messageType0 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        Object[] fieldAccessors0 = new Object[messageType0.getFields().size()];
        Object[] oneofAccessors0 = new Object[messageType0.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType1 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
        Object[] fieldAccessors1 = new Object[messageType1.getFields().size()];
        Object[] oneofAccessors1 = new Object[messageType1.getOneofs().size()];

        // Position 2 holds the CandlestickRequest descriptor; its accessor table lists one
        // property name per field, resolved against the classes only later.
        candlestickRequestDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
        candlestickRequestAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(candlestickRequestDescriptor,
            new String[]{"Group", "Symbol", "Offset", "Limit"});

        // Position 3 holds the QuoteHistoryCandlesticks descriptor.
        quoteHistoryCandlesticksDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(3);
        quoteHistoryCandlesticksAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(quoteHistoryCandlesticksDescriptor,
            new String[]{"QuoteHistoryCandlesticks", "NextOffset"});

        // Position 4 holds the OhlcBar descriptor.
        ohlcBarDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(4);
        ohlcBarAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(ohlcBarDescriptor,
            new String[]{"Timestamp", "Open", "Close", "High", ""});

        com.google.protobuf.Descriptors.Descriptor messageType5 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(5);
        Object[] fieldAccessors5 = new Object[messageType5.getFields().size()];
        Object[] oneofAccessors5 = new Object[messageType5.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType6 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(6);
        Object[] fieldAccessors6 = new Object[messageType6.getFields().size()];
        Object[] oneofAccessors6 = new Object[messageType6.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType7 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(7);
        Object[] fieldAccessors7 = new Object[messageType7.getFields().size()];
        Object[] oneofAccessors7 = new Object[messageType7.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType8 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(8);
        Object[] fieldAccessors8 = new Object[messageType8.getFields().size()];
        Object[] oneofAccessors8 = new Object[messageType8.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType9 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(9);
        Object[] fieldAccessors9 = new Object[messageType9.getFields().size()];
        Object[] oneofAccessors9 = new Object[messageType9.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType10 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(10);
        Object[] fieldAccessors10 = new Object[messageType10.getFields().size()];
        Object[] oneofAccessors10 = new Object[messageType10.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType11 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(11);
        Object[] fieldAccessors11 = new Object[messageType11.getFields().size()];
        Object[] oneofAccessors11 = new Object[messageType11.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType12 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(12);
        Object[] fieldAccessors12 = new Object[messageType12.getFields().size()];
        Object[] oneofAccessors12 = new Object[messageType12.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType13 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(13);
        Object[] fieldAccessors13 = new Object[messageType13.getFields().size()];
        Object[] oneofAccessors13 = new Object[messageType13.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType14 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(14);
        Object[] fieldAccessors14 = new Object[messageType14.getFields().size()];
        Object[] oneofAccessors14 = new Object[messageType14.getOneofs().size()];

        // Position 15 holds the SymbolRef descriptor.
        symbolRefDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(15);
        symbolRefAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(symbolRefDescriptor,
            new String[]{"Symbol", "ServerId"});

        // Position 16 holds the Candlesticks descriptor; it must be set before CandlestickSeries,
        // whose descriptor is found among its nested types.
        candlesticksDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(16);
        candlesticksAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(candlesticksDescriptor,
            new String[]{"Min5", "Min60", ""});

        // 嵌套的 CandlestickSeries
        candlestickSeriesDescriptor = (com.google.protobuf.Descriptors.Descriptor) candlesticksDescriptor.getNestedTypes().get(0);
        // Taken from the nested types of candlesticksDescriptor at position 0, so it is assigned
        // only after that descriptor.
        candlestickSeriesAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(candlestickSeriesDescriptor,
            new String[]{"", "", "", ""});

        com.google.protobuf.Descriptors.Descriptor messageType17 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(17);
        Object[] fieldAccessors17 = new Object[messageType17.getFields().size()];
        Object[] oneofAccessors17 = new Object[messageType17.getOneofs().size()];
        com.google.protobuf.Descriptors.Descriptor messageType18 = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(18);
        Object[] fieldAccessors18 = new Object[messageType18.getFields().size()];
        Object[] oneofAccessors18 = new Object[messageType18.getOneofs().size()];

        // Position 19 holds the SymbolsList descriptor.
        symbolsListDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(19);
        symbolsListAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(symbolsListDescriptor,
            new String[]{"Symbols"});

        // Position 20 holds the QuoteWrapper descriptor.
        quoteWrapperDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(20);
        quoteWrapperAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(quoteWrapperDescriptor,
            new String[]{"Quote"});

        // Position 21 holds the QuoteSnapshot descriptor, assigned last in this block.
        quoteSnapshotDescriptor = (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(21);
        quoteSnapshotAccessors = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(quoteSnapshotDescriptor,
            new String[]{"Symbol", "", "", "PriceChange", "VolumeBuy", "AskChange", "BidChange", "Timestamp"});
    }
}
