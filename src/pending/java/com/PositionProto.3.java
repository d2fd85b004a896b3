package com;

import java.io.IOException;

public final class PositionProto {
  public static final com.google.protobuf.Descriptors.Descriptor descriptor0;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable0;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable1;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable2;
  public static final com.google.protobuf.Descriptors.Descriptor descriptor10;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable10;
  public static final com.google.protobuf.Descriptors.Descriptor descriptor11;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable11;
  public static final com.google.protobuf.Descriptors.Descriptor descriptor12;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable12;
  public static final com.google.protobuf.Descriptors.Descriptor orderDescriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable orderFieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor descriptor14;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable14;

  public enum PositionType implements com.google.protobuf.ProtocolMessageEnum {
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
      // UNRECOGNIZED stands for a wire number this enum has no constant for, so it has no number
      // to give back.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public enum PositionState implements com.google.protobuf.ProtocolMessageEnum {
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
     * Returns null for any number other than 0 to 3, so callers have to map that case to
     * UNRECOGNIZED themselves.
     */
    public static PositionState forNumber(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return POSITION_STATE_NOT_CHANGED;
          }
          return POSITION_STATE_CLOSED;
        }
        return POSITION_STATE_MODIFIED;
      }
      return POSITION_STATE_OPENED;
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public static final class Order extends com.google.protobuf.GeneratedMessageV3
      implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final PositionProto.Order DEFAULT_INSTANCE = new PositionProto.Order();
    public static final Parser<PositionProto.Order> PARSER =
        new com.google.protobuf.AbstractParser<PositionProto.Order>() {
          @Override
          public final PositionProto.Order parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            // Parsing starts from a fresh builder on each call, so no state is shared between
            // parses.
            PositionProto.Order.Builder builder = PositionProto.Order.DEFAULT_INSTANCE.toBuilder();
            try {
              builder.readFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              builder.buildPartial();
              throw e;
            } catch (UninitializedMessageException e) {
              // A missing-required-field failure is rethrown as a protocol buffer parse error so
              // callers only have to catch one exception type.
              com.google.protobuf.InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
              builder.buildPartial();
              throw wrapped;
            } catch (IOException e) {
              com.google.protobuf.InvalidProtocolBufferException wrapped =
                  new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
              builder.buildPartial();
              throw wrapped;
            }
            return builder.buildPartial();
          }
        };
    public long id_;
    public volatile String text2_;
    public int orderType_;
    public volatile String text4_;
    public volatile String text5_;
    public volatile String text6_;
    public volatile String text7_;
    public volatile String text8_;
    public volatile String text9_;
    public byte memoizedIsInitialized;

    /**
     * The second set of assignments repeats the defaults; field values end up the same whichever
     * set runs.
     */
    public Order() {
      id_ = 0L;
      text2_ = "";
      orderType_ = 0;
      text4_ = "";
      text5_ = "";
      text6_ = "";
      text7_ = "";
      text8_ = "";
      text9_ = "";
      memoizedIsInitialized = -1;
      text2_ = "";
      orderType_ = 0;
      text4_ = "";
      text5_ = "";
      text6_ = "";
      text7_ = "";
      text8_ = "";
      text9_ = "";
    }

    /**
     * A null cached value falls through to a cast of that same null and toStringUtf8, so this
     * branch only returns a value while the field holds a String; every constructor and setter
     * shown stores "" or a String.
     */
    public final String getText8() {
      String text8 = text8_;
      if (text8 != null) {
        return text8;
      }
      return text8_ = ((ByteString) (Object) text8).toStringUtf8();
    }

    public final String getText7() {
      String text7 = text7_;
      if (text7 != null) {
        return text7;
      }
      return text7_ = ((ByteString) (Object) text7).toStringUtf8();
    }

    public final String getText5() {
      String text5 = text5_;
      if (text5 != null) {
        return text5;
      }
      return text5_ = ((ByteString) (Object) text5).toStringUtf8();
    }

    public final String getText2() {
      String text2 = text2_;
      if (text2 != null) {
        return text2;
      }
      return text2_ = ((ByteString) (Object) text2).toStringUtf8();
    }

    public final String getText6() {
      String text6 = text6_;
      if (text6 != null) {
        return text6;
      }
      return text6_ = ((ByteString) (Object) text6).toStringUtf8();
    }

    public final String getText9() {
      String text9 = text9_;
      if (text9 != null) {
        return text9;
      }
      return text9_ = ((ByteString) (Object) text9).toStringUtf8();
    }

    public final String getText4() {
      String text4 = text4_;
      if (text4 != null) {
        return text4;
      }
      return text4_ = ((ByteString) (Object) text4).toStringUtf8();
    }

    @Override
    public final PositionProto.Order.Builder toBuilder() {
      // For the default instance there is nothing to copy, so an empty builder is returned.
      if (this == DEFAULT_INSTANCE) {
        return new PositionProto.Order.Builder();
      }
      PositionProto.Order.Builder builder = new PositionProto.Order.Builder();
      builder.mergeOrder(this);
      return builder;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PositionProto.Order)) {
        return super.equals(obj);
      }
      PositionProto.Order other = (PositionProto.Order) obj;
      // Fields are compared in field-number order, and unknown fields count as well, so two
      // messages that differ only in unrecognised data are not equal.
      if (id_ != other.id_) {
        return false;
      }
      if (!getText2().equals(other.getText2())) {
        return false;
      }
      if (orderType_ != other.orderType_) {
        return false;
      }
      if (!getText4().equals(other.getText4())) {
        return false;
      }
      if (!getText5().equals(other.getText5())) {
        return false;
      }
      if (!getText6().equals(other.getText6())) {
        return false;
      }
      if (!getText7().equals(other.getText7())) {
        return false;
      }
      if (!getText8().equals(other.getText8())) {
        return false;
      }
      if (!getText9().equals(other.getText9())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public final com.google.protobuf.Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<PositionProto.Order> getParserForType() {
      return PARSER;
    }

    @Override
    public final int getSerializedSize() {
      // The size is cached in memoizedSize, where -1 means not yet computed; the cache is only
      // valid because a built message is never changed afterwards.
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      long id = id_;
      int total;
      // Proto3 skips default values on the wire, so a zero id or empty string adds no bytes;
      // writeTo must make the same checks or the computed size will not match the bytes written.
      if (id != 0L) {
        total = CodedOutputStream.computeInt64Size(1, id);
      } else {
        total = 0;
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text2_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, text2_);
      }
      // orderType_ is compared with the number of ORDER_TYPE_BUY, so this matches mergeOrder's
      // test against 0 only while that constant is 0.
      if (orderType_ != PositionProto.OrderType.ORDER_TYPE_BUY.getNumber()) {
        total += CodedOutputStream.computeEnumSize(3, orderType_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text4_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, text4_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text5_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, text5_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text6_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, text6_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text7_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, text7_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text8_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, text8_);
      }
      int withLast = !com.google.protobuf.GeneratedMessageV3.isStringEmpty(text9_)
          ? total + com.google.protobuf.GeneratedMessageV3.computeStringSize(9, text9_)
          : total;
      return this.memoizedSize = unknownFields.getSerializedSize() + withLast;
    }

    @Override
    public final int hashCode() {
      // A hash of 0 means not yet computed, so a message whose real hash is 0 is recomputed on
      // every call.
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The mix starts from the descriptor and then folds in each field number times 37 and its
      // value times 53, in field order; keep this in step with equals so equal messages get equal
      // hashes.
      int hash = HashStep.mixLong(HashStart.fromDescriptor(PositionProto.orderDescriptor, 779, 37, 1, 53), 37, 2, 53, id_);
      int hash3 = ((((getText2().hashCode() + hash) * 37 + 3) * 53 + orderType_) * 37 + 4) * 53;
      int hash4 = ((getText4().hashCode() + hash3) * 37 + 5) * 53;
      int hash5 = ((getText5().hashCode() + hash4) * 37 + 6) * 53;
      int hash6 = ((getText6().hashCode() + hash5) * 37 + 7) * 53;
      int hash7 = ((getText7().hashCode() + hash6) * 37 + 8) * 53;
      int hash8 = ((getText8().hashCode() + hash7) * 37 + 9) * 53;
      // The last step multiplies by 29 instead of the usual 37/53 pair before the unknown fields
      // are added; changing any multiplier changes every hash value.
      int hash9 = (getText9().hashCode() + hash8) * 29;
      return this.memoizedHashCode = unknownFields.hashCode() + hash9;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      // No field is required, so the check always passes; 1 caches true and 0 would cache false.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.orderFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(PositionProto.Order.class, PositionProto.Order.Builder.class);
      return table;
    }

    /**
     * The new builder is attached to parent, so changes to it are reported upward through
     * onChanged.
     */
    @Override
    public final com.google.protobuf.Message.Builder v(com.google.protobuf.L parent) {
      PositionProto.Order.Builder builder = new PositionProto.Order.Builder(parent);
      builder.text2_ = "";
      builder.orderType_ = 0;
      builder.text4_ = "";
      builder.text5_ = "";
      builder.text6_ = "";
      builder.text7_ = "";
      builder.text8_ = "";
      builder.text9_ = "";
      return builder;
    }

    @Override
    public final Object w() {
      return new PositionProto.Order();
    }

    /**
     * Fields are written in field-number order and skipped when they hold their default, matching
     * getSerializedSize; unknown fields always go last.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      long id = id_;
      if (id != 0L) {
        output.writeInt64(1, id);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text2_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, text2_);
      }
      if (orderType_ != PositionProto.OrderType.ORDER_TYPE_BUY.getNumber()) {
        output.writeEnum(3, orderType_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text4_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, text4_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text5_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, text5_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text6_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, text6_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text7_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, text7_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text8_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, text8_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text9_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 9, text9_);
      }
      unknownFields.writeTo(output);
    }

    public Order(com.google.protobuf.GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder
        implements com.google.protobuf.MessageOrBuilder {
      // Bit n marks that field n + 1 has been set.
      public int bitField0_;
      public long id_;
      public String text2_;
      public int orderType_;
      public String text4_;
      public String text5_;
      public String text6_;
      public String text7_;
      public String text8_;
      public String text9_;

      public Builder() {
        text2_ = "";
        orderType_ = 0;
        text4_ = "";
        text5_ = "";
        text6_ = "";
        text7_ = "";
        text8_ = "";
        text9_ = "";
      }

      @Override
      public final com.google.protobuf.Message.Builder D1(com.google.protobuf.Message other) {
        if (other instanceof PositionProto.Order) {
          mergeOrder((PositionProto.Order) other);
          return this;
        }
        super.k_4(other);
        return this;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.Builder F_3(com.google.protobuf.UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
      }

      @Override
      public final PositionProto.Order buildPartial() {
        PositionProto.Order result = new PositionProto.Order(this);
        // Defaults are written first so the result never keeps a value the builder did not mark as
        // set.
        result.id_ = 0L;
        result.text2_ = "";
        result.orderType_ = 0;
        result.text4_ = "";
        result.text5_ = "";
        result.text6_ = "";
        result.text7_ = "";
        result.text8_ = "";
        result.text9_ = "";
        result.memoizedIsInitialized = -1;
        // Bit n of bitField0_ marks field n + 1, for example 0x10 is field 5 (text5_); fields
        // whose bit is clear keep the defaults set just above.
        int setBits = bitField0_;
        if (setBits != 0) {
          if ((setBits & 1) != 0) {
            result.id_ = id_;
          }
          if ((setBits & 2) != 0) {
            result.text2_ = text2_;
          }
          if ((setBits & 4) != 0) {
            result.orderType_ = orderType_;
          }
          if ((setBits & 8) != 0) {
            result.text4_ = text4_;
          }
          if ((setBits & 0x10) != 0) {
            result.text5_ = text5_;
          }
          if ((setBits & 0x20) != 0) {
            result.text6_ = text6_;
          }
          if ((setBits & 0x40) != 0) {
            result.text7_ = text7_;
          }
          if ((setBits & 0x80) != 0) {
            result.text8_ = text8_;
          }
          if ((setBits & 0x100) != 0) {
            result.text9_ = text9_;
          }
        }
        onBuilt();
        return result;
      }

      public final void mergeOrder(PositionProto.Order other) {
        // Merging the default instance would change nothing, so it returns early and skips
        // onChanged.
        if (other == PositionProto.Order.DEFAULT_INSTANCE) {
          return;
        }
        // Only non-default values overwrite this builder, following proto3 rules: 0, 0L and "" in
        // other mean unset, so merging can never clear a field back to its default.
        long id = other.id_;
        if (id != 0L) {
          id_ = id;
          bitField0_ |= 1;
          onChanged();
        }
        if (!other.getText2().isEmpty()) {
          text2_ = other.text2_;
          bitField0_ |= 2;
          onChanged();
        }
        int orderType = other.orderType_;
        if (orderType != 0) {
          orderType_ = orderType;
          bitField0_ |= 4;
          onChanged();
        }
        if (!other.getText4().isEmpty()) {
          text4_ = other.text4_;
          bitField0_ |= 8;
          onChanged();
        }
        if (!other.getText5().isEmpty()) {
          text5_ = other.text5_;
          bitField0_ |= 0x10;
          onChanged();
        }
        if (!other.getText6().isEmpty()) {
          text6_ = other.text6_;
          bitField0_ |= 0x20;
          onChanged();
        }
        if (!other.getText7().isEmpty()) {
          text7_ = other.text7_;
          bitField0_ |= 0x40;
          onChanged();
        }
        if (!other.getText8().isEmpty()) {
          text8_ = other.text8_;
          bitField0_ |= 0x80;
          onChanged();
        }
        if (!other.getText9().isEmpty()) {
          text9_ = other.text9_;
          bitField0_ |= 0x100;
          onChanged();
        }
        // Unknown fields are merged, not replaced, so unrecognised data from both messages is
        // kept.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
      }

      public final void readFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected up front even though this message has no extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        int done = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.readTag();
              // Tag 0 marks end of input, so the loop ends after the last field; repeated tags for
              // the same field simply overwrite, so the last value on the wire wins.
              if (tag != 0) {
                if (tag == 8) {
                  id_ = input.readInt64();
                  bitField0_ |= 1;
                  continue;
                }
                if (tag == 18) {
                  text2_ = input.readStringRequireUtf8();
                  bitField0_ |= 2;
                  continue;
                }
                if (tag == 24) {
                  orderType_ = input.readEnum();
                  bitField0_ |= 4;
                  continue;
                }
                if (tag == 34) {
                  text4_ = input.readStringRequireUtf8();
                  bitField0_ |= 8;
                  continue;
                }
                if (tag == 42) {
                  text5_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x10;
                  continue;
                }
                if (tag == 50) {
                  text6_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x20;
                  continue;
                }
                if (tag == 58) {
                  text7_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x40;
                  continue;
                }
                if (tag == 66) {
                  text8_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x80;
                  continue;
                }
                if (tag == 74) {
                  text9_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x100;
                  continue;
                }
                // Any tag not matched above, including a known field number with an unexpected
                // wire type, is kept in the unknown field set instead of failing; a false return
                // means an end-group tag, which stops the loop like tag 0.
                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                  continue;
                }
              }
              done = 1;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw e.unwrapIOException();
            }
          } catch (Throwable e) {
            onChanged();
            throw e;
          }
        }
        onChanged();
      }

      @Override
      public final com.google.protobuf.Message.Builder Q1(com.google.protobuf.UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
      }

      /**
       * build differs from buildPartial only in the isInitialized check, which always passes for
       * this message, so the exception path never runs.
       */
      @Override
      public final com.google.protobuf.Message build() {
        PositionProto.Order result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
        return PositionProto.Order.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.AbstractMessage.Builder j_3(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        readFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final com.google.protobuf.AbstractMessage.Builder k_4(com.google.protobuf.Message other) {
        if (other instanceof PositionProto.Order) {
          mergeOrder((PositionProto.Order) other);
          return this;
        }
        super.k_4(other);
        return this;
      }

      @Override
      public final void l(com.google.protobuf.UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_8(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        readFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.orderFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(PositionProto.Order.class, PositionProto.Order.Builder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PositionProto.orderDescriptor;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.Builder mergeUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
      }

      @Override
      public final com.google.protobuf.Message.Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        readFrom(input, extensionRegistry);
        return this;
      }

      public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }
    }
  }
}
