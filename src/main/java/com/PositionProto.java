/*
 * Defines a set of protocol buffer message types and enums, together with the descriptors and
 * reflection tables they share, all bound once in the outer class's static initializer. Each
 * message class stores its field values, a shared default instance and a PARSER; its nested
 * builder collects values, marks each one set in a bit field, and buildPartial copies only marked
 * values into a new message. PARSER starts from an empty builder, reads tags until end of input
 * and returns the result, turning every failure into an InvalidProtocolBufferException. writeTo
 * and getSerializedSize walk the same fields with the same skip rules, and the size and hash are
 * cached on first use, so a built message must not be changed afterwards. Several messages nest
 * others or hold lists of them, and three hashStep helpers at the end carry the shared hash
 * arithmetic.
 */
package com;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Descriptors;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class: its static fields pair each message type's Descriptor with a
 * FieldAccessorTable, and every one of them is final and set in the static initializer below, so
 * any nested message that uses reflection forces this class to initialize first. The nested
 * message classes read these fields from internalGetFieldAccessorTable, getDescriptorForType and
 * hashCode.
 */
public final class PositionProto {

  /**
   * Descriptor of top-level message type index 0 in the built file; the Timestamp class reports it
   * from its builder's getDescriptorForType and seeds its hashCode from it.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      positionDescriptor;
  /**
   * Reflection table for type index 0 with one property name; the static initializer also
   * publishes this same object as positionFieldAccessorTable, the name Timestamp and its builder
   * read.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      unknownFields;

  /**
   * Descriptor of type index 1; Report's builder returns it from getDescriptorForType and Report
   * seeds its hashCode from it.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      positionStateDescriptor;
  /**
   * Reflection table for type index 1 with two property names, bound to Report and
   * Report.ReportBuilder on first use.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountInfoFieldTable;
  /**
   * Descriptor of type index 2; the static initializer republishes it as timestampDescriptor, the
   * name Timestamp2 uses.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      accountIdQueryDescriptor;
  /**
   * Reflection table for type index 2, republished as timestampAccessorTable for Timestamp2 and
   * its builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountIdQueryTable;
  /**
   * Descriptor of type index 3, republished as positionReportDescriptor, which PositionReport2
   * uses for its builder descriptor and hash seed.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      changedPositionsDescriptor;
  /**
   * Reflection table for type index 3 with two property names, republished as
   * positionReportAccessorTable for PositionReport2.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      changedPositionsTable;
  /**
   * Descriptor of type index 4; PositionInfo seeds its hashCode from it and its builder returns it
   * from getDescriptorForType.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      orderUpdateDescriptor;
  /**
   * Reflection table for type index 4 with seven property names, bound to PositionInfo and
   * PositionInfo.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      orderUpdateTable;
  /**
   * Descriptor of type index 5, used by AccountInfo for its hash seed and builder descriptor.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      accountModeDescriptor;
  /**
   * Reflection table for type index 5, bound to AccountInfo and AccountInfo.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountTypeAccessorTable;
  /**
   * Descriptor of type index 6, used by Position for its hash seed and builder descriptor.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      descriptor;
  /**
   * Reflection table for type index 6, bound to Position and Position.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      fieldAccessorTable;
  /**
   * Descriptor of type index 7, used by PositionDetails for its hash seed and builder descriptor.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      orderDescriptor;
  /**
   * Reflection table for type index 7, bound to PositionDetails and PositionDetails.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      orderHistoryTable;
  /**
   * Descriptor of type index 8, republished as accountInfo2Descriptor for AccountInfo2.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      accountDescriptor2;
  /**
   * Reflection table for type index 8 with three property names, republished as
   * accountInfo2AccessorTable.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountAccessorTable2;
  /**
   * Descriptor of type index 9, republished as positionsDescriptor for Positions.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      ordersChangedDescriptor;
  /**
   * Reflection table for type index 9, republished as positionsAccessorTable for Positions.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      ordersChangedTable;
  /**
   * Descriptor of type index 10, republished as positionListDescriptor for PositionList.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      positionStateDescriptor2;
  /**
   * Reflection table for type index 10, republished as positionListAccessorTable for PositionList.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      orderAccessorTable;
  /**
   * Descriptor of type index 11, paired with orderAccessorTable2 in the static initializer.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      orderDescriptor2;
  /**
   * Reflection table for type index 11; its seven property names are the same as the index 4
   * table's, but it is bound to its own descriptor.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      orderAccessorTable2;
  /**
   * Descriptor of type index 12, used by PositionReport for its hash seed and builder descriptor.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      accountDescriptor3;
  /**
   * Reflection table for type index 12, bound to PositionReport and PositionReport.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountAccessorTable3;
  /**
   * Descriptor of type index 13, used by Order for its hash seed and builder descriptor.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      orderModifyRequestDescriptor;
  /**
   * Reflection table for type index 13, bound to Order and Order.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountFieldAccessorTable;
  /**
   * Descriptor of type index 14, the last one looked up, used by Position4 for its hash seed and
   * builder descriptor.
   */
  public static final
  com.google.protobuf.Descriptors.Descriptor
      accountDescriptor;
  /**
   * Reflection table for type index 14, bound to Position4 and Position4.Builder.
   */
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      accountAccessorTable;

  // Builds the file descriptor and binds each message type to its field accessor table.
  static {
    // internalBuildGeneratedFileFrom joins the strings of this array and decodes them as the bytes
    // of one serialized file descriptor, so the array's contents alone define every message type
    // looked up below.
    String[] descriptorData1 = {""};

    // The second argument is an empty dependency array, so every type these descriptors refer to
    // must be defined inside this one file; if building or linking fails, the exception escapes
    // the static initializer and PositionProto cannot be loaded at all.
    com.google.protobuf.Descriptors.FileDescriptor fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData1,
            new com.google.protobuf.Descriptors.FileDescriptor[0]);
    // getMessageTypes lists top-level message types in their declaration order, so index 0 here
    // and indexes 1 to 14 below depend on that order; a reordered schema would bind a class to
    // another type's descriptor without any error.
    positionDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
    // FieldAccessorTable takes one camel-case property name per field of the descriptor, in field
    // order; the names are resolved to getter and setter methods only later, when
    // ensureFieldAccessorsInitialized is first called with a message class and its builder class.
    unknownFields = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        positionDescriptor,
        new String[]{"AccountId",});
    positionStateDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
    accountInfoFieldTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        positionStateDescriptor,
        new String[]{"Changed", "Orders",});
    accountIdQueryDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
    accountIdQueryTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        accountIdQueryDescriptor,
        new String[]{"AccountId",});
    changedPositionsDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(3);
    changedPositionsTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        changedPositionsDescriptor,
        new String[]{"Changed", "Positions",});
    orderUpdateDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(4);
    // This table and the one for index 11 list the same seven names, and the index 5 and index 12
    // tables list the same seven with Position in place of Order; each still binds to its own
    // descriptor, so none can stand in for another.
    orderUpdateTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        orderUpdateDescriptor,
        new String[]{"State", "Order", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    accountModeDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(5);
    accountTypeAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        accountModeDescriptor,
        new String[]{"State", "Position", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    descriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(6);
    fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        descriptor,
        new String[]{"", "Symbol", "Type", "Volume", "StopLoss", "TakeProfit", "Price", "Expiration", "TimeCreate",});
    orderDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(7);
    orderHistoryTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        orderDescriptor,
        new String[]{"", "Symbol", "Type", "Volume", "StopLoss", "TakeProfit", "Price", "TimeCreate", "Swap", "Profit",});
    accountDescriptor2 =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(8);
    accountAccessorTable2 = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        accountDescriptor2,
        new String[]{"Login", "ServerType", "Uuid",});
    ordersChangedDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(9);
    ordersChangedTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        ordersChangedDescriptor,
        new String[]{"Changed", "Orders",});
    positionStateDescriptor2 =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(10);
    orderAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        positionStateDescriptor2,
        new String[]{"Changed", "Positions",});
    orderDescriptor2 =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(11);
    orderAccessorTable2 = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        orderDescriptor2,
        new String[]{"State", "Order", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    accountDescriptor3 =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(12);
    accountAccessorTable3 = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        accountDescriptor3,
        new String[]{"State", "Position", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    orderModifyRequestDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(13);
    accountFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        orderModifyRequestDescriptor,
        new String[]{"", "Symbol", "Type", "VolumeInitial", "StopLoss", "TakeProfit", "PriceOrder", "Expiration", "TimeSetup",});
    // Index 14 is the last lookup, so the file descriptor must declare at least fifteen top-level
    // message types, or get throws IndexOutOfBoundsException during class initialization.
    accountDescriptor =
        (com.google.protobuf.Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(14);
    accountAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        accountDescriptor,
        new String[]{"", "Symbol", "Action", "Volume", "StopLoss", "TakeProfit", "PriceOpen", "TimeCreate", "Storage", "Profit",});
    // From here on the block only gives second names to descriptors and tables already built
    // above; each alias holds the very same object as its source, so reflection through either
    // name shares one initialization state.
    positionFieldAccessorTable = unknownFields;
    // Timestamp2 reads type index 2 under this name.
    timestampDescriptor = accountIdQueryDescriptor;
    timestampAccessorTable = accountIdQueryTable;
    // PositionReport2 reads type index 3 under this name and the next.
    positionReportDescriptor = changedPositionsDescriptor;
    positionReportAccessorTable = changedPositionsTable;
    // AccountInfo2 reads type index 8 under this name and the next.
    accountInfo2Descriptor = accountDescriptor2;
    accountInfo2AccessorTable = accountAccessorTable2;
    // Positions reads type index 9 under this name and the next.
    positionsDescriptor = ordersChangedDescriptor;
    positionsAccessorTable = ordersChangedTable;
    // PositionList reads type index 10 under this name and the next; these are the last static
    // assignments in the class.
    positionListDescriptor = positionStateDescriptor2;
    positionListAccessorTable = orderAccessorTable;
  }

    /**
     * Side values for a position; Position4 stores the side as a raw int in side_ and leaves it
     * off the wire when it equals POSITION_BUY's number, 0.
     */
    public enum PositionType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>POSITION_BUY = 0;</code>
         */
        POSITION_BUY(0),
        /**
         * <code>POSITION_SELL = 1;</code>
         */
        POSITION_SELL(1),
        /**
         * UNRECOGNIZED stands for any number the enum does not name; its -1 is only a marker and
         * is never meant to reach the wire.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            // Refusing the marker keeps -1 from being serialized as if it were a real value; code
            // that met an unknown number has to keep the raw int itself, as Position4 does in
            // side_.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Wire number of the constant, fixed by the constructor.
         */
        public final int value;

        private PositionType(int value) {
            this.value = value;
        }
    }

    /**
     * Position states; AccountInfo stores one as a raw int and treats POSITION_STATE_OPENED,
     * number 0, as the default that is not written.
     */
    public enum PositionState implements com.google.protobuf.Internal.EnumLite {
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
         * Maps a wire number back to a constant: 0 to 3 give the four named states, and any other
         * value, including -1, gives null rather than UNRECOGNIZED, so callers must handle null.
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

        /**
         * Wire number of the constant; for UNRECOGNIZED it is -1, but getNumber refuses to return
         * it.
         */
        public final int value;

        private PositionState(int value) {
            this.value = value;
        }
    }

  /**
   * Message with an int64 ticket, an enum side and eight strings, field numbers 1 to 10;
   * PositionList carries a list of these as its field 2, and its descriptor and reflection table
   * are accountDescriptor and accountAccessorTable.
   */
  public static final class Position4 extends
      com.google.protobuf.GeneratedMessageV3 implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;

    /**
     * Shared all-default message; toBuilder, mergeFromPosition and the builder's defaults compare
     * against it by identity as a fast path, so it must never be changed.
     */
    public static final Position4
      DEFAULT_INSTANCE = new Position4();

    /**
     * Parser for the wire form; it reads into a builder and returns the partly or fully filled
     * message without checking required fields, which this message does not have.
     */
    public static final com.google.protobuf.Parser<Position4>
        PARSER = new com.google.protobuf.AbstractParser<Position4>() {
      @Override
      public final Position4 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // DEFAULT_INSTANCE.toBuilder() returns a fresh empty Builder, so each parse starts with no
        // state left from an earlier one.
        Position4.Builder builder = DEFAULT_INSTANCE.toBuilder();
        try {
          builder.parseFromStream(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // InvalidProtocolBufferException is an IOException, so it is caught first and rethrown
          // unchanged rather than being wrapped a second time by the last clause; buildPartial
          // still runs first so the builder goes through onBuilt on this path too.
          builder.buildPartial();
          throw e;
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // The com.google.protobuf.UninitializedMessageException failure is converted to an InvalidProtocolBufferException first, so callers of
          // the parser only ever see that one checked exception type.
          com.google.protobuf.InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
          builder.buildPartial();
          throw wrapped;
        } catch (IOException e) {
          // Any other I/O failure, such as a stream that ends early at the source, is wrapped with
          // its own message and kept as the cause.
          com.google.protobuf.InvalidProtocolBufferException wrapped =
              new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
          builder.buildPartial();
          throw wrapped;
        }
        // On success the result of buildPartial is returned as is; no isInitialized check is made
        // on this path.
        return builder.buildPartial();
      }
    };

    /**
     * Field 1, written as an int64 varint; 0 is the default and is not written.
     */
    public long ticket_;
    public volatile String symbol_;
    /**
     * Field 3 as the raw enum number, so numbers PositionType does not name survive a parse and a
     * re-serialize unchanged.
     */
    public int side_;
    public volatile String account_;
    public volatile String price_;
    public volatile String stopLoss_;
    public volatile String takeProfit_;
    public volatile String comment_;
    public volatile String currency_;
    public volatile String state_;
    /**
     * -1 means not yet checked, 1 checked and true, 0 checked and false; with no required fields,
     * isInitialized only ever stores 1.
     */
    public byte memoizedIsInitialized;

    /**
     * Builds the all-default state used by DEFAULT_INSTANCE and newInstance; memoizedIsInitialized
     * starts at -1 so the first isInitialized call computes it.
     */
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

    /**
     * Used by buildPartial; the superclass constructor takes the builder's unknown fields, and
     * buildPartial then sets every declared field itself.
     */
    public Position4(com.google.protobuf.GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    /**
     * <code>string symbol = 2;</code>
     * @return The symbol.
     */
    public final long getTicket() {
      return ticket_;
    }

    public final int getSide() {
      // Returns the raw number rather than a PositionType, so an unknown side reaches the caller
      // unchanged.
      return side_;
    }

    public final String getSymbol() {
      // A string field may hold a com.google.protobuf.ByteString value until first read; it is converted once and written back
      // so later reads skip the conversion.
      Object ref = symbol_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return symbol_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return account_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return price_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return stopLoss_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return takeProfit_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return comment_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return currency_ = bs.toStringUtf8();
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        return state_ = bs.toStringUtf8();
      }
    }

    /**
     * Produces a builder holding a copy of this message's non-default fields.
     */
    @Override
    public final Builder toBuilder() {
      // The default instance has nothing to copy, so an empty builder is returned without a merge.
      if (this == DEFAULT_INSTANCE) {
        return new Builder();
      }
      Builder builder = new Builder();
      builder.mergeFromPosition(this);
      return builder;
    }

    @Override
    public final boolean isInitialized() {
      // The cached answer is returned when present; otherwise the check runs once, finds no
      // required fields and stores 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields go out in ascending number order, each skipped at its default, matching the checks
      // in getSerializedSize one for one; a field written here but not counted there would give an
      // enclosing message a wrong length prefix.
      if (ticket_ != 0L) {
        output.writeInt64(1, ticket_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, symbol_);
      }
      // side_ is compared with POSITION_BUY's number, 0; a side of 1 is written as tag 24 followed
      // by the varint 1.
      if (side_ != PositionType.POSITION_BUY.getNumber()) {
        output.writeEnum(3, side_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(account_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, account_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(price_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, price_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(stopLoss_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, stopLoss_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(takeProfit_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, takeProfit_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(comment_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, comment_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 9, currency_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(state_)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 10, state_);
      }
      // Unknown fields kept from parsing are written after all known fields.
      getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // memoizedSize caches the computed size; -1 means not yet computed, so the fields are walked at most
      // once per instance.
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Tag plus varint: a ticket of 5 costs 2 bytes, tag 8 and one value byte, while any negative
      // ticket costs 11, since a negative int64 always takes a ten-byte varint.
      if (ticket_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, ticket_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, symbol_);
      }
      // An enum is sized as an int32 varint: a side of 1 costs 2 bytes, but a negative raw value
      // such as -1 costs 11, because negatives are sign-extended to ten bytes.
      if (side_ != PositionType.POSITION_BUY.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, side_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(account_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, account_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(price_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, price_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(stopLoss_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, stopLoss_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(takeProfit_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, takeProfit_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(comment_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, comment_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, currency_);
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(state_)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, state_);
      }
      // Unknown fields are counted last, mirroring writeTo, and the sum is cached for later calls.
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Position4)) {
        // Any other object, including null, goes to the superclass comparison, which answers false
        // for null and compares through reflection otherwise.
        return super.equals(obj);
      }
      Position4 other = (Position4) obj;

      // Numeric and enum fields are compared by value; the first mismatching field returns false
      // without looking at the rest.
      if (ticket_
          != other.ticket_) return false;
      // Getters are used so that a com.google.protobuf.ByteString-held value and a String value with the same text compare
      // equal.
      if (!getSymbol()
          .equals(other.getSymbol())) return false;
      // side_ is compared as a raw int, so two messages holding the same unrecognized number are
      // equal.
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
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different extra wire data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // A stored hash of 0 counts as not computed, so a message whose hash really is 0 recomputes
      // it on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds the hash with the descriptor, then mixes in each field number and value.
      int hash = PositionProto.hashStep(
          PositionProto.hashStep(PositionProto.accountDescriptor, 779, 37, 1, 53), 37, 2, 53, ticket_);
      // Each step adds the previous value's hash and then mixes the next field number with *37 and
      // *53; for example, a running hash of 0 and a symbol whose hashCode is 5 give ((5 + 0) * 37
      // + 3) * 53 = 9964, before side_ is added.
      hash = ((((getSymbol().hashCode() + hash) * 37 + 3) * 53 + side_) * 37 + 4) * 53;
      hash = ((getAccount().hashCode() + hash) * 37 + 5) * 53;
      hash = ((getPrice().hashCode() + hash) * 37 + 6) * 53;
      hash = ((getStopLoss().hashCode() + hash) * 37 + 7) * 53;
      hash = ((getTakeProfit().hashCode() + hash) * 37 + 8) * 53;
      hash = ((getComment().hashCode() + hash) * 37 + 9) * 53;
      hash = ((getCurrency().hashCode() + hash) * 37 + 10) * 53;
      // The last string field is multiplied by 29 instead of mixing another field number; the
      // unknown fields' hash is then added and the total stored in memoizedHashCode.
      hash = (getState().hashCode() + hash) * 29;
      return this.memoizedHashCode = getUnknownFields().hashCode() + hash;
    }

    @Override
    public final com.google.protobuf.Parser<Position4> getParserForType() {
      return PARSER;
    }

    @Override
    public final com.google.protobuf.Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType() {
      // Equivalent to a fresh empty Builder, since toBuilder on the default instance skips the
      // merge.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The table is shared by message and builder; ensureFieldAccessorsInitialized binds its
      // property names to the two classes on the first call and returns at once on later calls.
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountAccessorTable;
      table.ensureFieldAccessorsInitialized(Position4.class, Position4.Builder.class);
      return table;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // Makes a builder attached to a parent builder, so changes through it reach the parent via
      // onChanged; the string fields are set here because the parent-taking constructor leaves
      // them null.
      Builder builder = new Builder(parent);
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
    public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Lets the protobuf runtime create a blank instance; it returns a new object, not
      // DEFAULT_INSTANCE, so the caller may fill it.
      return new Position4();
    }

    /**
     * Mutable counterpart of Position4: parsing and merging write its fields and mark them in
     * bitField0_, and buildPartial copies only marked fields into a fresh message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.google.protobuf.MessageOrBuilder {
      /**
       * One bit per field in field order: 1 ticket_, 2 symbol_, 4 side_, 8 account_, 0x10 price_,
       * 0x20 stopLoss_, 0x40 takeProfit_, 0x80 comment_, 0x100 currency_, 0x200 state_.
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

      /**
       * Starts with empty strings and side 0, the same defaults the message has, and no bits set.
       */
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

      /**
       * Leaves the string fields null; newBuilderForType with a parent, the caller shown, sets
       * them right after.
       */
      public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }


      @Override
      public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        // onChanged tells a parent builder, if any, that this one has changed since it was last
        // built.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final Position4 buildPartial() {
        // new Position4(this) takes the builder's unknown fields; every declared field is then
        // reset before the marked ones are copied, so an unmarked field always reads as its
        // default.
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
        // With no bit set, the ten checks are skipped and the result holds only defaults, as for a
        // builder straight from new Builder().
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
        // onBuilt records that the builder has been built, so a later change notifies its parent
        // again.
        onBuilt();
        return result;
      }

      /**
       * Copies only the fields of other that differ from their defaults, so zeros and empty
       * strings in other never overwrite values already in this builder.
       */
      public final void mergeFromPosition(Position4 other) {
        // Merging the default instance would copy nothing, so it returns before any field checks
        // or onChanged calls.
        if (other == Position4.DEFAULT_INSTANCE) {
          return;
        }
        long ticket = other.ticket_;
        if (ticket != 0L) {
          ticket_ = ticket;
          bitField0_ |= 1;
          onChanged();
        }
        // The getter decides emptiness, so a value held as bytes in other is decoded once before
        // the test.
        if (!other.getSymbol().isEmpty()) {
          // The raw field is copied rather than the getter result, so it may still be a com.google.protobuf.ByteString value
          // and stays unconverted until read.
          symbol_ = other.symbol_;
          bitField0_ |= 2;
          onChanged();
        }
        int side = other.side_;
        // A side of 0, POSITION_BUY, is the default and is not copied, so merging cannot set a
        // sell side back to buy.
        if (side != 0) {
          side_ = side;
          bitField0_ |= 4;
          onChanged();
        }
        if (!other.getAccount().isEmpty()) {
          account_ = other.account_;
          bitField0_ |= 8;
          onChanged();
        }
        if (!other.getPrice().isEmpty()) {
          price_ = other.price_;
          bitField0_ |= 0x10;
          onChanged();
        }
        if (!other.getStopLoss().isEmpty()) {
          stopLoss_ = other.stopLoss_;
          bitField0_ |= 0x20;
          onChanged();
        }
        if (!other.getTakeProfit().isEmpty()) {
          takeProfit_ = other.takeProfit_;
          bitField0_ |= 0x40;
          onChanged();
        }
        if (!other.getComment().isEmpty()) {
          comment_ = other.comment_;
          bitField0_ |= 0x80;
          onChanged();
        }
        if (!other.getCurrency().isEmpty()) {
          currency_ = other.currency_;
          bitField0_ |= 0x100;
          onChanged();
        }
        if (!other.getState().isEmpty()) {
          state_ = other.state_;
          bitField0_ |= 0x200;
          onChanged();
        }
        // Unknown fields are merged, not replaced, so extra wire data from several sources
        // accumulates in this builder.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
      }

      /**
       * Reads fields until readTag returns 0 at the end of input or an end-group tag stops the
       * unknown-field reader; a field that occurs twice keeps its last value.
       */
      public final void parseFromStream(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is refused up front, before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        boolean done = false;
        while (!done) {
          try {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Each case value is the field number shifted left by three plus the wire type: 8
                // is field 1 as a varint, 18 is field 2 length-delimited (2 * 8 + 2), 24 is field
                // 3 as a varint.
                case 8:
                  ticket_ = input.readInt64();
                  // The bit is set even when the value read is 0, so an explicit zero on the wire
                  // counts as set; buildPartial then copies 0, which is also the default.
                  bitField0_ |= 1;
                  break;
                case 18:
                  // readStringRequireUtf8 rejects malformed UTF-8 with
                  // InvalidProtocolBufferException, so parsed string fields always hold valid
                  // text.
                  symbol_ = input.readStringRequireUtf8();
                  bitField0_ |= 2;
                  break;
                case 24:
                  side_ = input.readEnum();
                  bitField0_ |= 4;
                  break;
                case 34:
                  account_ = input.readStringRequireUtf8();
                  bitField0_ |= 8;
                  break;
                case 42:
                  price_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x10;
                  break;
                case 50:
                  stopLoss_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x20;
                  break;
                case 58:
                  takeProfit_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x40;
                  break;
                case 66:
                  comment_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x80;
                  break;
                case 74:
                  currency_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x100;
                  break;
                // 82 is field 10 length-delimited (10 * 8 + 2), the last known field of this
                // message.
                case 82:
                  state_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x200;
                  break;
                default:
                  // Unknown tags are kept; stop when the field cannot be read.
                  if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                    done = true;
                  }
                  break;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The parse error is passed on through e.unwrapIOException() before it is thrown.
              throw e.unwrapIOException();
            }
          } catch (Throwable t) {
            // Whatever is thrown, onChanged runs first, so a parent builder learns about the
            // fields read before the failure.
            onChanged();
            throw t;
          }
        }
        // One notice after a clean finish covers all fields read in the loop.
        onChanged();
      }


      @Override
      public final com.google.protobuf.Message build() {
        // buildPartial resets memoizedIsInitialized to -1, so the check here computes it afresh;
        // this message has no required fields to find missing.
        Position4 result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
        return Position4.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        // The builder has no required fields to check.
        return true;
      }

      @Override
      public final Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        // Stream merges go through parseFromStream, so fields read are added onto whatever the
        // builder already holds.
        parseFromStream(input, extensionRegistry);
        return this;
      }

      @Override
      public final Builder mergeFrom(com.google.protobuf.Message other) {
        // A Position4 takes the direct field copy; any other message goes to the superclass, which
        // merges through reflection and rejects a message with a different descriptor.
        if (other instanceof Position4) {
          mergeFromPosition((Position4) other);
          return this;
        }
        super.mergeFrom(other);
        return this;
      }



      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Same shared table as the message side uses, bound to both classes on first use.
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountAccessorTable;
        table.ensureFieldAccessorsInitialized(Position4.class, Position4.Builder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PositionProto.accountDescriptor;
      }

      @Override
      public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
      }

    }
  }

  /**
   * Message with an int64 id, an OrderType number and seven strings, field numbers 1 to 9;
   * PositionReport holds one as field 2 and Positions holds a list of them, and its descriptor is
   * orderModifyRequestDescriptor.
   */
  public static final class Order extends com.google.protobuf.GeneratedMessageV3
      implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared all-default Order; PositionReport.getDetail returns it when no detail is present, so
     * it must never be changed.
     */
    public static final PositionProto.Order DEFAULT_INSTANCE = new PositionProto.Order();
    public static final com.google.protobuf.Parser<Order> PARSER =
        new com.google.protobuf.AbstractParser<PositionProto.Order>() {
          @Override
          public final PositionProto.Order parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            // Parsing starts from a fresh empty builder, since toBuilder on the default instance
            // skips the merge.
            PositionProto.Order.Builder builder = PositionProto.Order.DEFAULT_INSTANCE.toBuilder();
            try {
              builder.readFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              builder.buildPartial();
              throw e;
            } catch (com.google.protobuf.UninitializedMessageException e) {
              // UninitializedMessageException is unchecked; asInvalidProtocolBufferException turns
              // it into the parser's checked type with the same message.
              com.google.protobuf.InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
              builder.buildPartial();
              throw wrapped;
            } catch (IOException e) {
              com.google.protobuf.InvalidProtocolBufferException wrapped =
                  new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
              builder.buildPartial();
              throw wrapped;
            }
            // A completed parse is returned through buildPartial, without an isInitialized check.
            return builder.buildPartial();
          }
        };
    /**
     * Field 1; 0 is the default and is not written.
     */
    public long id_;
    public volatile String text2_;
    /**
     * Field 3 as a raw OrderType number; ORDER_TYPE_BUY, 0, is the default, and unknown numbers
     * are kept as they are.
     */
    public int orderType_;
    public volatile String text4_;
    public volatile String text5_;
    public volatile String text6_;
    public volatile String text7_;
    public volatile String text8_;
    public volatile String text9_;
    /**
     * -1 until isInitialized first runs, then 1.
     */
    public byte memoizedIsInitialized;

    /**
     * Sets the all-default state used by DEFAULT_INSTANCE and newInstance.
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

    public final String getText8() {
      String text8 = text8_;
      if (text8 != null) {
        return text8;
      }
      return text8_ = ((com.google.protobuf.ByteString) (Object) text8).toStringUtf8();
    }

    public final String getText7() {
      String text7 = text7_;
      if (text7 != null) {
        return text7;
      }
      return text7_ = ((com.google.protobuf.ByteString) (Object) text7).toStringUtf8();
    }

    public final String getText5() {
      String text5 = text5_;
      if (text5 != null) {
        return text5;
      }
      return text5_ = ((com.google.protobuf.ByteString) (Object) text5).toStringUtf8();
    }

    public final String getText2() {
      String text2 = text2_;
      if (text2 != null) {
        return text2;
      }
      return text2_ = ((com.google.protobuf.ByteString) (Object) text2).toStringUtf8();
    }

    public final String getText6() {
      String text6 = text6_;
      if (text6 != null) {
        return text6;
      }
      return text6_ = ((com.google.protobuf.ByteString) (Object) text6).toStringUtf8();
    }

    public final String getText9() {
      String text9 = text9_;
      if (text9 != null) {
        return text9;
      }
      return text9_ = ((com.google.protobuf.ByteString) (Object) text9).toStringUtf8();
    }

    public final String getText4() {
      String text4 = text4_;
      if (text4 != null) {
        return text4;
      }
      return text4_ = ((com.google.protobuf.ByteString) (Object) text4).toStringUtf8();
    }

    @Override
    public final PositionProto.Order.Builder toBuilder() {
      // The default instance has nothing to copy, so an empty builder is returned directly.
      if (this == DEFAULT_INSTANCE) {
        return new PositionProto.Order.Builder();
      }
      PositionProto.Order.Builder builder = new PositionProto.Order.Builder();
      // mergeOrder copies only non-default fields, which for a built message gives a builder equal
      // to it.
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
      // Fields are compared in field order; the first mismatch returns false.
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
      // unknownFields is the superclass's field, read directly; it is the same set
      // getUnknownFields returns.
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
    public final com.google.protobuf.Parser<PositionProto.Order> getParserForType() {
      return PARSER;
    }

    @Override
    public final int getSerializedSize() {
      // The size is cached in memoizedSize after the first call; -1 means it has not been computed
      // yet.
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      // The first field starts the total, so an id of 300 begins it at 3 bytes, one tag byte and a
      // two-byte varint, and an id of 0 begins it at 0.
      long id = id_;
      int total;
      if (id != 0L) {
        total = com.google.protobuf.CodedOutputStream.computeInt64Size(1, id);
      } else {
        total = 0;
      }
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(text2_)) {
        total += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, text2_);
      }
      // The enum is skipped at ORDER_TYPE_BUY, 0; ORDER_TYPE_CLOSE_BUY, 8, adds 2 bytes, tag 24
      // and the varint 8.
      if (orderType_ != PositionProto.OrderType.ORDER_TYPE_BUY.getNumber()) {
        total += com.google.protobuf.CodedOutputStream.computeEnumSize(3, orderType_);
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
      // A text9 of three ASCII characters adds 5 bytes here: one tag byte, one length byte and
      // three data bytes.
      int withLast = !com.google.protobuf.GeneratedMessageV3.isStringEmpty(text9_)
          ? total + com.google.protobuf.GeneratedMessageV3.computeStringSize(9, text9_)
          : total;
      // Unknown fields are added last and the total is cached before it is returned.
      return this.memoizedSize = unknownFields.getSerializedSize() + withLast;
    }

    @Override
    public final int hashCode() {
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The seed comes from orderModifyRequestDescriptor's hash, then field numbers 1 and 2 are
      // mixed in and id_ is folded in through hashLong.
      int hash = PositionProto.hashStep(PositionProto.hashStep(PositionProto.orderModifyRequestDescriptor, 779, 37, 1, 53), 37, 2, 53, id_);
      int hash3 = ((((getText2().hashCode() + hash) * 37 + 3) * 53 + orderType_) * 37 + 4) * 53;
      int hash4 = ((getText4().hashCode() + hash3) * 37 + 5) * 53;
      int hash5 = ((getText5().hashCode() + hash4) * 37 + 6) * 53;
      int hash6 = ((getText6().hashCode() + hash5) * 37 + 7) * 53;
      int hash7 = ((getText7().hashCode() + hash6) * 37 + 8) * 53;
      int hash8 = ((getText8().hashCode() + hash7) * 37 + 9) * 53;
      // The last text field is multiplied by 29 before the unknown fields' hash is added.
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
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType() {
      // Returns a fresh empty builder, since the default instance's toBuilder skips the merge.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Order's reflection table, bound to Order and Order.Builder on first use.
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(PositionProto.Order.class, PositionProto.Order.Builder.class);
      return table;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // A parent-attached builder starts with null strings from its constructor, so they are reset
      // here.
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
    public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // A new blank Order for the runtime to fill, not the shared default.
      return new PositionProto.Order();
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
      // Writes fields 1 to 9 in order with the same skip rules getSerializedSize counts, then the
      // unknown fields.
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
      // Unknown fields are written last, after all known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Used by buildPartial; the superclass takes the builder's unknown fields.
     */
    public Order(com.google.protobuf.GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    /**
     * Builder for Order: parsing and merging set its fields and mark them in bitField0_, and
     * buildPartial copies only marked fields.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
        implements com.google.protobuf.MessageOrBuilder {
      // Bit n marks that field n + 1 has been set.
      public int bitField0_;
      /**
       * Field values pending build; each is copied into the message only when its bit in
       * bitField0_ is set.
       */
      public long id_;
      public String text2_;
      public int orderType_;
      public String text4_;
      public String text5_;
      public String text6_;
      public String text7_;
      public String text8_;
      public String text9_;

      /**
       * Starts with the same defaults as the message and no bits set.
       */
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
      public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the unknown fields and notifies a parent builder.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final PositionProto.Order buildPartial() {
        // Every declared field of the new Order is reset, then only marked fields are copied, so
        // unmarked ones read as defaults.
        PositionProto.Order result = new PositionProto.Order(this);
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
        int setBits = bitField0_;
        // With no bit set the nine checks are skipped entirely.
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
        // onBuilt marks the builder as built, so the next change notifies its parent.
        onBuilt();
        return result;
      }

      /**
       * Copies only the fields of other that differ from their defaults, then merges its unknown
       * fields.
       */
      public final void mergeOrder(PositionProto.Order other) {
        // The default instance has nothing non-default to copy.
        if (other == PositionProto.Order.DEFAULT_INSTANCE) {
          return;
        }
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
        // An order type of 0, ORDER_TYPE_BUY, is never copied, so merging cannot reset another
        // type to buy.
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
        // Unknown fields from other are merged onto this builder's, not substituted.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
      }

      /**
       * Each matched tag reads its field and loops with continue; a 0 tag, or an unknown field
       * that mergeFieldFrom reports as an end-group tag, falls through to set done.
       */
      public final void readFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        // done is an int used as a flag: 0 keeps the loop going and 1 ends it.
        int done = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tags 8, 24 carry varints for fields 1 and 3; tags 18 and 34 to 74 are
                // length-delimited strings for fields 2 and 4 to 9.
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
                // mergeFieldFrom keeps an unrecognized field in the unknown set and returns true;
                // it returns false only on an end-group tag.
                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                  continue;
                }
              }
              done = 1;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // unwrapIOException returns the IOException this exception wrapped, if it wrapped
              // one, and otherwise the exception itself.
              throw e.unwrapIOException();
            }
          } catch (Throwable e) {
            // The parent is told about fields already read before the error leaves the method.
            onChanged();
            throw e;
          }
        }
        onChanged();
      }


      @Override
      public final com.google.protobuf.Message build() {
        // buildPartial leaves memoizedIsInitialized at -1, so the check computes it afresh; Order
        // has no required fields.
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
      public final Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        // Merges parsed fields onto the builder's current values.
        readFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final Builder mergeFrom(com.google.protobuf.Message other) {
        // An Order merges by direct copy; other message types go through the reflective superclass
        // merge.
        if (other instanceof PositionProto.Order) {
          mergeOrder((PositionProto.Order) other);
          return this;
        }
        super.mergeFrom(other);
        return this;
      }



      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(PositionProto.Order.class, PositionProto.Order.Builder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        // Same descriptor the message's hash seed uses.
        return PositionProto.orderModifyRequestDescriptor;
      }

      @Override
      public final Builder mergeUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
      }


      /**
       * Leaves the strings null; newBuilderForType with a parent sets them.
       */
      public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }
    }
  }
    /**
     * Alias of type index 3's descriptor, assigned near the end of the outer static initializer;
     * PositionReport2 reads it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor positionReportDescriptor;
    /**
     * Alias of type index 3's reflection table, set in the same place; PositionReport2 and its
     * builder bind to it.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable positionReportAccessorTable;

    /**
     * Account modes; AccountInfo2 stores one as a raw int in mode and skips writing DEMO, number
     * 0.
     */
    public enum AccountMode implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DEMO = 0;</code>
         */
        DEMO(0),
        /**
         * <code>REAL = 1;</code>
         */
        REAL(1),
        /**
         * Marker for numbers this enum does not name; getNumber refuses it.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            // Throwing keeps the -1 marker from being written as a real mode.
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

    /**
     * Message with an enum state, a nested Order detail, two int64 values and three strings, field
     * numbers 1 to 7; Positions holds one as field 1. The builder keeps the detail as a plain
     * Order or, once edited in place, inside a SingleFieldBuilderV3.
     */
    public static final class PositionReport extends
            com.google.protobuf.GeneratedMessageV3 implements
            com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Shared all-default report; Positions.getReport returns it when no report is present.
         */
        public static final PositionReport DEFAULT_INSTANCE = new PositionReport();

        public static final com.google.protobuf.Parser<PositionReport>
                PARSER = new com.google.protobuf.AbstractParser<PositionReport>() {
            @java.lang.Override
            public final PositionReport parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // A fresh empty builder starts each parse.
                Builder builder = DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // The unchecked UninitializedMessageException becomes the parser's checked
                    // exception type.
                    com.google.protobuf.InvalidProtocolBufferException exception =
                            e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw exception;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException exception =
                            new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw exception;
                }
                // A completed parse returns through buildPartial without an isInitialized check.
                return builder.buildPartial();
            }
        };

        /**
         * Field 2; null means absent, which is different from a present but all-default Order and
         * is the only presence this message tracks.
         */
        public Order detail_;
        /**
         * Field 1 as a raw PendingOrderState number; 0, PENDING_ORDER_STATE_STARTED, is the
         * default and is not written.
         */
        public int state_;
        /**
         * Field 3; 0 is not written.
         */
        public long ticket_;
        /**
         * Field 4; 0 is not written.
         */
        public long timestamp_;
        public volatile String symbol_;
        public volatile String comment_;
        public volatile String orderId_;
        public byte memoizedIsInitialized;

        /**
         * Sets the all-default state; detail_ stays null, meaning absent.
         */
        public PositionReport() {
            state_ = 0;
            ticket_ = 0L;
            timestamp_ = 0L;
            symbol_ = "";
            comment_ = "";
            orderId_ = "";
            memoizedIsInitialized = -1;
            state_ = 0;
            symbol_ = "";
            comment_ = "";
            orderId_ = "";
        }

        /**
         * Used by buildPartial; detail_ stays null unless buildPartial copies a marked detail.
         */
        public PositionReport(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public final Order getDetail() {
            Order detail = this.detail_;
            // An absent detail reads as the Order default instance, so callers never get null;
            // use detail_ != null to tell whether it is present.
            return detail == null ? Order.DEFAULT_INSTANCE : detail;
        }

        public final String getOrderId() {
            String ref = orderId_;
            if (ref != null) {
                return ref;
            }
            return orderId_ = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        public final String getSymbol() {
            String ref = symbol_;
            if (ref != null) {
                return ref;
            }
            return symbol_ = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        public final String getComment() {
            String ref = comment_;
            if (ref != null) {
                return ref;
            }
            return comment_ = ((com.google.protobuf.ByteString) (Object) ref).toStringUtf8();
        }

        /**
         * Copies this report's non-default fields into a new builder, or returns an empty one for
         * the default instance.
         */
        @java.lang.Override
        public final Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @java.lang.Override
        public final boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PositionReport)) {
                return super.equals(obj);
            }
            PositionReport other = (PositionReport) obj;

            // state_ is compared first as a raw number, so unknown states compare by value.
            if (state_ != other.state_) return false;
            // Presence must match first: an absent detail and a present default Order are unequal,
            // even though getDetail returns equal values for both.
            if ((detail_ != null) != (other.detail_ != null)) return false;
            if (detail_ != null) {
                if (!getDetail()
                        .equals(other.getDetail())) return false;
            }
            // The two int64 fields compare by value, then the strings through their getters.
            if (ticket_
                    != other.ticket_) return false;
            if (timestamp_
                    != other.timestamp_) return false;
            if (!getSymbol()
                    .equals(other.getSymbol())) return false;
            if (!getComment()
                    .equals(other.getComment())) return false;
            if (!getOrderId()
                    .equals(other.getOrderId())) return false;
            // Extra wire data takes part in equality as well.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @java.lang.Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        public final com.google.protobuf.Parser<PositionReport> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public final int getSerializedSize() {
            // The serialized size is computed once and cached in memoizedSize; -1 means it has not been
            // computed yet. The fields must not change after this, or the cached size goes stale.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // State 0, PENDING_ORDER_STATE_STARTED, adds nothing; PENDING_ORDER_STATE_UNKNOWN, -1,
            // would cost 11 bytes as tag plus a sign-extended ten-byte varint.
            if (state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, state_);
            }
            // A present detail adds tag, length prefix and the Order's own size; an all-default
            // Order still costs 2 bytes, tag 18 and length 0.
            if (detail_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getDetail());
            }
            if (ticket_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(3, ticket_);
            }
            if (timestamp_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(4, timestamp_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol_)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, symbol_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(comment_)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, comment_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(orderId_)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, orderId_);
            }
            // Unknown fields are counted last and the total is cached.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // state_ is added straight after the seed; the detail step runs only when detail_ is
            // present, so absence and a default detail contribute different steps.
            int hash = PositionProto.hashStep(accountDescriptor3, 779, 37, 1, 53) + state_;
            if (detail_ != null) {
                hash = PositionProto.hashStep(hash, 37, 2, 53) + getDetail().hashCode();
            }
            // ticket_ and timestamp_ enter through the long overload, which adds Internal.hashLong
            // of each value, the XOR of its upper and lower 32 bits; a ticket of 5 adds 5.
            hash = PositionProto.hashStep(
                    PositionProto.hashStep(PositionProto.hashStep(hash, 37, 3, 53), 37, 4, 53, ticket_),
                    37, 5, 53, timestamp_);
            hash = ((getSymbol().hashCode() + hash) * 37 + 6) * 53;
            hash = ((getComment().hashCode() + hash) * 37 + 7) * 53;
            // The last string is multiplied by 29, then the unknown fields' hash is added.
            hash = (getOrderId().hashCode() + hash) * 29;
            hash = getUnknownFields().hashCode() + hash;
            memoizedHashCode = hash;
            return hash;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // The cached 1 is returned after the first call; with no required fields nothing else
            // is ever stored.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            // Returns a fresh empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // PositionReport's table, bound to the message and builder classes on first use.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = accountAccessorTable3;
            table.ensureFieldAccessorsInitialized(PositionReport.class, Builder.class);
            return table;
        }

        @java.lang.Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // Resets the enum and strings, which the parent-taking constructor leaves at 0 and
            // null; detailValue stays null, meaning no detail.
            Builder builder = new Builder(
                    parent);
            builder.stateValue = 0;
            builder.symbolValue = "";
            builder.commentValue = "";
            builder.orderIdValue = "";
            return builder;
        }

        @java.lang.Override
        public final java.lang.Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // A new blank report for the runtime to fill.
            return new PositionReport();
        }

        @java.lang.Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Writes fields 1 to 7 in order with the same skip rules as getSerializedSize;
            // writeMessage puts the detail's length before its bytes, taken from the Order's
            // getSerializedSize.
            if (state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
                output.writeEnum(1, state_);
            }
            if (detail_ != null) {
                output.writeMessage(2, getDetail());
            }
            if (ticket_ != 0L) {
                output.writeInt64(3, ticket_);
            }
            if (timestamp_ != 0L) {
                output.writeInt64(4, timestamp_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, symbol_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(comment_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 6, comment_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(orderId_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 7, orderId_);
            }
            // Unknown fields go last.
            getUnknownFields().writeTo(output);
        }

        /**
         * Builder for PositionReport; it marks each field it sets, and the detail moves into a
         * nested field builder the first time it is edited in place.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                com.google.protobuf.MessageOrBuilder {
            // Bits mark which fields were set on this builder.
            public int bitField0_;
            /**
             * Holds the detail while no nested builder exists; getDetailFieldBuilder then hands it
             * to detailBuilder and sets this to null, so only one of the two holds the value.
             */
            public Order detailValue;
            /**
             * Nested builder for the detail, created on first in-place edit; buildPartial builds
             * from it whenever it is not null.
             */
            public com.google.protobuf.SingleFieldBuilderV3<
                    Order, Order.Builder, Order> detailBuilder;
            /**
             * Bits: 0x01 stateValue, 0x02 detail, 0x04 ticketValue, 0x08 timestampValue, 0x10
             * symbolValue, 0x20 commentValue, 0x40 orderIdValue.
             */
            public long ticketValue;
            public long timestampValue;
            public int stateValue;
            public String symbolValue;
            public String commentValue;
            public String orderIdValue;

            /**
             * Starts with state 0, empty strings and no detail.
             */
            public Builder() {
                stateValue = 0;
                symbolValue = "";
                commentValue = "";
                orderIdValue = "";
            }

            /**
             * Leaves the fields at Java defaults; newBuilderForType with a parent resets them.
             */
            public Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }


            @java.lang.Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @java.lang.Override
            public final PositionReport buildPartial() {
                // All scalar fields of the result are reset before marked ones are copied; detail_
                // keeps its null default unless bit 0x02 is set.
                PositionReport result = new PositionReport(this);
                result.state_ = 0;
                result.ticket_ = 0L;
                result.timestamp_ = 0L;
                result.symbol_ = "";
                result.comment_ = "";
                result.orderId_ = "";
                result.memoizedIsInitialized = -1;
                int from_bitField0_ = bitField0_;
                if (from_bitField0_ != 0) {
                    // State is bit 0x01 even though it is field 1, and the detail takes 0x02 as
                    // field 2.
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        result.state_ = stateValue;
                    }
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        // With a nested builder the detail is built from it, which also builds the
                        // nested Order builder's current state; otherwise the plain detailValue is
                        // used.
                        com.google.protobuf.SingleFieldBuilderV3<Order, Order.Builder, Order> builder = detailBuilder;
                        result.detail_ = builder == null
                                ? detailValue
                                : builder.build();
                    }
                    if ((from_bitField0_ & 0x00000004) != 0) {
                        result.ticket_ = ticketValue;
                    }
                    if ((from_bitField0_ & 0x00000008) != 0) {
                        result.timestamp_ = timestampValue;
                    }
                    if ((from_bitField0_ & 0x00000010) != 0) {
                        result.symbol_ = symbolValue;
                    }
                    if ((from_bitField0_ & 0x00000020) != 0) {
                        result.comment_ = commentValue;
                    }
                    if ((from_bitField0_ & 0x00000040) != 0) {
                        result.orderId_ = orderIdValue;
                    }
                }
                // Marks this builder as built, so the next change notifies its parent again.
                onBuilt();
                return result;
            }

            public final com.google.protobuf.SingleFieldBuilderV3<
                    Order, Order.Builder, Order>
            getDetailFieldBuilder() {
                // Creates the nested builder on first use, seeded from detailValue or the default
                // Order and attached to this builder as its parent, so edits through it mark this
                // builder changed.
                com.google.protobuf.SingleFieldBuilderV3<Order, Order.Builder, Order> builder = detailBuilder;
                if (builder == null) {
                    Order detail;
                    if (builder == null) {
                        detail = detailValue;
                        // An unset detail is seeded with the Order default instance, so the
                        // nested builder never starts from null.
                        if (detail == null) {
                            detail = Order.DEFAULT_INSTANCE;
                        }
                    } else {
                        detail = builder.getMessage();
                    }
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent = getParentForChildren();
                    // isClean tells the new field builder whether this builder has been built
                    // since its last change, which decides whether changes through the child must
                    // be reported upward.
                    boolean clean = isClean();
                    detailBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(detail, parent, clean);
                    // From here on only detailBuilder holds the value; buildPartial and
                    // mergeFromMessage check detailBuilder first for that reason.
                    detailValue = null;
                }
                return detailBuilder;
            }

            /**
             * Copies other's non-default fields and merges its detail and unknown fields into this
             * builder.
             */
            public final void mergeFromMessage(PositionReport other) {
                if (other == PositionReport.DEFAULT_INSTANCE) return;
                int state = other.state_;
                // State 0 is the default and is never copied.
                if (state != 0) {
                    stateValue = state;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                // When both sides hold a real detail, the two Orders are merged field by field
                // through the nested builder; when this side has none or only the default, other's
                // detail is taken as it is.
                if (other.detail_ != null) {
                    Order detail = other.getDetail();
                    com.google.protobuf.SingleFieldBuilderV3<Order, Order.Builder, Order> builder = detailBuilder;
                    if (builder == null) {
                        int bits = bitField0_;
                        if ((bits & 0x00000002) != 0) {
                            Order current = detailValue;
                            if (current != null && current != Order.DEFAULT_INSTANCE) {
                                bitField0_ = bits | 0x00000002;
                                onChanged();
                                ((Order.Builder) getDetailFieldBuilder().getBuilder()).mergeOrder(detail);
                            } else {
                                detailValue = detail;
                            }
                        } else {
                            detailValue = detail;
                        }
                    } else {
                        // An existing nested builder merges other's detail into itself, so
                        // builders handed out earlier stay in use.
                        builder.mergeFrom(detail);
                    }
                    // The detail bit is set on every path through this block.
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                long ticket = other.ticket_;
                if (ticket != 0L) {
                    ticketValue = ticket;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                long timestamp = other.timestamp_;
                if (timestamp != 0L) {
                    timestampValue = timestamp;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                // Strings are tested through getters, which decode any byte form first, but the
                // raw field is copied.
                if (!other.getSymbol().isEmpty()) {
                    symbolValue = other.symbol_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (!other.getComment().isEmpty()) {
                    commentValue = other.comment_;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (!other.getOrderId().isEmpty()) {
                    orderIdValue = other.orderId_;
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                // Unknown fields accumulate rather than being replaced.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * The loop sits in one try with a finally, so onChanged runs once on success and once
             * on failure.
             */
            public final void mergeFromInput(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new java.lang.NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 is field 1 as a varint; readEnum returns the raw number, so
                            // unknown states are kept.
                            case 8: {
                                stateValue = input.readEnum();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            case 18: {
                                // readMessage merges the embedded bytes into the nested builder,
                                // so a detail field that appears twice on the wire combines both
                                // occurrences instead of keeping the last one.
                                input.readMessage(
                                        getDetailFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 24: {
                                ticketValue = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            // 32 is field 4 as a varint (4 * 8 + 0).
                            case 32: {
                                timestampValue = input.readInt64();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 32
                            case 42: {
                                symbolValue = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                commentValue = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                orderIdValue = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            default: {
                                // An end-group tag makes mergeFieldFrom return false and ends the
                                // loop; other unknown fields are kept.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // An IOException that this exception only wrapped is rethrown in its original
                    // form.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
            }


            @java.lang.Override
            public final com.google.protobuf.Message build() {
                // buildPartial resets memoizedIsInitialized, so the check runs afresh on the new
                // message.
                PositionReport result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return PositionReport.DEFAULT_INSTANCE;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            @java.lang.Override
            public final Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parsed fields are merged onto what the builder already holds.
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @java.lang.Override
            public final Builder mergeFrom(com.google.protobuf.Message other) {
                // A PositionReport merges by direct copy; other types go through the reflective
                // superclass merge.
                if (other instanceof PositionReport) {
                    mergeFromMessage((PositionReport) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }



            @java.lang.Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = accountAccessorTable3;
                table.ensureFieldAccessorsInitialized(PositionReport.class, Builder.class);
                return table;
            }

            @java.lang.Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // The descriptor for PositionReport, type index 12.
                return accountDescriptor3;
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }

        }
    }

    /**
     * Message with one optional Position as field 1 and a repeated list of Position4 as field 2;
     * the builder shares lists with built messages until it needs to append, tracking ownership in
     * a bit.
     */
    public static final class PositionList extends
            com.google.protobuf.GeneratedMessageV3 implements
            com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used by buildPartial, which then sets items_ and the position.
         */
        public PositionList(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * items_ starts as the shared immutable empty list, not null, so size and iteration need
         * no null checks.
         */
        public PositionList() {
            memoizedIsInitialized = -1;
            items_ = Collections.emptyList();
        }

        /**
         * A new blank list message for the runtime to fill.
         */
        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PositionList();
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // PositionList's table, type index 10 under its alias.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.positionListAccessorTable;
            table.ensureFieldAccessorsInitialized(PositionList.class, Builder.class);
            return table;
        }

        /**
         * -1 until isInitialized first runs, then 1.
         */
        public byte memoizedIsInitialized;

        /**
         * Field 1; null means absent, as hasPosition reports.
         */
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

        /**
         * Field 2 entries in wire order; the list may be shared with the builder that built it and
         * is unmodifiable when that builder had owned a copy.
         */
        public List<Position4> items_;

        @Override
        public final boolean isInitialized() {
            // The cached 1 is returned after the first call.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // A repeated message field is written as one tagged, length-prefixed record per
            // element, so three items produce three field-2 records in list order.
            if (position_ != null) {
                output.writeMessage(1, getPosition());
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(2, items_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the size; -1 means not yet computed. The cache is kept only because built
            // messages are not changed afterwards.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (position_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getPosition());
            }
            // Each element costs tag, length varint and its own size; two Position4 of 4 bytes
            // each add (1 + 1 + 4) * 2 = 12.
            for (int i = 0; i < items_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, items_.get(i));
            }
            // Unknown fields are counted last and the total cached.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PositionList)) {
                return super.equals(obj);
            }
            PositionList other = (PositionList) obj;

            // Presence of the position must match before the values are compared.
            if (hasPosition() != other.hasPosition()) return false;
            if (hasPosition()) {
                if (!getPosition()
                        .equals(other.getPosition())) return false;
            }
            // List equality compares element by element in order, so the same items in another
            // order are unequal.
            if (!items_
                    .equals(other.items_)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed is the descriptor's hash plus 779, added directly rather than through a
            // hashStep overload.
            int hash = PositionProto.positionListDescriptor.hashCode() + 779;
            if (hasPosition()) {
                hash = PositionProto.hashStep(hash, 37, 1, 53) + getPosition().hashCode();
            }
            // An empty list adds no step at all, so an empty list and an absent list hash the same
            // way.
            if (items_.size() > 0) {
                hash = PositionProto.hashStep(hash, 37, 2, 53) + items_.hashCode();
            }
            // The running hash is multiplied by 29 and the unknown fields' hash added before
            // caching.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            // Returns a fresh empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Builder toBuilder() {
            // The default instance has nothing to copy.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            // mergeFrom adopts this message's list without copying, since the builder's own list
            // is still empty.
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-taking constructor leaves items_ null, so it is set to the empty list
            // here.
            Builder builder = new Builder(parent);
            builder.items_ = Collections.emptyList();
            return builder;
        }

        /**
         * Builder for PositionList; position_ or positionBuilder_ holds field 1, and items_ holds
         * field 2 with bit 0x2 telling whether the builder owns it.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                com.google.protobuf.MessageOrBuilder {

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.positionListAccessorTable;
                table.ensureFieldAccessorsInitialized(PositionList.class, Builder.class);
                return table;
            }

            public Builder() {
                items_ = Collections.emptyList();
            }

            /**
             * Leaves items_ null; newBuilderForType with a parent sets it to the empty list right
             * after.
             */
            public Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return PositionProto.positionListDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final com.google.protobuf.Message build() {
                // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
                PositionList result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final PositionList buildPartial() {
                // Builds the list message; the result shares items_ with this builder.
                PositionList result = new PositionList(this);
                result.memoizedIsInitialized = -1;
                // Bit 0x2 means items_ is this builder's own ArrayList; it is wrapped unmodifiable
                // and the bit cleared, so a later append copies it again instead of changing the
                // list the message now shares.
                if ((bitField0_ & 0x00000002) != 0) {
                    items_ = Collections.unmodifiableList(items_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.items_ = items_;
                int fromBits = bitField0_;
                // Field 1 is copied only when bit 0x1 is set, from the nested builder if one
                // exists.
                if (fromBits != 0 && (fromBits & 0x00000001) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<Position, Position.Builder, Position> fieldBuilder = positionBuilder_;
                    result.position_ = fieldBuilder == null ? position_ : fieldBuilder.build();
                }
                // Marks the builder built, so its next change notifies its parent.
                onBuilt();
                return result;
            }


            /**
             * Merges other's position and appends its items after the ones already held.
             */
            public final void mergeFrom(PositionList other) {
                if (other == DEFAULT_INSTANCE) return;
                if (other.hasPosition()) {
                    Position value = other.getPosition();
                    if (positionBuilder_ == null) {
                        // A real local position is merged with other's through the nested builder;
                        // a missing or default one is replaced by other's.
                        if (((bitField0_ & 0x00000001) != 0) &&
                                position_ != null &&
                                position_ != Position.DEFAULT_INSTANCE) {
                            bitField0_ |= 0x00000001;
                            onChanged();
                            ((Position.Builder) getPositionFieldBuilder().getBuilder()).mergeFrom(value);
                        } else {
                            position_ = value;
                        }
                    } else {
                        positionBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.items_.isEmpty()) {
                    // An empty local list adopts other's list without copying, and the ownership
                    // bit is cleared because that list belongs to other.
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // A shared list is copied into a new ArrayList before appending; 2 local
                        // items plus 3 from other give a new list of 5 and leave both sources
                        // untouched.
                        if ((bitField0_ & 0x00000002) == 0) {
                            items_ = new ArrayList<>(items_);
                            bitField0_ |= 0x00000002;
                        }
                        items_.addAll(other.items_);
                    }
                    onChanged();
                }
                // Unknown fields accumulate.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads fields until end of input or an end-group tag; a null registry is refused
             * first.
             */
            public final void mergeFromInput(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            // 10 is field 1 length-delimited; the embedded bytes merge into the
                            // nested position builder, so repeats combine.
                            case 10: {
                                input.readMessage(
                                        getPositionFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                // Each field-2 record is parsed by Position4.PARSER as a complete
                                // message and appended, so repeated entries never merge with each
                                // other.
                                Position4 m =
                                        input.readMessage(
                                                Position4.PARSER,
                                                extensionRegistry);
                                // The first appended item forces a private copy of the list, so a
                                // list shared with a message is never changed.
                                if ((bitField0_ & 0x00000002) == 0) {
                                    items_ = new ArrayList<>(items_);
                                    bitField0_ |= 0x00000002;
                                }
                                items_.add(m);
                                break;
                            } // case 18
                            default: {
                                // Unknown fields are kept; an end-group tag ends the loop.
                                if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // An IOException that was only wrapped is rethrown in its original form.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on every exit, so the parent learns of fields read even when parsing
                    // fails.
                    onChanged();
                }
            }


            @Override
            public final Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parsed fields are merged onto the builder's current state.
                mergeFromInput(input, extensionRegistry);
                return this;
            }


            /**
             * Bit 0x1 means the position is set; bit 0x2 means items_ is this builder's own
             * mutable copy.
             */
            public int bitField0_;

            /**
             * Holds the position while no nested builder exists.
             */
            public Position position_;
            /**
             * Nested builder for the position, created by getPositionFieldBuilder.
             */
            public com.google.protobuf.SingleFieldBuilderV3<
                    Position, Position.Builder, Position> positionBuilder_;

            /**
             * Creates the field builder for the position field on first use,
             * moving the current value into it.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<
                    Position, Position.Builder, Position>
            getPositionFieldBuilder() {
                if (positionBuilder_ == null) {
                    Position current = position_ == null ? Position.DEFAULT_INSTANCE : position_;
                    positionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                            current, getParentForChildren(), isClean());
                    // position_ is cleared so the nested builder is the only holder; readers must
                    // check positionBuilder_ first.
                    position_ = null;
                }
                return positionBuilder_;
            }

            /**
             * Field 2 entries; shared or owned as bit 0x2 says.
             */
            public List<Position4> items_;

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }


            @Override
            public final Builder mergeFrom(com.google.protobuf.Message other) {
                // A PositionList merges directly; other types go through the reflective superclass
                // merge.
                if (other instanceof PositionList) {
                    mergeFrom((PositionList) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }


            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }
        }

        /**
         * Set in the static block right below, before PARSER is created further down in textual
         * order.
         */
        public static final PositionList DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PositionList();
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final com.google.protobuf.Parser<PositionList>
                PARSER = new com.google.protobuf.AbstractParser<PositionList>() {
            @Override
            public final PositionList parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse starts from a fresh empty builder.
                Builder builder = DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // The unchecked UninitializedMessageException becomes the parser's checked
                    // exception type.
                    com.google.protobuf.InvalidProtocolBufferException parseError = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw parseError;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException parseError = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw parseError;
                }
                // A completed parse returns through buildPartial without an isInitialized check.
                return builder.buildPartial();
            }
        };

        @Override
        public final com.google.protobuf.Parser<PositionList> getParserForType() {
            return PARSER;
        }

    }

    /**
     * Alias of type index 10's descriptor, set at the end of the outer static initializer.
     */
    public static final com.google.protobuf.Descriptors.Descriptor positionListDescriptor;

    /**
     * Alias of type index 10's reflection table, set in the same place.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            positionListAccessorTable;
    /**
     * Alias of type index 8's descriptor for AccountInfo2.
     */
    public static final com.google.protobuf.Descriptors.Descriptor accountInfo2Descriptor;
    /**
     * Alias of type index 8's reflection table for AccountInfo2.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accountInfo2AccessorTable;
    /**
     * Alias of type index 9's descriptor for Positions.
     */
    public static final com.google.protobuf.Descriptors.Descriptor positionsDescriptor;
    /**
     * Alias of type index 9's reflection table for Positions.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable positionsAccessorTable;

    /**
     * Message with an optional PositionReport as field 1 and a repeated list of Order as field 2;
     * its descriptor is positionsDescriptor, and its builder shares lists with messages until it
     * appends.
     */
    public static final class Positions extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Shared all-default Positions, compared by identity in toBuilder and mergeFromMessage.
         */
        public static final Positions defaultInstance = new Positions();
        public static final com.google.protobuf.Parser<Positions> PARSER = new com.google.protobuf.AbstractParser<Positions>() {
            @Override
            public final Positions parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                Positions.Builder builder = Positions.defaultInstance.toBuilder();
                try {
                    // Every failure leaves as a protobuf S. A plain IOException is wrapped with
                    // its own message, and a com.google.protobuf.UninitializedMessageException is unwrapped through
                    // asProtocolException.
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // The unchecked exception is converted to the checked parse exception before
                    // it leaves.
                    com.google.protobuf.InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw wrapped;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw wrapped;
                }
                // A completed parse returns through buildPartial.
                return builder.buildPartial();
            }
        };
        /**
         * Field 1; null means absent, as hasReport reports.
         */
        public PositionReport report;
        public byte memoizedIsInitialized;
        /**
         * Field 2 entries in wire order; never null, starting from the shared empty list.
         */
        public List<Order> positions;

        /**
         * Starts with no report and an empty list.
         */
        public Positions() {
            memoizedIsInitialized = -1;
            positions = Collections.EMPTY_LIST;
        }

        /**
         * An absent report reads as the default PositionReport, so callers get a value either way;
         * hasReport tells the two apart.
         */
        public final PositionReport getReport() {
            PositionReport report = this.report;
            return report == null ? PositionReport.DEFAULT_INSTANCE : report;
        }

        public final boolean hasReport() {
            return report != null;
        }

        /**
         * Copies this message into a new builder, or returns an empty one for the default
         * instance.
         */
        @Override
        public final Positions.Builder toBuilder() {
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
            // Report presence must match before report values are compared.
            if (hasReport() != other.hasReport()) {
                return false;
            }
            if (hasReport() && !getReport().equals(other.getReport())) {
                return false;
            }
            // Order lists compare element by element in order.
            if (!positions.equals(other.positions)) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final com.google.protobuf.Parser<Positions> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the encoded size, and -1 means not yet computed. The cache stays valid
            // only while the message is not changed after the first call.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            // The report is read into a local once; its size is counted only when present.
            PositionReport report = this.report;
            int i = 0;
            int total;
            if (report != null) {
                total = com.google.protobuf.CodedOutputStream.computeMessageSize(1, getReport());
            } else {
                total = 0;
            }
            // Each Order adds its tagged, length-prefixed size; an empty Order adds 2 bytes.
            for (; i < positions.size(); i++) {
                total += com.google.protobuf.CodedOutputStream.computeMessageSize(2, positions.get(i));
            }
            // Unknown fields are added last and the total cached.
            return this.memoizedSize = getUnknownFields().getSerializedSize() + total;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = PositionProto.positionsDescriptor.hashCode() + 779;
            if (hasReport()) {
                hash = PositionProto.hashStep(hash, 37, 1, 53) + getReport().hashCode();
            }
            // The list hash, which depends on element order, is mixed in only for a non-empty
            // list; either way the result is then multiplied by 29.
            int combined = (positions.size() > 0
                    ? PositionProto.hashStep(hash, 37, 2, 53) + positions.hashCode()
                    : hash) * 29;
            // Adds the unknown fields' hash and caches the result.
            return this.memoizedHashCode = getUnknownFields().hashCode() + combined;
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
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            // Returns a fresh empty builder.
            return defaultInstance.toBuilder();
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Positions' reflection table, type index 9 under its alias.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.positionsAccessorTable;
            table.ensureFieldAccessorsInitialized(Positions.class, Positions.Builder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-taking constructor leaves positions null, so it is set here.
            Positions.Builder builder = new Positions.Builder(parent);
            builder.positions = Collections.EMPTY_LIST;
            return builder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // A new blank message for the runtime to fill.
            return new Positions();
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Writes the report if present, then one record per Order, then unknown fields,
            // matching getSerializedSize.
            if (report != null) {
                output.writeMessage(1, getReport());
            }
            for (int i = 0; i < positions.size(); i++) {
                output.writeMessage(2, positions.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public Positions(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Builder for Positions; bit 1 of bitField marks the report set and bit 2 marks positions
         * as this builder's own list.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
            public int bitField;
            /**
             * Holds the report only while reportBuilder is null.
             */
            public PositionReport report;
            /**
             * Nested builder for the report, created on first in-place edit.
             */
            public com.google.protobuf.SingleFieldBuilderV3<PositionReport, PositionReport.Builder, PositionReport> reportBuilder;
            /**
             * Field 2 entries; owned or shared as bit 2 says.
             */
            public List<Order> positions;

            /**
             * Starts with no report and the shared empty list.
             */
            public Builder() {
                positions = Collections.EMPTY_LIST;
            }


            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Positions buildPartial() {
                // Builds the message; the result shares positions with this builder.
                Positions result = new Positions(this);
                result.memoizedIsInitialized = -1;
                // An owned list is frozen as unmodifiable and bit 2 cleared, so the next append
                // copies instead of changing the built message's list.
                if ((bitField & 2) != 0) {
                    positions = Collections.unmodifiableList(positions);
                    bitField &= ~2;
                }
                result.positions = positions;
                int bits = bitField;
                // The report is copied only when bit 1 is set, from the nested builder if one
                // exists.
                if (bits != 0 && (bits & 1) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<PositionReport, PositionReport.Builder, PositionReport> fieldBuilder = reportBuilder;
                    result.report = fieldBuilder == null ? report : fieldBuilder.build();
                }
                onBuilt();
                return result;
            }

            // Creates the nested builder for the report on first use and hands the current value over to it.
            public final com.google.protobuf.SingleFieldBuilderV3<PositionReport, PositionReport.Builder, PositionReport> getReportFieldBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<PositionReport, PositionReport.Builder, PositionReport> fieldBuilder = reportBuilder;
                if (fieldBuilder == null) {
                    PositionReport message;
                    if (fieldBuilder == null) {
                        message = this.report;
                        if (message == null) {
                            message = PositionReport.DEFAULT_INSTANCE;
                        }
                    } else {
                        message = fieldBuilder.getMessage();
                    }
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent = getParentForChildren();
                    boolean clean = isClean();
                    reportBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(message, parent, clean);
                    // report is cleared so later reads go through reportBuilder; buildPartial
                    // builds from it when present.
                    this.report = null;
                }
                return reportBuilder;
            }

            /**
             * Merges other's report and appends its Orders after the ones already held.
             */
            public final void mergeFromMessage(Positions other) {
                if (other == Positions.defaultInstance) {
                    return;
                }
                if (other.hasReport()) {
                    PositionReport otherReport = other.getReport();
                    com.google.protobuf.SingleFieldBuilderV3<PositionReport, PositionReport.Builder, PositionReport> fieldBuilder = reportBuilder;
                    if (fieldBuilder == null) {
                        int bits = bitField;
                        if ((bits & 1) != 0) {
                            PositionReport current = this.report;
                            // A real report on both sides is merged through
                            // PositionReport.Builder.mergeFromMessage, field by field with the
                            // same non-default rule.
                            if (current != null && current != PositionReport.DEFAULT_INSTANCE) {
                                bitField = bits | 1;
                                onChanged();
                                ((PositionReport.Builder) getReportFieldBuilder().getBuilder()).mergeFromMessage(otherReport);
                            } else {
                                this.report = otherReport;
                            }
                        } else {
                            this.report = otherReport;
                        }
                    } else {
                        // An existing nested builder merges other's report into itself.
                        fieldBuilder.mergeFrom(otherReport);
                    }
                    bitField |= 1;
                    onChanged();
                }
                if (!other.positions.isEmpty()) {
                    // An empty local list adopts other's list directly and clears the ownership
                    // bit.
                    if (positions.isEmpty()) {
                        positions = other.positions;
                        bitField &= ~2;
                    } else {
                        // A shared list is copied before appending, so neither source list
                        // changes.
                        if ((bitField & 2) == 0) {
                            positions = new ArrayList<>(positions);
                            bitField |= 2;
                        }
                        positions.addAll(other.positions);
                    }
                    onChanged();
                }
                // Unknown fields accumulate.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            // Reads tagged fields from the stream until the end of the message.
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // getClass() on the registry serves as a null check: a null registry throws
                // NullPointerException before any input is read.
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 10 is field 1 length-delimited; repeated report fields merge
                                // into the one nested builder.
                                if (tag == 10) {
                                    input.readMessage(getReportFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField |= 1;
                                    continue;
                                }
                                if (tag == 18) {
                                    // Each field-2 record is parsed as a whole Order and appended;
                                    // the first append makes the list private.
                                    Order position = input.readMessage(Order.PARSER, extensionRegistry);
                                    if ((bitField & 2) == 0) {
                                        positions = new ArrayList<>(positions);
                                        bitField |= 2;
                                    }
                                    positions.add(position);
                                    continue;
                                }
                                // Unknown fields are kept and the loop continues; an end-group tag
                                // falls through to done.
                                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // The parent hears about fields read before the error leaves.
                        onChanged();
                        throw e;
                    }
                }
                // One notice after a clean finish.
                onChanged();
            }


            @Override
            public final com.google.protobuf.Message build() {
                // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
                Positions result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return Positions.defaultInstance;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parsed fields are merged onto the builder's current state.
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final Builder mergeFrom(com.google.protobuf.Message other) {
                // A Positions merges directly; other types go through the reflective superclass
                // merge.
                if (other instanceof Positions) {
                    mergeFromMessage((Positions) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }



            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.positionsAccessorTable;
                table.ensureFieldAccessorsInitialized(Positions.class, Positions.Builder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // Type index 9's descriptor under its alias.
                return PositionProto.positionsDescriptor;
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }


            /**
             * Leaves positions null; newBuilderForType with a parent sets it.
             */
            public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }
        }
    }

    /**
     * Message with an int64 accountId, an AccountMode number and a login string, fields 1 to 3;
     * its descriptor is accountInfo2Descriptor.
     */
    public static final class AccountInfo2 extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Shared all-default AccountInfo2, compared by identity in toBuilder and mergeFromMessage.
         */
        public static final AccountInfo2 defaultInstance = new AccountInfo2();
        public static final com.google.protobuf.Parser<AccountInfo2> PARSER = new com.google.protobuf.AbstractParser<AccountInfo2>() {
            @Override
            public final AccountInfo2 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse starts from a fresh empty builder.
                AccountInfo2.Builder builder = AccountInfo2.defaultInstance.toBuilder();
                try {
                    builder.mergeFromInput(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    builder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // The unchecked exception is converted to the checked parse exception.
                    com.google.protobuf.InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw wrapped;
                } catch (IOException e) {
                    com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
                    builder.buildPartial();
                    throw wrapped;
                }
                // A completed parse returns through buildPartial.
                return builder.buildPartial();
            }
        };
        /**
         * Field 1; 0 is not written.
         */
        public long accountId;
        /**
         * Field 2 as a raw AccountMode number; DEMO, 0, is not written.
         */
        public int mode;
        /**
         * Field 3; an empty login is not written.
         */
        public volatile String login;
        public byte memoizedIsInitialized;

        /**
         * Sets the all-default state used by defaultInstance and newInstance.
         */
        public AccountInfo2() {
            accountId = 0L;
            mode = 0;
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
            return login = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
        }

        /**
         * Copies the non-default fields into a new builder, or returns an empty one for the
         * default instance.
         */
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
            // Fields compare in order, then unknown fields; the first mismatch returns false.
            if (accountId != other.accountId) {
                return false;
            }
            if (mode != other.mode) {
                return false;
            }
            if (!getLogin().equals(other.getLogin())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final com.google.protobuf.Parser<AccountInfo2> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            // The size is cached after the first call; -1 means not yet computed.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            // An accountId of 1 starts the total at 2 bytes, tag 8 and one value byte; 0 starts it
            // at 0.
            long id = accountId;
            int total;
            if (id != 0L) {
                total = com.google.protobuf.CodedOutputStream.computeInt64Size(1, id);
            } else {
                total = 0;
            }
            // REAL, number 1, adds 2 bytes, tag 16 and varint 1; DEMO adds nothing.
            if (mode != AccountMode.DEMO.getNumber()) {
                total += com.google.protobuf.CodedOutputStream.computeEnumSize(2, mode);
            }
            // A login of three ASCII characters adds 5 bytes: tag 26, length 3 and three data
            // bytes.
            int withLogin = !com.google.protobuf.GeneratedMessageV3.isStringEmpty(login) ? total + com.google.protobuf.GeneratedMessageV3.computeStringSize(3, login) : total;
            // Unknown fields are added and the total cached.
            return this.memoizedSize = getUnknownFields().getSerializedSize() + withLogin;
        }

        @Override
        public final int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed mixes field numbers 1 and 2 with accountId's hashLong, then adds mode and
            // mixes field number 3.
            int hash = ((PositionProto.hashStep(
                    PositionProto.hashStep(PositionProto.accountInfo2Descriptor, 779, 37, 1, 53),
                    37, 2, 53, accountId) + mode) * 37 + 3) * 53;
            // The login's hash is added and the sum multiplied by 29.
            int combined = (getLogin().hashCode() + hash) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + combined;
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
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            // Returns a fresh empty builder.
            return defaultInstance.toBuilder();
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // AccountInfo2's table, bound to the message and builder on first use.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountInfo2AccessorTable;
            table.ensureFieldAccessorsInitialized(AccountInfo2.class, AccountInfo2.Builder.class);
            return table;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-taking constructor leaves login null, so it is set here.
            AccountInfo2.Builder builder = new AccountInfo2.Builder(parent);
            builder.mode = 0;
            builder.login = "";
            return builder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // A new blank message for the runtime to fill.
            return new AccountInfo2();
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Writes fields 1 to 3 with the same skip rules as getSerializedSize, then unknown
            // fields.
            long id = accountId;
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (mode != AccountMode.DEMO.getNumber()) {
                output.writeEnum(2, mode);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(login)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, login);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Used by buildPartial; the superclass takes the builder's unknown fields.
         */
        public AccountInfo2(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Builder for AccountInfo2; bitField bits are 1 accountId, 2 mode and 4 login.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
            public int bitField;
            public long accountId;
            public int mode;
            public String login;

            /**
             * Starts with mode 0, an empty login and no bits set.
             */
            public Builder() {
                mode = 0;
                login = "";
            }


            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final AccountInfo2 build() {
                // Builds the message and checks it afresh, since buildPartial resets
                // memoizedIsInitialized.
                AccountInfo2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AccountInfo2 buildPartial() {
                // Resets every field of the result, then copies only the marked ones.
                AccountInfo2 result = new AccountInfo2(this);
                result.accountId = 0L;
                result.mode = 0;
                result.login = "";
                result.memoizedIsInitialized = -1;
                int bits = bitField;
                // With no bit set the three checks are skipped.
                if (bits != 0) {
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
                onBuilt();
                return result;
            }

            /**
             * Copies only other's non-default fields, then merges its unknown fields.
             */
            public final void mergeFromMessage(AccountInfo2 other) {
                if (other == AccountInfo2.defaultInstance) {
                    return;
                }
                long id = other.accountId;
                if (id != 0L) {
                    accountId = id;
                    bitField |= 1;
                    onChanged();
                }
                int otherMode = other.mode;
                // Mode 0, DEMO, is never copied, so merging cannot reset REAL to DEMO.
                if (otherMode != 0) {
                    mode = otherMode;
                    bitField |= 2;
                    onChanged();
                }
                // The getter decides emptiness; the raw field is copied.
                if (!other.getLogin().isEmpty()) {
                    login = other.login;
                    bitField |= 4;
                    onChanged();
                }
                // Unknown fields accumulate.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            // Reads tagged fields from the stream until the end of the message.
            public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry fails here with NullPointerException before any input is read.
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 8 is field 1 as a varint.
                                if (tag == 8) {
                                    accountId = input.readInt64();
                                    bitField |= 1;
                                    continue;
                                }
                                // 16 is field 2 as a varint (2 * 8 + 0); readEnum keeps unknown
                                // numbers.
                                if (tag == 16) {
                                    mode = input.readEnum();
                                    bitField |= 2;
                                    continue;
                                }
                                // 26 is field 3 length-delimited (3 * 8 + 2).
                                if (tag == 26) {
                                    login = input.readStringRequireUtf8();
                                    bitField |= 4;
                                    continue;
                                }
                                // Unknown fields are kept; an end-group tag ends the loop.
                                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // The parent hears about fields read before the error leaves.
                        onChanged();
                        throw e;
                    }
                }
                // One notice after a clean finish.
                onChanged();
            }


            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return AccountInfo2.defaultInstance;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parsed fields are merged onto the builder's current state.
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final Builder mergeFrom(com.google.protobuf.Message other) {
                // An AccountInfo2 merges directly; other types go through the reflective
                // superclass merge.
                if (other instanceof AccountInfo2) {
                    mergeFromMessage((AccountInfo2) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }



            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountInfo2AccessorTable;
                table.ensureFieldAccessorsInitialized(AccountInfo2.class, AccountInfo2.Builder.class);
                return table;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // Type index 8's descriptor under its alias.
                return PositionProto.accountInfo2Descriptor;
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }


            /**
             * Leaves login null; newBuilderForType with a parent sets it.
             */
            public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }
        }
    }

	/**
	 * Message with an int64 positionId, an OrderType number and eight strings, field numbers 1 to
	 * 10; AccountInfo holds one as field 2 and PositionReport2 a list of them. Its string fields
	 * are typed Object, and each getter accepts a String or a ByteString.
	 */
	public static final class PositionDetails extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
		private static final long serialVersionUID = 0L;
		/**
		 * Used by buildPartial; the superclass takes the builder's unknown fields.
		 */
		public PositionDetails(com.google.protobuf.GeneratedMessageV3.Builder builder) {
			super(builder);
		}
		/**
		 * Sets the all-default state used by DEFAULT_INSTANCE and newInstance.
		 */
		public PositionDetails() {
			positionId = 0L;
			symbol_ = "";
			orderType =  0;
			account_ = "";
			currency_ = "";
			comment_ = "";
			ticket_ = "";
			status_ = "";
			brokerTime_ = "";
			group_ = "";
			memoizedIsInitialized = -1;
		}

		/**
		 * -1 until isInitialized first runs, then 1.
		 */
		public byte memoizedIsInitialized;
		@Override
		public final boolean isInitialized() {
			// The cached answer is returned after the first call; with no required fields only 1
			// is stored.
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}


		@Override
		public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			// PositionDetails' table, bound to the message and builder on first use.
			com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.orderHistoryTable;
			table.ensureFieldAccessorsInitialized(PositionDetails.class, PositionDetails.Builder.class);
			return table;
		}


		/**
		 * Field 1; 0 is not written.
		 */
		public long positionId;


		/**
		 * Field 2; a String or a ByteString, decoded on first read.
		 */
		@SuppressWarnings("serial")
		public volatile Object symbol_;

		/**
		 * A ByteString value is decoded as UTF-8 once and stored back, so later calls return the
		 * cached String.
		 */
		public final String getSymbol() { 
			Object ref = symbol_; if (ref instanceof String) { 
				return (String) ref; } else { 
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref; 
				String s = ref1.toStringUtf8(); 
				symbol_ = s; return s; } }


		/**
		 * Field 3 as a raw OrderType number; ORDER_TYPE_BUY, 0, is not written.
		 */
		public int orderType;


		/**
		 * Field 4; the other string fields below follow the same String-or-ByteString rule.
		 */
		@SuppressWarnings("serial")
		public volatile Object account_;

		public final String getAccount() {
			Object ref = account_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				account_ = s;
				return s;
			}
		}


		@SuppressWarnings("serial")
		public volatile Object currency_;

		public final String getCurrency() {
			Object ref = currency_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				currency_ = s;
				return s;
			}
		}


		@SuppressWarnings("serial")
		public volatile Object comment_;
		public final String getComment() {
			Object ref = comment_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				comment_ = s;
				return s;
			}
		}


		/**
		 * Field 7, a string in this message, unlike the int64 ticket fields of other messages in
		 * this class.
		 */
		@SuppressWarnings("serial")
		public volatile Object ticket_;
		public final String getTicket() {
			Object ref = ticket_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				ticket_ = s;
				return s;
			}
		}


		@SuppressWarnings("serial")
		public volatile Object status_;

		public final String getStatus() {
			Object ref = status_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				status_ = s;
				return s;
			}
		}


		@SuppressWarnings("serial")
		public volatile Object brokerTime_;

		public final String getBrokerTime() {
			Object ref = brokerTime_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				brokerTime_ = s;
				return s;
			}
		}


		@SuppressWarnings("serial")
		public volatile Object group_;
		public final String getGroup() {
			Object ref = group_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString ref1 = (com.google.protobuf.ByteString) ref;
				String s = ref1.toStringUtf8();
				group_ = s;
				return s;
			}
		}


		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// Fields go out in order 1 to 10 with the same skip rules getSerializedSize uses;
			// isStringEmpty and writeString accept either stored form.
			if (positionId != 0L) {
				output.writeInt64(1, positionId);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 2, symbol_);
			}
			// ORDER_TYPE_BUY, 0, is skipped; any other raw number, known or not, is written.
			if (orderType != OrderType.ORDER_TYPE_BUY.getNumber()) {
				output.writeEnum(3, orderType);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(account_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 4, account_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 5, currency_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(comment_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 6, comment_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(ticket_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 7, ticket_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(status_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 8, status_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(brokerTime_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 9, brokerTime_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(group_)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 10, group_);
			}
			// Unknown fields go last.
			getUnknownFields().writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			// memoizedSize caches the size; -1 means not yet computed. The message is not expected to
			// change after building, so the cache is never cleared here.
			int size = memoizedSize;
			if (size != -1) return size;

			// Each present field adds tag plus payload; a symbol of three ASCII characters adds 5
			// bytes.
			size = 0;
			if (positionId != 0L) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt64Size(1, positionId);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, symbol_);
			}
			if (orderType != OrderType.ORDER_TYPE_BUY.getNumber()) {
				size += com.google.protobuf.CodedOutputStream
						.computeEnumSize(3, orderType);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(account_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, account_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, currency_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(comment_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, comment_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(ticket_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, ticket_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(status_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, status_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(brokerTime_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, brokerTime_);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(group_)) {
				size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, group_);
			}
			// Unknown fields are counted last and the total cached.
			size += getUnknownFields().getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PositionDetails)) {
				return super.equals(obj);
			}
			PositionDetails other = (PositionDetails) obj;

			// Fields compare in field order, strings through getters so byte and text forms of the
			// same value match.
			if (positionId
					!= other.positionId) return false;
			if (!getSymbol()
					.equals(other.getSymbol())) return false;
			if (orderType != other.orderType) return false;
			if (!getAccount()
					.equals(other.getAccount())) return false;
			if (!getCurrency()
					.equals(other.getCurrency())) return false;
			if (!getComment()
					.equals(other.getComment())) return false;
			if (!getTicket()
					.equals(other.getTicket())) return false;
			if (!getStatus()
					.equals(other.getStatus())) return false;
			if (!getBrokerTime()
					.equals(other.getBrokerTime())) return false;
			if (!getGroup()
					.equals(other.getGroup())) return false;
			// Extra wire data takes part in equality.
			if (!getUnknownFields().equals(other.getUnknownFields())) return false;
			return true;
		}

		@Override
		public final int hashCode() {
			// A stored 0 counts as not computed, so a hash that is truly 0 is recomputed each
			// call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// descriptor seed and field 1 (position id) are mixed in by the helpers
			int hash = PositionProto.hashStep(
					PositionProto.hashStep(PositionProto.orderDescriptor, 779, 37, 1, 53),
					37, 2, 53, positionId);
			// From here each field adds its value after a *53 and then mixes the next field number
			// with a *37, the same arithmetic the other messages write in nested form.
			hash = (53 * hash) + getSymbol().hashCode();
			hash = (37 * hash) + 3;
			hash = (53 * hash) + orderType;
			hash = (37 * hash) + 4;
			hash = (53 * hash) + getAccount().hashCode();
			hash = (37 * hash) + 5;
			hash = (53 * hash) + getCurrency().hashCode();
			hash = (37 * hash) + 6;
			hash = (53 * hash) + getComment().hashCode();
			hash = (37 * hash) + 7;
			hash = (53 * hash) + getTicket().hashCode();
			hash = (37 * hash) + 8;
			hash = (53 * hash) + getStatus().hashCode();
			hash = (37 * hash) + 9;
			hash = (53 * hash) + getBrokerTime().hashCode();
			hash = (37 * hash) + 10;
			hash = (53 * hash) + getGroup().hashCode();
			// The unknown fields' hash is added after a final *29.
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		@Override
		public final com.google.protobuf.Message getDefaultInstanceForType() {
			// DEFAULT_INSTANCE is set in the static block further down.
			return DEFAULT_INSTANCE;
		}

		/**
		 * Returns a fresh empty builder, since toBuilder on the default instance skips the merge.
		 */
		@Override
		public final com.google.protobuf.Message.Builder newBuilderForType() { return DEFAULT_INSTANCE.toBuilder(); }

		@Override
		public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
			// The parent-taking constructor leaves the strings null, so they are reset here.
			Builder builder = new Builder(parent);
			builder.symbol_ = "";
			builder.orderType = 0;
			builder.account_ = "";
			builder.currency_ = "";
			builder.comment_ = "";
			builder.ticket_ = "";
			builder.status_ = "";
			builder.brokerTime_ = "";
			builder.group_ = "";
			return builder;
		}

		@Override
		public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
			// A new blank message for the runtime to fill.
			return new PositionDetails();
		}

		@Override
		public final Builder toBuilder() {
			// The default instance has nothing to copy; otherwise mergeFromDetails copies the
			// non-default fields.
			if (this == DEFAULT_INSTANCE) {
				return new Builder();
			}
			Builder builder = new Builder();
			builder.mergeFromDetails(this);
			return builder;
		}

		/**
		 * Builder for PositionDetails; it marks each field set in bitField0 and copies only marked
		 * fields in buildPartial.
		 */
		public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
				implements com.google.protobuf.MessageOrBuilder {

			@Override
			public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.orderHistoryTable;
				table.ensureFieldAccessorsInitialized(PositionDetails.class, Builder.class);
				return table;
			}


			/**
			 * Starts with the message's defaults and no bits set.
			 */
			public Builder() {
				symbol_ = "";
				orderType = 0;
				account_ = "";
				currency_ = "";
				comment_ = "";
				ticket_ = "";
				status_ = "";
				brokerTime_ = "";
				group_ = "";
			}

			/**
			 * Leaves the strings null; newBuilderForType with a parent resets them.
			 */
			public Builder(
					com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}

			@Override
			public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return PositionProto.orderDescriptor; }

			@Override
			public final com.google.protobuf.Message getDefaultInstanceForType() {
				return PositionDetails.DEFAULT_INSTANCE; }

			@Override
			public final com.google.protobuf.Message build() {
				// buildPartial resets memoizedIsInitialized, so the check computes it afresh.
				PositionDetails result = buildPartial();
				if (!result.isInitialized()) {
					throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PositionDetails buildPartial() {
				// Resets every field of the result, then copies only marked ones, so unmarked
				// fields read as defaults.
				PositionDetails result = new PositionDetails(this);
				result.positionId = 0L;
				result.symbol_ = "";
				result.orderType =  0;
				result.account_ = "";
				result.currency_ = "";
				result.comment_ = "";
				result.ticket_ = "";
				result.status_ = "";
				result.brokerTime_ = "";
				result.group_ = "";
				result.memoizedIsInitialized = -1;
				// Bits 0x1 to 0x200 follow field order 1 to 10.
				int from_bitField0_ = bitField0;
				if (from_bitField0_ != 0) {
					if (((from_bitField0_ & 0x00000001)) != 0) {
						result.positionId = positionId;
					}
					if (((from_bitField0_ & 0x00000002)) != 0) {
						result.symbol_ = symbol_;
					}
					if (((from_bitField0_ & 0x00000004)) != 0) {
						result.orderType = orderType;
					}
					if (((from_bitField0_ & 0x00000008)) != 0) {
						result.account_ = account_;
					}
					if (((from_bitField0_ & 0x00000010)) != 0) {
						result.currency_ = currency_;
					}
					if (((from_bitField0_ & 0x00000020)) != 0) {
						result.comment_ = comment_;
					}
					if (((from_bitField0_ & 0x00000040)) != 0) {
						result.ticket_ = ticket_;
					}
					if (((from_bitField0_ & 0x00000080)) != 0) {
						result.status_ = status_;
					}
					if (((from_bitField0_ & 0x00000100)) != 0) {
						result.brokerTime_ = brokerTime_;
					}
					if (((from_bitField0_ & 0x00000200)) != 0) {
						result.group_ = group_;
					}
				}
				onBuilt();
				return result;
			}


			@Override
			public final Builder mergeFrom(com.google.protobuf.Message other) {
				// A PositionDetails merges directly; other types go through the reflective
				// superclass merge.
				if (other instanceof PositionDetails) {
					mergeFromDetails((PositionDetails) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}

			@Override
			public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
				// Replaces unknown fields and notifies a parent builder.
				super.setUnknownFields(unknownFields);
				onChanged();
				return this;
			}



			@Override
			public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
				super.mergeUnknownFields(unknownFields);
				return this;
			}

			/**
			 * Copies only other's non-default fields, then merges its unknown fields.
			 */
			public void mergeFromDetails(PositionDetails other) {
				// The default instance has nothing to copy.
				if (other == PositionDetails.DEFAULT_INSTANCE) return;
				long otherPositionId = other.positionId;
				if (otherPositionId != 0L) {
					positionId = otherPositionId;
					bitField0 |= 0x00000001;
					onChanged();
				}
				// other.getSymbol() may decode and cache a ByteString inside other, but the raw
				// field is what gets copied here.
				if (!other.getSymbol().isEmpty()) {
					symbol_ = other.symbol_;
					bitField0 |= 0x00000002;
					onChanged();
				}
				int otherOrderType = other.orderType;
				// Order type 0 is the default and is never copied.
				if (otherOrderType != 0) {
					orderType = otherOrderType;
					bitField0 |= 0x00000004;
					onChanged();
				}
				if (!other.getAccount().isEmpty()) {
					account_ = other.account_;
					bitField0 |= 0x00000008;
					onChanged();
				}
				if (!other.getCurrency().isEmpty()) {
					currency_ = other.currency_;
					bitField0 |= 0x00000010;
					onChanged();
				}
				if (!other.getComment().isEmpty()) {
					comment_ = other.comment_;
					bitField0 |= 0x00000020;
					onChanged();
				}
				if (!other.getTicket().isEmpty()) {
					ticket_ = other.ticket_;
					bitField0 |= 0x00000040;
					onChanged();
				}
				if (!other.getStatus().isEmpty()) {
					status_ = other.status_;
					bitField0 |= 0x00000080;
					onChanged();
				}
				if (!other.getBrokerTime().isEmpty()) {
					brokerTime_ = other.brokerTime_;
					bitField0 |= 0x00000100;
					onChanged();
				}
				if (!other.getGroup().isEmpty()) {
					group_ = other.group_;
					bitField0 |= 0x00000200;
					onChanged();
				}
				// Unknown fields accumulate.
				super.mergeUnknownFields(other.getUnknownFields());
				onChanged();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final Builder mergeFrom(
					final com.google.protobuf.CodedInputStream input,
					final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// Parsed fields are merged onto the builder's current state.
				mergeFromInput(input, extensionRegistry);
				return this;
			}

			/**
			 * Reads fields until end of input or an end-group tag; a field seen twice keeps its
			 * last value.
			 */
			public final void mergeFromInput(
					final com.google.protobuf.CodedInputStream input,
					final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// A null registry is refused before any input is read.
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
							// 8 is field 1 as a varint; 18 and 34 to 82 are length-delimited
							// strings, 24 is field 3 as a varint.
							case 8: {
								positionId = input.readInt64();
								bitField0 |= 0x00000001;
								break;
							} // case 8
							case 18: {
								symbol_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000002;
								break;
							} // case 18
							case 24: {
								orderType = input.readEnum();
								bitField0 |= 0x00000004;
								break;
							} // case 24
							case 34: {
								account_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000008;
								break;
							} // case 34
							case 42: {
								currency_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000010;
								break;
							} // case 42
							case 50: {
								comment_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000020;
								break;
							} // case 50
							// 58 is field 7 length-delimited, the string ticket.
							case 58: {
								ticket_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000040;
								break;
							} // case 58
							case 66: {
								status_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000080;
								break;
							} // case 66
							case 74: {
								brokerTime_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000100;
								break;
							} // case 74
							// 82 is field 10, the last known field.
							case 82: {
								group_ = input.readStringRequireUtf8();
								bitField0 |= 0x00000200;
								break;
							} // case 82
							default: {
								if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
									done = true; // was an endgroup tag
								}
								break;
							} // default:
						} // switch (tag)
					} // while (!done)
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// An IOException that was only wrapped is rethrown in its original form.
					throw e.unwrapIOException();
				} finally {
					// Runs on every exit, so the parent hears about fields read even on failure.
					onChanged();
				}
			}
			/**
			 * Bits 0x1 to 0x200 mark positionId through group_ in field order.
			 */
			public int bitField0;

			/**
			 * Field values pending build; strings are typed Object to match the message's fields.
			 */
			public long positionId;

			public Object symbol_;

			public int orderType;

			public Object account_;

			public Object currency_;

			public Object comment_;

			public Object ticket_;

			public Object status_;

			public Object brokerTime_;

			public Object group_;

		}

		/**
		 * Set in the static block right below.
		 */
		public static final PositionDetails DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new PositionDetails();
		}

		/**
		 * Parser for PositionDetails; AccountInfo and PositionReport2 use it to read nested
		 * records.
		 */
		public static final com.google.protobuf.Parser<PositionDetails>
				PARSER = new com.google.protobuf.AbstractParser<PositionDetails>() {
			@Override
			public final PositionDetails parsePartialFrom(
					final com.google.protobuf.CodedInputStream input,
					final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				// Each parse starts from a fresh empty builder.
				Builder builder = DEFAULT_INSTANCE.toBuilder();
				try {
					builder.mergeFromInput(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					builder.buildPartial();
					throw e;
				} catch (com.google.protobuf.UninitializedMessageException e) {
					// The unchecked exception becomes the parser's checked type.
					com.google.protobuf.InvalidProtocolBufferException parseError = e.asInvalidProtocolBufferException();
					builder.buildPartial();
					throw parseError;
				} catch (java.io.IOException e) {
					com.google.protobuf.InvalidProtocolBufferException parseError = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
					builder.buildPartial();
					throw parseError;
				}
				// A completed parse returns through buildPartial.
				return builder.buildPartial();
			}
		};

		@Override
		public final com.google.protobuf.Parser<PositionDetails> getParserForType() {
			return PARSER;
		}


	}

    /**
     * Message with an int64 ticket as field 1, a symbol string as field 3, an OrderType number as
     * field 4 and six more strings as fields 5 to 10; no field 2 is read or written. PositionInfo
     * holds one as field 2, PositionList one as field 1 and Report a list of them.
     */
    public static final class Position extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Shared all-default Position, compared by identity in toBuilder and mergeFrom.
         */
        public static final Position DEFAULT_INSTANCE = new Position();
        public static final com.google.protobuf.Parser<Position> PARSER = new com.google.protobuf.AbstractParser<Position>() {
            @Override
            public final Position parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse starts from a fresh empty builder.
                Position.Builder newBuilder = Position.DEFAULT_INSTANCE.toBuilder();
                try {
                    newBuilder.mergeFromStream(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    newBuilder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException e2) {
                    // The unchecked exception becomes the parser's checked type.
                    com.google.protobuf.InvalidProtocolBufferException wrapInvalidProtocolBufferException = e2.asInvalidProtocolBufferException();
                    newBuilder.buildPartial();
                    throw wrapInvalidProtocolBufferException;
                } catch (IOException e3) {
                    com.google.protobuf.InvalidProtocolBufferException wrapInvalidProtocolBufferException = new com.google.protobuf.InvalidProtocolBufferException(e3.getMessage(), e3);
                    newBuilder.buildPartial();
                    throw wrapInvalidProtocolBufferException;
                }
                // A completed parse returns through buildPartial.
                return newBuilder.buildPartial();
            }
        };
        /**
         * Field 1; 0 is not written.
         */
        public long ticket_;
        /**
         * Field 3, not 2; an empty symbol is not written.
         */
        public volatile String symbol_;
        /**
         * Field 4 as a raw OrderType number; ORDER_TYPE_BUY, 0, is not written.
         */
        public int orderType_;
        public volatile String account_;
        public volatile String group_;
        public volatile String source_;
        public volatile String note_;
        public volatile String tag_;
        public volatile String remark_;
        /**
         * -1 until isInitialized first runs, then 1.
         */
        public byte memoizedIsInitialized;

        /**
         * Builder for Position; bits 1 to 256 mark ticket_ through remark_ in field order, and
         * buildPartial copies only marked fields.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
            // One bit per field that has been set on this builder
            public int bitField0_;
            /**
             * Field values pending build.
             */
            public long ticket_;
            public String symbol_;
            public int orderType_;
            public String account_;
            public String group_;
            public String source_;
            public String note_;
            public String tag_;
            public String remark_;

            /**
             * Starts with empty strings, order type 0 and no bits set.
             */
            public Builder() {
                this.symbol_ = "";
                this.orderType_ = 0;
                this.account_ = "";
                this.group_ = "";
                this.source_ = "";
                this.note_ = "";
                this.tag_ = "";
                this.remark_ = "";
            }


            @Override
            public Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Position buildPartial() {
                // Every field of the result is reset before marked ones are copied.
                Position position = new Position(this);
                position.ticket_ = 0L;
                position.symbol_ = "";
                position.orderType_ = 0;
                position.account_ = "";
                position.group_ = "";
                position.source_ = "";
                position.note_ = "";
                position.tag_ = "";
                position.remark_ = "";
                position.memoizedIsInitialized = -1;
                // The bits here are written in decimal: 16 to 256 are the same values as 0x10 to
                // 0x100.
                int bits = this.bitField0_;
                if (bits != 0) {
                    if ((bits & 1) != 0) {
                        position.ticket_ = this.ticket_;
                    }
                    if ((bits & 2) != 0) {
                        position.symbol_ = this.symbol_;
                    }
                    if ((bits & 4) != 0) {
                        position.orderType_ = this.orderType_;
                    }
                    if ((bits & 8) != 0) {
                        position.account_ = this.account_;
                    }
                    if ((bits & 16) != 0) {
                        position.group_ = this.group_;
                    }
                    if ((bits & 32) != 0) {
                        position.source_ = this.source_;
                    }
                    if ((bits & 64) != 0) {
                        position.note_ = this.note_;
                    }
                    if ((bits & 128) != 0) {
                        position.tag_ = this.tag_;
                    }
                    if ((bits & 256) != 0) {
                        position.remark_ = this.remark_;
                    }
                }
                // Marks the builder built, so its next change notifies its parent.
                onBuilt();
                return position;
            }

            /**
             * Copies only other's non-default fields, then merges its unknown fields.
             */
            public final void mergeFrom(Position other) {
                if (other == Position.DEFAULT_INSTANCE) {
                    return;
                }
                long ticket = other.ticket_;
                if (ticket != 0L) {
                    this.ticket_ = ticket;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getSymbol().isEmpty()) {
                    this.symbol_ = other.symbol_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                int orderType = other.orderType_;
                // Order type 0 is the default and is never copied.
                if (orderType != 0) {
                    this.orderType_ = orderType;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getAccount().isEmpty()) {
                    this.account_ = other.account_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (!other.getGroup().isEmpty()) {
                    this.group_ = other.group_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                if (!other.getSource().isEmpty()) {
                    this.source_ = other.source_;
                    this.bitField0_ |= 32;
                    onChanged();
                }
                if (!other.getNote().isEmpty()) {
                    this.note_ = other.note_;
                    this.bitField0_ |= 64;
                    onChanged();
                }
                if (!other.getTag().isEmpty()) {
                    this.tag_ = other.tag_;
                    this.bitField0_ |= 128;
                    onChanged();
                }
                if (!other.getRemark().isEmpty()) {
                    this.remark_ = other.remark_;
                    this.bitField0_ |= 256;
                    onChanged();
                }
                // Unknown fields accumulate.
                super.mergeUnknownFields(other.getUnknownFields());
                onChanged();
            }

            /**
             * Reads fields until end of input or an end-group tag; each match loops with continue.
             */
            public final void mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                // getClass() serves as a null check on the registry.
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.ticket_ = input.readInt64();
                                    this.bitField0_ |= 1;
                                    continue;
                                }
                                // 26 is field 3 length-delimited (3 * 8 + 2), the symbol.
                                if (tag == 26) {
                                    this.symbol_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                    continue;
                                }
                                // 32 is field 4 as a varint, the order type.
                                if (tag == 32) {
                                    this.orderType_ = input.readEnum();
                                    this.bitField0_ |= 4;
                                    continue;
                                }
                                if (tag == 42) {
                                    this.account_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 8;
                                    continue;
                                }
                                if (tag == 50) {
                                    this.group_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 16;
                                    continue;
                                }
                                if (tag == 58) {
                                    this.source_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 32;
                                    continue;
                                }
                                if (tag == 66) {
                                    this.note_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 64;
                                    continue;
                                }
                                if (tag == 74) {
                                    this.tag_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 128;
                                    continue;
                                }
                                // 82 is field 10, the remark.
                                if (tag == 82) {
                                    this.remark_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 256;
                                    continue;
                                }
                                // Unknown fields are kept; an end-group tag falls through to done.
                                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // The parent hears about fields read before the error leaves.
                        onChanged();
                        throw e;
                    }
                }
                // One notice after a clean finish.
                onChanged();
            }


            @Override
            public com.google.protobuf.Message build() {
                // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
                Position result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return Position.DEFAULT_INSTANCE;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                // Parsed fields are merged onto the builder's current state.
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A Position merges directly; other types go through the reflective superclass
                // merge.
                if (other instanceof Position) {
                    mergeFrom((Position) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }



            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fVar = PositionProto.fieldAccessorTable;
                fVar.ensureFieldAccessorsInitialized(Position.class, Builder.class);
                return fVar;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // The descriptor of type index 6.
                return PositionProto.descriptor;
            }

            @Override
            public Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }


            /**
             * Leaves the strings null; newBuilderForType with a parent resets them.
             */
            public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent builder) {
                super(builder);
            }
        }

        /**
         * Sets the all-default state used by DEFAULT_INSTANCE and newInstance.
         */
        public Position() {
            this.ticket_ = 0;
            this.symbol_ = "";
            this.orderType_ = 0;
            this.account_ = "";
            this.group_ = "";
            this.source_ = "";
            this.note_ = "";
            this.tag_ = "";
            this.remark_ = "";
            this.memoizedIsInitialized = (byte) -1;
            this.symbol_ = "";
            this.orderType_ = 0;
            this.account_ = "";
            this.group_ = "";
            this.source_ = "";
            this.note_ = "";
            this.tag_ = "";
            this.remark_ = "";
        }

        public final long getTicket() {
            return ticket_;
        }

        /**
         * Returns the raw number, so unknown order types reach the caller unchanged.
         */
        public final int getOrderType() {
            return orderType_;
        }

        public final String getTag() {
            String tag = this.tag_;
            if (tag != null) {
                return tag;
            }
            return this.tag_ = ((com.google.protobuf.ByteString) (Object) tag).toStringUtf8();
        }

        public final String getNote() {
            String note = this.note_;
            if (note != null) {
                return note;
            }
            return this.note_ = ((com.google.protobuf.ByteString) (Object) note).toStringUtf8();
        }

        public final String getGroup() {
            String group = this.group_;
            if (group != null) {
                return group;
            }
            return this.group_ = ((com.google.protobuf.ByteString) (Object) group).toStringUtf8();
        }

        public final String getSymbol() {
            String symbol = this.symbol_;
            if (symbol != null) {
                return symbol;
            }
            return this.symbol_ = ((com.google.protobuf.ByteString) (Object) symbol).toStringUtf8();
        }

        public final String getSource() {
            String source = this.source_;
            if (source != null) {
                return source;
            }
            return this.source_ = ((com.google.protobuf.ByteString) (Object) source).toStringUtf8();
        }

        public final String getRemark() {
            String remark = this.remark_;
            if (remark != null) {
                return remark;
            }
            return this.remark_ = ((com.google.protobuf.ByteString) (Object) remark).toStringUtf8();
        }

        public final String getAccount() {
            String account = this.account_;
            if (account != null) {
                return account;
            }
            return this.account_ = ((com.google.protobuf.ByteString) (Object) account).toStringUtf8();
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy; otherwise mergeFrom copies non-default
            // fields.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Position)) {
                return super.equals(obj);
            }
            Position other = (Position) obj;
            // The first mismatch in the chain, checked in field order and then unknown fields,
            // ends the comparison with false.
            if (this.ticket_ != other.ticket_ || !getSymbol().equals(other.getSymbol()) || this.orderType_ != other.orderType_ || !getAccount().equals(other.getAccount()) || !getGroup().equals(other.getGroup()) || !getSource().equals(other.getSource()) || !getNote().equals(other.getNote()) || !getTag().equals(other.getTag()) || !getRemark().equals(other.getRemark()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final com.google.protobuf.Parser<Position> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int computeInt64Size;
            // Holds the running total despite its name; it starts from field 1's size.
            int size = this.memoizedSize;
            // The size is memoized in memoizedSize, with -1 meaning not yet computed. Positions are
            // immutable after build, so the cached size stays valid.
            if (size != -1) {
                return size;
            }
            // A ticket of 5 starts the total at 2 bytes; 0 starts it at 0.
            long ticket = this.ticket_;
            if (ticket != 0) {
                computeInt64Size = com.google.protobuf.CodedOutputStream.computeInt64Size(1, ticket);
            } else {
                computeInt64Size = 0;
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.symbol_)) {
                // The symbol is sized under field number 3, matching writeTo and the parse tag 26.
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, this.symbol_);
            }
            if (this.orderType_ != OrderType.ORDER_TYPE_BUY.getNumber()) {
                computeInt64Size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, this.orderType_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.account_)) {
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, this.account_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.group_)) {
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, this.group_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.source_)) {
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, this.source_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.note_)) {
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, this.note_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.tag_)) {
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, this.tag_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.remark_)) {
                computeInt64Size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, this.remark_);
            }
            // Unknown fields are added and the total cached.
            int serializedSize = getUnknownFields().getSerializedSize() + computeInt64Size;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // The seed mixes field numbers 1 and 3 around the ticket's hashLong, following this
            // message's numbering without a field 2.
            int hashCode = PositionProto.hashStep(PositionProto.hashStep(PositionProto.descriptor, 779, 37, 1, 53), 37, 3, 53, this.ticket_);
            int hashCode1 = ((((getSymbol().hashCode() + hashCode) * 37 + 4) * 53 + this.orderType_) * 37 + 5) * 53;
            int hashCode2 = ((getAccount().hashCode() + hashCode1) * 37 + 6) * 53;
            int hashCode3 = ((getGroup().hashCode() + hashCode2) * 37 + 7) * 53;
            int hashCode4 = ((getSource().hashCode() + hashCode3) * 37 + 8) * 53;
            int hashCode5 = ((getNote().hashCode() + hashCode4) * 37 + 9) * 53;
            int hashCode6 = ((getTag().hashCode() + hashCode5) * 37 + 10) * 53;
            // The last string is multiplied by 29 before the unknown fields' hash is added.
            int hashCode7 = (getRemark().hashCode() + hashCode6) * 29;
            return this.memoizedHashCode = getUnknownFields().hashCode() + hashCode7;
        }

        @Override
        public boolean isInitialized() {
            // The cached 1 is returned after the first call.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            // Returns a fresh empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Position's table, bound to the message and builder on first use.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fVar = PositionProto.fieldAccessorTable;
            fVar.ensureFieldAccessorsInitialized(Position.class, Builder.class);
            return fVar;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-taking constructor leaves the strings null, so they are reset here.
            Builder builder = new Builder(parent);
            builder.symbol_ = "";
            builder.orderType_ = 0;
            builder.account_ = "";
            builder.group_ = "";
            builder.source_ = "";
            builder.note_ = "";
            builder.tag_ = "";
            builder.remark_ = "";
            return builder;
        }

        @Override
        public Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // A new blank Position for the runtime to fill.
            return new Position();
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Writes fields 1 and 3 to 10 with the same skip rules getSerializedSize counts, then
            // unknown fields.
            long ticket = this.ticket_;
            if (ticket != 0) {
                output.writeInt64(1, ticket);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.symbol_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, this.symbol_);
            }
            if (this.orderType_ != OrderType.ORDER_TYPE_BUY.getNumber()) {
                output.writeEnum(4, this.orderType_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.account_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, this.account_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.group_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 6, this.group_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.source_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 7, this.source_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.note_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 8, this.note_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.tag_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 9, this.tag_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.remark_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 10, this.remark_);
            }
            // Unknown fields go last.
            getUnknownFields().writeTo(output);
        }

        /**
         * Used by buildPartial; the superclass takes the builder's unknown fields.
         */
        public Position(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }
    }
	
	/**
	 * Message with a PositionState number, a nested PositionDetails, two int64 values and three
	 * strings, field numbers 1 to 7; PositionReport2 holds one as field 1, and DEFAULT_INSTANCE
	 * and PARSER are created in a static block further down.
	 */
	public static final class AccountInfo extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
		private static final long serialVersionUID = 0;
		public static final AccountInfo DEFAULT_INSTANCE;
		public static final com.google.protobuf.AbstractParser PARSER;
		/**
		 * Field 2; null means absent, distinct from a present default PositionDetails.
		 */
		public PositionDetails detail;
		/**
		 * Field 1 as a raw PositionState number; POSITION_STATE_OPENED, 0, is not written.
		 */
		public int state;
		/**
		 * Field 7; an empty value is not written.
		 */
		public volatile java.lang.String currency;
		/**
		 * Field 3; 0 is not written.
		 */
		public long volume;
		/**
		 * Field 4; 0 is not written.
		 */
		public long ticket;
		/**
		 * Field 5; the exchange below is field 6.
		 */
		public volatile java.lang.String symbol;
		public volatile java.lang.String exchange;
		public byte memoizedIsInitialized;

		/**
		 * Sets the all-default state; detail stays null, meaning absent.
		 */
		public AccountInfo() {
			state = 0;
			symbol = "";
			exchange = "";
			currency = "";
			volume = 0;
			ticket = 0;
			memoizedIsInitialized = -1;
			state = 0;
			symbol = "";
			exchange = "";
			currency = "";
		}

		@Override
		public final boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof AccountInfo)) {
				return super.equals(other);
			}
			AccountInfo that = (AccountInfo) other;

			// The state is compared first, as a raw number.
			if (this.state != that.state) {
				return false;
			}

			// both messages must agree on whether the detail is set before its content is compared
			if ((this.detail != null) != (that.detail != null)) {
				return false;
			}
			if (this.detail != null && !getDetail().equals(that.getDetail())) {
				return false;
			}

			// volume and ticket are compared first, then the strings through their getters, then
			// unknown fields; && stops at the first mismatch.
			return this.volume == that.volume && this.ticket == that.ticket && getSymbol().equals(that.getSymbol()) && getExchange().equals(that.getExchange()) && getCurrency().equals(that.getCurrency()) && getUnknownFields().equals(that.getUnknownFields());
		}

		@Override
		public final com.google.protobuf.Message.Builder newBuilderForType() {
			// Returns a fresh empty builder.
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
			// The parent-taking constructor leaves the strings null, so they are reset here.
			AccountInfo.Builder builder = new Builder(parent);
			builder.state = 0;
			builder.symbol = "";
			builder.exchange = "";
			builder.currency = "";
			return builder;
		}

		@Override
		public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
			// A new blank message for the runtime to fill.
			return new AccountInfo();
		}

		/**
		 * Used by buildPartial; the superclass takes the builder's unknown fields.
		 */
		public AccountInfo(com.google.protobuf.GeneratedMessageV3.Builder builder) {
			super(builder);
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			// Writes fields 1 to 7 in order with the same skip rules getSerializedSize counts,
			// then unknown fields.
			if (state != PositionState.POSITION_STATE_OPENED.getNumber()) {
				output.writeEnum(1, state);
			}
			// A present detail is written with its length first; an all-default detail still costs
			// tag and a zero length.
			if (detail != null) {
				output.writeMessage(2, getDetail());
			}
			if (volume != 0) {
				output.writeInt64(3, volume);
			}
			if (ticket != 0) {
				output.writeInt64(4, ticket);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 5, symbol);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(exchange)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 6, exchange);
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency)) {
				com.google.protobuf.GeneratedMessageV3.writeString(output, 7, currency);
			}
			// Unknown fields go last.
			getUnknownFields().writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			// the computed size is cached; -1 means not yet computed
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			// Each present field adds its tag and payload; a state of 2 adds 2 bytes.
			size = 0;
			if (state != PositionState.POSITION_STATE_OPENED.getNumber()) {
				size = (size + com.google.protobuf.CodedOutputStream.computeEnumSize(1, state));
			}
			if (detail != null) {
				size = (size + com.google.protobuf.CodedOutputStream.computeMessageSize(2, getDetail()));
			}
			if (volume != 0) {
				size = (size + com.google.protobuf.CodedOutputStream.computeInt64Size(3, volume));
			}
			if (ticket != 0) {
				size = (size + com.google.protobuf.CodedOutputStream.computeInt64Size(4, ticket));
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(symbol)) {
				size = (size + com.google.protobuf.GeneratedMessageV3.computeStringSize(5, symbol));
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(exchange)) {
				size = (size + com.google.protobuf.GeneratedMessageV3.computeStringSize(6, exchange));
			}
			if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency)) {
				size = (size + com.google.protobuf.GeneratedMessageV3.computeStringSize(7, currency));
			}
			// Unknown fields are counted and the total cached.
			this.memoizedSize = (size + getUnknownFields().getSerializedSize());
			return this.memoizedSize;
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			// The state is added straight after the seed of field number 1.
			int hash = PositionProto.hashStep(PositionProto.accountModeDescriptor, 779, 37, 1, 53) + state;

			// The detail step runs only when detail is present; volume and ticket then enter
			// through hashLong, with field numbers 3 to 5 mixed between them.
			int hash2 = PositionProto.hashStep(PositionProto.hashStep(PositionProto.hashStep(
					detail != null ? PositionProto.hashStep(hash, 37, 2, 53) + getDetail().hashCode() : hash,
					37, 3, 53), 37, 4, 53, volume), 37, 5, 53, ticket);

			int hashWithSymbol = ((getSymbol().hashCode() + hash2) * 37 + 6) * 53;

			int hashWithExchange = ((getExchange().hashCode() + hashWithSymbol) * 37 + 7) * 53;

			// The currency's hash is added and the sum multiplied by 29.
			int hashWithCurrency = (getCurrency().hashCode() + hashWithExchange) * 29;
			this.memoizedHashCode = getUnknownFields().hashCode() + hashWithCurrency;
			return this.memoizedHashCode;
		}

		@Override
		public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			// AccountInfo's table, bound to the message and builder on first use.
			com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountTypeAccessorTable;
			table.ensureFieldAccessorsInitialized(AccountInfo.class, Builder.class);
			return table;
		}

		@Override
		public final boolean isInitialized() {
			// The cached 1 is returned after the first call.
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final com.google.protobuf.Message getDefaultInstanceForType() {
			// DEFAULT_INSTANCE is set in the static block further down.
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Builder toBuilder() {
			// The default instance has nothing to copy; otherwise mergeFromMessage copies the
			// non-default fields.
			if (this == DEFAULT_INSTANCE) {
				return new Builder();
			}
			Builder builder = new Builder();
			builder.mergeFromMessage(this);
			return builder;
		}

		@Override
		public final com.google.protobuf.Parser<AccountInfo> getParserForType() {
			// PARSER is declared with a raw type, but the object assigned in the static block
			// parses AccountInfo.
			return PARSER;
		}

		public final PositionDetails getDetail() {
			// An absent detail reads as the default PositionDetails, so callers never get null
			// from this getter.
			return detail == null ? PositionDetails.DEFAULT_INSTANCE : detail;
		}

		public final java.lang.String getCurrency() {
			java.lang.String ref = currency;
			if (ref != null) {
				return ref;
			}
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) (Object) ref;
			ref = bytes.toStringUtf8();
			currency = ref;
			return ref;
		}

		public final java.lang.String getSymbol() {
			java.lang.String ref = symbol;
			if (ref != null) {
				return ref;
			}
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) (Object) ref;
			ref = bytes.toStringUtf8();
			symbol = ref;
			return ref;
		}

		public final java.lang.String getExchange() {
			java.lang.String ref = exchange;
			if (ref != null) {
				return ref;
			}
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) (Object) ref;
			ref = bytes.toStringUtf8();
			exchange = ref;
			return ref;
		}

		static {
			// DEFAULT_INSTANCE is created before PARSER, whose parse method starts from it.
			AccountInfo accountInfo = new AccountInfo();
			DEFAULT_INSTANCE = accountInfo;

			// PARSER reads through a fresh builder's mergeFromStream and returns the partial
			// result.
			PARSER = new com.google.protobuf.AbstractParser<AccountInfo>() {
				@Override
				public final AccountInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
					// Each parse starts from a fresh empty builder.
					Builder builder = DEFAULT_INSTANCE.toBuilder();
					try {
						builder.mergeFromStream(input, extensionRegistry);
					} catch (com.google.protobuf.InvalidProtocolBufferException e) {
						builder.buildPartial();
						throw e;
					} catch (com.google.protobuf.UninitializedMessageException e2) {
						// The unchecked exception becomes the parser's checked type.
						com.google.protobuf.InvalidProtocolBufferException parseError = e2.asInvalidProtocolBufferException();
						builder.buildPartial();
						throw parseError;
					} catch (IOException e3) {
						com.google.protobuf.InvalidProtocolBufferException parseError = new com.google.protobuf.InvalidProtocolBufferException(e3.getMessage(), e3);
						builder.buildPartial();
						throw parseError;
					}
					// A completed parse returns through buildPartial.
					return builder.buildPartial();
				}
			};
		}

		/**
		 * Builder for AccountInfo; the detail moves into a nested field builder the first time it
		 * is edited in place.
		 */
		public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
			/**
			 * Bits: 1 state, 2 detail, 4 volume, 8 ticket, 16 symbol, 32 exchange, 64 currency.
			 */
			public int bitField0;
			/**
			 * Holds the detail only while detailBuilder is null.
			 */
			public PositionDetails detail;
			/**
			 * Nested builder for the detail, created by getDetailFieldBuilder.
			 */
			public com.google.protobuf.SingleFieldBuilderV3<PositionDetails, PositionDetails.Builder, PositionDetails> detailBuilder;
			public long volume;
			public long ticket;
			public int state;
			public java.lang.String symbol;
			public java.lang.String exchange;
			public java.lang.String currency;

			/**
			 * Starts with state 0, empty strings and no detail.
			 */
			public Builder() {
				state = 0;
				symbol = "";
				exchange = "";
				currency = "";
			}


			@Override
			public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
				// Replaces unknown fields and notifies a parent builder.
				super.setUnknownFields(unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final AccountInfo buildPartial() {
				// Every scalar field of the result is reset before marked ones are copied.
				AccountInfo accountInfo = new AccountInfo(this);
				accountInfo.state = 0;
				accountInfo.volume = 0;
				accountInfo.ticket = 0;
				accountInfo.symbol = "";
				accountInfo.exchange = "";
				accountInfo.currency = "";
				accountInfo.memoizedIsInitialized = -1;
				int bits = this.bitField0;
				if (bits != 0) {
					if ((bits & 1) != 0) {
						accountInfo.state = this.state;
					}
					if ((bits & 2) != 0) {
						// With a nested builder the detail is built from it; otherwise the plain
						// detail is used.
						com.google.protobuf.SingleFieldBuilderV3<PositionDetails, PositionDetails.Builder, PositionDetails> fieldBuilder = this.detailBuilder;
						accountInfo.detail = (fieldBuilder == null ? this.detail : fieldBuilder.build());
					}
					if ((bits & 4) != 0) {
						accountInfo.volume = this.volume;
					}
					if ((bits & 8) != 0) {
						accountInfo.ticket = this.ticket;
					}
					if ((bits & 16) != 0) {
						accountInfo.symbol = this.symbol;
					}
					if ((bits & 32) != 0) {
						accountInfo.exchange = this.exchange;
					}
					if ((bits & 64) != 0) {
						accountInfo.currency = this.currency;
					}
				}
				// Marks the builder built, so its next change notifies its parent.
				onBuilt();
				return accountInfo;
			}

			/**
			 * Creates the nested detail builder on first use, seeded from detail or the default
			 * PositionDetails.
			 */
			public final com.google.protobuf.SingleFieldBuilderV3<PositionDetails, PositionDetails.Builder, PositionDetails> getDetailFieldBuilder() {
				if (detailBuilder == null) {
					PositionDetails value;
					if (detailBuilder == null) {
						value = detail;
						if (value == null) {
							value = PositionDetails.DEFAULT_INSTANCE;
						}
					} else {
						value = detailBuilder.getMessage();
					}
					com.google.protobuf.GeneratedMessageV3.BuilderParent parent = getParentForChildren();
					boolean isClean = isClean();
					// The new field builder reports changes to this builder through
					// getParentForChildren.
					this.detailBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(value, parent, isClean);
					// detail is cleared so only detailBuilder holds the value from now on.
					this.detail = null;
				}
				return this.detailBuilder;
			}

			/**
			 * Copies other's non-default fields, merges its detail, then merges its unknown
			 * fields.
			 */
			public final void mergeFromMessage(AccountInfo other) {
				if (other == AccountInfo.DEFAULT_INSTANCE) {
					return;
				}
				// State 0, POSITION_STATE_OPENED, is never copied.
				if (other.state != 0) {
					this.state = other.state;
					this.bitField0 |= 1;
					onChanged();
				}
				// Only a present detail in other is merged; an absent one leaves this builder's
				// detail as it is.
				if (other.detail != null) {
					PositionDetails value = other.getDetail();
					com.google.protobuf.SingleFieldBuilderV3<PositionDetails, PositionDetails.Builder, PositionDetails> fieldBuilder = this.detailBuilder;
					if (fieldBuilder == null) {
						if ((this.bitField0 & 2) != 0) {
							PositionDetails positionDetails = this.detail;
							// A missing or default local detail is replaced; a real one is merged
							// field by field through mergeFromDetails.
							if (positionDetails == null || positionDetails == PositionDetails.DEFAULT_INSTANCE) {
								this.detail = value;
							} else {
								this.bitField0 |= 2;
								onChanged();
								((PositionDetails.Builder) getDetailFieldBuilder().getBuilder()).mergeFromDetails(value);
							}
						} else {
							this.detail = value;
						}
					} else {
						// An existing nested builder merges other's detail into itself.
						fieldBuilder.mergeFrom(value);
					}
					this.bitField0 |= 2;
					onChanged();
				}
				if (other.volume != 0) {
					this.volume = other.volume;
					this.bitField0 |= 4;
					onChanged();
				}
				if (other.ticket != 0) {
					this.ticket = other.ticket;
					this.bitField0 |= 8;
					onChanged();
				}
				if (!other.getSymbol().isEmpty()) {
					this.symbol = other.symbol;
					this.bitField0 |= 16;
					onChanged();
				}
				if (!other.getExchange().isEmpty()) {
					this.exchange = other.exchange;
					this.bitField0 |= 32;
					onChanged();
				}
				if (!other.getCurrency().isEmpty()) {
					this.currency = other.currency;
					this.bitField0 |= 64;
					onChanged();
				}
				// Unknown fields accumulate.
				super.mergeUnknownFields(other.getUnknownFields());
				onChanged();
			}

			public final void mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
				// getClass() serves as a null check on the registry.
				extensionRegistry.getClass();
				boolean done = false;
				while (!done) {
					try {
						try {
							int tag = input.readTag();
							if (tag != 0) {
								// Each inequality test peels off one tag and the match is read in
								// that test's else branch; a tag of 32 passes the tests for 8, 18
								// and 24, fails tag != 32 and reaches the ticket read.
								if (tag != 8) {
									if (tag != 18) {
										if (tag != 24) {
											if (tag != 32) {
												if (tag != 42) {
													if (tag != 50) {
														if (tag != 58) {
															// Unknown tags are kept; an end-group tag ends the
															// loop.
															if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
																done = true;
															}
														} else {
															this.currency = input.readStringRequireUtf8();
															this.bitField0 |= 64;
														}
													} else {
														this.exchange = input.readStringRequireUtf8();
														this.bitField0 |= 32;
													}
												} else {
													this.symbol = input.readStringRequireUtf8();
													this.bitField0 |= 16;
												}
											} else {
												this.ticket = input.readInt64();
												this.bitField0 |= 8;
											}
										} else {
											this.volume = input.readInt64();
											this.bitField0 |= 4;
										}
									} else {
										// 18 is field 2; its bytes merge into the nested builder,
										// so repeated detail fields combine.
										input.readMessage(getDetailFieldBuilder().getBuilder(), extensionRegistry);
										this.bitField0 |= 2;
									}
								} else {
									// 8 is field 1, the state, read as a raw enum number.
									this.state = input.readEnum();
									this.bitField0 |= 1;
								}
							} else {
								// tag 0 marks the end of the input
								done = true;
							}
						} catch (com.google.protobuf.InvalidProtocolBufferException e) {
							throw e.unwrapIOException();
						}
					} catch (Throwable t) {
						// The parent hears about fields read before the error leaves.
						onChanged();
						throw t;
					}
				}
				// One notice after a clean finish.
				onChanged();
			}


			@Override
			public final com.google.protobuf.Message build() {
				// buildPartial resets memoizedIsInitialized, so the check computes it afresh.
				AccountInfo result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
			}

			@Override
			public final com.google.protobuf.Message getDefaultInstanceForType() {
				return AccountInfo.DEFAULT_INSTANCE;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// Parsed fields are merged onto the builder's current state.
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			@Override
			public final Builder mergeFrom(com.google.protobuf.Message other) {
				// An AccountInfo merges directly; other types go through the reflective superclass
				// merge.
				if (other instanceof AccountInfo) {
					mergeFromMessage((AccountInfo) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}



			@Override
			public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.accountTypeAccessorTable;
				table.ensureFieldAccessorsInitialized(AccountInfo.class, Builder.class);
				return table;
			}

			@Override
			public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				// The descriptor of type index 5.
				return PositionProto.accountModeDescriptor;
			}

			@Override
			public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
				super.mergeUnknownFields(unknownFields);
				return this;
			}


			/**
			 * Leaves the strings null; newBuilderForType with a parent resets them.
			 */
			public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}
		}
	}
   /**
    * Alias of type index 0's reflection table, set at the end of the outer static initializer;
    * Timestamp binds to it.
    */
   public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable positionFieldAccessorTable;

   /**
    * Message with a state number, a nested Position detail, two int64 times and three strings,
    * field numbers 1 to 7; Report holds one as field 1, and its descriptor is
    * orderUpdateDescriptor.
    */
   public static final class PositionInfo extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Shared all-default PositionInfo; Report.getHeader returns it when no header is present.
       */
      public static final PositionInfo DEFAULT_INSTANCE = new PositionInfo();
      public static final com.google.protobuf.Parser<PositionInfo> PARSER = new com.google.protobuf.AbstractParser<PositionInfo>() {
         @Override
         public final PositionInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder.
            Builder builder = PositionInfo.DEFAULT_INSTANCE.toBuilder();

            try {
               builder.mergeFromStream(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               builder.buildPartial();
               throw e;
            } catch (com.google.protobuf.UninitializedMessageException e) {
               // The unchecked exception becomes the parser's checked type.
               com.google.protobuf.InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw invalid;
            } catch (IOException e) {
               com.google.protobuf.InvalidProtocolBufferException invalid = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
               builder.buildPartial();
               throw invalid;
            }

            // A completed parse returns through buildPartial.
            return builder.buildPartial();
         }
      };
      /**
       * Field 2; null means absent.
       */
      public Position detail_;
      /**
       * Field 1, written with writeInt32 and read back with readEnum; both use the same varint
       * encoding, so the value round-trips.
       */
      public int state_;
      /**
       * Field 3; 0 is not written.
       */
      public long openTime_;
      /**
       * Field 4; 0 is not written.
       */
      public long closeTime_;
      public volatile String symbol_;
      public volatile String group_;
      public volatile String account_;
      public byte memoizedIsInitialized;

      /**
       * Sets the all-default state; detail_ stays null.
       */
      public PositionInfo() {
         this.state_ = 0;
         this.openTime_ = 0L;
         this.closeTime_ = 0L;
         this.symbol_ = "";
         this.group_ = "";
         this.account_ = "";
         this.memoizedIsInitialized = -1;
         this.state_ = 0;
         this.symbol_ = "";
         this.group_ = "";
         this.account_ = "";
      }

      public PositionInfo(com.google.protobuf.GeneratedMessageV3.Builder builder) {
         super(builder);
      }

      /**
       * An absent detail reads as the default Position.
       */
      public final Position getDetail() {
         Position detail = this.detail_;
         return detail == null ? Position.DEFAULT_INSTANCE : detail;
      }

      public final String getAccount() {
         String account = this.account_;
         if (account != null) {
            return account;
         }
         return this.account_ = ((com.google.protobuf.ByteString) (Object) account).toStringUtf8();
      }

      public final String getSymbol() {
         String symbol = this.symbol_;
         if (symbol != null) {
            return symbol;
         }
         return this.symbol_ = ((com.google.protobuf.ByteString) (Object) symbol).toStringUtf8();
      }

      public final String getGroup() {
         String group = this.group_;
         if (group != null) {
            return group;
         }
         return this.group_ = ((com.google.protobuf.ByteString) (Object) group).toStringUtf8();
      }

      @Override
      public final Builder toBuilder() {
         if (this == DEFAULT_INSTANCE) {
            return new Builder();
         }
         Builder builder = new Builder();
         builder.mergeFromInfo(this);
         return builder;
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof PositionInfo)) {
            return super.equals(obj);
         } else {
            PositionInfo other = (PositionInfo)obj;
            // Equality needs equal state, matching detail presence and, when present, equal
            // details, then equal times, strings and unknown fields; any failure reaches the final
            // return false.
            if (this.state_ == other.state_) {
               Position detail = this.detail_;
               if ((detail != null) == (other.detail_ != null) && (detail == null || this.getDetail().equals(other.getDetail()))
                     && this.openTime_ == other.openTime_ && this.closeTime_ == other.closeTime_
                     && this.getSymbol().equals(other.getSymbol()) && this.getGroup().equals(other.getGroup())
                     && this.getAccount().equals(other.getAccount()) && this.getUnknownFields().equals(other.getUnknownFields())) {
                  return true;
               }
            }
            return false;
         }
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final com.google.protobuf.Parser<PositionInfo> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         // A cached size of -1 means it has not been computed. The first call stores the total in
         // memoizedSize, and later calls return it without re-walking the fields.
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         }

         int total;
         // State 0, PENDING_ORDER_STATE_STARTED, adds nothing; a state of 4 adds 2 bytes, tag 8
         // and varint 4.
         if (this.state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
            total = com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.state_);
         } else {
            total = 0;
         }

         // A present detail adds its tagged, length-prefixed size.
         if (this.detail_ != null) {
            total += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getDetail());
         }

         // Times are read into locals once; a nonzero time adds tag plus varint.
         long openTime = this.openTime_;
         if (openTime != 0L) {
            total += com.google.protobuf.CodedOutputStream.computeInt64Size(3, openTime);
         }

         long closeTime = this.closeTime_;
         if (closeTime != 0L) {
            total += com.google.protobuf.CodedOutputStream.computeInt64Size(4, closeTime);
         }

         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.symbol_)) {
            total += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, this.symbol_);
         }

         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.group_)) {
            total += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, this.group_);
         }

         // The account string is added last among the known fields.
         int withAccount = !com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.account_) ? total + com.google.protobuf.GeneratedMessageV3.computeStringSize(7, this.account_) : total;
         // Unknown fields are added and the total cached.
         return this.memoizedSize = this.getUnknownFields().getSerializedSize() + withAccount;
      }

      @Override
      public final int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            // The state is added straight after the seed of field number 1.
            int withState = PositionProto.hashStep(PositionProto.orderUpdateDescriptor, 779, 37, 1, 53) + this.state_;
            // The detail step runs only when present; the two times enter through hashLong with
            // field numbers 3 to 5 mixed between them.
            int withTimes = PositionProto.hashStep(PositionProto.hashStep(PositionProto.hashStep(this.detail_ != null ? PositionProto.hashStep(withState, 37, 2, 53) + this.getDetail().hashCode() : withState, 37, 3, 53), 37, 4, 53, this.openTime_),
                  37, 5, 53, this.closeTime_);
            int withSymbol = ((this.getSymbol().hashCode() + withTimes) * 37 + 6) * 53;
            int withGroup = ((this.getGroup().hashCode() + withSymbol) * 37 + 7) * 53;
            // The account's hash is added and the sum multiplied by 29.
            int withAccount = (this.getAccount().hashCode() + withGroup) * 29;
            return this.memoizedHashCode = this.getUnknownFields().hashCode() + withAccount;
         }
      }

      @Override
      public final boolean isInitialized() {
         // The cached 1 is returned after the first call.
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType() {
         // Returns a fresh empty builder.
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         // PositionInfo's table, bound to the message and builder on first use.
         com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.orderUpdateTable;
         table.ensureFieldAccessorsInitialized(PositionInfo.class, Builder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         // The parent-taking constructor leaves the strings null, so they are reset here.
         Builder builder = new Builder(parent);
         builder.state_ = 0;
         builder.symbol_ = "";
         builder.group_ = "";
         builder.account_ = "";
         return builder;
      }

      @Override
      public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
         // A new blank message for the runtime to fill.
         return new PositionInfo();
      }

      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
         // Writes fields 1 to 7 with the same skip rules getSerializedSize counts, then unknown
         // fields.
         if (this.state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
            output.writeInt32(1, this.state_);
         }

         if (this.detail_ != null) {
            output.writeMessage(2, this.getDetail());
         }

         long openTime = this.openTime_;
         if (openTime != 0L) {
            output.writeInt64(3, openTime);
         }

         long closeTime = this.closeTime_;
         if (closeTime != 0L) {
            output.writeInt64(4, closeTime);
         }

         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.symbol_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 5, this.symbol_);
         }

         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.group_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 6, this.group_);
         }

         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.account_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 7, this.account_);
         }

         // Unknown fields go last.
         this.getUnknownFields().writeTo(output);
      }

      /**
       * Builder for PositionInfo; bits 1 state, 2 detail, 4 openTime, 8 closeTime, 16 symbol, 32
       * group, 64 account.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         public Position detail_;
         public String group_;
         public long openTime_;
         public int state_;
         public long closeTime_;
         public String symbol_;
         /**
          * Nested builder for the detail; while it exists, detail_ is null.
          */
         public com.google.protobuf.SingleFieldBuilderV3<Position, Position.Builder, Position> detailBuilder_;
         /**
          * One bit per field, in field order, as listed for this builder.
          */
         public int bitField0_;
         public String account_;

         /**
          * Starts with state 0, empty strings and no detail.
          */
         public Builder() {
            this.state_ = 0;
            this.symbol_ = "";
            this.group_ = "";
            this.account_ = "";
         }

         /**
          * Leaves the strings null; newBuilderForType with a parent resets them.
          */
         public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         /**
          * Reads fields until end of input or an end-group tag; the try and finally around the
          * loop send one onChanged on every exit.
          */
         public final void mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // getClass() serves as a null check on the registry.
            extensionRegistry.getClass();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.state_ = input.readEnum();
                     this.bitField0_ |= 1;
                     break;
                  case 18:
                     // 18 is field 2; its bytes merge into the nested builder, so repeated detail
                     // fields combine.
                     input.readMessage(this.getDetailFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 2;
                     break;
                  case 24:
                     this.openTime_ = input.readInt64();
                     this.bitField0_ |= 4;
                     break;
                  case 32:
                     this.closeTime_ = input.readInt64();
                     this.bitField0_ |= 8;
                     break;
                  case 42:
                     this.symbol_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 16;
                     break;
                  case 50:
                     this.group_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 32;
                     break;
                  case 58:
                     this.account_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 64;
                     break;
                  default:
                     // Unknown fields are kept; an end-group tag ends the loop.
                     if (!this.getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                        done = true;
                     }
                  }
               }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               // An IOException that was only wrapped is rethrown in its original form.
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

         }

         @Override
         public final boolean isInitialized() {
            // The builder has no required fields to check.
            return true;
         }

         /**
          * Creates the nested detail builder on first use, seeded from detail_ or the default
          * Position.
          */
         public final com.google.protobuf.SingleFieldBuilderV3<Position, Position.Builder, Position> getDetailFieldBuilder() {
            if (this.detailBuilder_ == null) {
               Position detail = this.detail_;
               if (detail == null) {
                  detail = Position.DEFAULT_INSTANCE;
               }

               this.detailBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(detail, this.getParentForChildren(), isClean());
               // detail_ is cleared so only detailBuilder_ holds the value.
               this.detail_ = null;
            }

            return this.detailBuilder_;
         }

         @Override
         public final PositionInfo buildPartial() {
            // Every scalar field of the result is reset before marked ones are copied.
            PositionInfo result = new PositionInfo(this);
            result.state_ = 0;
            result.openTime_ = 0L;
            result.closeTime_ = 0L;
            result.symbol_ = "";
            result.group_ = "";
            result.account_ = "";
            result.memoizedIsInitialized = -1;
            int bits = this.bitField0_;
            if (bits != 0) {
               if ((bits & 1) != 0) {
                  result.state_ = this.state_;
               }

               if ((bits & 2) != 0) {
                  // With a nested builder the detail is built from it; otherwise the plain detail_
                  // is used.
                  result.detail_ = this.detailBuilder_ == null ? this.detail_ : this.detailBuilder_.build();
               }

               if ((bits & 4) != 0) {
                  result.openTime_ = this.openTime_;
               }

               if ((bits & 8) != 0) {
                  result.closeTime_ = this.closeTime_;
               }

               if ((bits & 16) != 0) {
                  result.symbol_ = this.symbol_;
               }

               if ((bits & 32) != 0) {
                  result.group_ = this.group_;
               }

               if ((bits & 64) != 0) {
                  result.account_ = this.account_;
               }
            }

            // Marks the builder built, so its next change notifies its parent.
            this.onBuilt();
            return result;
         }


         @Override
         public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            super.mergeUnknownFields(unknownFields);
            return this;
         }


         @Override
         public final com.google.protobuf.Message getDefaultInstanceForType() {
            return PositionInfo.DEFAULT_INSTANCE;
         }

         @Override
         public final Builder mergeFrom(com.google.protobuf.Message other) {
            // A PositionInfo merges directly; other types go through the reflective superclass
            // merge.
            if (other instanceof PositionInfo) {
               this.mergeFromInfo((PositionInfo)other);
               return this;
            }
            super.mergeFrom(other);
            return this;
         }

         /**
          * Copies other's non-default fields, merges its detail, then merges its unknown fields.
          */
         public final void mergeFromInfo(PositionInfo other) {
            if (other == PositionInfo.DEFAULT_INSTANCE) {
               return;
            }

            int state = other.state_;
            // State 0 is never copied.
            if (state != 0) {
               this.state_ = state;
               this.bitField0_ |= 1;
               this.onChanged();
            }

            // Only a present detail in other is merged.
            if (other.detail_ != null) {
               Position detail = other.getDetail();
               com.google.protobuf.SingleFieldBuilderV3<Position, Position.Builder, Position> detailBuilder = this.detailBuilder_;
               if (detailBuilder == null) {
                  int bits = this.bitField0_;
                  if ((bits & 2) != 0) {
                     Position current = this.detail_;
                     // A real local detail is merged field by field through
                     // Position.Builder.mergeFrom; a missing or default one is replaced.
                     if (current != null && current != Position.DEFAULT_INSTANCE) {
                        this.bitField0_ = bits | 2;
                        this.onChanged();
                        ((Position.Builder)this.getDetailFieldBuilder().getBuilder()).mergeFrom(detail);
                     } else {
                        this.detail_ = detail;
                     }
                  } else {
                     this.detail_ = detail;
                  }
               } else {
                  // An existing nested builder merges other's detail into itself.
                  detailBuilder.mergeFrom(detail);
               }

               this.bitField0_ |= 2;
               this.onChanged();
            }

            long openTime = other.openTime_;
            if (openTime != 0L) {
               this.openTime_ = openTime;
               this.bitField0_ |= 4;
               this.onChanged();
            }

            long closeTime = other.closeTime_;
            if (closeTime != 0L) {
               this.closeTime_ = closeTime;
               this.bitField0_ |= 8;
               this.onChanged();
            }

            if (!other.getSymbol().isEmpty()) {
               this.symbol_ = other.symbol_;
               this.bitField0_ |= 16;
               this.onChanged();
            }

            if (!other.getGroup().isEmpty()) {
               this.group_ = other.group_;
               this.bitField0_ |= 32;
               this.onChanged();
            }

            if (!other.getAccount().isEmpty()) {
               this.account_ = other.account_;
               this.bitField0_ |= 64;
               this.onChanged();
            }

            // Unknown fields accumulate.
            super.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
         }

         @Override
         public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.orderUpdateTable;
            table.ensureFieldAccessorsInitialized(PositionInfo.class, Builder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            // The descriptor of type index 4.
            return PositionProto.orderUpdateDescriptor;
         }

         @Override
         public final com.google.protobuf.Message build() {
            // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
            PositionInfo result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
         }


         @Override
         public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces unknown fields and notifies a parent builder.
            super.setUnknownFields(unknownFields);
            this.onChanged();
            return this;
         }

         @Override
         public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parsed fields are merged onto the builder's current state.
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }


      }
   }
  /**
   * Alias of type index 2's descriptor, set at the end of the outer static initializer; Timestamp2
   * reads it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor timestampDescriptor;
  /**
   * Alias of type index 2's reflection table for Timestamp2.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable timestampAccessorTable;

  /**
   * Message with an optional AccountInfo as field 1 and a repeated list of PositionDetails as
   * field 2; its descriptor is positionReportDescriptor, and its builder shares lists with
   * messages until it appends.
   */
  public static final class PositionReport2 extends
      com.google.protobuf.GeneratedMessageV3 implements
      com.google.protobuf.MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Shared all-default message, compared by identity in toBuilder and mergeFromReport.
     */
    public static final PositionReport2 DEFAULT_INSTANCE =
      new PositionReport2();

    public static final com.google.protobuf.Parser<PositionReport2>
        PARSER = new com.google.protobuf.AbstractParser<PositionReport2>() {
      @Override
      public final PositionReport2 parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse starts from a fresh empty builder.
        PositionReportBuilder builder = DEFAULT_INSTANCE.toBuilder();
        try {
          builder.mergeFromInput(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          builder.buildPartial();
          throw e;
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // The unchecked exception becomes the parser's checked type.
          com.google.protobuf.InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
          builder.buildPartial();
          throw exception;
        } catch (IOException e) {
          com.google.protobuf.InvalidProtocolBufferException exception =
              new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
          builder.buildPartial();
          throw exception;
        }
        // A completed parse returns through buildPartial.
        return builder.buildPartial();
      }
    };

    /**
     * Field 1; null means absent, as hasInfo reports.
     */
    public AccountInfo info_;
    public byte memoizedIsInitialized;
    /**
     * Field 2 entries in wire order, never null.
     */
    public List<PositionDetails> positions_;

    /**
     * Starts with no info and the shared empty list.
     */
    public PositionReport2() {
      memoizedIsInitialized = -1;
      positions_ = Collections.EMPTY_LIST;
    }

    /**
     * An absent info reads as the default AccountInfo.
     */
    public final AccountInfo getInfo() {
      AccountInfo info = info_;
      return info == null ? AccountInfo.DEFAULT_INSTANCE : info;
    }

    public final boolean hasInfo() {
      return info_ != null;
    }

    /**
     * The default instance has nothing to copy; otherwise mergeFromReport adopts this message's
     * list.
     */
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

      // Info presence must match before info values are compared.
      if (hasInfo() != other.hasInfo()) return false;
      if (hasInfo() && !getInfo().equals(other.getInfo())) return false;
      // Lists compare element by element in order.
      if (!positions_.equals(other.positions_)) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public final com.google.protobuf.Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final com.google.protobuf.Parser<PositionReport2> getParserForType() {
      return PARSER;
    }

    /**
     * The size is cached in memoizedSize, where -1 means not computed yet. Field 1 is counted only when
     * info is set; each position adds its own tagged, length-prefixed size.
     */
    @Override
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) return size;

      AccountInfo info = info_;
      int i = 0;
      int total;
      if (info != null) {
        total = com.google.protobuf.CodedOutputStream.computeMessageSize(1, getInfo());
      } else {
        total = 0;
      }
      for (; i < positions_.size(); i++) {
        total += com.google.protobuf.CodedOutputStream.computeMessageSize(2, positions_.get(i));
      }
      // Unknown fields are added and the total cached.
      return this.memoizedSize = getUnknownFields().getSerializedSize() + total;
    }

    @Override
    public final int hashCode() {
      int cached = this.memoizedHashCode;
      if (cached != 0) {
        return cached;
      }
      // The seed is the descriptor's hash plus 779, added directly.
      int hash = PositionProto.positionReportDescriptor.hashCode() + 779;
      if (hasInfo()) {
        hash = PositionProto.hashStep(hash, 37, 1, 53) + getInfo().hashCode();
      }
      // The list hash is mixed in only for a non-empty list; the result is then multiplied by 29.
      int mixed = (positions_.size() > 0
          ? PositionProto.hashStep(hash, 37, 2, 53) + positions_.hashCode()
          : hash) * 29;
      return this.memoizedHashCode = getUnknownFields().hashCode() + mixed;
    }

    @Override
    public final boolean isInitialized() {
      // The cached 1 is returned after the first call.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType() {
      // Returns a fresh empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Type index 3's table under its alias.
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.positionReportAccessorTable;
      table.ensureFieldAccessorsInitialized(PositionReport2.class, PositionReportBuilder.class);
      return table;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // The parent-taking constructor leaves positions_ null, so it is set here.
      PositionReportBuilder builder = new PositionReportBuilder(parent);
      builder.positions_ = Collections.EMPTY_LIST;
      return builder;
    }

    @Override
    public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // A new blank message for the runtime to fill.
      return new PositionReport2();
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Writes info if present, then one record per entry, then unknown fields, matching
      // getSerializedSize.
      if (info_ != null) {
        output.writeMessage(1, getInfo());
      }
      for (int i = 0; i < positions_.size(); i++) {
        output.writeMessage(2, positions_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Used by buildPartial; the superclass takes the builder's unknown fields.
     */
    public PositionReport2(com.google.protobuf.GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    /**
     * Builder for PositionReport2; info_ or infoBuilder_ holds field 1, and positions_ holds field
     * 2.
     */
    public static final class PositionReportBuilder extends
        com.google.protobuf.GeneratedMessageV3.Builder<PositionReportBuilder>
        implements
        com.google.protobuf.MessageOrBuilder {
      // Bit 0: info is set; bit 1: positions_ is a private mutable copy.
      public int bitField0_;
      /**
       * Holds the info only while infoBuilder_ is null.
       */
      public AccountInfo info_;
      /**
       * Nested builder for the info, created by getInfoFieldBuilder.
       */
      public com.google.protobuf.SingleFieldBuilderV3<AccountInfo, AccountInfo.Builder, AccountInfo> infoBuilder_;
      /**
       * Field 2 entries; owned or shared as bit 1 says.
       */
      public List<PositionDetails> positions_;

      /**
       * Starts with no info and the shared empty list.
       */
      public PositionReportBuilder() {
        positions_ = Collections.EMPTY_LIST;
      }


      @Override
      public final PositionReportBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces unknown fields and notifies a parent builder.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final PositionReport2 buildPartial() {
        // Builds the message; the result shares positions_ with this builder.
        PositionReport2 result = new PositionReport2(this);
        result.memoizedIsInitialized = -1;
        // An owned list is frozen as unmodifiable and its bit cleared, so the next append copies
        // instead of changing the built message's list.
        if ((bitField0_ & 2) != 0) {
          positions_ = Collections.unmodifiableList(positions_);
          bitField0_ &= ~2;
        }
        result.positions_ = positions_;
        int fromBits = bitField0_;
        // The info is copied only when bit 0 is set, from the nested builder if one exists.
        if (fromBits != 0 && (fromBits & 1) != 0) {
          com.google.protobuf.SingleFieldBuilderV3<AccountInfo, AccountInfo.Builder, AccountInfo> fieldBuilder = infoBuilder_;
          result.info_ = fieldBuilder == null ? info_ : fieldBuilder.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Creates the nested info builder on first use, seeded from info_ or the default
       * AccountInfo.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<AccountInfo, AccountInfo.Builder, AccountInfo> getInfoFieldBuilder() {
        com.google.protobuf.SingleFieldBuilderV3<AccountInfo, AccountInfo.Builder, AccountInfo> fieldBuilder = infoBuilder_;
        if (fieldBuilder == null) {
          AccountInfo current;
          if (fieldBuilder == null) {
            current = info_;
            if (current == null) {
              current = AccountInfo.DEFAULT_INSTANCE;
            }
          } else {
            current = fieldBuilder.getMessage();
          }
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent = getParentForChildren();
          boolean clean = isClean();
          infoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(current, parent, clean);
          // info_ is cleared so only infoBuilder_ holds the value.
          info_ = null;
        }
        return infoBuilder_;
      }

      /**
       * Merges other's info and appends its entries after those already held.
       */
      public final void mergeFromReport(PositionReport2 other) {
        if (other == PositionReport2.DEFAULT_INSTANCE) return;
        if (other.hasInfo()) {
          AccountInfo value = other.getInfo();
          com.google.protobuf.SingleFieldBuilderV3<AccountInfo, AccountInfo.Builder, AccountInfo> fieldBuilder = infoBuilder_;
          if (fieldBuilder == null) {
            int bits = bitField0_;
            if ((bits & 1) != 0) {
              AccountInfo current = info_;
              // A real local info is merged field by field through
              // AccountInfo.Builder.mergeFromMessage; a missing or default one is replaced.
              if (current != null && current != AccountInfo.DEFAULT_INSTANCE) {
                bitField0_ = bits | 1;
                onChanged();
                ((AccountInfo.Builder) getInfoFieldBuilder().getBuilder()).mergeFromMessage(value);
              } else {
                info_ = value;
              }
            } else {
              info_ = value;
            }
          } else {
            // An existing nested builder merges other's info into itself.
            fieldBuilder.mergeFrom(value);
          }
          bitField0_ |= 1;
          onChanged();
        }
        // An empty local list adopts other's list directly; otherwise a private copy is made
        // before appending.
        if (!other.positions_.isEmpty()) {
          if (positions_.isEmpty()) {
            positions_ = other.positions_;
            bitField0_ &= ~2;
          } else {
            // Copying first keeps both source lists unchanged; 1 local entry plus 2 from other
            // give a new list of 3.
            if ((bitField0_ & 2) == 0) {
              positions_ = new ArrayList<>(positions_);
              bitField0_ |= 2;
            }
            positions_.addAll(other.positions_);
          }
          onChanged();
        }
        // Unknown fields accumulate.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
      }

      public final void mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // getClass() serves as a null check on the registry.
        extensionRegistry.getClass();
        int done = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // 10 is field 1; its bytes merge into the nested info builder.
                if (tag == 10) {
                  input.readMessage(getInfoFieldBuilder().getBuilder(), extensionRegistry);
                  bitField0_ |= 1;
                  continue;
                }
                if (tag == 18) {
                  // Each field-2 record is parsed by PositionDetails.PARSER and appended; the
                  // first append makes the list private.
                  PositionDetails position = input.readMessage(PositionDetails.PARSER, extensionRegistry);
                  if ((bitField0_ & 2) == 0) {
                    positions_ = new ArrayList<>(positions_);
                    bitField0_ |= 2;
                  }
                  positions_.add(position);
                  continue;
                }
                // Unknown fields are kept; an end-group tag falls through to done.
                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                  continue;
                }
              }
              done = 1;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw e.unwrapIOException();
            }
          } catch (Throwable t) {
            // The parent hears about fields read before the error leaves.
            onChanged();
            throw t;
          }
        }
        onChanged();
      }


      @Override
      public final com.google.protobuf.Message build() {
        // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
        PositionReport2 result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
        return PositionReport2.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final PositionReportBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parsed fields are merged onto the builder's current state.
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public final PositionReportBuilder mergeFrom(com.google.protobuf.Message other) {
        // A PositionReport2 merges directly; other types go through the reflective superclass
        // merge.
        if (other instanceof PositionReport2) {
          mergeFromReport((PositionReport2) other);
          return this;
        }
        super.mergeFrom(other);
        return this;
      }



      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.positionReportAccessorTable;
        table.ensureFieldAccessorsInitialized(PositionReport2.class, PositionReportBuilder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        // Type index 3's descriptor under its alias.
        return PositionProto.positionReportDescriptor;
      }

      @Override
      public final PositionReportBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
      }


      /**
       * Leaves positions_ null; newBuilderForType with a parent sets it.
       */
      public PositionReportBuilder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }
    }
  }

  /**
   * Message with a single int64 field 1, epochMillis_; its descriptor is timestampDescriptor, type
   * index 2.
   */
  public static final class Timestamp2 extends
      com.google.protobuf.GeneratedMessageV3 implements
      com.google.protobuf.MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Shared all-default message, compared by identity in toBuilder and mergeFromTimestamp.
     */
    public static final Timestamp2 DEFAULT_INSTANCE =
      new Timestamp2();

    public static final com.google.protobuf.Parser<Timestamp2>
        PARSER = new com.google.protobuf.AbstractParser<Timestamp2>() {
      @Override
      public final Timestamp2 parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse starts from a fresh empty builder.
        TimestampBuilder builder = DEFAULT_INSTANCE.toBuilder();
        try {
          builder.mergeFromInput(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          builder.buildPartial();
          throw e;
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // The unchecked exception becomes the parser's checked type.
          com.google.protobuf.InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
          builder.buildPartial();
          throw exception;
        } catch (IOException e) {
          com.google.protobuf.InvalidProtocolBufferException exception =
              new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
          builder.buildPartial();
          throw exception;
        }
        // A completed parse returns through buildPartial.
        return builder.buildPartial();
      }
    };

    /**
     * Field 1; 0 is not written, so an epoch value of 0 and an unset field look the same on the
     * wire.
     */
    public long epochMillis_;
    public byte memoizedIsInitialized;

    /**
     * Sets the all-default state used by DEFAULT_INSTANCE and newInstance.
     */
    public Timestamp2() {
      epochMillis_ = 0L;
      memoizedIsInitialized = -1;
    }

    /**
     * The default instance has nothing to copy.
     */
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

      // The value and the unknown fields decide equality.
      if (epochMillis_ != other.epochMillis_) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public final com.google.protobuf.Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final com.google.protobuf.Parser<Timestamp2> getParserForType() {
      return PARSER;
    }

    @Override
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) return size;

      long value = epochMillis_;
      // A value of 1 costs 2 bytes, tag 8 and one varint byte; a current epoch-millisecond count,
      // around 2 to the power 40, takes 6 varint bytes plus the tag.
      int fieldSize = value != 0L ? com.google.protobuf.CodedOutputStream.computeInt64Size(1, value) : 0;
      return this.memoizedSize = getUnknownFields().getSerializedSize() + fieldSize;
    }

    @Override
    public final int hashCode() {
      int cached = this.memoizedHashCode;
      if (cached != 0) {
        return cached;
      }
      // The seed mixes field number 1 with the descriptor's hash.
      int hash = PositionProto.hashStep(PositionProto.timestampDescriptor, 779, 37, 1, 53);
      // hashLong folds the long by XOR of its halves; a value of 4294967296, 1 shifted left by 32,
      // folds to 1.
      int mixed = (com.google.protobuf.Internal.hashLong(epochMillis_) + hash) * 29;
      return this.memoizedHashCode = getUnknownFields().hashCode() + mixed;
    }

    @Override
    public final boolean isInitialized() {
      // The cached 1 is returned after the first call.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType() {
      // Returns a fresh empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Type index 2's table under its alias.
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.timestampAccessorTable;
      table.ensureFieldAccessorsInitialized(Timestamp2.class, TimestampBuilder.class);
      return table;
    }

    @Override
    public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // The builder has no reference fields, so nothing needs resetting after the parent-taking
      // constructor.
      return new TimestampBuilder(parent);
    }

    @Override
    public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // A new blank message for the runtime to fill.
      return new Timestamp2();
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // The value is written only when nonzero, then unknown fields.
      long value = epochMillis_;
      if (value != 0L) {
        output.writeInt64(1, value);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Used by buildPartial; the superclass takes the builder's unknown fields.
     */
    public Timestamp2(com.google.protobuf.GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    /**
     * Builder for Timestamp2 with a single value and one presence bit.
     */
    public static final class TimestampBuilder extends
        com.google.protobuf.GeneratedMessageV3.Builder<TimestampBuilder>
        implements
        com.google.protobuf.MessageOrBuilder {
      // Bit 0: epochMillis_ is set.
      public int bitField0_;
      /**
       * Pending value for field 1.
       */
      public long epochMillis_;

      /**
       * Starts with 0 and no bit set.
       */
      public TimestampBuilder() {}


      @Override
      public final TimestampBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces unknown fields and notifies a parent builder.
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final Timestamp2 buildPartial() {
        // The result starts at 0 and takes the builder's value only when bit 0 is set.
        Timestamp2 result = new Timestamp2(this);
        result.epochMillis_ = 0L;
        result.memoizedIsInitialized = -1;
        int fromBits = bitField0_;
        // The bits != 0 test is redundant with the bit test but harmless; either way an unset
        // value leaves 0.
        if (fromBits != 0 && (fromBits & 1) != 0) {
          result.epochMillis_ = epochMillis_;
        }
        onBuilt();
        return result;
      }

      /**
       * Copies other's value only when nonzero, then merges unknown fields.
       */
      public final void mergeFromTimestamp(Timestamp2 other) {
        if (other == Timestamp2.DEFAULT_INSTANCE) return;
        long value = other.epochMillis_;
        // A value of 0 is never copied, so merging cannot clear an existing value.
        if (value != 0L) {
          epochMillis_ = value;
          bitField0_ |= 1;
          onChanged();
        }
        // Unknown fields accumulate.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
      }

      public final void mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // getClass() serves as a null check on the registry.
        extensionRegistry.getClass();
        int done = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // 8 is field 1 as a varint.
                if (tag == 8) {
                  epochMillis_ = input.readInt64();
                  bitField0_ |= 1;
                  continue;
                }
                // Unknown fields are kept; an end-group tag falls through to done.
                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                  continue;
                }
              }
              done = 1;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw e.unwrapIOException();
            }
          } catch (Throwable t) {
            // The parent hears about the value read before the error leaves.
            onChanged();
            throw t;
          }
        }
        onChanged();
      }


      @Override
      public final com.google.protobuf.Message build() {
        // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
        Timestamp2 result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
        return Timestamp2.DEFAULT_INSTANCE;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final TimestampBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parsed fields are merged onto the builder's current state.
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public final TimestampBuilder mergeFrom(com.google.protobuf.Message other) {
        // A Timestamp2 merges directly; other types go through the reflective superclass merge.
        if (other instanceof Timestamp2) {
          mergeFromTimestamp((Timestamp2) other);
          return this;
        }
        super.mergeFrom(other);
        return this;
      }



      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = PositionProto.timestampAccessorTable;
        table.ensureFieldAccessorsInitialized(Timestamp2.class, TimestampBuilder.class);
        return table;
      }

      @Override
      public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        // Type index 2's descriptor under its alias.
        return PositionProto.timestampDescriptor;
      }

      @Override
      public final TimestampBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
      }


      public TimestampBuilder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }
    }
  }

    /**
     * Order types numbered 0 to 8, plus UNRECOGNIZED; Order, Position and PositionDetails store
     * one as a raw int and skip writing ORDER_TYPE_BUY, 0.
     */
    public enum OrderType implements com.google.protobuf.Internal.EnumLite {
        ORDER_TYPE_BUY(0),
        ORDER_TYPE_SELL(1),
        ORDER_TYPE_BUY_LIMIT(2),
        ORDER_TYPE_SELL_LIMIT(3),
        ORDER_TYPE_BUY_STOP(4),
        ORDER_TYPE_SELL_STOP(5),
        ORDER_TYPE_BUY_STOP_LIMIT(6),
        ORDER_TYPE_SELL_STOP_LIMIT(7),
        ORDER_TYPE_CLOSE_BUY(8),
        /**
         * Marker for numbers outside 0 to 8; getNumber refuses it.
         */
        UNRECOGNIZED(-1);

        /**
         * Wire number fixed by the constructor.
         */
        public final int number;

        static {
            values();
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            // Named constants return their number; the UNRECOGNIZED marker falls through to the
            // throw.
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to 8 to their constants; any other number, for example 9 or -1, returns null, so
         * callers must check.
         */
        public static OrderType forNumber(int value) {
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

        /**
         * Stores the wire number for the constant.
         */
        OrderType(int number) {
            this.number = number;
        }
    }

    /**
     * Message with an optional PositionInfo header as field 1 and a repeated list of Position
     * items as field 2; its descriptor is positionStateDescriptor and its table
     * accountInfoFieldTable.
     */
    public static final class Report extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
        /**
         * Shared all-default Report, compared by identity in toBuilder and mergeFrom.
         */
        public static final Report DEFAULT_INSTANCE = new Report();
        public static final com.google.protobuf.Parser<Report> PARSER = new com.google.protobuf.AbstractParser<Report>() {
            @Override
            public final Report parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                ReportBuilder reportBuilder = Report.DEFAULT_INSTANCE.toBuilder();
                try {
                    // The successful return sits inside the try, so the result is built only when
                    // parsing finished without a throw.
                    reportBuilder.parseAndMergeFrom(input, registry);
                    return reportBuilder.buildPartial();
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    reportBuilder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException wrapped) {
                    // The unchecked exception becomes the parser's checked type.
                    com.google.protobuf.InvalidProtocolBufferException parseException = wrapped.asInvalidProtocolBufferException();
                    reportBuilder.buildPartial();
                    throw parseException;
                } catch (IOException ioException) {
                    com.google.protobuf.InvalidProtocolBufferException parseException =
                            new com.google.protobuf.InvalidProtocolBufferException(ioException.getMessage(), ioException);
                    reportBuilder.buildPartial();
                    throw parseException;
                }
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Field 1; null means absent, as hasHeader reports.
         */
        public PositionInfo header;
        public byte memoizedIsInitialized;
        /**
         * Field 2 entries in wire order, never null.
         */
        public List<Position> items;

        @Override
        public final boolean isInitialized() {
            // The cached 1 is returned after the first call.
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

        public final boolean hasHeader() {
            return this.header != null;
        }

        /**
         * An absent header reads as the default PositionInfo.
         */
        public final PositionInfo getHeader() {
            PositionInfo positionInfo = this.header;
            return positionInfo == null ? PositionInfo.DEFAULT_INSTANCE : positionInfo;
        }

        @Override
        public final ReportBuilder toBuilder() {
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
            // Header presence must match before header values are compared.
            if (hasHeader() != report.hasHeader()) {
                return false;
            }
            // A missing header on both sides skips the header comparison; items compare in order,
            // then unknown fields.
            return (!hasHeader() || getHeader().equals(report.getHeader())) && this.items.equals(report.items) && this.getUnknownFields().equals(report.getUnknownFields());
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int hashCode() {
            int hash;
            // A stored 0 counts as not computed.
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            // The seed is the descriptor's hash plus 779, added directly.
            int descriptorHash = PositionProto.positionStateDescriptor.hashCode() + 779;
            if (hasHeader()) {
                descriptorHash = PositionProto.hashStep(descriptorHash, 37, 1, 53) + getHeader().hashCode();
            }
            // The list hash is mixed in only for a non-empty list.
            if (this.items.size() > 0) {
                hash = PositionProto.hashStep(descriptorHash, 37, 2, 53) + this.items.hashCode();
            } else {
                hash = descriptorHash;
            }
            // The running hash is multiplied by 29 before the unknown fields' hash is added.
            int result = this.getUnknownFields().hashCode() + (hash * 29);
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the encoded size, and -1 means not yet computed. The cache holds because
            // a built Report is not changed afterwards.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.header != null) {
                // Assignment is enough here because size is still 0 at this point.
                size = com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.items.get(i));
            }
            // Unknown fields are added and the total cached.
            int serializedSize = this.getUnknownFields().getSerializedSize() + size;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream codedOutput) throws IOException {
            // Writes the header if present, then one record per item, then unknown fields,
            // matching getSerializedSize.
            if (this.header != null) {
                codedOutput.writeMessage(1, getHeader());
            }
            for (int i = 0; i < this.items.size(); i++) {
                codedOutput.writeMessage(2, this.items.get(i));
            }
            this.getUnknownFields().writeTo(codedOutput);
        }

        /**
         * Used by buildPartial; the superclass takes the builder's unknown fields.
         */
        public Report(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Starts with no header and the shared empty list.
         */
        public Report() {
            this.memoizedIsInitialized = (byte) -1;
            this.items = Collections.EMPTY_LIST;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Type index 1's table, bound to Report and its builder on first use.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldTable = PositionProto.accountInfoFieldTable;
            fieldTable.ensureFieldAccessorsInitialized(Report.class, ReportBuilder.class);
            return fieldTable;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-taking constructor leaves items_ null, so it is set here.
            ReportBuilder reportBuilder = new ReportBuilder(parent);
            reportBuilder.items_ = Collections.EMPTY_LIST;
            return reportBuilder;
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // A new blank Report for the runtime to fill.
            return new Report();
        }

        /**
         * Builder for Report; header_ or headerBuilder holds field 1, and items_ holds field 2.
         */
        public static final class ReportBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<ReportBuilder> implements com.google.protobuf.MessageOrBuilder {
            // bit 1: header is set; bit 2: items_ is a private mutable copy
            public int bitField0;
            /**
             * Holds the header only while headerBuilder is null.
             */
            public PositionInfo header_;
            /**
             * Nested builder for the header, created by getHeaderFieldBuilder.
             */
            public com.google.protobuf.SingleFieldBuilderV3<PositionInfo, PositionInfo.Builder, PositionInfo> headerBuilder;
            /**
             * Field 2 entries; owned or shared as bit 2 says.
             */
            public List<Position> items_;

            /**
             * Starts with no header and the shared empty list.
             */
            public ReportBuilder() {
                this.items_ = Collections.EMPTY_LIST;
            }

            /**
             * Leaves items_ null; newBuilderForType with a parent sets it.
             */
            public ReportBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldTable = PositionProto.accountInfoFieldTable;
                fieldTable.ensureFieldAccessorsInitialized(Report.class, ReportBuilder.class);
                return fieldTable;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // The descriptor of type index 1.
                return PositionProto.positionStateDescriptor;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return Report.DEFAULT_INSTANCE;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final com.google.protobuf.Message build() {
                // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
                Report report = buildPartial();
                if (!report.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(report);
                }
                return report;
            }

            @Override
            public final Report buildPartial() {
                // Builds the Report; the result shares items_ with this builder.
                Report report = new Report(this);
                report.memoizedIsInitialized = (byte) -1;
                // An owned list is frozen as unmodifiable before being shared.
                if ((this.bitField0 & 2) != 0) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                    // -3 has every bit set except the value 2, so this clears only the ownership
                    // bit and leaves the header bit as it was.
                    this.bitField0 &= -3;
                }
                report.items = this.items_;
                int bits = this.bitField0;
                // The header is copied only when bit 1 is set, from the nested builder if one
                // exists.
                if (bits != 0 && (bits & 1) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<PositionInfo, PositionInfo.Builder, PositionInfo> fieldBuilder = this.headerBuilder;
                    report.header = fieldBuilder == null ? this.header_ : fieldBuilder.build();
                }
                onBuilt();
                return report;
            }


            @Override
            public final ReportBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws IOException {
                // Parsed fields are merged onto the builder's current state.
                parseAndMergeFrom(input, registry);
                return this;
            }


            /**
             * Creates the nested header builder on first use, seeded from header_ or the default
             * PositionInfo.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<PositionInfo, PositionInfo.Builder, PositionInfo> getHeaderFieldBuilder() {
                PositionInfo positionInfo;
                if (this.headerBuilder == null) {
                    if (this.headerBuilder == null) {
                        positionInfo = this.header_;
                        if (positionInfo == null) {
                            positionInfo = PositionInfo.DEFAULT_INSTANCE;
                        }
                    } else {
                        positionInfo = this.headerBuilder.getMessage();
                    }
                    this.headerBuilder = new com.google.protobuf.SingleFieldBuilderV3<>(positionInfo, getParentForChildren(), isClean());
                    // header_ is cleared so only headerBuilder holds the value.
                    this.header_ = null;
                }
                return this.headerBuilder;
            }

            @Override
            public final ReportBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }



            @Override
            public final ReportBuilder mergeFrom(com.google.protobuf.Message other) {
                // A Report merges directly; other types go through the reflective superclass
                // merge.
                if (other instanceof Report) {
                    mergeFrom((Report) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Merges other's header and appends its items after those already held.
             */
            public final void mergeFrom(Report report) {
                PositionInfo positionInfo;
                if (report == Report.DEFAULT_INSTANCE) {
                    return;
                }
                if (report.hasHeader()) {
                    PositionInfo header = report.getHeader();
                    com.google.protobuf.SingleFieldBuilderV3<PositionInfo, PositionInfo.Builder, PositionInfo> fieldBuilder = this.headerBuilder;
                    if (fieldBuilder == null) {
                        int bits = this.bitField0;
                        // The header is replaced when this builder has no header bit, holds null,
                        // or holds only the default; the assignment inside the condition reads
                        // header_ only once the bit test has passed.
                        if ((bits & 1) == 0 || (positionInfo = this.header_) == null || positionInfo == PositionInfo.DEFAULT_INSTANCE) {
                            this.header_ = header;
                        } else {
                            // A real local header is merged field by field through
                            // PositionInfo.Builder.mergeFromInfo.
                            this.bitField0 = bits | 1;
                            onChanged();
                            ((PositionInfo.Builder) getHeaderFieldBuilder().getBuilder()).mergeFromInfo(header);
                        }
                    } else {
                        // An existing nested builder merges other's header into itself.
                        fieldBuilder.mergeFrom(header);
                    }
                    this.bitField0 |= 1;
                    onChanged();
                }
                if (!report.items.isEmpty()) {
                    if (this.items_.isEmpty()) {
                        // An empty local list adopts other's list directly and clears the
                        // ownership bit.
                        this.items_ = report.items;
                        this.bitField0 &= -3;
                    } else {
                        // A shared list is copied before appending, so neither source changes.
                        if ((this.bitField0 & 2) == 0) {
                            this.items_ = new ArrayList(this.items_);
                            this.bitField0 |= 2;
                        }
                        this.items_.addAll(report.items);
                    }
                    onChanged();
                }
                // Unknown fields accumulate.
                super.mergeUnknownFields(report.getUnknownFields());
                onChanged();
            }

            /**
             * Reads fields until end of input or an end-group tag.
             */
            public final void parseAndMergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws IOException {
                // getClass() serves as a null check on the registry.
                registry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 10 is field 1; its bytes merge into the nested header builder,
                                // so repeated header fields combine.
                                if (tag == 10) {
                                    input.readMessage(getHeaderFieldBuilder().getBuilder(), registry);
                                    this.bitField0 |= 1;
                                    continue;
                                }
                                if (tag == 18) {
                                    // Each field-2 record is parsed by Position.PARSER and
                                    // appended; the first append makes the list private.
                                    Position item = input.readMessage(Position.PARSER, registry);
                                    if ((this.bitField0 & 2) == 0) {
                                        this.items_ = new ArrayList(this.items_);
                                        this.bitField0 |= 2;
                                    }
                                    this.items_.add(item);
                                    continue;
                                }
                                // other tags go to the unknown fields; false ends the message
                                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // The parent hears about fields read before the error leaves.
                        onChanged();
                        throw e;
                    }
                }
                // One notice after a clean finish.
                onChanged();
            }


            @Override
            public final ReportBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Parser<Report> getParserForType() {
            return PARSER;
        }
    }

    /**
     * Message with a single int64 field 1, timestamp; its descriptor is positionDescriptor, type
     * index 0, and its table positionFieldAccessorTable.
     */
    public static final class Timestamp extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
        /**
         * Shared all-default Timestamp, compared by identity in toBuilder and mergeFrom.
         */
        public static final Timestamp DEFAULT_INSTANCE = new Timestamp();
        public static final com.google.protobuf.Parser<Timestamp> PARSER = new com.google.protobuf.AbstractParser<Timestamp>() {
            @Override
            public final Timestamp parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                TimestampBuilder timestampBuilder = Timestamp.DEFAULT_INSTANCE.toBuilder();
                try {
                    // The successful return sits inside the try, so the result is built only after
                    // a clean parse.
                    timestampBuilder.parseAndMergeFrom(input, registry);
                    return timestampBuilder.buildPartial();
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    timestampBuilder.buildPartial();
                    throw e;
                } catch (com.google.protobuf.UninitializedMessageException wrapped) {
                    // The unchecked exception becomes the parser's checked type.
                    com.google.protobuf.InvalidProtocolBufferException parseException = wrapped.asInvalidProtocolBufferException();
                    timestampBuilder.buildPartial();
                    throw parseException;
                } catch (IOException ioException) {
                    com.google.protobuf.InvalidProtocolBufferException parseException =
                            new com.google.protobuf.InvalidProtocolBufferException(ioException.getMessage(), ioException);
                    timestampBuilder.buildPartial();
                    throw parseException;
                }
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Field 1; 0 is not written.
         */
        public long timestamp;
        public byte memoizedIsInitialized;

        /**
         * Sets the all-default state used by DEFAULT_INSTANCE and newInstance.
         */
        public Timestamp() {
            this.timestamp = 0L;
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final boolean isInitialized() {
            // The cached 1 is returned after the first call.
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
            // The value and the unknown fields decide equality.
            return this.timestamp == other.timestamp && this.getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public final com.google.protobuf.Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            // The long is folded with hashLong and added to the seed of field number 1; a
            // timestamp of 7 adds 7.
            int fieldHash = com.google.protobuf.Internal.hashLong(this.timestamp) + PositionProto.hashStep(PositionProto.positionDescriptor, 779, 37, 1, 53);
            // The sum is multiplied by 29, then the unknown fields' hash is added and the result
            // cached.
            int hash = (fieldHash * 29) + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            long value = this.timestamp;
            // A nonzero value costs tag plus varint; a negative one costs 11 bytes.
            if (value != 0) {
                size = com.google.protobuf.CodedOutputStream.computeInt64Size(1, value);
            }
            int serializedSize = this.getUnknownFields().getSerializedSize() + size;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream codedOutput) throws IOException {
            // The value is written only when nonzero, then unknown fields.
            long value = this.timestamp;
            if (value != 0) {
                codedOutput.writeInt64(1, value);
            }
            this.getUnknownFields().writeTo(codedOutput);
        }

        /**
         * Used by buildPartial; the superclass takes the builder's unknown fields.
         */
        public Timestamp(com.google.protobuf.GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        @Override
        public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Type index 0's table under its alias.
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldTable = PositionProto.positionFieldAccessorTable;
            fieldTable.ensureFieldAccessorsInitialized(Timestamp.class, TimestampBuilder.class);
            return fieldTable;
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The builder has no reference fields, so nothing needs resetting.
            return new TimestampBuilder(parent);
        }

        @Override
        public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // A new blank Timestamp for the runtime to fill.
            return new Timestamp();
        }

        public static final class TimestampBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<TimestampBuilder> implements com.google.protobuf.MessageOrBuilder {
            // bit 1: timestamp_ is set
            public int bitField0;
            /**
             * Pending value for field 1, copied into the message only when bit 1 is set.
             */
            public long timestamp_;

            @Override
            public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldTable = PositionProto.positionFieldAccessorTable;
                fieldTable.ensureFieldAccessorsInitialized(Timestamp.class, TimestampBuilder.class);
                return fieldTable;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // The descriptor of type index 0.
                return PositionProto.positionDescriptor;
            }

            /**
             * Starts with 0 and no bit set.
             */
            public TimestampBuilder() {
            }

            public TimestampBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final com.google.protobuf.Message build() {
                // buildPartial resets memoizedIsInitialized, so the check computes it afresh.
                Timestamp timestamp = buildPartial();
                if (timestamp.isInitialized()) {
                    return timestamp;
                }
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(timestamp);
            }

            @Override
            public final TimestampBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces unknown fields and notifies a parent builder.
                super.setUnknownFields(unknownFields);
                onChanged();
                return this;
            }


            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return Timestamp.DEFAULT_INSTANCE;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Timestamp buildPartial() {
                // The result starts at 0 and takes the builder's value only when bit 1 is set.
                Timestamp timestamp = new Timestamp(this);
                timestamp.timestamp = 0L;
                timestamp.memoizedIsInitialized = (byte) -1;
                int bits = this.bitField0;
                if (bits != 0 && (bits & 1) != 0) {
                    timestamp.timestamp = this.timestamp_;
                }
                onBuilt();
                return timestamp;
            }


            @Override
            public final TimestampBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws IOException {
                // Parsed fields are merged onto the builder's current state.
                parseAndMergeFrom(input, registry);
                return this;
            }



            @Override
            public final TimestampBuilder mergeFrom(com.google.protobuf.Message other) {
                // A Timestamp merges directly; other types go through the reflective superclass
                // merge.
                if (other instanceof Timestamp) {
                    mergeFrom((Timestamp) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies other's value only when nonzero, then merges its unknown fields.
             */
            public final void mergeFrom(Timestamp timestamp) {
                if (timestamp == Timestamp.DEFAULT_INSTANCE) {
                    return;
                }
                // A value of 0 is never copied, so merging cannot clear an existing value.
                if (timestamp.timestamp != 0) {
                    this.timestamp_ = timestamp.timestamp;
                    this.bitField0 |= 1;
                    onChanged();
                }
                super.mergeUnknownFields(timestamp.getUnknownFields());
                onChanged();
            }

            public final void parseAndMergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws IOException {
                // getClass() serves as a null check on the registry.
                registry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 8 is field 1 as a varint.
                                if (tag == 8) {
                                    this.timestamp_ = input.readInt64();
                                    this.bitField0 |= 1;
                                    continue;
                                }
                                // other tags go to the unknown fields; false ends the message
                                if (getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // The parent hears about the value read before the error leaves.
                        onChanged();
                        throw e;
                    }
                }
                // One notice after a clean finish.
                onChanged();
            }


            @Override
            public final TimestampBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                super.mergeUnknownFields(unknownFields);
                return this;
            }
        }

        @Override
        public final com.google.protobuf.Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final com.google.protobuf.Parser<Timestamp> getParserForType() {
            return PARSER;
        }
    }
  /**
   * Request states numbered -1 to 9; PositionReport and PositionInfo compare their state field
   * with PENDING_ORDER_STATE_STARTED, 0, to decide whether to write it.
   */
  public enum PendingOrderState
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * The request get started.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_STARTED = 0;</code>
     */
    PENDING_ORDER_STATE_STARTED(0),
    /**
     * <pre>
     * The request was successfully placed.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_PLACED = 1;</code>
     */
    PENDING_ORDER_STATE_PLACED(1),
    /**
     * <pre>
     * The request was successfully cancelled.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_CANCELED = 2;</code>
     */
    PENDING_ORDER_STATE_CANCELED(2),
    /**
     * <pre>
     * The request was partially filled.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_PARTIAL = 3;</code>
     */
    PENDING_ORDER_STATE_PARTIAL(3),
    /**
     * <pre>
     * The request was completely filled.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_FILLED = 4;</code>
     */
    PENDING_ORDER_STATE_FILLED(4),
    /**
     * <pre>
     * The request was rejected.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_REJECTED = 5;</code>
     */
    PENDING_ORDER_STATE_REJECTED(5),
    /**
     * <pre>
     * The request was expired.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_EXPIRED = 6;</code>
     */
    PENDING_ORDER_STATE_EXPIRED(6),
    /**
     * <pre>
     * Request add.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_REQUEST_ADD = 7;</code>
     */
    PENDING_ORDER_STATE_REQUEST_ADD(7),
    /**
     * <pre>
     * Request modify.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_REQUEST_MODIFY = 8;</code>
     */
    PENDING_ORDER_STATE_REQUEST_MODIFY(8),
    /**
     * <pre>
     * Request cancel.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_REQUEST_CANCEL = 9;</code>
     */
    PENDING_ORDER_STATE_REQUEST_CANCEL(9),
    /**
     * <pre>
     * Unknown.
     * </pre>
     *
     * <code>PENDING_ORDER_STATE_UNKNOWN = -1;</code>
     */
    PENDING_ORDER_STATE_UNKNOWN(-1),
    /**
     * UNRECOGNIZED carries -1, the same number as PENDING_ORDER_STATE_UNKNOWN; getNumber returns
     * -1 for UNKNOWN but throws for UNRECOGNIZED, and forNumber(-1) gives UNKNOWN.
     */
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    @Override
    public final int getNumber() {
      // Only the marker is refused; PENDING_ORDER_STATE_UNKNOWN returns its -1 normally.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PendingOrderState forNumber(int value) {
      // Each number from -1 to 9 maps to its named constant; -1 maps to
      // PENDING_ORDER_STATE_UNKNOWN, never to UNRECOGNIZED.
      switch (value) {
        case 0: return PENDING_ORDER_STATE_STARTED;
        case 1: return PENDING_ORDER_STATE_PLACED;
        case 2: return PENDING_ORDER_STATE_CANCELED;
        case 3: return PENDING_ORDER_STATE_PARTIAL;
        case 4: return PENDING_ORDER_STATE_FILLED;
        case 5: return PENDING_ORDER_STATE_REJECTED;
        case 6: return PENDING_ORDER_STATE_EXPIRED;
        case 7: return PENDING_ORDER_STATE_REQUEST_ADD;
        case 8: return PENDING_ORDER_STATE_REQUEST_MODIFY;
        case 9: return PENDING_ORDER_STATE_REQUEST_CANCEL;
        case -1: return PENDING_ORDER_STATE_UNKNOWN;
        // Any number outside -1 to 9, for example 10, gives null, so callers must check.
        default: return null;
      }
    }

    /**
     * Stores the wire number for the constant.
     */
    private PendingOrderState(int value) {
      this.value = value;
    }

    /**
     * Wire number of the constant, fixed by the constructor.
     */
    public final int value;
  }



  // R8 outlined the steps of the generated hashCode(): ((h + a) * b + field) * c, plus a long field's hash
  static int hashStep(com.google.protobuf.Descriptors.Descriptor descriptor, int a, int b, int field, int c) {
    // With a descriptor hash of 0 and the arguments 779, 37, 1, 53 used throughout this class, the
    // result is ((0 + 779) * 37 + 1) * 53 = 1527672; int arithmetic wraps on overflow, which the
    // hash tolerates.
    return (((descriptor.hashCode() + a) * b) + field) * c;
  }

  /**
   * Mixes one field number into a running hash without a value: ((hash * b) + field) * c; with
   * hash 2, b 37, field 2 and c 53 the result is (74 + 2) * 53 = 4028.
   */
  static int hashStep(int hash, int b, int field, int c) {
    return ((hash * b) + field) * c;
  }

  /**
   * Runs the same mixing step, then adds Internal.hashLong(value), which folds a long into an int
   * by XOR of its upper and lower 32 bits; with hash 2, field 2 and value 5 the result is 4028 + 5
   * = 4033.
   */
  static int hashStep(int hash, int b, int field, int c, long value) {
    return hashStep(hash, b, field, c) + com.google.protobuf.Internal.hashLong(value);
  }
}
