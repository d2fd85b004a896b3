/*
 * Defines seven protobuf message classes, each with its own builder and parser, bound to
 * descriptors and field accessor tables that the static block resolves once by position in the
 * file's message list. TimedRecord and PriceRecord share a flat layout of an int64 at field 1, a
 * string at field 2 and an int64 at field 3; SymbolInfoBatch carries repeated SymbolInfo settings
 * plus an int64, and InstrumentBatch nests InstrumentList entries, each a symbol with repeated
 * ServerAccount pairs. Parsing runs PARSER, then the builder's mergeFromInput, then buildPartial;
 * serializing runs getSerializedSize and writeTo, and both skip fields holding 0 or an empty
 * string. Builders record set fields in bitField0_, and repeated lists pass between builders and
 * built messages copy-on-write. Hash codes and sizes are cached on first use in inherited fields,
 * so public fields must be settled before either is requested.
 */
package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MarketCacheProto {
    /**
     * Each descriptor and table pair is read by one message class, matched by use rather than by
     * name: TimedRecord reads the ServerAccount pair, PriceRecord the ServerAccountCache pair,
     * SymbolInfoBatch the Instruments pair, InstrumentBatch the InstrumentsCache pair, SymbolInfo
     * its namesake, InstrumentList the SymbolSessions pair and ServerAccount the OpenClose pair.
     * Each builder's getDescriptorForType returns the same descriptor its message class reads.
     */
    public static final com.google.protobuf.Descriptors.Descriptor ServerAccountDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable ServerAccountFieldTable;
    public static final com.google.protobuf.Descriptors.Descriptor ServerAccountCacheDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable ServerAccountCacheFieldTable;
    public static final com.google.protobuf.Descriptors.Descriptor InstrumentsDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable InstrumentsFieldTable;
    public static final com.google.protobuf.Descriptors.Descriptor InstrumentsCacheDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable InstrumentsCacheFieldTable;
    public static final com.google.protobuf.Descriptors.Descriptor SymbolInfoDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable SymbolInfoFieldTable;
    public static final com.google.protobuf.Descriptors.Descriptor SymbolSessionsDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable SymbolSessionsFieldTable;
    public static final com.google.protobuf.Descriptors.Descriptor OpenCloseDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable OpenCloseFieldTable;

    static {
        // Resolve the message descriptors; accessor arrays are sized for every message type,
        // field tables are only built for the types used in this file.
        com.google.protobuf.Descriptors.FileDescriptor fdesc = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new com.google.protobuf.Descriptors.FileDescriptor[0]);
        // Descriptors are fetched by index into getMessageTypes, so these positions alone tie each
        // class to its type; reordering the message types in the file descriptor would move the
        // classes onto different descriptors.
        ServerAccountDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(4);
        // A FieldAccessorTable takes the descriptor plus camel-case field names; the accessors
        // behind those names are resolved later, when internalGetFieldAccessorTable first calls
        // ensureFieldAccessorsInitialized with the message and builder classes.
        ServerAccountFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                ServerAccountDescriptor,
                new String[]{"ServerId", "AccountGroup", "UpdatedAt"});
        // PriceRecord's pair; it is given the same three names as the previous table, in line with
        // the two record classes sharing one field layout.
        ServerAccountCacheDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(5);
        ServerAccountCacheFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                ServerAccountCacheDescriptor,
                new String[]{"ServerId", "AccountGroup", "UpdatedAt"});
        // Read by SymbolInfoBatch, whose two fields, a repeated entry at field 1 and an int64 at
        // field 2, line up with the two names given here.
        InstrumentsDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(8);
        InstrumentsFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                InstrumentsDescriptor,
                new String[]{"Instruments", "UpdatedAt"});
        // Read by InstrumentBatch, which has the same two-field shape as SymbolInfoBatch but holds
        // InstrumentList entries.
        InstrumentsCacheDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(9);
        InstrumentsCacheFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                InstrumentsCacheDescriptor,
                new String[]{"Instruments", "UpdatedAt"});
        // The nineteen names run in the same order as SymbolInfo's nineteen fields and its wire
        // numbers 1 to 19.
        SymbolInfoDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(25);
        SymbolInfoFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                SymbolInfoDescriptor,
                new String[]{"Symbol", "Ticker", "Description", "Digits", "ContractSize", "VolumeStep", "StopsLevel",
                        "MarginInitialBuy", "MarginInitialSell", "LotsMin", "LotsMax", "TradeMode", "CurrencyBase",
                        "CurrencyProfit", "CalcMode", "MarginMaintenanceBuy", "MarginMaintenanceSell", "TickSize",
                        "MarginInitial"});
        // Read by InstrumentList, which holds a symbol string at field 1 and repeated
        // ServerAccount entries at field 20.
        SymbolSessionsDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(26);
        SymbolSessionsFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                SymbolSessionsDescriptor,
                new String[]{"Symbol", "TradingSessions"});
        // Read by ServerAccount, whose two string fields at wire numbers 1 and 2 line up with the
        // two names in order.
        OpenCloseDescriptor = (com.google.protobuf.Descriptors.Descriptor) fdesc.getMessageTypes().get(29);
        OpenCloseFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                OpenCloseDescriptor,
                new String[]{"Open", "Close"});
    }

    /**
     * Flat message with an int64 timestamp at field 1, a UTF-8 name at field 2 and an int64 count
     * at field 3; through its field table it reports ServerAccountDescriptor. Instances come
     * either from the no-arg constructor with all defaults or from
     * TimedRecordBuilder.buildPartial, and once hashCode or getSerializedSize has cached a result
     * the public fields should not be reassigned.
     */
    public static final class TimedRecord extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Written as field 1 only when non-zero, so a timestamp of 0 and an absent field read back
         * the same.
         */
        public long timestamp;
        /**
         * Declared Object so it can hold either decoded text or an encoded ByteString; volatile so
         * the String that getName stores back is visible to other threads reading the same
         * instance.
         */
        public volatile Object name;
        public long count;
        /**
         * Marker read by isInitialized: -1 means not yet checked, 1 means checked and initialized,
         * 0 means checked and not; the Java default of 0 applies to instances made through the
         * builder constructor until buildPartial resets it.
         */
        public byte memoizedIsInitialized;

        /**
         * Used for DEFAULT_INSTANCE and newInstance; it gives every field its wire default, unlike
         * the builder constructor below.
         */
        public TimedRecord() {
            this.timestamp = 0L;
            this.name = "";
            this.count = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.name = "";
        }

        /**
         * Takes the builder's unknown fields through the superclass but leaves every declared
         * field at its Java default, 0 or null, which is why buildPartial assigns all of them
         * straight after calling this.
         */
        public TimedRecord(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        // The name may still be held in its encoded form; it is decoded on first access.
        public final String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // The cast assumes the only non-String value is a ByteString; a null name reaches
                // this branch and fails with NullPointerException on toStringUtf8.
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
                String s = converter.toStringUtf8();
                // Storing the decoded String back means later calls from equals, hashCode and
                // mergeFromMessage skip the UTF-8 decode.
                name = s;
                return s;
            }
        }

        /**
         * Compares field by field in wire order and returns false at the first difference; unknown
         * fields must also match, so two records that differ only in unrecognized input are
         * unequal.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TimedRecord)) {
                // A message of another class is passed to the inherited reflective comparison
                // instead of being rejected outright.
                return super.equals(o);
            }
            TimedRecord other = (TimedRecord) o;
            if (timestamp != other.timestamp) {
                return false;
            }
            // Going through getName on both sides lets a String and a ByteString holding the same
            // text compare equal.
            if (!getName().equals(other.getName())) {
                return false;
            }
            if (count != other.count) {
                return false;
            }
            // Unknown fields kept from parsing take part in equality, just as they take part in
            // hashCode.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * The result is cached in the inherited memoizedHashCode with 0 meaning not yet computed,
         * so a hash that happens to work out to exactly 0 is recomputed on every call.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed and the first steps are delegated to PositionProto.hashStep, given the
            // descriptor, the constants 779, 37 and 53, the values 1 and 2, and the timestamp.
            int hash = PositionProto.hashStep(PositionProto.hashStep(ServerAccountDescriptor, 779, 37, 1, 53), 37, 2, 53, timestamp);
            // Adds the name's hash, multiplies by 37, adds 3 and multiplies by 53, which is 1961
            // times the sum plus 159; with a running total of 1 that gives 2120, and larger values
            // wrap in int arithmetic.
            hash = ((getName().hashCode() + hash) * 37 + 3) * 53;
            // Internal.hashLong folds the 64-bit count into 32 bits as high half XOR low half, so
            // a count of 1L << 32 contributes 1, exactly as a count of 1 does.
            hash = (com.google.protobuf.Internal.hashLong(count) + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        /**
         * No field is required, so a first call on the -1 marker records 1 and reports true; a
         * marker of 0, as left by the builder constructor without buildPartial's reset, reports
         * false.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits fields in field-number order and skips zeros and empty strings, so the default
         * instance writes only its unknown fields; the bytes produced must total what
         * getSerializedSize reports, since callers size buffers from it.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (timestamp != 0) {
                output.writeInt64(1, timestamp);
            }
            // isStringEmpty and writeString accept either a String or a ByteString, matching the
            // Object type of name.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, name);
            }
            if (count != 0) {
                output.writeInt64(3, count);
            }
            // Unknown fields kept from parsing are written back after the known ones, so a parse
            // and re-write keeps them.
            getUnknownFields().writeTo(output);
        }

        /**
         * memoizedSize starts at -1 and holds the total after the first call; the cached total is
         * returned even if public fields are assigned afterwards.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (timestamp != 0) {
                // computeInt64Size counts one tag byte plus the varint of the value: a timestamp
                // of 300 needs two varint bytes, so the field costs 3, and any negative value
                // costs 1 + 10 = 11.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, timestamp);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name)) {
                // computeStringSize adds the tag byte, the length varint and the UTF-8 bytes, so a
                // name of "abc" costs 1 + 1 + 3 = 5.
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, name);
            }
            if (count != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, count);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<TimedRecord> getParserForType() {
            return PARSER;
        }

        /**
         * GeneratedMessageV3 reaches this for reflection and for the message's own descriptor, so
         * TimedRecord reports ServerAccountDescriptor; the table binds its accessors to
         * TimedRecord and TimedRecordBuilder on the first call and returns at once after that.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = ServerAccountFieldTable;
            table.ensureFieldAccessorsInitialized(TimedRecord.class, TimedRecordBuilder.class);
            return table;
        }

        /**
         * Routes through toBuilder on the default instance, which yields a fresh builder with
         * nothing merged in.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance gets an untouched builder; any other instance is copied in through
         * mergeFromMessage, which carries only non-default values, and those are exactly the
         * values that differ from a fresh builder.
         */
        @Override
        public final TimedRecordBuilder toBuilder() {
            if (this == TimedRecord.DEFAULT_INSTANCE) {
                return new TimedRecordBuilder();
            } else {
                TimedRecordBuilder builder = new TimedRecordBuilder();
                // Unknown fields come across with the values, so a builder made here rebuilds to
                // an equal record.
                builder.mergeFromMessage(this);
                return builder;
            }
        }

        /**
         * The parent constructor skips the no-arg builder's assignment, so name is set here;
         * without it name would stay null. Changes made through this builder are reported to the
         * parent via onChanged.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            TimedRecordBuilder builder = new TimedRecordBuilder(parent);
            builder.name = "";
            return builder;
        }

        /**
         * Used by the GeneratedMessageV3 machinery when it needs a blank instance; the result
         * holds the same defaults as DEFAULT_INSTANCE but is a distinct object.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TimedRecord();
        }

        /**
         * Collects values for a TimedRecord; bitField0_ marks which fields were set, so
         * buildPartial copies only those and leaves the rest at their defaults. Bit 0x1 stands for
         * timestamp, 0x2 for name and 0x4 for count.
         */
        public static final class TimedRecordBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<TimedRecordBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bits are set by mergeFromMessage and mergeFromInput and are not cleared anywhere in
             * this class, so a field once set is copied on every later build.
             */
            public int bitField0_;
            public long timestamp;
            public long count;
            /**
             * Object, like the message's field, so mergeFromMessage can hand over the message's
             * stored reference unchanged.
             */
            public Object name;

            /**
             * Leaves name null; newBuilderForType with a parent assigns it before handing the
             * builder out, and any other caller of this constructor must do the same.
             */
            public TimedRecordBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            /**
             * Starts from the same defaults as a fresh TimedRecord.
             */
            public TimedRecordBuilder() {
                this.name = "";
            }

            /**
             * Replaces, rather than merges, the unknown field set, then calls onChanged so a
             * parent builder learns of the change.
             */
            @Override
            public final TimedRecordBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return TimedRecord.DEFAULT_INSTANCE;
            }

            /**
             * Builds without validation, starting every field at its default and overwriting only
             * those whose bit is set. Example: bitField0_ of 0x5, that is 0x1 | 0x4, copies
             * timestamp and count while name keeps its default.
             */
            @Override
            public final TimedRecord buildPartial() {
                TimedRecord result = new TimedRecord(this);
                result.timestamp = 0L;
                result.name = "";
                result.count = 0L;
                // Without this reset the marker would keep the Java default 0, which isInitialized
                // reads as not initialized, and build would then throw
                // UninitializedMessageException.
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                // The zero test lets an untouched builder skip all three bit checks.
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
                // onBuilt marks the builder clean, so the next change notifies a parent builder
                // again.
                onBuilt();
                return result;
            }

            /**
             * Copies only values that differ from the default, so a merge can never reset a field
             * to 0 or empty, and a later merge overwrites earlier non-default values. Merging
             * DEFAULT_INSTANCE itself returns at once, skipping its unknown fields and the change
             * notice.
             */
            public final void mergeFromMessage(TimedRecord other) {
                if (other == TimedRecord.DEFAULT_INSTANCE) return;
                if (other.timestamp != 0) {
                    timestamp = other.timestamp;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                // getName runs first and stores decoded text in other.name, so the reference
                // copied on the next line is already a String.
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (other.count != 0) {
                    count = other.count;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                // Unknown fields are merged into the builder's set, not substituted for it.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads tag by tag until readTag returns 0 at the end of input or the unknown-field
             * handler meets an end-group tag; a field seen twice keeps its last value. A null
             * registry throws NullPointerException before anything is read.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is the field number shifted left three bits, ORed with the wire
                        // type: 8 = 1 << 3 | 0 (varint), 18 = 2 << 3 | 2 (length-delimited), 24 =
                        // 3 << 3 | 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.timestamp = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                // readStringRequireUtf8 rejects malformed UTF-8 with
                                // InvalidProtocolBufferException, so this case only stores valid
                                // text.
                                this.name = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            case 24:
                                this.count = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                // Unrecognized tags, including a known number with an unexpected
                                // wire type such as field 1 arriving as tag 9, are kept as unknown
                                // fields; a false return means an end-group tag and stops the
                                // loop.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // unwrapIOException returns the underlying IOException when this exception
                    // only wraps one, so stream failures leave with their own type.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure as well, so a parent builder learns of the fields merged
                    // before the error.
                    onChanged();
                }
            }

            /**
             * Because buildPartial resets the marker to -1 and no field is required, the check
             * passes and this returns the same result buildPartial would.
             */
            @Override
            public final com.google.protobuf.Message build() {
                TimedRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * No field is required, so the builder reports true regardless of what has been set.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * A TimedRecord takes the direct field copy; any other message goes through the
             * inherited reflective merge, which works from descriptors and this class's field
             * table.
             */
            @Override
            public final TimedRecordBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof TimedRecord) {
                    mergeFromMessage((TimedRecord) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Returns the same table the message uses, bound to the same pair of classes.
             */
            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = ServerAccountFieldTable;
                table.ensureFieldAccessorsInitialized(TimedRecord.class, TimedRecordBuilder.class);
                return table;
            }

            /**
             * Reports ServerAccountDescriptor, the same descriptor TimedRecord reports through its
             * table.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return ServerAccountDescriptor;
            }

            /**
             * Only narrows the return type so calls can chain on TimedRecordBuilder.
             */
            @Override
            public final TimedRecordBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            /**
             * Entry point that the inherited parse and merge helpers call; all wire decoding lives
             * in mergeFromInput.
             */
            @Override
            public final TimedRecordBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Shared empty instance; toBuilder and mergeFromMessage compare against it by identity, so
         * an equal but distinct empty record takes the ordinary merge path.
         */
        public static final TimedRecord DEFAULT_INSTANCE = new TimedRecord();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<TimedRecord> PARSER =
                new com.google.protobuf.AbstractParser<TimedRecord>() {
                    // Each call works on its own fresh builder, so parses share no state through
                    // the parser; on success the unvalidated buildPartial result is returned.
                    @Override
                    public final TimedRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        TimedRecordBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The built message is discarded, so the rethrown exception carries no
                            // partial result.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            // Converted so that the method keeps to its declared
                            // InvalidProtocolBufferException.
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // Plain IOExceptions, including those unwrapped by mergeFromInput, are
                            // rewrapped with their message and original cause.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    /**
     * Same layout and code path as TimedRecord, an int64 at field 1, a UTF-8 name at field 2 and
     * an int64 at field 3, but it reports ServerAccountCacheDescriptor through its own field
     * table. The wire bytes of one record therefore parse into the other with the same values.
     */
    public static final class PriceRecord extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Skipped on output when 0, so parsing cannot tell an explicit 0 from an absent field.
         */
        public long timestamp;
        /**
         * Holds either decoded text or a ByteString; getName converts and caches the decoded form
         * in place.
         */
        public volatile Object name;
        public long count;
        public byte memoizedIsInitialized;

        /**
         * Produces the defaults used by DEFAULT_INSTANCE and newInstance; the -1 marker tells
         * isInitialized the check has not run yet.
         */
        public PriceRecord() {
            this.timestamp = 0L;
            this.name = "";
            this.count = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.name = "";
        }

        /**
         * Leaves all declared fields at Java defaults, including a null name and a 0 marker; only
         * PriceRecordBuilder.buildPartial calls it and fixes them straight after.
         */
        public PriceRecord(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        // The name may still be held in its encoded form; it is decoded on first access.
        public final String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // A null name reaches this cast and fails with NullPointerException on
                // toStringUtf8.
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
                String s = converter.toStringUtf8();
                name = s;
                return s;
            }
        }

        /**
         * Field-by-field comparison in wire order, then unknown fields; the first mismatch returns
         * false.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Another class, including a TimedRecord with identical values, is handed to the
            // inherited reflective comparison.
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
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode with 0 meaning not computed; reassigning public fields
         * afterwards leaves the cached value in place.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed and first steps go through PositionProto.hashStep with
            // ServerAccountCacheDescriptor, the constants 779, 37 and 53, the values 1 and 2 and
            // the timestamp.
            int hash = PositionProto.hashStep(PositionProto.hashStep(ServerAccountCacheDescriptor, 779, 37, 1, 53), 37, 2, 53, timestamp);
            // Same inline step as TimedRecord: the sum of name hash and running total times 1961,
            // plus 159.
            hash = ((getName().hashCode() + hash) * 37 + 3) * 53;
            // hashLong of -1 is 0, because -1 XOR (-1 >>> 32) leaves only high bits that the int
            // cast drops, so a count of -1 hashes like a count of 0.
            hash = (com.google.protobuf.Internal.hashLong(count) + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        /**
         * With no required fields the first call turns the -1 marker into 1 and reports true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes timestamp, name and count in that order, each only when non-default, then the
         * unknown fields.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (timestamp != 0) {
                output.writeInt64(1, timestamp);
            }
            // Accepts a String or a ByteString, so a name that was never decoded is written from
            // its raw bytes.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, name);
            }
            if (count != 0) {
                output.writeInt64(3, count);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Returns the cached total when memoizedSize is not -1; otherwise sums per-field sizes and
         * caches the result.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (timestamp != 0) {
                // A count or timestamp of 127 costs 2 bytes, one tag and one varint, while 128
                // costs 3 because the varint grows to two bytes.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, timestamp);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name)) {
                // Sizes the UTF-8 form: a one-character name that encodes to three UTF-8 bytes
                // costs 1 + 1 + 3 = 5.
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, name);
            }
            if (count != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, count);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<PriceRecord> getParserForType() {
            return PARSER;
        }

        /**
         * The message's descriptor is read from this table, so PriceRecord reports
         * ServerAccountCacheDescriptor; accessor binding to PriceRecord and PriceRecordBuilder
         * happens on the first call.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = ServerAccountCacheFieldTable;
            table.ensureFieldAccessorsInitialized(PriceRecord.class, PriceRecordBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns an untouched builder for the default instance and a merged copy otherwise; the
         * copy carries unknown fields too.
         */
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

        /**
         * The parent constructor leaves name null, so it is assigned here; changes then reach the
         * parent through onChanged.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            PriceRecordBuilder builder = new PriceRecordBuilder(parent);
            builder.name = "";
            return builder;
        }

        /**
         * Blank instance for the GeneratedMessageV3 machinery, equal to but distinct from
         * DEFAULT_INSTANCE.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PriceRecord();
        }

        /**
         * Builder for PriceRecord with presence bits 0x1 for timestamp, 0x2 for name and 0x4 for
         * count; buildPartial copies only fields whose bit is set.
         */
        public static final class PriceRecordBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<PriceRecordBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Set by the two merge methods and not cleared anywhere in this class.
             */
            public int bitField0_;
            public long timestamp;
            public long count;
            /**
             * Typed Object so the message's stored reference, String or ByteString, can be taken
             * over as is.
             */
            public Object name;

            /**
             * name stays null here until newBuilderForType assigns it; other callers must set it
             * before building or writing.
             */
            public PriceRecordBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public PriceRecordBuilder() {
                this.name = "";
            }

            @Override
            public final PriceRecordBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return PriceRecord.DEFAULT_INSTANCE;
            }

            /**
             * Example: with only 0x2 set the result carries the builder's name while timestamp and
             * count stay 0, even if the builder's long fields hold other values.
             */
            @Override
            public final PriceRecord buildPartial() {
                PriceRecord result = new PriceRecord(this);
                result.timestamp = 0L;
                result.name = "";
                result.count = 0L;
                // Resets the Java default 0 left by the builder constructor; without it
                // isInitialized would report false and build would throw.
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
                onBuilt();
                return result;
            }

            /**
             * Non-default values overwrite, defaults are ignored; merging a record whose count is
             * 0 leaves the builder's count unchanged. The default instance is skipped entirely by
             * identity.
             */
            public final void mergeFromMessage(PriceRecord other) {
                if (other == PriceRecord.DEFAULT_INSTANCE) return;
                if (other.timestamp != 0) {
                    timestamp = other.timestamp;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                // The getName call decodes and caches other's name first, so a String reference is
                // what gets copied.
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (other.count != 0) {
                    count = other.count;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Same tag loop as TimedRecordBuilder: ends on tag 0 or an end-group tag, keeps the
             * last value for repeated scalars and stores unrecognized fields as unknown.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tags combine field number and wire type; 8, 18 and 24 are fields 1, 2
                        // and 3 with wire types 0, 2 and 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.timestamp = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                // Invalid UTF-8 raises InvalidProtocolBufferException, which the
                                // catch below passes on.
                                this.name = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            case 24:
                                this.count = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                // mergeFieldFrom consumes the whole unknown field, so the next
                                // readTag starts at a field boundary.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A wrapped stream failure leaves as its original IOException.
                    throw e.unwrapIOException();
                } finally {
                    // The parent builder is notified even when parsing stops on an error.
                    onChanged();
                }
            }

            /**
             * Passes the initialization check in all cases, since buildPartial resets the marker
             * to -1 and nothing is required.
             */
            @Override
            public final com.google.protobuf.Message build() {
                PriceRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same-class sources are merged directly; other messages use the inherited reflective
             * path.
             */
            @Override
            public final PriceRecordBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof PriceRecord) {
                    mergeFromMessage((PriceRecord) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = ServerAccountCacheFieldTable;
                table.ensureFieldAccessorsInitialized(PriceRecord.class, PriceRecordBuilder.class);
                return table;
            }

            /**
             * Keeps the builder and the message reporting the same descriptor.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return ServerAccountCacheDescriptor;
            }

            @Override
            public final PriceRecordBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final PriceRecordBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Compared by identity in toBuilder and mergeFromMessage; it is also what
         * getDefaultInstanceForType returns on both message and builder.
         */
        public static final PriceRecord DEFAULT_INSTANCE = new PriceRecord();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<PriceRecord> PARSER =
                new com.google.protobuf.AbstractParser<PriceRecord>() {
                    // Parses into a fresh builder and returns the unvalidated result.
                    @Override
                    public final PriceRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        PriceRecordBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The discarded build leaves the exception without a partial message.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // An IOException of any other kind becomes
                            // InvalidProtocolBufferException with the same message and cause.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    /**
     * Holds a repeated list of SymbolInfo entries at field 1 and an int64 updatedAt at field 2,
     * and can be read straight from an InputStream. Its list is shared copy-on-write with the
     * builders that feed or read it.
     */
    public static final class SymbolInfoBatch extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Written as field 2 only when non-zero.
         */
        public long updatedAt;
        public byte memoizedIsInitialized;
        /**
         * Holds Collections.emptyList, a list adopted from another message, or an unmodifiable
         * wrapper made by a builder; none of these accept add, so changes go through a builder.
         */
        public List<SymbolInfo> symbols;

        /**
         * Defaults for DEFAULT_INSTANCE and newInstance: an empty, immutable list and an unchecked
         * initialization marker.
         */
        public SymbolInfoBatch() {
            this.updatedAt = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.symbols = Collections.emptyList();
        }

        /**
         * Leaves symbols null and the marker 0; buildPartial assigns the list and resets the
         * marker right after.
         */
        public SymbolInfoBatch(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Returns the stored list itself, not a copy; it may be the same object another message or
         * builder holds.
         */
        public final List<SymbolInfo> getSymbols() {
            return symbols;
        }

        public final long getUpdatedAt() {
            return updatedAt;
        }

        /**
         * Compares the lists with List.equals, so order matters and entries are compared with
         * SymbolInfo.equals; then updatedAt, then unknown fields.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SymbolInfoBatch)) {
                return super.equals(o);
            }
            SymbolInfoBatch other = (SymbolInfoBatch) o;
            // Two batches with the same entries in a different order are unequal.
            if (!symbols.equals(other.symbols)) {
                return false;
            }
            if (updatedAt != other.updatedAt) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode, 0 meaning not computed; a batch whose entries are later
         * edited through their public fields keeps its old cached hash.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Unlike the flat records, the seed is computed inline as the descriptor's hash plus
            // 779.
            int hash = InstrumentsDescriptor.hashCode() + 779;
            // The list's contribution is added only when it has entries; List.hashCode starts at 1
            // and applies 31 * h + element hash, so a single entry e gives 31 + e.hashCode().
            hash = PositionProto.hashStep(symbols.size() > 0
                    ? PositionProto.hashStep(hash, 37, 1, 53) + symbols.hashCode() : hash, 37, 2, 53);
            // hashLong folds updatedAt to 32 bits before it is added and the total multiplied by
            // 29.
            hash = (com.google.protobuf.Internal.hashLong(updatedAt) + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        /**
         * No required fields and SymbolInfo entries are not checked, so the first call turns -1
         * into 1 and reports true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each entry is written as its own field-1 record in list order, before updatedAt; an
         * empty list writes nothing for field 1.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // writeMessage prefixes each entry with its size, taken from the entry's cached
            // getSerializedSize.
            for (int i = 0; i < symbols.size(); i++) {
                output.writeMessage(1, symbols.get(i));
            }
            // updatedAt follows the entries, matching the field-number order.
            if (updatedAt != 0) {
                output.writeInt64(2, updatedAt);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * The total includes each entry's framing, so it relies on the entries' own cached sizes
         * being current.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < symbols.size(); i++) {
                // computeMessageSize adds one tag byte, the length varint and the entry's size: a
                // 200-byte entry costs 1 + 2 + 200 = 203.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, symbols.get(i));
            }
            if (updatedAt != 0) {
                // A zero updatedAt adds nothing; a negative one adds 11 bytes.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, updatedAt);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<SymbolInfoBatch> getParserForType() {
            return PARSER;
        }

        /**
         * SymbolInfoBatch reports InstrumentsDescriptor through this table; accessors are bound to
         * the message and builder classes on the first call.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = InstrumentsFieldTable;
            table.ensureFieldAccessorsInitialized(SymbolInfoBatch.class, SymbolInfoBatchBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * For any instance but the default, mergeFromMessage adopts this batch's list by reference
         * with the ownership bit clear, so the builder copies it before its first change.
         */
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

        /**
         * The parent constructor leaves the list null, so an empty list is assigned here before
         * the builder is handed out.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            SymbolInfoBatchBuilder builder = new SymbolInfoBatchBuilder(parent);
            // Without this the first readMessage case would try to copy a null list and fail.
            builder.symbols = Collections.emptyList();
            return builder;
        }

        /**
         * Blank instance for the GeneratedMessageV3 machinery.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SymbolInfoBatch();
        }

        /**
         * Builds SymbolInfoBatch values. In bitField0_, 0x1 means the builder owns a private
         * mutable ArrayList, not that a field is present, and 0x2 means updatedAt was set.
         */
        public static final class SymbolInfoBatchBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<SymbolInfoBatchBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bit 0x1 is set when the builder copies the list into its own ArrayList and cleared
             * when buildPartial wraps it or mergeFromMessage adopts another message's list.
             */
            public int bitField0_;
            public long updatedAt;
            /**
             * Either an immutable list shared with a message or, while bit 0x1 is set, an
             * ArrayList owned by this builder alone.
             */
            public List<SymbolInfo> symbols;

            /**
             * Leaves symbols null; newBuilderForType with a parent assigns an empty list before
             * use.
             */
            public SymbolInfoBatchBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            /**
             * Starts from the shared immutable empty list; the first add copies it into an
             * ArrayList.
             */
            public SymbolInfoBatchBuilder() {
                this.symbols = Collections.emptyList();
            }

            /**
             * Replaces the unknown field set and notifies a parent builder.
             */
            @Override
            public final SymbolInfoBatchBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return SymbolInfoBatch.DEFAULT_INSTANCE;
            }

            /**
             * Hands the list to the result and copies updatedAt only if its bit is set; nothing is
             * validated here.
             */
            @Override
            public final SymbolInfoBatch buildPartial() {
                SymbolInfoBatch result = new SymbolInfoBatch(this);
                result.updatedAt = 0L;
                result.memoizedIsInitialized = -1;
                // When the builder owns an ArrayList it is wrapped unmodifiable and the bit
                // cleared, so builder and result now share one list that neither can change.
                // Example: after three parsed entries the result sees three; a fourth parsed entry
                // makes the builder copy all three into a new ArrayList first, leaving the result
                // at three.
                if (((bitField0_ & 0x00000001) != 0)) {
                    symbols = Collections.unmodifiableList(symbols);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // The list is handed over whether or not it was touched, so an untouched builder
                // passes on its empty list.
                result.symbols = symbols;
                int from_bitField0_ = bitField0_;
                // updatedAt keeps its reset value of 0 unless bit 0x2 is set.
                if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000002) != 0) {
                    result.updatedAt = updatedAt;
                }
                onBuilt();
                return result;
            }

            /**
             * Appends the other batch's entries and takes its updatedAt if non-zero; the default
             * instance is skipped by identity.
             */
            public final void mergeFromMessage(SymbolInfoBatch other) {
                if (other == SymbolInfoBatch.DEFAULT_INSTANCE) return;
                // An empty source list changes nothing, so merging cannot clear entries already
                // collected.
                if (!other.symbols.isEmpty()) {
                    if (symbols.isEmpty()) {
                        // Adopting the other list avoids a copy; clearing the ownership bit makes
                        // the next change copy first, so the source message's list is never
                        // modified through this builder.
                        symbols = other.symbols;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // A list that is shared or immutable is copied into an ArrayList before
                        // appending. Example: two held entries and three incoming give a new list
                        // of five in that order.
                        if ((bitField0_ & 0x00000001) == 0) {
                            symbols = new ArrayList<>(symbols);
                            bitField0_ |= 0x00000001;
                        }
                        // addAll keeps the incoming order after the entries already held.
                        symbols.addAll(other.symbols);
                    }
                    onChanged();
                }
                // A zero updatedAt in the source leaves the builder's value unchanged.
                if (other.updatedAt != 0) {
                    updatedAt = other.updatedAt;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads tags until 0 or an end-group tag; each tag-10 record appends one parsed entry,
             * so entries accumulate in wire order while a repeated updatedAt keeps its last value.
             * A null registry throws NullPointerException first.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Tag 10 is field 1 with wire type 2; readMessage limits
                                // SymbolInfo.PARSER to the entry's declared length and counts the
                                // nesting against the stream's recursion limit.
                                SymbolInfo m = (SymbolInfo) input.readMessage(SymbolInfo.PARSER, extensionRegistry);
                                // Copy-on-write: an adopted or wrapped list is copied into a
                                // private ArrayList before the first add.
                                if ((bitField0_ & 0x00000001) == 0) {
                                    symbols = new ArrayList<>(symbols);
                                    bitField0_ |= 0x00000001;
                                }
                                symbols.add(m);
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0, read as a varint int64.
                            case 16:
                                this.updatedAt = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                // Unrecognized fields are kept as unknown; false means an
                                // end-group tag, which ends the loop.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Stream failures wrapped inside the exception leave as their original
                    // IOException.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
            }

            /**
             * The check cannot fail after buildPartial's marker reset, so this returns the
             * buildPartial result.
             */
            @Override
            public final com.google.protobuf.Message build() {
                SymbolInfoBatch result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * A SymbolInfoBatch merges by appending entries; other message types use the inherited
             * reflective merge.
             */
            @Override
            public final SymbolInfoBatchBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof SymbolInfoBatch) {
                    mergeFromMessage((SymbolInfoBatch) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = InstrumentsFieldTable;
                table.ensureFieldAccessorsInitialized(SymbolInfoBatch.class, SymbolInfoBatchBuilder.class);
                return table;
            }

            /**
             * Matches the InstrumentsDescriptor that the message reports through its table.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return InstrumentsDescriptor;
            }

            /**
             * Narrows the return type for chaining.
             */
            @Override
            public final SymbolInfoBatchBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            /**
             * Called by the inherited parse helpers; decoding lives in mergeFromInput.
             */
            @Override
            public final SymbolInfoBatchBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Identity-compared in toBuilder and mergeFromMessage; its list is the shared empty list.
         */
        public static final SymbolInfoBatch DEFAULT_INSTANCE = new SymbolInfoBatch();

        /**
         * Reads the stream to its end as one batch, with no length prefix; parseWithIOException
         * unwraps an InvalidProtocolBufferException that only wraps an IOException, so callers see
         * the stream's own error.
         */
        public static SymbolInfoBatch parseFrom(java.io.InputStream input) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<SymbolInfoBatch> PARSER =
                new com.google.protobuf.AbstractParser<SymbolInfoBatch>() {
                    // Parses into a fresh builder each call and returns the unvalidated
                    // buildPartial result.
                    @Override
                    public final SymbolInfoBatch parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        SymbolInfoBatchBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partial build is thrown away; the exception carries none of the
                            // entries read before the failure.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // Other IOExceptions are wrapped with their message and cause to fit
                            // the declared exception type.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    /**
     * One entry of settings for a symbol: UTF-8 text at field numbers 1 to 3, 5 and 8 to 19, and
     * int64 values at 4 (digits), 6 (volumeStep) and 7 (stopsLevel). Values such as contractSize
     * and lotsMin are carried as strings, so this class does no numeric parsing. It is the element
     * type of SymbolInfoBatch and is parsed through SymbolInfo.PARSER from inside that batch.
     */
    public static final class SymbolInfo extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Text fields are typed String here, unlike the Object name of the flat records, and
         * volatile so values stored back by getters are visible across threads.
         */
        public volatile String symbol;
        public volatile String ticker;
        public volatile String description;
        /**
         * The three int64 fields are written only when non-zero.
         */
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
        /**
         * Initialization marker shared in meaning with the other classes: -1 unchecked, 1
         * initialized, 0 not.
         */
        public byte memoizedIsInitialized;

        /**
         * Gives all nineteen fields their defaults and leaves initialization unchecked;
         * DEFAULT_INSTANCE and newInstance depend on this.
         */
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

        /**
         * Leaves every string null, the longs 0 and the marker 0; buildPartial assigns all of them
         * straight after.
         */
        public SymbolInfo(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Each text getter has this shape and is what equals, hashCode and mergeFromMessage read,
         * so all three see a field through the same path; a null field fails with
         * NullPointerException in the ByteString branch.
         */
        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
                String s = converter.toStringUtf8();
                marginInitial = s;
                return s;
            }
        }

        /**
         * Compares all nineteen fields in wire order, strings by content and int64s by value, then
         * unknown fields; the first mismatch returns false.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // A message of another class is passed to the inherited reflective comparison.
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
            // digits is compared as a plain long, so 2 and 2 stored in any way are equal.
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
            // Unknown fields from parsing must match as well.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode with 0 meaning not computed, so reassigning fields after the
         * first call leaves the old hash.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeded through PositionProto.hashStep with SymbolInfoDescriptor, 779, 37, 1 and 53.
            int hash = PositionProto.hashStep(SymbolInfoDescriptor, 779, 37, 1, 53);
            // Each inline step adds the previous text field's hash, multiplies by 37, adds the
            // next field's number and multiplies by 53; here symbol's hash goes in and 2, ticker's
            // number, is added, so a running sum of 1 becomes (37 + 2) * 53 = 2067.
            hash = ((getSymbol().hashCode() + hash) * 37 + 2) * 53;
            hash = ((getTicker().hashCode() + hash) * 37 + 3) * 53;
            // After description the int64 digits is folded in through PositionProto.hashStep with
            // the values 37, 5 and 53.
            hash = PositionProto.hashStep(((getDescription().hashCode() + hash) * 37 + 4) * 53, 37, 5, 53, digits);
            // contractSize is added inline, then volumeStep and stopsLevel go through two nested
            // PositionProto.hashStep calls with the values 7 and 8.
            hash = PositionProto.hashStep(PositionProto.hashStep(((getContractSize().hashCode() + hash) * 37 + 6) * 53,
                    37, 7, 53, volumeStep), 37, 8, 53, stopsLevel);
            // From here each line adds one text field and the next field number, running from 9 up
            // to 19 for tickSize's successor.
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
            // The last field closes with a multiply by 29 instead of the 37 and 53 pair, and the
            // unknown fields' hash is added after it.
            hash = (getMarginInitial().hashCode() + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        /**
         * No required fields, so the first call turns the -1 marker into 1 and reports true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 through 19 in order, skipping empty strings and zero int64s, then the
         * unknown fields.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, symbol);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(ticker)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, ticker);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(description)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, description);
            }
            // digits goes out as a varint: 5 takes one byte, a negative value ten.
            if (digits != 0) {
                output.writeInt64(4, digits);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(contractSize)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, contractSize);
            }
            if (volumeStep != 0) {
                output.writeInt64(6, volumeStep);
            }
            if (stopsLevel != 0) {
                output.writeInt64(7, stopsLevel);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginInitialBuy)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 8, marginInitialBuy);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginInitialSell)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 9, marginInitialSell);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(lotsMin)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 10, lotsMin);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(lotsMax)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 11, lotsMax);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(tradeMode)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 12, tradeMode);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currencyBase)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 13, currencyBase);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currencyProfit)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 14, currencyProfit);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(calcMode)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 15, calcMode);
            }
            // Field 16 onwards has tags of 128 or more (16 << 3 | 2 = 130), so each of these tags
            // takes two varint bytes on the wire.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginMaintenanceBuy)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 16, marginMaintenanceBuy);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginMaintenanceSell)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 17, marginMaintenanceSell);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(tickSize)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 18, tickSize);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginInitial)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 19, marginInitial);
            }
            // Unknown fields come last, so a parse and re-write keeps them.
            getUnknownFields().writeTo(output);
        }

        /**
         * Sums the same fields writeTo emits and caches the total in memoizedSize; the cache is
         * not reset when fields change.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A symbol of "ABCD" costs 1 tag byte + 1 length byte + 4 = 6.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, symbol);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(ticker)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, ticker);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(description)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, description);
            }
            if (digits != 0) {
                // A digits of 5 costs 2 bytes; a negative one costs 11.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, digits);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(contractSize)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, contractSize);
            }
            if (volumeStep != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, volumeStep);
            }
            if (stopsLevel != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, stopsLevel);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginInitialBuy)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, marginInitialBuy);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginInitialSell)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, marginInitialSell);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(lotsMin)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, lotsMin);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(lotsMax)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, lotsMax);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(tradeMode)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, tradeMode);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currencyBase)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(13, currencyBase);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currencyProfit)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, currencyProfit);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(calcMode)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, calcMode);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginMaintenanceBuy)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, marginMaintenanceBuy);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginMaintenanceSell)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, marginMaintenanceSell);
            }
            // tickSize sits at field 18, so "0.01" costs 2 tag bytes + 1 length byte + 4 = 7.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(tickSize)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(18, tickSize);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(marginInitial)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(19, marginInitial);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<SymbolInfo> getParserForType() {
            return PARSER;
        }

        /**
         * SymbolInfo's descriptor comes from this table; accessors for its nineteen names are
         * bound on the first call.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = SymbolInfoFieldTable;
            table.ensureFieldAccessorsInitialized(SymbolInfo.class, SymbolInfoBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * For any instance but the default, every non-default field and the unknown fields are
         * copied into a fresh builder.
         */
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

        /**
         * The parent constructor leaves all sixteen text fields null, so each is set here; the
         * three longs already default to 0.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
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

        /**
         * Blank instance for the GeneratedMessageV3 machinery.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SymbolInfo();
        }

        /**
         * Builds SymbolInfo values; bit 1 << k of bitField0_ marks field number k + 1 as set, so
         * 0x00000080 is marginInitialBuy at field 8 and 0x00040000 is marginInitial at field 19.
         */
        public static final class SymbolInfoBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<SymbolInfoBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bits are set by mergeFromMessage and mergeFromInput and not cleared anywhere in this
             * class.
             */
            public int bitField0_;
            /**
             * Long fields start at 0 under either constructor.
             */
            public long digits;
            public long volumeStep;
            public long stopsLevel;
            /**
             * String fields are null until a constructor or newBuilderForType assigns them.
             */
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

            /**
             * Leaves all sixteen strings null; newBuilderForType with a parent assigns them.
             */
            public SymbolInfoBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            /**
             * Matches a fresh SymbolInfo's text defaults.
             */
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

            /**
             * Replaces the unknown field set and notifies a parent builder.
             */
            @Override
            public final SymbolInfoBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return SymbolInfo.DEFAULT_INSTANCE;
            }

            /**
             * Resets all nineteen fields, then copies each whose bit is set. Example: bitField0_
             * of 0x00020009 copies symbol (0x1), digits (0x8) and tickSize (0x20000) and leaves
             * the other sixteen at their defaults.
             */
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
                // Without this the marker would stay 0 from the builder constructor and build
                // would throw.
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                // An untouched builder skips all nineteen bit checks.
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
                // Marks the builder clean so a later change notifies a parent builder again.
                onBuilt();
                return result;
            }

            /**
             * Copies only non-default values, each with its bit, so merging can fill or overwrite
             * fields but never blank them. Example: merging an entry with only lotsMin set into a
             * builder holding lotsMin and lotsMax replaces lotsMin and keeps lotsMax.
             */
            public final void mergeFromMessage(SymbolInfo other) {
                if (other == SymbolInfo.DEFAULT_INSTANCE) return;
                // The getter is called before the raw field is copied, so the source's stored text
                // is read through the same path as equals.
                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getTicker().isEmpty()) {
                    ticker = other.ticker;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getDescription().isEmpty()) {
                    description = other.description;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                // A zero digits in the source leaves the builder's value as it was.
                if (other.digits != 0) {
                    digits = other.digits;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getContractSize().isEmpty()) {
                    contractSize = other.contractSize;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (other.volumeStep != 0) {
                    volumeStep = other.volumeStep;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (other.stopsLevel != 0) {
                    stopsLevel = other.stopsLevel;
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                if (!other.getMarginInitialBuy().isEmpty()) {
                    marginInitialBuy = other.marginInitialBuy;
                    bitField0_ |= 0x00000080;
                    onChanged();
                }
                if (!other.getMarginInitialSell().isEmpty()) {
                    marginInitialSell = other.marginInitialSell;
                    bitField0_ |= 0x00000100;
                    onChanged();
                }
                if (!other.getLotsMin().isEmpty()) {
                    lotsMin = other.lotsMin;
                    bitField0_ |= 0x00000200;
                    onChanged();
                }
                if (!other.getLotsMax().isEmpty()) {
                    lotsMax = other.lotsMax;
                    bitField0_ |= 0x00000400;
                    onChanged();
                }
                if (!other.getTradeMode().isEmpty()) {
                    tradeMode = other.tradeMode;
                    bitField0_ |= 0x00000800;
                    onChanged();
                }
                if (!other.getCurrencyBase().isEmpty()) {
                    currencyBase = other.currencyBase;
                    bitField0_ |= 0x00001000;
                    onChanged();
                }
                if (!other.getCurrencyProfit().isEmpty()) {
                    currencyProfit = other.currencyProfit;
                    bitField0_ |= 0x00002000;
                    onChanged();
                }
                if (!other.getCalcMode().isEmpty()) {
                    calcMode = other.calcMode;
                    bitField0_ |= 0x00004000;
                    onChanged();
                }
                if (!other.getMarginMaintenanceBuy().isEmpty()) {
                    marginMaintenanceBuy = other.marginMaintenanceBuy;
                    bitField0_ |= 0x00008000;
                    onChanged();
                }
                if (!other.getMarginMaintenanceSell().isEmpty()) {
                    marginMaintenanceSell = other.marginMaintenanceSell;
                    bitField0_ |= 0x00010000;
                    onChanged();
                }
                if (!other.getTickSize().isEmpty()) {
                    tickSize = other.tickSize;
                    bitField0_ |= 0x00020000;
                    onChanged();
                }
                if (!other.getMarginInitial().isEmpty()) {
                    marginInitial = other.marginInitial;
                    bitField0_ |= 0x00040000;
                    onChanged();
                }
                // The source's unknown fields are merged into the builder's set.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads tags until 0 or an end-group tag; a field that appears twice keeps its last
             * value, and unrecognized fields are kept as unknown. A null registry throws
             * NullPointerException before reading.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 as a length-delimited string (1 << 3 | 2); text
                            // fields use wire type 2 and the three longs wire type 0.
                            case 10:
                                this.symbol = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                this.ticker = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            case 26:
                                this.description = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            // Tag 32 is digits at field 4 (4 << 3 | 0), read as a varint int64.
                            case 32:
                                this.digits = input.readInt64();
                                bitField0_ |= 0x00000008;
                                break;
                            case 42:
                                this.contractSize = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            case 48:
                                this.volumeStep = input.readInt64();
                                bitField0_ |= 0x00000020;
                                break;
                            case 56:
                                this.stopsLevel = input.readInt64();
                                bitField0_ |= 0x00000040;
                                break;
                            case 66:
                                this.marginInitialBuy = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000080;
                                break;
                            case 74:
                                this.marginInitialSell = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000100;
                                break;
                            case 82:
                                this.lotsMin = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000200;
                                break;
                            case 90:
                                this.lotsMax = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000400;
                                break;
                            case 98:
                                this.tradeMode = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000800;
                                break;
                            case 106:
                                this.currencyBase = input.readStringRequireUtf8();
                                bitField0_ |= 0x00001000;
                                break;
                            case 114:
                                this.currencyProfit = input.readStringRequireUtf8();
                                bitField0_ |= 0x00002000;
                                break;
                            case 122:
                                this.calcMode = input.readStringRequireUtf8();
                                bitField0_ |= 0x00004000;
                                break;
                            // Tags from 130 arrive as two-byte varints, but readTag returns the
                            // full value, so the switch matches 130 directly for field 16.
                            case 130:
                                this.marginMaintenanceBuy = input.readStringRequireUtf8();
                                bitField0_ |= 0x00008000;
                                break;
                            case 138:
                                this.marginMaintenanceSell = input.readStringRequireUtf8();
                                bitField0_ |= 0x00010000;
                                break;
                            case 146:
                                this.tickSize = input.readStringRequireUtf8();
                                bitField0_ |= 0x00020000;
                                break;
                            // Tag 154 is field 19 (19 << 3 | 2), the last known field.
                            case 154:
                                this.marginInitial = input.readStringRequireUtf8();
                                bitField0_ |= 0x00040000;
                                break;
                            // mergeFieldFrom stores the field as unknown and returns false only
                            // for an end-group tag.
                            default:
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A wrapped stream failure surfaces as its original IOException.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure too, so a parent builder is notified of fields read before
                    // the error.
                    onChanged();
                }
            }

            /**
             * After buildPartial's marker reset the check passes, so this returns the buildPartial
             * result.
             */
            @Override
            public final com.google.protobuf.Message build() {
                SymbolInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * A SymbolInfo source uses the direct field copy; other types use the inherited
             * reflective merge.
             */
            @Override
            public final SymbolInfoBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof SymbolInfo) {
                    mergeFromMessage((SymbolInfo) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = SymbolInfoFieldTable;
                table.ensureFieldAccessorsInitialized(SymbolInfo.class, SymbolInfoBuilder.class);
                return table;
            }

            /**
             * Keeps the builder reporting the same descriptor as the message.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return SymbolInfoDescriptor;
            }

            @Override
            public final SymbolInfoBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final SymbolInfoBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Compared by identity in toBuilder and mergeFromMessage; an equal empty entry that is a
         * different object takes the merge path.
         */
        public static final SymbolInfo DEFAULT_INSTANCE = new SymbolInfo();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<SymbolInfo> PARSER =
                new com.google.protobuf.AbstractParser<SymbolInfo>() {
                    // Also used by SymbolInfoBatch's readMessage for each nested entry; each call
                    // gets a fresh builder.
                    @Override
                    public final SymbolInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        SymbolInfoBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partial entry is discarded, and the exception propagates into
                            // the enclosing batch's parse.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // Other IOExceptions are rewrapped to match the declared exception
                            // type.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    /**
     * Holds a repeated list of InstrumentList entries at field 1 and an int64 updatedAt at field
     * 2, and can be read straight from an InputStream; it follows the same copy-on-write list
     * handling as SymbolInfoBatch.
     */
    public static final class InstrumentBatch extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        public long updatedAt;
        public byte memoizedIsInitialized;
        /**
         * Holds an empty list, a list adopted from another message, or an unmodifiable wrapper
         * made by a builder, none of which accept add.
         */
        public List<InstrumentList> instruments;

        public InstrumentBatch() {
            this.updatedAt = 0L;
            this.memoizedIsInitialized = (byte) -1;
            this.instruments = Collections.emptyList();
        }

        public InstrumentBatch(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Returns the stored list itself, possibly the very object another message or builder
         * holds.
         */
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
            // List.equals compares entries in order with InstrumentList.equals, so reordering
            // makes batches unequal.
            if (!instruments.equals(other.instruments)) {
                return false;
            }
            if (updatedAt != other.updatedAt) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode with 0 meaning not computed.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed is the InstrumentsCacheDescriptor hash plus 779.
            int hash = InstrumentsCacheDescriptor.hashCode() + 779;
            // The list is folded in only when non-empty; an empty list leaves the hash as if the
            // field were absent, matching writeTo, which writes nothing for it.
            hash = PositionProto.hashStep(instruments.size() > 0
                    ? PositionProto.hashStep(hash, 37, 1, 53) + instruments.hashCode() : hash, 37, 2, 53);
            // hashLong of an updatedAt of -1 is 0, the same as an unset updatedAt, so the two hash
            // alike.
            hash = (com.google.protobuf.Internal.hashLong(updatedAt) + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        /**
         * No required fields and entries are not checked; the first call sets the marker to 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each entry is written as its own field-1 record in list order, then updatedAt when
         * non-zero, then unknown fields.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            for (int i = 0; i < instruments.size(); i++) {
                output.writeMessage(1, instruments.get(i));
            }
            if (updatedAt != 0) {
                output.writeInt64(2, updatedAt);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // The total is cached in memoizedSize; -1 means not computed.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each entry costs one tag byte, its length varint and its own cached size.
            for (int i = 0; i < instruments.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, instruments.get(i));
            }
            if (updatedAt != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, updatedAt);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<InstrumentBatch> getParserForType() {
            return PARSER;
        }

        /**
         * InstrumentBatch reports InstrumentsCacheDescriptor through this table; accessor binding
         * happens on the first call.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = InstrumentsCacheFieldTable;
            table.ensureFieldAccessorsInitialized(InstrumentBatch.class, InstrumentBatchBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * For any instance but the default, the builder adopts this batch's list by reference with
         * the ownership bit clear, so building right away shares the same list object with the
         * source.
         */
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

        /**
         * Assigns the empty list the parent constructor leaves out; without it the first add would
         * try to copy null.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            InstrumentBatchBuilder builder = new InstrumentBatchBuilder(parent);
            builder.instruments = Collections.emptyList();
            return builder;
        }

        /**
         * Blank instance for the GeneratedMessageV3 machinery.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new InstrumentBatch();
        }

        /**
         * Builds InstrumentBatch values; bit 0x1 means the builder owns a private ArrayList and
         * bit 0x2 means updatedAt was set.
         */
        public static final class InstrumentBatchBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<InstrumentBatchBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bit 0x1 is toggled by list copying and wrapping; bit 0x2 is only ever set in this
             * class.
             */
            public int bitField0_;
            public long updatedAt;
            /**
             * Immutable and possibly shared, or a private ArrayList while bit 0x1 is set.
             */
            public List<InstrumentList> instruments;

            /**
             * Leaves the list null until newBuilderForType assigns it.
             */
            public InstrumentBatchBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public InstrumentBatchBuilder() {
                this.instruments = Collections.emptyList();
            }

            @Override
            public final InstrumentBatchBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return InstrumentBatch.DEFAULT_INSTANCE;
            }

            /**
             * Shares the list with the result, wrapping it first if the builder owns it; updatedAt
             * is copied only when its bit is set.
             */
            @Override
            public final InstrumentBatch buildPartial() {
                InstrumentBatch result = new InstrumentBatch(this);
                result.updatedAt = 0L;
                result.memoizedIsInitialized = -1;
                // After the wrap the bit is clear, so the next add in this builder copies the list
                // and the built result keeps its own view.
                if (((bitField0_ & 0x00000001) != 0)) {
                    instruments = Collections.unmodifiableList(instruments);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // Even an untouched builder passes its empty list, so the result's list is never
                // null on this path.
                result.instruments = instruments;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000002) != 0) {
                    result.updatedAt = updatedAt;
                }
                onBuilt();
                return result;
            }

            /**
             * Appends entries and takes a non-zero updatedAt; the default instance is skipped by
             * identity.
             */
            public final void mergeFromMessage(InstrumentBatch other) {
                if (other == InstrumentBatch.DEFAULT_INSTANCE) return;
                // Adopts the source list when the builder is empty, otherwise copies into a
                // private ArrayList if needed and appends; the source's list object is not
                // modified.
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
                    onChanged();
                }
                if (other.updatedAt != 0) {
                    updatedAt = other.updatedAt;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads tags until 0 or an end-group tag, appending one parsed entry per tag-10
             * record; a null registry throws NullPointerException first.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Tag 10 is a length-delimited field 1; the nested InstrumentList
                                // is parsed within its declared length and counted against the
                                // stream's recursion limit.
                                InstrumentList m = (InstrumentList) input.readMessage(InstrumentList.PARSER, extensionRegistry);
                                // Copies the list into a private ArrayList before the first add,
                                // so an adopted or wrapped list is left alone.
                                if ((bitField0_ & 0x00000001) == 0) {
                                    instruments = new ArrayList<>(instruments);
                                    bitField0_ |= 0x00000001;
                                }
                                instruments.add(m);
                                break;
                            }
                            // Tag 16 is updatedAt at field 2; a repeated occurrence overwrites the
                            // earlier value.
                            case 16:
                                this.updatedAt = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                // Unknown fields are kept; false signals an end-group tag.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A wrapped stream failure leaves as its original IOException.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
            }

            /**
             * The check passes after buildPartial's reset, so this returns the buildPartial
             * result.
             */
            @Override
            public final com.google.protobuf.Message build() {
                InstrumentBatch result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same-class sources merge by appending; others use the inherited reflective merge.
             */
            @Override
            public final InstrumentBatchBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof InstrumentBatch) {
                    mergeFromMessage((InstrumentBatch) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = InstrumentsCacheFieldTable;
                table.ensureFieldAccessorsInitialized(InstrumentBatch.class, InstrumentBatchBuilder.class);
                return table;
            }

            /**
             * Reports InstrumentsCacheDescriptor, as the message does through its table.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return InstrumentsCacheDescriptor;
            }

            @Override
            public final InstrumentBatchBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final InstrumentBatchBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Identity-compared in toBuilder and mergeFromMessage.
         */
        public static final InstrumentBatch DEFAULT_INSTANCE = new InstrumentBatch();

        /**
         * Reads the whole stream as one batch with no length prefix; a parse failure caused by the
         * stream itself surfaces as that IOException.
         */
        public static InstrumentBatch parseFrom(java.io.InputStream input) throws IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<InstrumentBatch> PARSER =
                new com.google.protobuf.AbstractParser<InstrumentBatch>() {
                    // Parses into a fresh builder and returns the unvalidated result.
                    @Override
                    public final InstrumentBatch parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        InstrumentBatchBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partial batch is dropped, so none of the entries read so far
                            // reach the caller.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // Other IOExceptions are wrapped with their message and cause.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    /**
     * Pairs a symbol string at field 1 with repeated ServerAccount entries at field 20; it is the
     * element type of InstrumentBatch. Unlike the batches, its builder uses bit 0x1 for symbol
     * presence and bit 0x2 for list ownership.
     */
    public static final class InstrumentList extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Written as field 1 only when non-empty.
         */
        public volatile String symbol;
        public byte memoizedIsInitialized;
        /**
         * Shared copy-on-write with builders, as in the batch classes; written at field number 20.
         */
        public List<ServerAccount> instruments;

        /**
         * Defaults for DEFAULT_INSTANCE and newInstance: empty symbol, empty immutable list,
         * unchecked marker.
         */
        public InstrumentList() {
            this.symbol = "";
            this.memoizedIsInitialized = (byte) -1;
            this.symbol = "";
            this.instruments = Collections.emptyList();
        }

        /**
         * Leaves symbol and the list null and the marker 0; buildPartial assigns all three right
         * after.
         */
        public InstrumentList(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Read by equals, hashCode and mergeFromMessage; a null symbol fails with
         * NullPointerException in the ByteString branch.
         */
        public final String getSymbol() {
            Object ref = symbol;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
                String s = converter.toStringUtf8();
                symbol = s;
                return s;
            }
        }

        /**
         * Compares symbol, then the account lists in order, then unknown fields.
         */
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
            // List.equals compares ServerAccount entries pairwise, so order matters.
            if (!instruments.equals(other.instruments)) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode with 0 meaning not computed.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeded through PositionProto.hashStep with SymbolSessionsDescriptor, 779, 37, 1 and
            // 53.
            int hash = PositionProto.hashStep(SymbolSessionsDescriptor, 779, 37, 1, 53);
            // The symbol's hash is added without a following multiply; the next step, or the final
            // multiply by 29, mixes it in.
            hash = getSymbol().hashCode() + hash;
            // The list contributes only when non-empty, through PositionProto.hashStep with the
            // values 37, 20 and 53 plus the List hash.
            if (instruments.size() > 0) {
                hash = instruments.hashCode() + PositionProto.hashStep(hash, 37, 20, 53);
            }
            // Without entries the hash is the seed plus symbol hash times 29, before unknown
            // fields are added.
            hash = hash * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the symbol as field 1, then every account as its own field-20 record in list
         * order, then unknown fields.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, symbol);
            }
            // Field 20's tag is 20 << 3 | 2 = 162, which takes two varint bytes.
            for (int i = 0; i < instruments.size(); i++) {
                output.writeMessage(20, instruments.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached in memoizedSize after the first call.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, symbol);
            }
            for (int i = 0; i < instruments.size(); i++) {
                // Each account costs two tag bytes, a length varint and its size: a 10-byte
                // account costs 2 + 1 + 10 = 13.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(20, instruments.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<InstrumentList> getParserForType() {
            return PARSER;
        }

        /**
         * InstrumentList reports SymbolSessionsDescriptor through this table; accessor binding
         * happens on the first call.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = SymbolSessionsFieldTable;
            table.ensureFieldAccessorsInitialized(InstrumentList.class, InstrumentListBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * For any instance but the default, the symbol is copied and the account list adopted by
         * reference.
         */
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

        /**
         * Assigns the symbol and list defaults the parent constructor leaves out.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            InstrumentListBuilder builder = new InstrumentListBuilder(parent);
            builder.symbol = "";
            builder.instruments = Collections.emptyList();
            return builder;
        }

        /**
         * Blank instance for the GeneratedMessageV3 machinery.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new InstrumentList();
        }

        /**
         * Builds InstrumentList values; bit 0x1 marks symbol as set and bit 0x2 marks a private
         * mutable account list.
         */
        public static final class InstrumentListBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<InstrumentListBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Bit 0x1 is only ever set here; bit 0x2 is set by copying and cleared by wrapping or
             * adoption.
             */
            public int bitField0_;
            public String symbol;
            /**
             * Immutable and possibly shared, or a private ArrayList while bit 0x2 is set.
             */
            public List<ServerAccount> instruments;

            /**
             * Leaves symbol and the list null until newBuilderForType assigns them.
             */
            public InstrumentListBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public InstrumentListBuilder() {
                this.symbol = "";
                this.instruments = Collections.emptyList();
            }

            @Override
            public final InstrumentListBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return InstrumentList.DEFAULT_INSTANCE;
            }

            /**
             * Hands over the list, wrapping it first if owned, then copies symbol only when bit
             * 0x1 is set.
             */
            @Override
            public final InstrumentList buildPartial() {
                InstrumentList result = new InstrumentList(this);
                result.symbol = "";
                result.memoizedIsInitialized = -1;
                // The ownership bit here is 0x2; wrapping and clearing it makes the builder copy
                // before its next add.
                if (((bitField0_ & 0x00000002) != 0)) {
                    instruments = Collections.unmodifiableList(instruments);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.instruments = instruments;
                int from_bitField0_ = bitField0_;
                // After the list step only bit 0x1 can remain, and it decides whether the symbol
                // is copied.
                if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000001) != 0) {
                    result.symbol = symbol;
                }
                onBuilt();
                return result;
            }

            /**
             * Takes a non-empty symbol and appends accounts; the default instance is skipped by
             * identity.
             */
            public final void mergeFromMessage(InstrumentList other) {
                if (other == InstrumentList.DEFAULT_INSTANCE) return;
                if (!other.getSymbol().isEmpty()) {
                    symbol = other.symbol;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                // An empty builder adopts the source list with bit 0x2 clear; otherwise the list
                // is made private and the accounts appended in order.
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
                    onChanged();
                }
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads tags until 0 or an end-group tag; a repeated symbol keeps its last value and
             * each tag-162 record appends an account. A null registry throws NullPointerException
             * first.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is the symbol at field 1; invalid UTF-8 raises
                            // InvalidProtocolBufferException.
                            case 10:
                                this.symbol = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            // Tag 162 is field 20 with wire type 2; the nested ServerAccount is
                            // parsed within its declared length.
                            case 162: {
                                ServerAccount m = (ServerAccount) input.readMessage(ServerAccount.PARSER, extensionRegistry);
                                // Copies the list into a private ArrayList before the first add.
                                if ((bitField0_ & 0x00000002) == 0) {
                                    instruments = new ArrayList<>(instruments);
                                    bitField0_ |= 0x00000002;
                                }
                                instruments.add(m);
                                break;
                            }
                            default:
                                // Unknown fields are kept; false signals an end-group tag.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A wrapped stream failure leaves as its original IOException.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
            }

            /**
             * Passes the check after buildPartial's reset and returns that result.
             */
            @Override
            public final com.google.protobuf.Message build() {
                InstrumentList result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same-class sources use the direct merge; others the inherited reflective one.
             */
            @Override
            public final InstrumentListBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof InstrumentList) {
                    mergeFromMessage((InstrumentList) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = SymbolSessionsFieldTable;
                table.ensureFieldAccessorsInitialized(InstrumentList.class, InstrumentListBuilder.class);
                return table;
            }

            /**
             * Reports SymbolSessionsDescriptor, as the message does.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return SymbolSessionsDescriptor;
            }

            @Override
            public final InstrumentListBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final InstrumentListBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Identity-compared in toBuilder and mergeFromMessage.
         */
        public static final InstrumentList DEFAULT_INSTANCE = new InstrumentList();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<InstrumentList> PARSER =
                new com.google.protobuf.AbstractParser<InstrumentList>() {
                    // Also reached through InstrumentBatch's readMessage for each nested entry;
                    // each call uses a fresh builder.
                    @Override
                    public final InstrumentList parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        InstrumentListBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partial entry is dropped and the exception passes into the
                            // enclosing batch's parse.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // Other IOExceptions are wrapped with their message and cause.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

    /**
     * Two UTF-8 strings, serverId at field 1 and accountGroup at field 2, reporting
     * OpenCloseDescriptor through its table; InstrumentList holds these as its repeated field 20.
     */
    public static final class ServerAccount extends
            com.google.protobuf.GeneratedMessageV3
            implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Each is written only when non-empty, so an empty value and an absent field read back
         * alike.
         */
        public volatile String serverId;
        public volatile String accountGroup;
        public byte memoizedIsInitialized;

        /**
         * Defaults for DEFAULT_INSTANCE and newInstance, with the marker left unchecked.
         */
        public ServerAccount() {
            this.serverId = "";
            this.accountGroup = "";
            this.memoizedIsInitialized = (byte) -1;
            this.serverId = "";
            this.accountGroup = "";
        }

        /**
         * Leaves both strings null and the marker 0; buildPartial assigns them right after.
         */
        public ServerAccount(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Read by equals, hashCode and mergeFromMessage; a null value fails with
         * NullPointerException in the ByteString branch.
         */
        public final String getServerId() {
            Object ref = serverId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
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
                com.google.protobuf.ByteString converter = (com.google.protobuf.ByteString) ref;
                String s = converter.toStringUtf8();
                accountGroup = s;
                return s;
            }
        }

        /**
         * Compares serverId, then accountGroup, then unknown fields.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Another class is passed to the inherited reflective comparison.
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
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode with 0 meaning not computed.
         */
        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeded through PositionProto.hashStep with OpenCloseDescriptor, 779, 37, 1 and 53.
            int hash = PositionProto.hashStep(OpenCloseDescriptor, 779, 37, 1, 53);
            // Adds serverId's hash, multiplies by 37, adds 2 and multiplies by 53, which is 1961
            // times the sum plus 106; a running sum of 1 gives 2067.
            hash = ((getServerId().hashCode() + hash) * 37 + 2) * 53;
            // accountGroup is added and the total multiplied by 29 before the unknown fields' hash
            // is added.
            hash = (getAccountGroup().hashCode() + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
        }

        /**
         * No required fields, so the first call sets the marker to 1 and reports true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes serverId, then accountGroup, each only when non-empty, then unknown fields.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(serverId)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, serverId);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(accountGroup)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, accountGroup);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached in memoizedSize after the first call.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A serverId of "srv1" costs 1 tag byte + 1 length byte + 4 = 6.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(serverId)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, serverId);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(accountGroup)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, accountGroup);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<ServerAccount> getParserForType() {
            return PARSER;
        }

        /**
         * ServerAccount reports OpenCloseDescriptor through this table; accessor binding happens
         * on the first call.
         */
        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = OpenCloseFieldTable;
            table.ensureFieldAccessorsInitialized(ServerAccount.class, ServerAccountBuilder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * For any instance but the default, non-empty strings and unknown fields are copied into a
         * fresh builder.
         */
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

        /**
         * Assigns both string defaults the parent constructor leaves out.
         */
        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            ServerAccountBuilder builder = new ServerAccountBuilder(parent);
            builder.serverId = "";
            builder.accountGroup = "";
            return builder;
        }

        /**
         * Blank instance for the GeneratedMessageV3 machinery.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ServerAccount();
        }

        /**
         * Builds ServerAccount values; bit 0x1 marks serverId as set and bit 0x2 accountGroup.
         */
        public static final class ServerAccountBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<ServerAccountBuilder>
                implements com.google.protobuf.MessageOrBuilder {

            /**
             * Set by the two merge methods and not cleared anywhere in this class.
             */
            public int bitField0_;
            public String serverId;
            public String accountGroup;

            /**
             * Leaves both strings null until newBuilderForType assigns them.
             */
            public ServerAccountBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public ServerAccountBuilder() {
                this.serverId = "";
                this.accountGroup = "";
            }

            @Override
            public final ServerAccountBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return ServerAccount.DEFAULT_INSTANCE;
            }

            /**
             * Resets both strings and copies only those whose bit is set. Example: bitField0_ of
             * 0x2 copies accountGroup and leaves serverId empty.
             */
            @Override
            public final ServerAccount buildPartial() {
                ServerAccount result = new ServerAccount(this);
                result.serverId = "";
                result.accountGroup = "";
                // Without this reset the marker would stay 0 from the builder constructor and
                // build would throw.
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
                onBuilt();
                return result;
            }

            /**
             * Copies only non-empty strings, so a merge cannot blank a field; the default instance
             * is skipped by identity.
             */
            public final void mergeFromMessage(ServerAccount other) {
                if (other == ServerAccount.DEFAULT_INSTANCE) return;
                // The getter runs before the raw field is copied, so stored text is read the same
                // way as in equals.
                if (!other.getServerId().isEmpty()) {
                    serverId = other.serverId;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getAccountGroup().isEmpty()) {
                    accountGroup = other.accountGroup;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads tags until 0 or an end-group tag; a repeated field keeps its last value. A
             * null registry throws NullPointerException first.
             */
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is serverId at field 1 (1 << 3 | 2); invalid UTF-8 raises
                            // InvalidProtocolBufferException.
                            case 10:
                                this.serverId = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            // Tag 18 is accountGroup at field 2 (2 << 3 | 2).
                            case 18:
                                this.accountGroup = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                // Unknown fields are kept; false signals an end-group tag.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A wrapped stream failure leaves as its original IOException.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
            }

            /**
             * Passes the check after buildPartial's reset and returns that result.
             */
            @Override
            public final com.google.protobuf.Message build() {
                ServerAccount result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same-class sources use the direct merge; others the inherited reflective one.
             */
            @Override
            public final ServerAccountBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof ServerAccount) {
                    mergeFromMessage((ServerAccount) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = OpenCloseFieldTable;
                table.ensureFieldAccessorsInitialized(ServerAccount.class, ServerAccountBuilder.class);
                return table;
            }

            /**
             * Reports OpenCloseDescriptor, as the message does through its table.
             */
            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return OpenCloseDescriptor;
            }

            @Override
            public final ServerAccountBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

            /**
             * Called by the inherited parse helpers; decoding lives in mergeFromInput.
             */
            @Override
            public final ServerAccountBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Identity-compared in toBuilder and mergeFromMessage.
         */
        public static final ServerAccount DEFAULT_INSTANCE = new ServerAccount();

        // On failure a partial message is built before the error is rethrown.
        @SuppressWarnings("serial")
        public static final com.google.protobuf.Parser<ServerAccount> PARSER =
                new com.google.protobuf.AbstractParser<ServerAccount>() {
                    // Also reached through InstrumentList's readMessage for each nested account;
                    // each call uses a fresh builder.
                    @Override
                    public final ServerAccount parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        ServerAccountBuilder builder = DEFAULT_INSTANCE.toBuilder();
                        try {
                            builder.mergeFromInput(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partial account is dropped and the exception passes into the
                            // enclosing parse.
                            builder.buildPartial();
                            throw e;
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            com.google.protobuf.InvalidProtocolBufferException s = e.asInvalidProtocolBufferException();
                            builder.buildPartial();
                            throw s;
                        } catch (IOException e) {
                            // Other IOExceptions are wrapped with their message and cause.
                            com.google.protobuf.InvalidProtocolBufferException s = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                            builder.buildPartial();
                            throw s;
                        }
                        return builder.buildPartial();
                    }
                };

    }

}
