package com;

import java.io.IOException;

public final class PositionProto {
   public static final com.google.protobuf.r.a positionDescriptor;
   public static final com.google.protobuf.M.f positionAccessorTable;
   public static final com.google.protobuf.r.a positionDescriptor2;
   public static final com.google.protobuf.M.f positionFieldAccessorTable;
   public static final com.google.protobuf.r.a positionStateDescriptor;
   public static final com.google.protobuf.r.a orderUpdateDescriptor;
   public static final com.google.protobuf.M.f orderUpdateTable;
   public static final com.google.protobuf.r.a orderDescriptor2;
   public static final com.google.protobuf.M.f orderAccessorTable2;
   public static final com.google.protobuf.r.a accountDescriptor2;
   public static final com.google.protobuf.M.f accountFieldAccessorTable;
   public static final com.google.protobuf.r.a orderDescriptor3;
   public static final com.google.protobuf.M.f orderAccessorTable3;
   public static final com.google.protobuf.M.f accountInfoFieldTable;
   public static final com.google.protobuf.r.a accountDescriptor;
   public static final com.google.protobuf.M.f accountAccessorTable;

   public static enum PositionState implements com.google.protobuf.p0 {
      POSITION_STATE_OPENED(0),
      POSITION_STATE_MODIFIED(1),
      POSITION_STATE_CLOSED(2),
      POSITION_STATE_NOT_CHANGED(3),
      UNRECOGNIZED(-1);

      public final int value;

      static {
         // Calling values() here forces the constant array to be built when the class loads.
         values();
      }

      public final int getNumber() {
         // UNRECOGNIZED stands for a wire value this enum does not list and has no number of its
         // own, so asking for it throws.
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Returns null, not UNRECOGNIZED, for numbers outside 0 to 3. Callers must handle null.
       */
      public static PositionState forNumber(int value) {
         switch(value) {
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

      private PositionState(int value) {
         this.value = value;
      }
   }

   public static enum PositionType implements com.google.protobuf.p0 {
      POSITION_BUY(0),
      POSITION_SELL(1),
      UNRECOGNIZED(-1);

      public final int value;

      static {
         values();
      }

      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      private PositionType(int value) {
         this.value = value;
      }
   }

   public static enum AccountMode implements com.google.protobuf.p0 {
      DEMO(0),
      REAL(1),
      UNRECOGNIZED(-1);

      public final int value;

      static {
         values();
      }

      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      private AccountMode(int value) {
         this.value = value;
      }
   }

   public static final class PositionInfo extends com.google.protobuf.M implements com.google.protobuf.k0 {
      private static final long serialVersionUID = 0L;
      public static final PositionInfo DEFAULT_INSTANCE = new PositionInfo();
      public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
         @Override
         public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
            Builder builder = PositionInfo.DEFAULT_INSTANCE.toBuilder();

            try {
               builder.mergeFromStream(input, extensionRegistry);
            } catch (com.google.protobuf.S e) {
               // On a parse failure the partially filled builder is still built, so the fields
               // read so far exist. The exception is then rethrown.
               builder.buildPartial();
               throw e;
            } catch (WrappedIOException e) {
               // Other IO errors are converted to the protobuf parse exception type, so PARSER
               // throws only that type.
               com.google.protobuf.S invalid = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw invalid;
            } catch (IOException e) {
               com.google.protobuf.S invalid = new com.google.protobuf.S(e.getMessage(), e);
               builder.buildPartial();
               throw invalid;
            }

            return builder.buildPartial();
         }
      };
      public Position detail_;
      public int state_;
      public long openTime_;
      public long closeTime_;
      /**
       * The string fields are volatile so that a value stored by one thread in a getter is seen by
       * other threads.
       */
      public volatile String symbol_;
      public volatile String group_;
      public volatile String account_;
      public byte memoizedIsInitialized;

      /**
       * The defaults match the proto3 zero values: 0 for numbers, "" for strings, and -1 marking
       * initialization as not yet checked.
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

      public PositionInfo(com.google.protobuf.M.a builder) {
         super(builder);
      }

      /**
       * Never returns null. An unset detail reads as the shared default Position.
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
         return this.account_ = ((Utf8Bytes) (Object) account).convert();
      }

      public final String getSymbol() {
         String symbol = this.symbol_;
         if (symbol != null) {
            return symbol;
         }
         return this.symbol_ = ((Utf8Bytes) (Object) symbol).convert();
      }

      public final String getGroup() {
         String group = this.group_;
         if (group != null) {
            return group;
         }
         return this.group_ = ((Utf8Bytes) (Object) group).convert();
      }

      @Override
      public final Builder toBuilder() {
         // The default instance has nothing to copy, so it gets a fresh builder.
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
            if (this.state_ == other.state_) {
               Position detail = this.detail_;
               // Detail presence is compared before its value. A message with an explicit default
               // detail is not equal to one with no detail, even though getDetail returns the same
               // object for both.
               if ((detail != null) == (other.detail_ != null) && (detail == null || this.getDetail().equals(other.getDetail()))
                     && this.openTime_ == other.openTime_ && this.closeTime_ == other.closeTime_
                     && this.getSymbol().equals(other.getSymbol()) && this.getGroup().equals(other.getGroup())
                     && this.getAccount().equals(other.getAccount()) && this.b_4.equals(other.b_4)) {
                  return true;
               }
            }
            return false;
         }
      }

      @Override
      public final com.google.protobuf.h0 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final MessageParser<PositionInfo> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         // A cached size of -1 means it has not been computed. The first call stores the total in
         // a_4, and later calls return it without re-walking the fields.
         int size = this.a_4;
         if (size != -1) {
            return size;
         }

         int total;
         // State is written as field 1 only when it differs from the number of
         // PendingOrderState.PENDING_ORDER_STATE_STARTED. This test must stay identical to the one
         // in writeTo, or the cached size and the written bytes will disagree.
         if (this.state_ != PendingOrderState.PENDING_ORDER_STATE_STARTED.getNumber()) {
            total = CodedOutput.computeInt32Size(1, this.state_);
         } else {
            total = 0;
         }

         if (this.detail_ != null) {
            total += CodedOutput.computeMessageSize(2, this.getDetail());
         }

         long openTime = this.openTime_;
         if (openTime != 0L) {
            total += CodedOutput.computeInt64Size(3, openTime);
         }

         long closeTime = this.closeTime_;
         if (closeTime != 0L) {
            total += CodedOutput.computeInt64Size(4, closeTime);
         }

         if (!com.google.protobuf.M.t(this.symbol_)) {
            total += com.google.protobuf.M.k(5, this.symbol_);
         }

         if (!com.google.protobuf.M.t(this.group_)) {
            total += com.google.protobuf.M.k(6, this.group_);
         }

         int withAccount = !com.google.protobuf.M.t(this.account_) ? total + com.google.protobuf.M.k(7, this.account_) : total;
         // Unknown fields kept from parsing are added to the size last. The result is cached, so
         // fields must not change after the first call.
         return this.a_4 = this.b_4.getSerializedSize() + withAccount;
      }

      @Override
      public final int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            // The hash mixes in each field's number with the 37 and 53 multipliers, so equal
            // values in different fields hash differently. An unset detail leaves its step out
            // entirely, matching equals, which treats absent and present detail as unequal.
            int withState = DescriptorHasher.hashWithDescriptor(PositionProto.orderUpdateDescriptor, 779, 37, 1, 53) + this.state_;
            int withTimes = HashCombiner.combine(HashCombiner.combine(MultiTypeCallback.computeIndex(this.detail_ != null ? MultiTypeCallback.computeIndex(withState, 37, 2, 53) + this.getDetail().hashCode() : withState, 37, 3, 53), 37, 4, 53, this.openTime_),
                  37, 5, 53, this.closeTime_);
            int withSymbol = ((this.getSymbol().hashCode() + withTimes) * 37 + 6) * 53;
            int withGroup = ((this.getGroup().hashCode() + withSymbol) * 37 + 7) * 53;
            int withAccount = (this.getAccount().hashCode() + withGroup) * 29;
            // The hash is memoized in memoizedHashCode, and 0 means not yet computed. A message
            // whose real hash is 0 is recomputed on every call, which is harmless.
            return this.memoizedHashCode = this.b_4.hashCode() + withAccount;
         }
      }

      @Override
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            // The message has no required fields, so any unknown state resolves to initialized and
            // is cached as 1.
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final com.google.protobuf.h0.a newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.M.f r() {
         com.google.protobuf.M.f table = PositionProto.orderUpdateTable;
         // Registers the message and builder classes on the accessor table before it is used for
         // reflection.
         table.c(PositionInfo.class, Builder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
         // A builder created for a parent message starts with proto3 defaults. Changes to it are
         // reported to that parent.
         Builder builder = new Builder(parent);
         builder.state_ = 0;
         builder.symbol_ = "";
         builder.group_ = "";
         builder.account_ = "";
         return builder;
      }

      @Override
      public final Object w() {
         return new PositionInfo();
      }

      @Override
      public final void writeTo(CodedOutput output) throws IOException {
         // The skip rule for state must match getSerializedSize exactly, because callers size
         // buffers from that value before writing.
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

         if (!com.google.protobuf.M.t(this.symbol_)) {
            com.google.protobuf.M.B(output, 5, this.symbol_);
         }

         if (!com.google.protobuf.M.t(this.group_)) {
            com.google.protobuf.M.B(output, 6, this.group_);
         }

         if (!com.google.protobuf.M.t(this.account_)) {
            com.google.protobuf.M.B(output, 7, this.account_);
         }

         this.b_4.writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
         public Position detail_;
         public String group_;
         public long openTime_;
         public int state_;
         public long closeTime_;
         public String symbol_;
         public com.google.protobuf.u0<Position, Position.Builder, Object> detailBuilder_;
         public int bitField0_;
         public String account_;

         public Builder() {
            this.state_ = 0;
            this.symbol_ = "";
            this.group_ = "";
            this.account_ = "";
         }

         public Builder(com.google.protobuf.M.b parent) {
            super(parent);
         }

         public final void mergeFromStream(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
            // Forces a NullPointerException up front if no extension registry is passed.
            extensionRegistry.getClass();

            try {
               boolean done = false;

               while(!done) {
                  // Tags are (field number << 3) | wire type. For example, 8 is field 1 varint, 18
                  // is field 2 length-delimited, 24 and 32 are fields 3 and 4 varint, and 42, 50
                  // and 58 are fields 5 to 7 length-delimited. Tag 0 marks end of input.
                  int tag = input.F();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.state_ = input.o();
                     this.bitField0_ |= 1;
                     break;
                  case 18:
                     // The nested detail message is merged into its field builder rather than
                     // replaced. A repeated field 2 in the stream therefore merges, the way
                     // protobuf treats repeated embedded messages.
                     input.w(this.getDetailFieldBuilder().c(), extensionRegistry);
                     this.bitField0_ |= 2;
                     break;
                  case 24:
                     this.openTime_ = input.u();
                     this.bitField0_ |= 4;
                     break;
                  case 32:
                     this.closeTime_ = input.u();
                     this.bitField0_ |= 8;
                     break;
                  case 42:
                     this.symbol_ = input.E();
                     this.bitField0_ |= 16;
                     break;
                  case 50:
                     this.group_ = input.E();
                     this.bitField0_ |= 32;
                     break;
                  case 58:
                     this.account_ = input.E();
                     this.bitField0_ |= 64;
                     break;
                  default:
                     // An unrecognised tag goes to the unknown-field set. Parsing stops only when
                     // that handler reports an end-group or end of stream.
                     if (!this.g().h(tag, input)) {
                        done = true;
                     }
                  }
               }
            } catch (com.google.protobuf.S e) {
               throw e.j();
            } finally {
               // This runs on success and failure alike, so listeners see the fields that were
               // read before any error.
               this.C();
            }

         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         public final com.google.protobuf.u0<Position, Position.Builder, Object> getDetailFieldBuilder() {
            if (this.detailBuilder_ == null) {
               Position detail = this.detail_;
               if (detail == null) {
                  detail = Position.DEFAULT_INSTANCE;
               }

               // Once the field builder exists it owns the detail value, and detail_ is cleared.
               // Code must read detail through detailBuilder_ whenever it is non-null, as
               // buildPartial does.
               this.detailBuilder_ = new com.google.protobuf.u0<>(detail, this.s(), this.c_4);
               this.detail_ = null;
            }

            return this.detailBuilder_;
         }

         @Override
         public final PositionInfo buildPartial() {
            // Every field is reset to its default first, because the constructor taking a builder
            // does not initialise them.
            PositionInfo result = new PositionInfo(this);
            result.state_ = 0;
            result.openTime_ = 0L;
            result.closeTime_ = 0L;
            result.symbol_ = "";
            result.group_ = "";
            result.account_ = "";
            result.memoizedIsInitialized = -1;
            // Each bit in bitField0_ records that a field was set on this builder: 1 state, 2
            // detail, 4 openTime, 8 closeTime, 16 symbol, 32 group, 64 account. Fields whose bit
            // is clear keep the defaults assigned above.
            int bits = this.bitField0_;
            if (bits != 0) {
               if ((bits & 1) != 0) {
                  result.state_ = this.state_;
               }

               if ((bits & 2) != 0) {
                  // Detail comes from the field builder if one was created. Otherwise the plain
                  // detail_ reference is used.
                  result.detail_ = this.detailBuilder_ == null ? this.detail_ : this.detailBuilder_.b();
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

            this.B();
            return result;
         }

         @Override
         public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
            if (other instanceof PositionInfo) {
               this.mergeFromInfo((PositionInfo)other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
            return this;
         }

         @Override
         public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return PositionInfo.DEFAULT_INSTANCE;
         }

         @Override
         public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
            if (other instanceof PositionInfo) {
               this.mergeFromInfo((PositionInfo)other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         public final void mergeFromInfo(PositionInfo other) {
            // Merging the default instance changes nothing, so it returns early.
            if (other == PositionInfo.DEFAULT_INSTANCE) {
               return;
            }

            int state = other.state_;
            // Proto3 merge semantics: only non-default values in other overwrite this builder.
            // Zero numbers and empty strings never clear a value already set here.
            if (state != 0) {
               this.state_ = state;
               this.bitField0_ |= 1;
               this.C();
            }

            if (other.detail_ != null) {
               Position detail = other.getDetail();
               com.google.protobuf.u0<Position, Position.Builder, Object> detailBuilder = this.detailBuilder_;
               if (detailBuilder == null) {
                  int bits = this.bitField0_;
                  if ((bits & 2) != 0) {
                     Position current = this.detail_;
                     // A detail already set to a non-default value is merged field by field
                     // through its builder. Otherwise other's detail simply replaces the
                     // reference.
                     if (current != null && current != Position.DEFAULT_INSTANCE) {
                        this.bitField0_ = bits | 2;
                        this.C();
                        ((Position.Builder)this.getDetailFieldBuilder().c()).mergeFrom(detail);
                     } else {
                        this.detail_ = detail;
                     }
                  } else {
                     this.detail_ = detail;
                  }
               } else {
                  // With an active field builder, other's detail is merged into it instead of
                  // replacing it.
                  detailBuilder.e(detail);
               }

               this.bitField0_ |= 2;
               this.C();
            }

            long openTime = other.openTime_;
            if (openTime != 0L) {
               this.openTime_ = openTime;
               this.bitField0_ |= 4;
               this.C();
            }

            long closeTime = other.closeTime_;
            if (closeTime != 0L) {
               this.closeTime_ = closeTime;
               this.bitField0_ |= 8;
               this.C();
            }

            if (!other.getSymbol().isEmpty()) {
               this.symbol_ = other.symbol_;
               this.bitField0_ |= 16;
               this.C();
            }

            if (!other.getGroup().isEmpty()) {
               this.group_ = other.group_;
               this.bitField0_ |= 32;
               this.C();
            }

            if (!other.getAccount().isEmpty()) {
               this.account_ = other.account_;
               this.bitField0_ |= 64;
               this.C();
            }

            // Unknown fields from other are merged in after the known fields.
            super.z(other.b_4);
            this.C();
         }

         @Override
         public final com.google.protobuf.M.f t() {
            com.google.protobuf.M.f table = PositionProto.orderUpdateTable;
            table.c(PositionInfo.class, Builder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.r.a x() {
            return PositionProto.orderUpdateDescriptor;
         }

         @Override
         public final com.google.protobuf.h0 build() {
            PositionInfo result = this.buildPartial();
            // The check never fails here, because isInitialized always returns true for this
            // message.
            if (!result.isInitialized()) {
               throw com.google.protobuf.a.a_2.m(result);
            }
            return result;
         }

         @Override
         public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            this.C();
            return this;
         }

         @Override
         public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            this.C();
            return this;
         }

         @Override
         public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public final void l(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
         }

         @Override
         public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }
      }
   }
}
