package com;

import java.io.IOException;

public final class PositionProto {
  public static final com.google.protobuf.Descriptors.Descriptor firstDescriptor;
  public static final com.google.protobuf.M.f firstAccessorTable;
  public static final com.google.protobuf.M.f secondAccessorTable;
  public static final com.google.protobuf.M.f thirdAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor secondDescriptor;
  public static final com.google.protobuf.Descriptors.Descriptor thirdDescriptor;
  public static final com.google.protobuf.M.f fourthAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor fourthDescriptor;
  public static final com.google.protobuf.M.f fifthAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor fifthDescriptor;
  public static final com.google.protobuf.M.f sixthAccessorTable;
  public static final com.google.protobuf.M.f seventhAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor accountDescriptor;
  public static final com.google.protobuf.M.f accountAccessorTable;

  public enum PositionType implements com.google.protobuf.ProtocolMessageEnum {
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

    public final int value;

    static {
      values();
    }

    PositionType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public enum PositionState implements com.google.protobuf.ProtocolMessageEnum {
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
     * @return The enum associated with the given numeric wire value.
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
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public static final class Position4 extends
      com.google.protobuf.M implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;

    public static final Position4
      DEFAULT_INSTANCE = new Position4();

    public static final com.google.protobuf.AbstractParser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public final Object c(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Position4.Builder builder = DEFAULT_INSTANCE.toBuilder();
        try {
          builder.parseFromStream(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // A partial message is built before rethrowing so the fields read so far are finalized,
          // but the exception still propagates and the caller gets no message.
          builder.buildPartial();
          throw e;
        } catch (ld3 e) {
          // The ld3 failure is converted to an InvalidProtocolBufferException first, so callers of
          // the parser only ever see that one checked exception type.
          com.google.protobuf.InvalidProtocolBufferException wrapped = e.a();
          builder.buildPartial();
          throw wrapped;
        } catch (IOException e) {
          // Any other IOException is wrapped with its message and cause, keeping the parser's
          // declared exception type single.
          com.google.protobuf.InvalidProtocolBufferException wrapped =
              new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
          builder.buildPartial();
          throw wrapped;
        }
        return builder.buildPartial();
      }
    };

    /**
     * Message fields: strings start as "" and numbers as 0, matching proto3 defaults, and writeTo
     * skips any field still at its default.
     */
    public long ticket_;
    public volatile String symbol_;
    public int side_;
    public volatile String account_;
    public volatile String price_;
    public volatile String stopLoss_;
    public volatile String takeProfit_;
    public volatile String comment_;
    public volatile String currency_;
    public volatile String state_;
    /**
     * Memo of isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized;

    public Position4() {
      ticket_ = 0L;
      symbol_ = "";
      side_ = 0;
      account_ = "";
      price_ = "";
      stopLoss_ = "";
      takeProfit_ = "";
      comment_ = "";
      currency_ = "";
      state_ = "";
      memoizedIsInitialized = -1;
    }

    public Position4(com.google.protobuf.M.a builder) {
      super(builder);
    }

    /**
     * <code>string symbol = 2;</code>
     * @return The symbol.
     */
    public final String getSymbol() {
      // A string field may hold a WG value until first read; it is converted once and written back
      // so later reads skip the conversion.
      Object ref = symbol_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return symbol_ = bs.F();
      }
    }

    /**
     * <code>string account = 4;</code>
     * @return The account.
     */
    public final String getAccount() {
      Object ref = account_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return account_ = bs.F();
      }
    }

    /**
     * <code>string price = 5;</code>
     * @return The price.
     */
    public final String getPrice() {
      Object ref = price_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return price_ = bs.F();
      }
    }

    /**
     * <code>string stopLoss = 6;</code>
     * @return The stopLoss.
     */
    public final String getStopLoss() {
      Object ref = stopLoss_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return stopLoss_ = bs.F();
      }
    }

    /**
     * <code>string takeProfit = 7;</code>
     * @return The takeProfit.
     */
    public final String getTakeProfit() {
      Object ref = takeProfit_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return takeProfit_ = bs.F();
      }
    }

    /**
     * <code>string comment = 8;</code>
     * @return The comment.
     */
    public final String getComment() {
      Object ref = comment_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return comment_ = bs.F();
      }
    }

    /**
     * <code>string currency = 9;</code>
     * @return The currency.
     */
    public final String getCurrency() {
      Object ref = currency_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return currency_ = bs.F();
      }
    }

    /**
     * <code>string state = 10;</code>
     * @return The state.
     */
    public final String getState() {
      Object ref = state_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        WG bs = 
            (WG) ref;
        return state_ = bs.F();
      }
    }

    @Override
    public final Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh Builder is returned instead of
      // merging an all-default message.
      if (this == DEFAULT_INSTANCE) {
        return new Builder();
      }
      Builder builder = new Builder();
      builder.mergeFromPosition(this);
      return builder;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is required, so the check always ends true; the result is cached for later calls.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(sY output)
                        throws IOException {
      // Fields equal to their default are left off the wire, so a zero ticket and an empty symbol
      // are indistinguishable from absent ones after a round trip.
      if (ticket_ != 0L) {
        output.Z1(1, ticket_);
      }
      if (!com.google.protobuf.M.t(symbol_)) {
        com.google.protobuf.M.B(output, 2, symbol_);
      }
      // side is compared with POSITION_BUY's number (0); a BUY side is therefore never written and
      // reads back as the default.
      if (side_ != PositionType.POSITION_BUY.getNumber()) {
        output.L1(3, side_);
      }
      if (!com.google.protobuf.M.t(account_)) {
        com.google.protobuf.M.B(output, 4, account_);
      }
      if (!com.google.protobuf.M.t(price_)) {
        com.google.protobuf.M.B(output, 5, price_);
      }
      if (!com.google.protobuf.M.t(stopLoss_)) {
        com.google.protobuf.M.B(output, 6, stopLoss_);
      }
      if (!com.google.protobuf.M.t(takeProfit_)) {
        com.google.protobuf.M.B(output, 7, takeProfit_);
      }
      if (!com.google.protobuf.M.t(comment_)) {
        com.google.protobuf.M.B(output, 8, comment_);
      }
      if (!com.google.protobuf.M.t(currency_)) {
        com.google.protobuf.M.B(output, 9, currency_);
      }
      if (!com.google.protobuf.M.t(state_)) {
        com.google.protobuf.M.B(output, 10, state_);
      }
      // Unknown fields kept from parsing are written last, after all known fields.
      b_4.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // a_4 caches the computed size; -1 means not yet computed, so the fields are walked at most
      // once per instance.
      int size = this.a_4;
      if (size != -1) return size;

      size = 0;
      if (ticket_ != 0L) {
        size += sY
          .j1(1, ticket_);
      }
      if (!com.google.protobuf.M.t(symbol_)) {
        size += com.google.protobuf.M.k(2, symbol_);
      }
      // The same default-skipping rule as writeTo applies, so the size always matches the bytes
      // writeTo emits.
      if (side_ != PositionType.POSITION_BUY.getNumber()) {
        size += sY
          .c1(3, side_);
      }
      if (!com.google.protobuf.M.t(account_)) {
        size += com.google.protobuf.M.k(4, account_);
      }
      if (!com.google.protobuf.M.t(price_)) {
        size += com.google.protobuf.M.k(5, price_);
      }
      if (!com.google.protobuf.M.t(stopLoss_)) {
        size += com.google.protobuf.M.k(6, stopLoss_);
      }
      if (!com.google.protobuf.M.t(takeProfit_)) {
        size += com.google.protobuf.M.k(7, takeProfit_);
      }
      if (!com.google.protobuf.M.t(comment_)) {
        size += com.google.protobuf.M.k(8, comment_);
      }
      if (!com.google.protobuf.M.t(currency_)) {
        size += com.google.protobuf.M.k(9, currency_);
      }
      if (!com.google.protobuf.M.t(state_)) {
        size += com.google.protobuf.M.k(10, state_);
      }
      size += b_4.getSerializedSize();
      // The cache is only valid while the message is not changed; the fields are public, so
      // assigning one after this call leaves a stale size.
      this.a_4 = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A non-Position4 argument is handed to the superclass, which may still compare through
      // descriptors.
      if (!(obj instanceof Position4)) {
        return super.equals(obj);
      }
      Position4 other = (Position4) obj;

      if (ticket_
          != other.ticket_) return false;
      // Getters are used so that a WG-held value and a String value with the same text compare
      // equal.
      if (!getSymbol()
          .equals(other.getSymbol())) return false;
      if (side_ != other.side_) return false;
      if (!getAccount()
          .equals(other.getAccount())) return false;
      if (!getPrice()
          .equals(other.getPrice())) return false;
      if (!getStopLoss()
          .equals(other.getStopLoss())) return false;
      if (!getTakeProfit()
          .equals(other.getTakeProfit())) return false;
      if (!getComment()
          .equals(other.getComment())) return false;
      if (!getCurrency()
          .equals(other.getCurrency())) return false;
      if (!getState()
          .equals(other.getState())) return false;
      if (!b_4.equals(other.b_4)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // Zero marks "not computed"; a message whose hash really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds the hash with the descriptor, then mixes in each field number and value.
      int hash = LongHashing.append(
          DescriptorHashing.start(PositionProto.accountDescriptor, 779, 37, 1, 53), 37, 2, 53, ticket_);
      // Each step adds 37 * fieldNumber, then 53 * value, so reordering these lines changes every
      // hash.
      hash = ((((getSymbol().hashCode() + hash) * 37 + 3) * 53 + side_) * 37 + 4) * 53;
      hash = ((getAccount().hashCode() + hash) * 37 + 5) * 53;
      hash = ((getPrice().hashCode() + hash) * 37 + 6) * 53;
      hash = ((getStopLoss().hashCode() + hash) * 37 + 7) * 53;
      hash = ((getTakeProfit().hashCode() + hash) * 37 + 8) * 53;
      hash = ((getComment().hashCode() + hash) * 37 + 9) * 53;
      hash = ((getCurrency().hashCode() + hash) * 37 + 10) * 53;
      // The last field ends with *29 instead of the field-number step, then the unknown fields are
      // added.
      hash = (getState().hashCode() + hash) * 29;
      return this.memoizedHashCode = b_4.hashCode() + hash;
    }

    @Override
    public final n62<Position4> getParserForType() {
      return PARSER;
    }

    @Override
    public final com.google.protobuf.Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.M.f r() {
      com.google.protobuf.M.f table = PositionProto.accountAccessorTable;
      // The accessor table is bound to this message and builder class before use.
      table.c(Position4.class, Position4.Builder.class);
      return table;
    }

    @Override
    public final com.google.protobuf.Message.Builder v(com.google.protobuf.L parent) {
      Builder builder = new Builder(parent);
      // A builder made for a parent starts from the same defaults as the no-argument constructor;
      // ticket_ stays at Java's 0.
      builder.symbol_ = "";
      builder.side_ = 0;
      builder.account_ = "";
      builder.price_ = "";
      builder.stopLoss_ = "";
      builder.takeProfit_ = "";
      builder.comment_ = "";
      builder.currency_ = "";
      builder.state_ = "";
      return builder;
    }

    @Override
    public final Object w() {
      return new Position4();
    }

    public static final class Builder extends
        com.google.protobuf.M.a implements
        com.google.protobuf.MessageOrBuilder {
      /**
       * One bit per field marks it as set in this builder: bit 1 ticket, 2 symbol, 4 side, 8
       * account, then 0x10 through 0x200 for price, stopLoss, takeProfit, comment, currency and
       * state.
       */
      public int bitField0_;
      public long ticket_;
      public String symbol_;
      public int side_;
      public String account_;
      public String price_;
      public String stopLoss_;
      public String takeProfit_;
      public String comment_;
      public String currency_;
      public String state_;

      public Builder() {
        symbol_ = "";
        side_ = 0;
        account_ = "";
        price_ = "";
        stopLoss_ = "";
        takeProfit_ = "";
        comment_ = "";
        currency_ = "";
        state_ = "";
      }

      public Builder(com.google.protobuf.M.b parent) {
        super(parent);
      }

      @Override
      public final com.google.protobuf.Message.Builder D1(com.google.protobuf.Message other) {
        if (other instanceof Position4) {
          mergeFromPosition((Position4) other);
          return this;
        }
        // Messages of another type are merged field by field through the superclass.
        super.k_4(other);
        return this;
      }

      @Override
      public final com.google.protobuf.M.a F_3(com.google.protobuf.UnknownFieldSet unknownFields) {
        this.d_3 = unknownFields;
        // C() tells the parent that this builder changed.
        C();
        return this;
      }

      @Override
      public final Position4 buildPartial() {
        // Every field is first reset to its default, then only fields whose bit is set are copied.
        // For example bitField0_ = 0x12 copies symbol and price and leaves the rest default.
        Position4 result = new Position4(this);
        result.ticket_ = 0L;
        result.symbol_ = "";
        result.side_ = 0;
        result.account_ = "";
        result.price_ = "";
        result.stopLoss_ = "";
        result.takeProfit_ = "";
        result.comment_ = "";
        result.currency_ = "";
        result.state_ = "";
        result.memoizedIsInitialized = -1;
        int fromBits = bitField0_;
        if (fromBits != 0) {
          if ((fromBits & 1) != 0) {
            result.ticket_ = ticket_;
          }
          if ((fromBits & 2) != 0) {
            result.symbol_ = symbol_;
          }
          if ((fromBits & 4) != 0) {
            result.side_ = side_;
          }
          if ((fromBits & 8) != 0) {
            result.account_ = account_;
          }
          if ((fromBits & 0x10) != 0) {
            result.price_ = price_;
          }
          if ((fromBits & 0x20) != 0) {
            result.stopLoss_ = stopLoss_;
          }
          if ((fromBits & 0x40) != 0) {
            result.takeProfit_ = takeProfit_;
          }
          if ((fromBits & 0x80) != 0) {
            result.comment_ = comment_;
          }
          if ((fromBits & 0x100) != 0) {
            result.currency_ = currency_;
          }
          if ((fromBits & 0x200) != 0) {
            result.state_ = state_;
          }
        }
        // B() is called after the copy, once the result is complete.
        B();
        return result;
      }

      public final void mergeFromPosition(Position4 other) {
        // Merging the default instance would change nothing, so it returns early.
        if (other == Position4.DEFAULT_INSTANCE) {
          return;
        }
        long ticket = other.ticket_;
        // Only values that differ from the default are merged, so an incoming 0 or "" never clears
        // a value already in this builder.
        if (ticket != 0L) {
          ticket_ = ticket;
          bitField0_ |= 1;
          C();
        }
        if (!other.getSymbol().isEmpty()) {
          // The raw field is copied rather than the getter result, so it may still be a WG value
          // and stays unconverted until read.
          symbol_ = other.symbol_;
          bitField0_ |= 2;
          C();
        }
        int side = other.side_;
        // A side of 0, POSITION_BUY, cannot overwrite a SELL already set here.
        if (side != 0) {
          side_ = side;
          bitField0_ |= 4;
          C();
        }
        if (!other.getAccount().isEmpty()) {
          account_ = other.account_;
          bitField0_ |= 8;
          C();
        }
        if (!other.getPrice().isEmpty()) {
          price_ = other.price_;
          bitField0_ |= 0x10;
          C();
        }
        if (!other.getStopLoss().isEmpty()) {
          stopLoss_ = other.stopLoss_;
          bitField0_ |= 0x20;
          C();
        }
        if (!other.getTakeProfit().isEmpty()) {
          takeProfit_ = other.takeProfit_;
          bitField0_ |= 0x40;
          C();
        }
        if (!other.getComment().isEmpty()) {
          comment_ = other.comment_;
          bitField0_ |= 0x80;
          C();
        }
        if (!other.getCurrency().isEmpty()) {
          currency_ = other.currency_;
          bitField0_ |= 0x100;
          C();
        }
        if (!other.getState().isEmpty()) {
          state_ = other.state_;
          bitField0_ |= 0x200;
          C();
        }
        // Unknown fields from the other message are merged, not replaced.
        super.z(other.b_4);
        C();
      }

      public final void parseFromStream(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry fails at once instead of partway through the stream.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        boolean done = false;
        while (!done) {
          try {
            try {
              // Tag 0 marks end of input. Each other tag is fieldNumber * 8 + wireType, e.g. 18 =
              // 2 * 8 + 2 for the length-delimited symbol, and 24 = 3 * 8 + 0 for the varint side.
              int tag = input.F();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // A field that appears twice keeps its last value.
                case 8:
                  ticket_ = input.u();
                  bitField0_ |= 1;
                  break;
                case 18:
                  symbol_ = input.E();
                  bitField0_ |= 2;
                  break;
                case 24:
                  // The side value is kept as read even if it matches no PositionType entry.
                  side_ = input.o();
                  bitField0_ |= 4;
                  break;
                case 34:
                  account_ = input.E();
                  bitField0_ |= 8;
                  break;
                case 42:
                  price_ = input.E();
                  bitField0_ |= 0x10;
                  break;
                case 50:
                  stopLoss_ = input.E();
                  bitField0_ |= 0x20;
                  break;
                case 58:
                  takeProfit_ = input.E();
                  bitField0_ |= 0x40;
                  break;
                case 66:
                  comment_ = input.E();
                  bitField0_ |= 0x80;
                  break;
                case 74:
                  currency_ = input.E();
                  bitField0_ |= 0x100;
                  break;
                case 82:
                  state_ = input.E();
                  bitField0_ |= 0x200;
                  break;
                default:
                  // Unknown tags are kept; stop when the field cannot be read.
                  if (!g().h(tag, input)) {
                    done = true;
                  }
                  break;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The parse error is passed on through e.j() before it is thrown.
              throw e.j();
            }
          } catch (Throwable t) {
            // The parent is notified even on failure, since fields read before the error stay set
            // in this builder.
            C();
            throw t;
          }
        }
        C();
      }

      @Override
      public final com.google.protobuf.Message.Builder Q1(com.google.protobuf.UnknownFieldSet unknownFields) {
        this.d_3 = unknownFields;
        C();
        return this;
      }

      @Override
      public final com.google.protobuf.Message build() {
        Position4 result = buildPartial();
        // isInitialized is always true here, so build never throws in practice; the check mirrors
        // the generic contract.
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.m(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
        return Position4.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields exist, so a builder is always complete.
        return true;
      }

      @Override
      public final com.google.protobuf.AbstractMessage.Builder j_3(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFromStream(input, extensionRegistry);
        return this;
      }

      @Override
      public final com.google.protobuf.AbstractMessage.Builder k_4(com.google.protobuf.Message other) {
        if (other instanceof Position4) {
          mergeFromPosition((Position4) other);
          return this;
        }
        super.k_4(other);
        return this;
      }

      @Override
      public final void l(com.google.protobuf.UnknownFieldSet unknownFields) {
        super.z(unknownFields);
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_8(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFromStream(input, extensionRegistry);
        return this;
      }

      @Override
      public final com.google.protobuf.M.f t() {
        com.google.protobuf.M.f table = PositionProto.accountAccessorTable;
        table.c(Position4.class, Position4.Builder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.Descriptors.Descriptor x() {
        return PositionProto.accountDescriptor;
      }

      @Override
      public final com.google.protobuf.M.a z(com.google.protobuf.UnknownFieldSet unknownFields) {
        super.z(unknownFields);
        return this;
      }

      @Override
      public final com.google.protobuf.Message.Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFromStream(input, extensionRegistry);
        return this;
      }
    }
  }

}
