package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PositionProto {
    public static final com.google.protobuf.r.a firstDescriptor;
    public static final com.google.protobuf.M.f firstAccessorTable;
    public static final com.google.protobuf.r.a secondDescriptor;
    public static final com.google.protobuf.M.f secondAccessorTable;
    public static final com.google.protobuf.M.f thirdAccessorTable;
    public static final com.google.protobuf.r.a accountInfo2Descriptor;
    public static final com.google.protobuf.M.f accountInfo2AccessorTable;
    public static final com.google.protobuf.r.a positionsDescriptor;
    public static final com.google.protobuf.M.f positionsAccessorTable;
    public static final com.google.protobuf.M.f fourthAccessorTable;
    public static final com.google.protobuf.r.a fifthDescriptor;
    public static final com.google.protobuf.M.f fifthAccessorTable;
    public static final com.google.protobuf.r.a sixthDescriptor;
    public static final com.google.protobuf.M.f sixthAccessorTable;
    public static final com.google.protobuf.M.f seventhAccessorTable;
    public static final com.google.protobuf.r.a eighthDescriptor;
    public static final com.google.protobuf.M.f eighthAccessorTable;

    public enum PositionType implements com.google.protobuf.p0 {
        POSITION_BUY(0),
        POSITION_SELL(1),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        PositionType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED stands for wire numbers this enum does not list. It has no number of
            // its own, so asking for one is an error rather than returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum PositionState implements com.google.protobuf.p0 {
        POSITION_STATE_OPENED(0),
        POSITION_STATE_MODIFIED(1),
        POSITION_STATE_CLOSED(2),
        POSITION_STATE_NOT_CHANGED(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        PositionState(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers map to null, never to UNRECOGNIZED. Callers must handle null, for
         * example forNumber(7) returns null.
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

        @Override
        public final int getNumber() {
            // The same rule as in PositionType applies: only the listed constants have a wire
            // number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum AccountMode implements com.google.protobuf.p0 {
        DEMO(0),
        REAL(1),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        AccountMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // The same rule applies: UNRECOGNIZED has no number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public static final class Positions extends com.google.protobuf.M implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;
        public static final Positions defaultInstance = new Positions();
        public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws com.google.protobuf.S {
                // The builder starts from the default instance, so every field begins at its
                // default before the stream is read.
                Positions.Builder builder = Positions.defaultInstance.toBuilder();
                try {
                    // Every failure leaves as a protobuf S. A plain IOException is wrapped with
                    // its own message, and a WrappedIOException is unwrapped through
                    // asProtocolException.
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (WrappedIOException e) {
                    com.google.protobuf.S wrapped = e.asProtocolException();
                    builder.buildPartial();
                    throw wrapped;
                } catch (IOException e) {
                    com.google.protobuf.S wrapped = new com.google.protobuf.S(e.getMessage(), e);
                    builder.buildPartial();
                    throw wrapped;
                }
                // buildPartial is used rather than build, because this message never reports
                // itself uninitialized.
                return builder.buildPartial();
            }
        };
        public PositionReport report;
        public byte memoizedIsInitialized;
        public List<Position2> positions;

        public Positions() {
            // -1 means isInitialized has not been computed yet, 1 means true and 0 means false.
            memoizedIsInitialized = -1;
            // An empty field holds the shared immutable empty list, never null.
            positions = Collections.EMPTY_LIST;
        }

        public final PositionReport getReport() {
            PositionReport report = this.report;
            // A missing report reads as the default instance, so use hasReport to tell "absent"
            // from "present but empty".
            return report == null ? PositionReport.defaultInstance : report;
        }

        public final boolean hasReport() {
            return report != null;
        }

        @Override
        public final Positions.Builder toBuilder() {
            // The default instance holds nothing to copy, so a fresh builder is returned without
            // merging.
            if (this == defaultInstance) {
                return new Positions.Builder();
            }
            Positions.Builder builder = new Positions.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Positions)) {
                return super.equals(obj);
            }
            Positions other = (Positions) obj;
            // Presence is compared first, so a message with a default report is not equal to one
            // with no report.
            if (hasReport() != other.hasReport()) {
                return false;
            }
            if (hasReport() && !getReport().equals(other.getReport())) {
                return false;
            }
            if (!positions.equals(other.positions)) {
                return false;
            }
            // Unknown fields take part in equality, so two messages that differ only in
            // unrecognized data are not equal.
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final MessageParser<Positions> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            // a_4 caches the encoded size, and -1 means not yet computed. The cache stays valid
            // only while the message is not changed after the first call.
            int size = this.a_4;
            if (size != -1) {
                return size;
            }
            PositionReport report = this.report;
            int i = 0;
            int total;
            if (report != null) {
                // Field 1 is length-delimited, so its tag is (1 << 3) | 2 = 10, as read back in
                // mergeFromInput.
                total = CodedOutput.computeMessageSize(1, getReport());
            } else {
                total = 0;
            }
            for (; i < positions.size(); i++) {
                // Each element is written as its own field 2 record with tag (2 << 3) | 2 = 18, so
                // list order is kept on the wire.
                total += CodedOutput.computeMessageSize(2, positions.get(i));
            }
            return this.a_4 = b_4.getSerializedSize() + total;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            // 0 marks "not yet hashed", so a message whose hash really is 0 is recomputed on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = PositionProto.positionsDescriptor.hashCode() + 779;
            if (hasReport()) {
                hash = MultiTypeCallback.computeIndex(hash, 37, 1, 53) + getReport().hashCode();
            }
            // An empty list adds nothing to the hash, which matches equals treating every empty
            // list alike.
            int combined = (positions.size() > 0
                    ? MultiTypeCallback.computeIndex(hash, 37, 2, 53) + positions.hashCode()
                    : hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + combined;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = PositionProto.positionsAccessorTable;
            // The table is bound to this message and its builder class before it is handed out.
            table.c(Positions.class, Positions.Builder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            Positions.Builder builder = new Positions.Builder(parent);
            // The child builder starts with the shared empty list, and the same copy-on-write
            // rules as the Builder apply.
            builder.positions = Collections.EMPTY_LIST;
            return builder;
        }

        @Override
        public final Object w() {
            return new Positions();
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            if (report != null) {
                // The report is written only when it is set, so a message without one encodes to
                // zero bytes for field 1.
                output.writeMessage(1, getReport());
            }
            for (int i = 0; i < positions.size(); i++) {
                output.writeMessage(2, positions.get(i));
            }
            // Unknown fields are written last, after the known fields, so they survive a parse and
            // re-encode round trip.
            b_4.writeTo(output);
        }

        public Positions(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public static final class Builder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
            /**
             * Bit 1 means the report is set. Bit 2 means positions is a private ArrayList this
             * builder may mutate; without it the list may be shared and must be copied before any
             * add.
             */
            public int bitField;
            public PositionReport report;
            public com.google.protobuf.u0<PositionReport, PositionReport.Builder, Object> reportBuilder;
            public List<Position2> positions;

            public Builder() {
                positions = Collections.EMPTY_LIST;
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof Positions) {
                    mergeFromMessage((Positions) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final Positions buildPartial() {
                Positions result = new Positions(this);
                result.memoizedIsInitialized = -1;
                if ((bitField & 2) != 0) {
                    // The built message and the builder now share this list. Wrapping it and
                    // clearing bit 2 forces the next add to copy first, so a later builder change
                    // never shows up in an already built message.
                    positions = Collections.unmodifiableList(positions);
                    bitField &= ~2;
                }
                result.positions = positions;
                int bits = bitField;
                // The report is copied only when bit 1 is set; otherwise the result keeps a null
                // report and hasReport is false.
                if (bits != 0 && (bits & 1) != 0) {
                    com.google.protobuf.u0<PositionReport, PositionReport.Builder, Object> fieldBuilder = reportBuilder;
                    // Once the nested builder exists it owns the value, and the plain report field
                    // is no longer read.
                    result.report = fieldBuilder == null ? report : fieldBuilder.b();
                }
                B();
                return result;
            }

            // Creates the nested builder for the report on first use and hands the current value over to it.
            public final com.google.protobuf.u0<PositionReport, PositionReport.Builder, Object> getReportFieldBuilder() {
                com.google.protobuf.u0<PositionReport, PositionReport.Builder, Object> fieldBuilder = reportBuilder;
                if (fieldBuilder == null) {
                    PositionReport message;
                    // The value to hand over comes from the plain field, or the default when that
                    // field is null.
                    if (fieldBuilder == null) {
                        message = this.report;
                        if (message == null) {
                            message = PositionReport.defaultInstance;
                        }
                    } else {
                        message = fieldBuilder.d();
                    }
                    com.google.protobuf.M.a.a_2 parent = s();
                    boolean clean = this.c_4;
                    reportBuilder = new com.google.protobuf.u0<>(message, parent, clean);
                    // After the handoff the nested builder is the only holder of the report.
                    // Clearing the field keeps the two from drifting apart.
                    this.report = null;
                }
                return reportBuilder;
            }

            public final void mergeFromMessage(Positions other) {
                // Merging the default instance changes nothing, so it returns early and does not
                // even signal a change.
                if (other == Positions.defaultInstance) {
                    return;
                }
                if (other.hasReport()) {
                    PositionReport otherReport = other.getReport();
                    com.google.protobuf.u0<PositionReport, PositionReport.Builder, Object> fieldBuilder = reportBuilder;
                    if (fieldBuilder == null) {
                        int bits = bitField;
                        if ((bits & 1) != 0) {
                            PositionReport current = this.report;
                            // An existing non-default report is merged field by field. An absent
                            // or default one is simply replaced by the incoming report.
                            if (current != null && current != PositionReport.defaultInstance) {
                                bitField = bits | 1;
                                C();
                                ((PositionReport.Builder) getReportFieldBuilder().c()).mergeFromMessage(otherReport);
                            } else {
                                this.report = otherReport;
                            }
                        } else {
                            this.report = otherReport;
                        }
                    } else {
                        // With a nested builder already in use, the incoming report is merged
                        // through it instead of through the plain field.
                        fieldBuilder.e(otherReport);
                    }
                    bitField |= 1;
                    C();
                }
                if (!other.positions.isEmpty()) {
                    if (positions.isEmpty()) {
                        // When the local list is empty, the incoming list is adopted without
                        // copying. Bit 2 is cleared so that a later add copies first instead of
                        // mutating the other message's list.
                        positions = other.positions;
                        bitField &= ~2;
                    } else {
                        if ((bitField & 2) == 0) {
                            // The list may be shared or immutable, so it is copied once before the
                            // first append and marked as owned.
                            positions = new ArrayList<>(positions);
                            bitField |= 2;
                        }
                        // Incoming elements are appended after the existing ones; repeated fields
                        // concatenate on merge.
                        positions.addAll(other.positions);
                    }
                    C();
                }
                // Unknown fields of the other message are merged too.
                super.z(other.b_4);
                C();
            }

            // Reads tagged fields from the stream until the end of the message.
            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                // This fails fast with a NullPointerException when no registry is passed.
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // A tag of 0 means the end of input and stops the loop.
                            int tag = input.F();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // Tag 10 is field 1, the report. It is merged into any report
                                    // already present, not replaced.
                                    input.w(getReportFieldBuilder().c(), extensionRegistry);
                                    bitField |= 1;
                                    continue;
                                }
                                if (tag == 18) {
                                    // Tag 18 is field 2. Each occurrence appends one parsed
                                    // position.
                                    Position2 position = input.v(Position2.PARSER, extensionRegistry);
                                    if ((bitField & 2) == 0) {
                                        positions = new ArrayList<>(positions);
                                        bitField |= 2;
                                    }
                                    positions.add(position);
                                    continue;
                                }
                                // An unknown tag is kept as an unknown field. A false result, for
                                // example on an end-group tag, ends the message.
                                if (g().h(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable e) {
                        // The change is signalled even when parsing fails, because the builder may
                        // already hold fields read before the error.
                        C();
                        throw e;
                    }
                }
                C();
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 build() {
                Positions result = buildPartial();
                if (!result.isInitialized()) {
                    // A failed initialization check throws. This path is never taken here, since
                    // isInitialized always returns true.
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return Positions.defaultInstance;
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
                if (other instanceof Positions) {
                    mergeFromMessage((Positions) other);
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
                com.google.protobuf.M.f table = PositionProto.positionsAccessorTable;
                table.c(Positions.class, Positions.Builder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return PositionProto.positionsDescriptor;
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

            public Builder(com.google.protobuf.M.b parent) {
                super(parent);
            }
        }
    }

    public static final class AccountInfo2 extends com.google.protobuf.M implements com.google.protobuf.k0 {
        private static final long serialVersionUID = 0L;
        public static final AccountInfo2 defaultInstance = new AccountInfo2();
        public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
            @Override
            public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws com.google.protobuf.S {
                AccountInfo2.Builder builder = AccountInfo2.defaultInstance.toBuilder();
                try {
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.S e) {
                    builder.buildPartial();
                    throw e;
                } catch (WrappedIOException e) {
                    com.google.protobuf.S wrapped = e.asProtocolException();
                    builder.buildPartial();
                    throw wrapped;
                } catch (IOException e) {
                    com.google.protobuf.S wrapped = new com.google.protobuf.S(e.getMessage(), e);
                    builder.buildPartial();
                    throw wrapped;
                }
                return builder.buildPartial();
            }
        };
        public long accountId;
        public int mode;
        /**
         * The login is kept volatile so the value cached by getLogin is visible across threads.
         */
        public volatile String login;
        public byte memoizedIsInitialized;

        public AccountInfo2() {
            accountId = 0L;
            mode = 0;
            // Scalar fields start at proto3 defaults: 0, DEMO (0) and the empty string.
            login = "";
            memoizedIsInitialized = -1;
            mode = 0;
            login = "";
        }

        public final String getLogin() {
            String value = login;
            if (value != null) {
                return value;
            }
            return login = ((StringConverter) (Object) value).asString();
        }

        @Override
        public final AccountInfo2.Builder toBuilder() {
            if (this == defaultInstance) {
                return new AccountInfo2.Builder();
            }
            AccountInfo2.Builder builder = new AccountInfo2.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountInfo2)) {
                return super.equals(obj);
            }
            AccountInfo2 other = (AccountInfo2) obj;
            if (accountId != other.accountId) {
                return false;
            }
            if (mode != other.mode) {
                return false;
            }
            // The logins are compared through getLogin, so both sides are read as Strings.
            if (!getLogin().equals(other.getLogin())) {
                return false;
            }
            if (!b_4.equals(other.b_4)) {
                return false;
            }
            return true;
        }

        @Override
        public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final MessageParser<AccountInfo2> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int size = this.a_4;
            if (size != -1) {
                return size;
            }
            long id = accountId;
            int total;
            if (id != 0L) {
                // Zero is the default and is not encoded at all. The tag for field 1 as a varint
                // is (1 << 3) | 0 = 8.
                total = CodedOutput.computeInt64Size(1, id);
            } else {
                total = 0;
            }
            // DEMO is number 0, the default, so it is left off the wire. The tag for field 2 is (2
            // << 3) | 0 = 16.
            if (mode != AccountMode.DEMO.getNumber()) {
                total += CodedOutput.computeEnumSize(2, mode);
            }
            // An empty login is skipped. The tag for field 3, length-delimited, is (3 << 3) | 2 =
            // 26.
            int withLogin = !com.google.protobuf.M.t(login) ? total + com.google.protobuf.M.k(3, login) : total;
            return this.a_4 = b_4.getSerializedSize() + withLogin;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The hash combines the descriptor, accountId, the raw mode number and the login, in
            // field order, with multipliers 37 and 53. Unknown enum numbers therefore hash by
            // their raw value.
            int hash = ((HashCombiner.hashLong(
                    DescriptorHasher.hashTag(PositionProto.accountInfo2Descriptor, 779, 37, 1, 53),
                    37, 2, 53, accountId) + mode) * 37 + 3) * 53;
            int combined = (getLogin().hashCode() + hash) * 29;
            return this.memoizedHashCode = b_4.hashCode() + combined;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.h0.a newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final com.google.protobuf.M.f r() {
            com.google.protobuf.M.f table = PositionProto.accountInfo2AccessorTable;
            table.c(AccountInfo2.class, AccountInfo2.Builder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
            AccountInfo2.Builder builder = new AccountInfo2.Builder(parent);
            // The child builder starts from the same defaults as a new message.
            builder.mode = 0;
            builder.login = "";
            return builder;
        }

        @Override
        public final Object w() {
            return new AccountInfo2();
        }

        @Override
        public final void writeTo(CodedOutput output) throws IOException {
            long id = accountId;
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (mode != AccountMode.DEMO.getNumber()) {
                output.writeEnum(2, mode);
            }
            if (!com.google.protobuf.M.t(login)) {
                com.google.protobuf.M.B(output, 3, login);
            }
            b_4.writeTo(output);
        }

        public AccountInfo2(com.google.protobuf.M.a builder) {
            super(builder);
        }

        public static final class Builder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
            public int bitField;
            public long accountId;
            public int mode;
            public String login;

            public Builder() {
                mode = 0;
                login = "";
            }

            @Override
            public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
                if (other instanceof AccountInfo2) {
                    mergeFromMessage((AccountInfo2) other);
                    return this;
                }
                super.k_4(other);
                return this;
            }

            @Override
            public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final AccountInfo2 build() {
                AccountInfo2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a.a_2.m(result);
                }
                return result;
            }

            @Override
            public final AccountInfo2 buildPartial() {
                AccountInfo2 result = new AccountInfo2(this);
                // The result starts from the defaults, and only fields whose builder bit is set
                // overwrite them.
                result.accountId = 0L;
                result.mode = 0;
                result.login = "";
                result.memoizedIsInitialized = -1;
                int bits = bitField;
                if (bits != 0) {
                    // Bits 1, 2 and 4 track accountId, mode and login in field order.
                    if ((bits & 1) != 0) {
                        result.accountId = accountId;
                    }
                    if ((bits & 2) != 0) {
                        result.mode = mode;
                    }
                    if ((bits & 4) != 0) {
                        result.login = login;
                    }
                }
                B();
                return result;
            }

            public final void mergeFromMessage(AccountInfo2 other) {
                if (other == AccountInfo2.defaultInstance) {
                    return;
                }
                long id = other.accountId;
                // Merging copies only non-default values, so a merge can never reset a field back
                // to 0, DEMO or an empty login.
                if (id != 0L) {
                    accountId = id;
                    bitField |= 1;
                    C();
                }
                int otherMode = other.mode;
                // The mode is compared as a raw number, so numbers outside AccountMode are still
                // merged.
                if (otherMode != 0) {
                    mode = otherMode;
                    bitField |= 2;
                    C();
                }
                // The emptiness check goes through getLogin, but the raw field is copied.
                if (!other.getLogin().isEmpty()) {
                    login = other.login;
                    bitField |= 4;
                    C();
                }
                super.z(other.b_4);
                C();
            }

            // Reads tagged fields from the stream until the end of the message.
            public final void mergeFromInput(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                    throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.F();
                            if (tag != 0) {
                                if (tag == 8) {
                                    // Tag 8 is field 1, accountId, read as a varint.
                                    accountId = input.H();
                                    bitField |= 1;
                                    continue;
                                }
                                if (tag == 16) {
                                    // The mode is stored as the raw number read, so values not
                                    // listed in AccountMode are kept as they are rather than
                                    // rejected.
                                    mode = input.o();
                                    bitField |= 2;
                                    continue;
                                }
                                if (tag == 26) {
                                    // Tag 26 is field 3, the login. Each occurrence overwrites the
                                    // previous one, so the last one wins.
                                    login = input.E();
                                    bitField |= 4;
                                    continue;
                                }
                                if (g().h(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.S e) {
                            throw e.j();
                        }
                    } catch (Throwable e) {
                        // As in Positions, the change is signalled before the error propagates,
                        // because some fields may already be set.
                        C();
                        throw e;
                    }
                }
                C();
            }

            @Override
            public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
                this.d_3 = unknownFields;
                C();
                return this;
            }

            @Override
            public final com.google.protobuf.h0 getDefaultInstanceForType() {
                return AccountInfo2.defaultInstance;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so every builder counts as initialized.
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
                if (other instanceof AccountInfo2) {
                    mergeFromMessage((AccountInfo2) other);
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
                com.google.protobuf.M.f table = PositionProto.accountInfo2AccessorTable;
                table.c(AccountInfo2.class, AccountInfo2.Builder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.r.a x() {
                return PositionProto.accountInfo2Descriptor;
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

            public Builder(com.google.protobuf.M.b parent) {
                super(parent);
            }
        }
    }
}
