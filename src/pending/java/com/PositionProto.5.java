package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PositionProto {

    /**
     * Wire values of an account mode; UNRECOGNIZED stands for any number this enum does not list.
     */
    public enum AccountMode implements com.google.protobuf.p0 {
        /**
         * <code>DEMO = 0;</code>
         */
        DEMO(0),
        /**
         * <code>REAL = 1;</code>
         */
        REAL(1),
        /**
         * Marker for an unlisted wire number, so parsing can keep going without failing; it has no
         * number of its own.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            // Calls values() once when the enum class loads, so every constant is built before any
            // lookup runs.
            values();
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number is refused
            // rather than writing -1 to the wire.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final int value;

        private AccountMode(int value) {
            this.value = value;
        }
    }

    public enum PositionState implements com.google.protobuf.p0 {
        /**
         * <code>POSITION_STATE_OPENED = 0;</code>
         */
        POSITION_STATE_OPENED(0),
        /**
         * <code>POSITION_STATE_MODIFIED = 1;</code>
         */
        POSITION_STATE_MODIFIED(1),
        /**
         * <code>POSITION_STATE_CLOSED = 2;</code>
         */
        POSITION_STATE_CLOSED(2),
        /**
         * <code>POSITION_STATE_NOT_CHANGED = 3;</code>
         */
        POSITION_STATE_NOT_CHANGED(3),
        /**
         * Marker for a state number not listed here; forNumber never returns it, so callers decide
         * when to map null to this value.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a wire number back to a constant. Returns null, not UNRECOGNIZED, for anything
         * outside 0..3, so callers must check for null.
         */
        public static PositionState forNumber(int value) {
            switch (value) {
                case 0:
                    return POSITION_STATE_OPENED;
                case 1:
                    return POSITION_STATE_MODIFIED;
                case 2:
                    return POSITION_STATE_CLOSED;
                case 3:
                    return POSITION_STATE_NOT_CHANGED;
                default:
                    return null;
            }
        }

        public final int value;

        private PositionState(int value) {
            this.value = value;
        }
    }

    public enum PositionType implements com.google.protobuf.p0 {
        /**
         * <code>POSITION_BUY = 0;</code>
         */
        POSITION_BUY(0),
        /**
         * <code>POSITION_SELL = 1;</code>
         */
        POSITION_SELL(1),
        UNRECOGNIZED(-1),
        ;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final int value;

        private PositionType(int value) {
            this.value = value;
        }
    }

    /**
     * Message holding an optional position (field 1) and a repeated list of items (field 2), plus
     * whatever unknown fields it was parsed with.
     */
    public static final class PositionList extends
            com.google.protobuf.M implements
            com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;

        public PositionList(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public PositionList() {
            // -1 means "not yet checked"; isInitialized caches 1 or 0 here after the first call.
            memoizedIsInitialized = -1;
            // Starts as the shared empty list so an empty message allocates no list of its own.
            items_ = Collections.emptyList();
        }

        @Override
        public final Object w() {
            return new PositionList();
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = PositionProto.positionListAccessorTable;
            // Binds the shared accessor table to this message and builder class before returning
            // it; every call goes through this step.
            table.c(PositionList.class, Builder.class);
            return table;
        }

        /**
         * Cache for isInitialized: -1 unknown, 0 false, 1 true.
         */
        public byte memoizedIsInitialized;

        public Position position_;
        /**
         * @return Whether the position field (1) is set.
         */
        public final boolean hasPosition() {
            return position_ != null;
        }
        /**
         * @return The position field (1), or its default instance when unset.
         */
        public final Position getPosition() {
            return position_ == null ? Position.DEFAULT_INSTANCE : position_;
        }

        public List<PositionItem> items_;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field here is required, so the check always ends up true and is cached for later
            // calls.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutput output)
                throws IOException {
            // Field 1 is written only when set; an unset position adds no bytes, while a set but
            // empty one still writes its tag and a zero length.
            if (position_ != null) {
                output.writeMessage(1, getPosition());
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(2, items_.get(i));
            }
            // Unknown fields are written last, after the known ones, so they survive a parse and
            // reserialize round trip.
            b_4.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // a_4 caches the size; -1 means not yet computed. The cache is kept only because built
            // messages are not changed afterwards.
            int size = a_4;
            if (size != -1) return size;

            size = 0;
            if (position_ != null) {
                size += CodedOutput
                        .computeMessageSize(1, getPosition());
            }
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutput
                        .computeMessageSize(2, items_.get(i));
            }
            // Must add the unknown field bytes too, or the size would not match what writeTo
            // emits.
            size += b_4.getSerializedSize();
            a_4 = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PositionList)) {
                // Other message types fall through to the inherited comparison instead of
                // returning false here.
                return super.equals(obj);
            }
            PositionList other = (PositionList) obj;

            // Set or unset must match first, since getPosition returns the default instance for
            // both an unset field and one set to the default.
            if (hasPosition() != other.hasPosition()) return false;
            if (hasPosition()) {
                if (!getPosition()
                        .equals(other.getPosition())) return false;
            }
            if (!items_
                    .equals(other.items_)) return false;
            if (!b_4.equals(other.b_4)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 doubles as "not computed", so a hash that really is 0 is worked out again on each
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeding with the descriptor's hash keeps messages of different types from hashing
            // alike even when their fields match.
            int hash = PositionProto.positionListDescriptor.hashCode() + 779;
            if (hasPosition()) {
                hash = HashUtil.mix(hash, 37, 1, 53) + getPosition().hashCode();
            }
            // An empty list adds nothing, so an empty list and an absent one hash the same, which
            // agrees with equals.
            if (items_.size() > 0) {
                hash = HashUtil.mix(hash, 37, 2, 53) + items_.hashCode();
            }
            hash = (29 * hash) + b_4.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Builder toBuilder() {
            // The default instance carries no data, so a fresh builder is enough and the merge is
            // skipped.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final com.google.protobuf.h0.a v(
                com.google.protobuf.L parent) {
            Builder builder = new Builder(parent);
            // Builder made for a parent message starts with the shared empty list, like a
            // standalone one.
            builder.items_ = Collections.emptyList();
            return builder;
        }

        /**
         * Mutable form of PositionList. Bit 0x1 of bitField0_ marks position as set; bit 0x2 marks
         * items_ as a private list this builder may change.
         */
        public static final class Builder extends
                com.google.protobuf.M.a implements
                com.google.protobuf.k0 {

            @Override
            public final com.google.protobuf.M.f t() {
                com.google.protobuf.M.f table = PositionProto.positionListAccessorTable;
                table.c(PositionList.class, Builder.class);
                return table;
            }

            public Builder() {
                items_ = Collections.emptyList();
            }

            public Builder(
                    com.google.protobuf.M.b parent) {
                super(parent);

            }

            @Override
            public final com.google.protobuf.r.a x() {
                return PositionProto.positionListDescriptor;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                PositionList result = buildPartial();
                if (!result.isInitialized()) {
                    // Not reached for this type, since isInitialized is always true; kept so the
                    // build contract holds.
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final PositionList buildPartial() {
                PositionList result = new PositionList(this);
                result.memoizedIsInitialized = -1;
                // Freezes the private item list and drops ownership, so the message and any later
                // builder change cannot share a list that is still being changed.
                if ((bitField0_ & 0x00000002) != 0) {
                    items_ = Collections.unmodifiableList(items_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.items_ = items_;
                int fromBits = bitField0_;
                // Only copies position when bit 0x1 is set; otherwise the result keeps the null
                // meaning "unset".
                if (fromBits != 0 && (fromBits & 0x00000001) != 0) {
                    com.google.protobuf.u0<Position, Position.Builder, Object> fieldBuilder = positionBuilder_;
                    // Once a field builder exists it holds the current value and position_ is
                    // null, so the value must be taken from the builder.
                    result.position_ = fieldBuilder == null ? position_ : fieldBuilder.b();
                }
                B();
                return result;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof PositionList) {
                    mergeFrom((PositionList) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            public final void mergeFrom(PositionList other) {
                // Merging the default instance changes nothing, so the early return saves the work
                // and the change notice.
                if (other == DEFAULT_INSTANCE) return;
                if (other.hasPosition()) {
                    Position value = other.getPosition();
                    if (positionBuilder_ == null) {
                        // Merges field by field only when a non-default position is already held;
                        // otherwise the incoming message just replaces it, which gives the same
                        // result for less work.
                        if (((bitField0_ & 0x00000001) != 0) &&
                                position_ != null &&
                                position_ != Position.DEFAULT_INSTANCE) {
                            bitField0_ |= 0x00000001;
                            C();
                            ((Position.Builder) getPositionFieldBuilder().c()).mergeFrom(value);
                        } else {
                            position_ = value;
                        }
                    } else {
                        positionBuilder_.e(value);
                    }
                    bitField0_ |= 0x00000001;
                    C();
                }
                if (!other.items_.isEmpty()) {
                    // Borrows the other list without copying and clears the ownership bit, so a
                    // later add copies it first instead of changing the other message's list.
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Copies on first write, so a list that is shared or cannot be changed is
                        // never altered in place.
                        if ((bitField0_ & 0x00000002) == 0) {
                            items_ = new ArrayList<>(items_);
                            bitField0_ |= 0x00000002;
                        }
                        items_.addAll(other.items_);
                    }
                    C();
                }
                super.z(other.b_4);
                C();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public final void mergeFromInput(
                    com.google.protobuf.k input,
                    com.google.protobuf.z extensionRegistry)
                    throws IOException {
                // A null registry is refused up front instead of failing partway through a parse.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.F();
                        switch (tag) {
                            // Tag 0 means end of input.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with length-delimited wire type (1<<3 | 2); it
                            // merges into any position already present.
                            case 10: {
                                input.w(
                                        getPositionFieldBuilder().c(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            // Tag 18 is field 2 with length-delimited wire type (2<<3 | 2); each
                            // one adds a single item.
                            case 18: {
                                PositionItem m =
                                        input.v(
                                                PositionItem.PARSER,
                                                extensionRegistry);
                                if ((bitField0_ & 0x00000002) == 0) {
                                    items_ = new ArrayList<>(items_);
                                    bitField0_ |= 0x00000002;
                                }
                                items_.add(m);
                                break;
                            } // case 18
                            default: {
                                // Unknown tags are kept as unknown fields; a false result means an
                                // end-group tag, which stops this message.
                                if (!g().h(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.S e) {
                    throw e.j();
                } finally {
                    // Sends the change notice even when parsing fails, so a parent builder still
                    // sees the partly merged state.
                    C();
                }
            }

            @Override
            public final com.google.protobuf.h0.a mergeFrom(
                    com.google.protobuf.k input,
                    com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a.a_2 j_3(
                    com.google.protobuf.k input,
                    com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.b.a mergeFrom_8(
                    com.google.protobuf.k input,
                    com.google.protobuf.z extensionRegistry)
                    throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            public int bitField0_;

            public Position position_;
            public com.google.protobuf.u0<
                    Position, Position.Builder, Object> positionBuilder_;

            /**
             * Creates the field builder for the position field on first use,
             * moving the current value into it.
             */
            public final com.google.protobuf.u0<
                    Position, Position.Builder, Object>
            getPositionFieldBuilder() {
                // Made lazily; afterwards position_ stays null and the field builder is the only
                // place the value lives.
                if (positionBuilder_ == null) {
                    Position current = position_ == null ? Position.DEFAULT_INSTANCE : position_;
                    positionBuilder_ = new com.google.protobuf.u0<>(
                            current, s(), this.c_4);
                    position_ = null;
                }
                return positionBuilder_;
            }

            public List<PositionItem> items_;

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
            public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
                if (other instanceof PositionList) {
                    mergeFrom((PositionList) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final void l(final com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
            }

            @Override
            public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
                super.z(unknownFields);
                return this;
            }
        }

        public static final PositionList DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PositionList();
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final com.google.protobuf.c
                PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(
                    com.google.protobuf.k input,
                    com.google.protobuf.z extensionRegistry)
                    throws com.google.protobuf.S {
                // Parses into a fresh builder; when parsing fails, the partial message is built
                // before the error is thrown, while a successful parse returns buildPartial
                // without the required-field check.
                Builder builder = DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (MessageNotInitializedException e) {
                    com.google.protobuf.S parseError = e.toParseException();
                    builder.buildPartial();
                    throw parseError;
                } catch (IOException e) {
                    // Plain I/O errors are wrapped in the parse exception type, so callers only
                    // have to handle one kind of failure.
                    com.google.protobuf.S parseError = new com.google.protobuf.S(e.getMessage(), e);
                    builder.buildPartial();
                    throw parseError;
                }
                return builder.buildPartial();
            }
        };

        @Override
        public final MessageParser<PositionList> getParserForType() {
            return PARSER;
        }

    }

    public static final com.google.protobuf.r.a positionDescriptor;

    public static final com.google.protobuf.M.f
            positionAccessorTable;

    public static final com.google.protobuf.r.a orderDescriptor;

    public static final com.google.protobuf.M.f
            orderAccessorTable;

    public static final com.google.protobuf.r.a accountDescriptor;

    public static final com.google.protobuf.r.a positionListDescriptor;

    public static final com.google.protobuf.M.f
            positionListAccessorTable;

    public static final com.google.protobuf.r.a accountInfoDescriptor;

    public static final com.google.protobuf.M.f
            accountInfoAccessorTable;

    public static final com.google.protobuf.r.a orderListDescriptor;

    public static final com.google.protobuf.M.f
            orderListAccessorTable;

    public static final com.google.protobuf.M.f
            accountAccessorTable;

    public static final com.google.protobuf.r.a accountListDescriptor;

    public static final com.google.protobuf.M.f
            accountListAccessorTable;

}
