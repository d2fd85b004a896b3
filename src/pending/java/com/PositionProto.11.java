package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the descriptors and field accessor tables for the position messages; the messages below
 * look up their own descriptor and table here.
 */
public final class PositionProto {

  public static final com.google.protobuf.r.a accountDescriptor;
  public static final com.google.protobuf.M.f accountAccessorTable;
  public static final com.google.protobuf.r.a changedPositionsDescriptor;
  public static final com.google.protobuf.M.f changedPositionsTable;
  public static final com.google.protobuf.r.a timestampDescriptor;
  public static final com.google.protobuf.M.f timestampAccessorTable;
  public static final com.google.protobuf.r.a positionReportDescriptor;
  public static final com.google.protobuf.M.f positionReportAccessorTable;
  public static final com.google.protobuf.r.a positionStateDescriptor;
  public static final com.google.protobuf.r.a accountInfoDescriptor;
  public static final com.google.protobuf.M.f accountInfoAccessorTable;
  public static final com.google.protobuf.r.a positionDetailsDescriptor;
  public static final com.google.protobuf.M.f positionDetailsAccessorTable;
  public static final com.google.protobuf.r.a tradeDescriptor;
  public static final com.google.protobuf.M.f tradeAccessorTable;
  public static final com.google.protobuf.M.f quoteAccessorTable;
  public static final com.google.protobuf.r.a orderDescriptor;
  public static final com.google.protobuf.M.f orderAccessorTable;

  public enum PositionType implements com.google.protobuf.p0 {

    POSITION_BUY(0),

    POSITION_SELL(1),
    UNRECOGNIZED(-1),
    ;


    public final int number;

    // Touches the values array once the enum class is loaded.
    static {
      values();
    }

    /**
     * UNRECOGNIZED stands for a wire value outside the known constants, so it has no number to
     * return.
     */
    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }


    PositionType(int number) {
      this.number = number;
    }
  }

  public static final class PositionReport2 extends
      com.google.protobuf.M implements
      com.google.protobuf.k0 {

    private static final long serialVersionUID = 0L;

    public static final PositionReport2 DEFAULT_INSTANCE =
      new PositionReport2();

    public static final Parser<PositionReport2>
        PARSER = new com.google.protobuf.c<PositionReport2>() {
      // Parses a report. On any failure the partial result is still built, then the exception is
      // rethrown; a plain IOException is wrapped in the protobuf exception type.
      @Override
      public final PositionReport2 c(
            com.google.protobuf.k input,
            com.google.protobuf.z extensionRegistry)
            throws com.google.protobuf.S {
        PositionReportBuilder builder = DEFAULT_INSTANCE.toBuilder();
        try {
          builder.mergeFromInput(input, extensionRegistry);
        } catch (com.google.protobuf.S e) {
          builder.buildPartial();
          throw e;
        } catch (UnfinishedMessageWrapper e) {
          com.google.protobuf.S exception = e.asInvalidProtocolBufferException();
          builder.buildPartial();
          throw exception;
        } catch (IOException e) {
          com.google.protobuf.S exception =
              new com.google.protobuf.S(e.getMessage(), e);
          builder.buildPartial();
          throw exception;
        }
        return builder.buildPartial();
      }
    };

    /**
     * null means info was never set; getInfo then returns the default instance, and hasInfo
     * reports false.
     */
    public AccountInfo info_;
    public byte memoizedIsInitialized;
    public List<PositionDetails> positions_;

    public PositionReport2() {
      memoizedIsInitialized = -1;
      positions_ = Collections.EMPTY_LIST;
    }

    public final AccountInfo getInfo() {
      AccountInfo info = info_;
      return info == null ? AccountInfo.DEFAULT_INSTANCE : info;
    }

    public final boolean hasInfo() {
      return info_ != null;
    }

    @Override
    public final PositionReportBuilder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new PositionReportBuilder();
      }
      PositionReportBuilder builder = new PositionReportBuilder();
      builder.mergeFromReport(this);
      return builder;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PositionReport2)) {
        return super.equals(obj);
      }
      PositionReport2 other = (PositionReport2) obj;

      if (hasInfo() != other.hasInfo()) return false;
      if (hasInfo() && !getInfo().equals(other.getInfo())) return false;
      if (!positions_.equals(other.positions_)) return false;
      if (!b_4.equals(other.b_4)) return false;
      return true;
    }

    @Override
    public final com.google.protobuf.h0 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<PositionReport2> getParserForType() {
      return PARSER;
    }

    /**
     * The size is cached in a_4, where -1 means not computed yet. Field 1 is counted only when
     * info is set; each position adds its own tagged, length-prefixed size.
     */
    @Override
    public final int getSerializedSize() {
      int size = this.a_4;
      if (size != -1) return size;

      AccountInfo info = info_;
      int i = 0;
      int total;
      if (info != null) {
        total = CodedOutputStream.computeMessageSize(1, getInfo());
      } else {
        total = 0;
      }
      for (; i < positions_.size(); i++) {
        total += CodedOutputStream.computeMessageSize(2, positions_.get(i));
      }
      return this.a_4 = b_4.getSerializedSize() + total;
    }

    /**
     * The hash is cached, and 0 means not computed yet, so a message whose hash really is 0 is
     * recomputed on every call. Fields are mixed in only when present, which keeps the result
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
      int cached = this.memoizedHashCode;
      if (cached != 0) {
        return cached;
      }
      int hash = PositionProto.positionReportDescriptor.hashCode() + 779;
      if (hasInfo()) {
        hash = HashMixer.mixField(hash, 37, 1, 53) + getInfo().hashCode();
      }
      int mixed = (positions_.size() > 0
          ? HashMixer.mixField(hash, 37, 2, 53) + positions_.hashCode()
          : hash) * 29;
      return this.memoizedHashCode = b_4.hashCode() + mixed;
    }

    /**
     * This message has no required fields, so it is always initialized; the byte cache keeps the
     * usual -1 unknown, 0 false, 1 true states.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.h0.a newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.M.f r() {
      com.google.protobuf.M.f table = PositionProto.positionReportAccessorTable;
      table.c(PositionReport2.class, PositionReportBuilder.class);
      return table;
    }

    /**
     * A builder with a parent gets an empty positions list with bit 1 clear, so its first add
     * copies the list.
     */
    @Override
    public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
      PositionReportBuilder builder = new PositionReportBuilder(parent);
      builder.positions_ = Collections.EMPTY_LIST;
      return builder;
    }

    @Override
    public final Object w() {
      return new PositionReport2();
    }

    /**
     * Fields are written in field-number order, followed by the unknown fields. A null info_
     * writes nothing, which matches getSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (info_ != null) {
        output.writeMessage(1, getInfo());
      }
      for (int i = 0; i < positions_.size(); i++) {
        output.writeMessage(2, positions_.get(i));
      }
      b_4.writeTo(output);
    }

    public PositionReport2(com.google.protobuf.M.a builder) {
      super(builder);
    }

    /**
     * Builder for PositionReport2. positions_ may be shared with a built message until bit 1 is
     * set, so every mutation must first copy the list into a private ArrayList.
     */
    public static final class PositionReportBuilder extends
        com.google.protobuf.M.a
        implements
        com.google.protobuf.k0 {
      // Bit 0: info is set; bit 1: positions_ is a private mutable copy.
      public int bitField0_;
      public AccountInfo info_;
      public com.google.protobuf.u0<AccountInfo, AccountInfo.Builder, Object> infoBuilder_;
      public List<PositionDetails> positions_;

      public PositionReportBuilder() {
        positions_ = Collections.EMPTY_LIST;
      }

      @Override
      public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
        if (other instanceof PositionReport2) {
          mergeFromReport((PositionReport2) other);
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

      /**
       * Builds without the initialization check. The positions list is frozen and handed to the
       * result, and bit 1 is cleared so any later edit through this builder copies the list
       * instead of changing the built message.
       */
      @Override
      public final PositionReport2 buildPartial() {
        PositionReport2 result = new PositionReport2(this);
        result.memoizedIsInitialized = -1;
        if ((bitField0_ & 2) != 0) {
          positions_ = Collections.unmodifiableList(positions_);
          bitField0_ &= ~2;
        }
        result.positions_ = positions_;
        int fromBits = bitField0_;
        // info is copied only when bit 0 is set; if a nested builder exists its built value wins
        // over info_.
        if (fromBits != 0 && (fromBits & 1) != 0) {
          com.google.protobuf.u0<AccountInfo, AccountInfo.Builder, Object> fieldBuilder = infoBuilder_;
          // After getInfoFieldBuilder has run, info_ is null and the nested builder holds the only
          // current value.
          result.info_ = fieldBuilder == null ? info_ : fieldBuilder.b();
        }
        B();
        return result;
      }

      /**
       * Creates the nested info builder on first use, seeded from info_ or the default instance.
       * info_ is then cleared so the nested builder is the only place holding the value.
       */
      public final com.google.protobuf.u0<AccountInfo, AccountInfo.Builder, Object> getInfoFieldBuilder() {
        com.google.protobuf.u0<AccountInfo, AccountInfo.Builder, Object> fieldBuilder = infoBuilder_;
        if (fieldBuilder == null) {
          AccountInfo current;
          if (fieldBuilder == null) {
            current = info_;
            if (current == null) {
              current = AccountInfo.DEFAULT_INSTANCE;
            }
          } else {
            current = fieldBuilder.d();
          }
          com.google.protobuf.M.a.a_2 parent = s();
          boolean clean = this.c_4;
          infoBuilder_ = new com.google.protobuf.u0<>(current, parent, clean);
          info_ = null;
        }
        return infoBuilder_;
      }

      /**
       * Merges another report into this builder. A set info is merged field by field into an
       * existing non-default info, otherwise it replaces it; positions are appended after the ones
       * already held; unknown fields are merged last.
       */
      public final void mergeFromReport(PositionReport2 other) {
        // Merging the default instance changes nothing, so it returns early without marking the
        // builder changed.
        if (other == PositionReport2.DEFAULT_INSTANCE) return;
        if (other.hasInfo()) {
          AccountInfo value = other.getInfo();
          com.google.protobuf.u0<AccountInfo, AccountInfo.Builder, Object> fieldBuilder = infoBuilder_;
          if (fieldBuilder == null) {
            int bits = bitField0_;
            if ((bits & 1) != 0) {
              AccountInfo current = info_;
              // A missing or default current info has nothing worth keeping, so the incoming value
              // is taken as is instead of being merged.
              if (current != null && current != AccountInfo.DEFAULT_INSTANCE) {
                bitField0_ = bits | 1;
                C();
                ((AccountInfo.Builder) getInfoFieldBuilder().c()).mergeFromAccountInfo(value);
              } else {
                info_ = value;
              }
            } else {
              info_ = value;
            }
          } else {
            fieldBuilder.e(value);
          }
          bitField0_ |= 1;
          C();
        }
        if (!other.positions_.isEmpty()) {
          // When this builder holds no positions, the other message's list is shared without
          // copying and bit 1 is cleared, so a later add copies it first.
          if (positions_.isEmpty()) {
            positions_ = other.positions_;
            bitField0_ &= ~2;
          } else {
            // Copy on first write: appending straight to a list shared with a built message would
            // alter that message. For example, 2 held positions plus 3 incoming gives a private
            // list of 5.
            if ((bitField0_ & 2) == 0) {
              positions_ = new ArrayList<>(positions_);
              bitField0_ |= 2;
            }
            positions_.addAll(other.positions_);
          }
          C();
        }
        super.z(other.b_4);
        C();
      }

      /**
       * Reads fields from the stream until tag 0 or an end-group tag. Tag 10 is field 1 (info,
       * length-delimited) and tag 18 is field 2 (one position, length-delimited); any other tag is
       * kept as an unknown field. Repeated field 1 entries merge into one info, while each field 2
       * entry appends a position.
       */
      public final void mergeFromInput(
          com.google.protobuf.k input,
          com.google.protobuf.z extensionRegistry)
          throws IOException {
        // Fails fast with a NullPointerException when the registry is null.
        extensionRegistry.getClass();
        int done = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.F();
              if (tag != 0) {
                if (tag == 10) {
                  input.w(getInfoFieldBuilder().c(), extensionRegistry);
                  bitField0_ |= 1;
                  continue;
                }
                if (tag == 18) {
                  PositionDetails position = input.v(PositionDetails.PARSER, extensionRegistry);
                  if ((bitField0_ & 2) == 0) {
                    positions_ = new ArrayList<>(positions_);
                    bitField0_ |= 2;
                  }
                  positions_.add(position);
                  continue;
                }
                // When the unknown-field handler returns false, an end-group tag was read and
                // parsing stops, just as it does for tag 0.
                if (g().h(tag, input)) {
                  continue;
                }
              }
              done = 1;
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

      @Override
      public final com.google.protobuf.h0.a Q1(
          com.google.protobuf.I0 unknownFields) {
        this.d_3 = unknownFields;
        C();
        return this;
      }

      @Override
      public final com.google.protobuf.h0 build() {
        PositionReport2 result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.a.a_2.m(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.h0 getDefaultInstanceForType() {
        return PositionReport2.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        return true;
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
      public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
        if (other instanceof PositionReport2) {
          mergeFromReport((PositionReport2) other);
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
      public final com.google.protobuf.b.a mergeFrom_8(
          com.google.protobuf.k input,
          com.google.protobuf.z extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public final com.google.protobuf.M.f t() {
        com.google.protobuf.M.f table = PositionProto.positionReportAccessorTable;
        table.c(PositionReport2.class, PositionReportBuilder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.r.a x() {
        return PositionProto.positionReportDescriptor;
      }

      @Override
      public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
        super.z(unknownFields);
        return this;
      }

      @Override
      public final com.google.protobuf.h0.a mergeFrom(
          com.google.protobuf.k input,
          com.google.protobuf.z extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public PositionReportBuilder(
          com.google.protobuf.M.b parent) {
        super(parent);
      }
    }
  }

  public static final class Timestamp2 extends
      com.google.protobuf.M implements
      com.google.protobuf.k0 {

    private static final long serialVersionUID = 0L;

    public static final Timestamp2 DEFAULT_INSTANCE =
      new Timestamp2();

    public static final Parser<Timestamp2>
        PARSER = new com.google.protobuf.c<Timestamp2>() {
      @Override
      public final Timestamp2 c(
            com.google.protobuf.k input,
            com.google.protobuf.z extensionRegistry)
            throws com.google.protobuf.S {
        TimestampBuilder builder = DEFAULT_INSTANCE.toBuilder();
        try {
          builder.mergeFromInput(input, extensionRegistry);
        } catch (com.google.protobuf.S e) {
          builder.buildPartial();
          throw e;
        } catch (UnfinishedMessageWrapper e) {
          com.google.protobuf.S exception = e.asInvalidProtocolBufferException();
          builder.buildPartial();
          throw exception;
        } catch (IOException e) {
          com.google.protobuf.S exception =
              new com.google.protobuf.S(e.getMessage(), e);
          builder.buildPartial();
          throw exception;
        }
        return builder.buildPartial();
      }
    };

    public long epochMillis_;
    public byte memoizedIsInitialized;

    public Timestamp2() {
      epochMillis_ = 0L;
      memoizedIsInitialized = -1;
    }

    @Override
    public final TimestampBuilder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new TimestampBuilder();
      }
      TimestampBuilder builder = new TimestampBuilder();
      builder.mergeFromTimestamp(this);
      return builder;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Timestamp2)) {
        return super.equals(obj);
      }
      Timestamp2 other = (Timestamp2) obj;

      if (epochMillis_ != other.epochMillis_) return false;
      if (!b_4.equals(other.b_4)) return false;
      return true;
    }

    @Override
    public final com.google.protobuf.h0 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<Timestamp2> getParserForType() {
      return PARSER;
    }

    /**
     * 0 is the proto3 default and is left out of the output, so a timestamp of 0 with no unknown
     * fields has size 0.
     */
    @Override
    public final int getSerializedSize() {
      int size = this.a_4;
      if (size != -1) return size;

      long value = epochMillis_;
      int fieldSize = value != 0L ? CodedOutputStream.computeInt64Size(1, value) : 0;
      return this.a_4 = b_4.getSerializedSize() + fieldSize;
    }

    @Override
    public final int hashCode() {
      int cached = this.memoizedHashCode;
      if (cached != 0) {
        return cached;
      }
      int hash = DescriptorHashing.hashWithField(PositionProto.timestampDescriptor, 779, 37, 1, 53);
      int mixed = (com.google.protobuf.Q.c(epochMillis_) + hash) * 29;
      return this.memoizedHashCode = b_4.hashCode() + mixed;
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
    public final com.google.protobuf.h0.a newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.M.f r() {
      com.google.protobuf.M.f table = PositionProto.timestampAccessorTable;
      table.c(Timestamp2.class, TimestampBuilder.class);
      return table;
    }

    @Override
    public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
      return new TimestampBuilder(parent);
    }

    @Override
    public final Object w() {
      return new Timestamp2();
    }

    /**
     * A zero value writes nothing, which matches getSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      long value = epochMillis_;
      if (value != 0L) {
        output.writeInt64(1, value);
      }
      b_4.writeTo(output);
    }

    public Timestamp2(com.google.protobuf.M.a builder) {
      super(builder);
    }

    /**
     * Builder for Timestamp2. Bit 0 of bitField0_ records that epochMillis_ was assigned.
     */
    public static final class TimestampBuilder extends
        com.google.protobuf.M.a
        implements
        com.google.protobuf.k0 {
      // Bit 0: epochMillis_ is set.
      public int bitField0_;
      public long epochMillis_;

      public TimestampBuilder() {}

      @Override
      public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
        if (other instanceof Timestamp2) {
          mergeFromTimestamp((Timestamp2) other);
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

      /**
       * epochMillis_ is copied only when bit 0 is set, so an untouched builder yields 0.
       */
      @Override
      public final Timestamp2 buildPartial() {
        Timestamp2 result = new Timestamp2(this);
        result.epochMillis_ = 0L;
        result.memoizedIsInitialized = -1;
        int fromBits = bitField0_;
        if (fromBits != 0 && (fromBits & 1) != 0) {
          result.epochMillis_ = epochMillis_;
        }
        B();
        return result;
      }

      /**
       * Proto3 scalar merge: a 0 in the other message counts as unset and does not overwrite the
       * current value.
       */
      public final void mergeFromTimestamp(Timestamp2 other) {
        if (other == Timestamp2.DEFAULT_INSTANCE) return;
        long value = other.epochMillis_;
        if (value != 0L) {
          epochMillis_ = value;
          bitField0_ |= 1;
          C();
        }
        super.z(other.b_4);
        C();
      }

      /**
       * Tag 8 is field 1 as a varint int64. Later occurrences overwrite earlier ones, and other
       * tags are kept as unknown fields.
       */
      public final void mergeFromInput(
          com.google.protobuf.k input,
          com.google.protobuf.z extensionRegistry)
          throws IOException {
        extensionRegistry.getClass();
        int done = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.F();
              if (tag != 0) {
                if (tag == 8) {
                  epochMillis_ = input.u();
                  bitField0_ |= 1;
                  continue;
                }
                if (g().h(tag, input)) {
                  continue;
                }
              }
              done = 1;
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

      @Override
      public final com.google.protobuf.h0.a Q1(
          com.google.protobuf.I0 unknownFields) {
        this.d_3 = unknownFields;
        C();
        return this;
      }

      @Override
      public final com.google.protobuf.h0 build() {
        Timestamp2 result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.a.a_2.m(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.h0 getDefaultInstanceForType() {
        return Timestamp2.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        return true;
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
      public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
        if (other instanceof Timestamp2) {
          mergeFromTimestamp((Timestamp2) other);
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
      public final com.google.protobuf.b.a mergeFrom_8(
          com.google.protobuf.k input,
          com.google.protobuf.z extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public final com.google.protobuf.M.f t() {
        com.google.protobuf.M.f table = PositionProto.timestampAccessorTable;
        table.c(Timestamp2.class, TimestampBuilder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.r.a x() {
        return PositionProto.timestampDescriptor;
      }

      @Override
      public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
        super.z(unknownFields);
        return this;
      }

      @Override
      public final com.google.protobuf.h0.a mergeFrom(
          com.google.protobuf.k input,
          com.google.protobuf.z extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public TimestampBuilder(
          com.google.protobuf.M.b parent) {
        super(parent);
      }
    }
  }

  public enum PositionState implements com.google.protobuf.p0 {
    POSITION_STATE_OPENED(0),
    POSITION_STATE_MODIFIED(1),
    POSITION_STATE_CLOSED(2),
    POSITION_STATE_NOT_CHANGED(3),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    // Touches the values array once the enum class is loaded.
    static {
      values();
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }

    /**
     * Returns null for numbers outside 0..3; callers have to map that to UNRECOGNIZED themselves.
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

    private PositionState(int value) {
      this.number = value;
    }
  }

  public enum AccountMode implements com.google.protobuf.p0 {

    DEMO(0),

    REAL(1),
    UNRECOGNIZED(-1),
    ;


    public final int number;

    // Touches the values array once the enum class is loaded.
    static {
      values();
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }


    AccountMode(int number) {
      this.number = number;
    }
  }

}
