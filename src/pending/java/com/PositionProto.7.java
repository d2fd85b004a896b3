package com;

import java.io.IOException;

import com.google.protobuf.M;
import com.google.protobuf.k0;
import com.google.protobuf.p0;

public final class PositionProto {

	public enum PositionType implements p0 {

		POSITION_BUY(0),

		POSITION_SELL(1),

		UNRECOGNIZED(-1),
		;

		static {
			// Calling values() forces the enum constants to be created when the class loads.
			values();
		}

		@Override
		public final int getNumber() {
			// UNRECOGNIZED stands for wire values with no matching constant and has no number of
			// its own; asking for it throws instead of returning -1.
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}
			return value;
		}


		public final int value;
		PositionType(int value) { this.value = value; }

	}

	public enum PositionState implements p0 {

		POSITION_STATE_OPENED(0),

		POSITION_STATE_MODIFIED(1),

		POSITION_STATE_CLOSED(2),

		POSITION_STATE_NOT_CHANGED(3),

		UNRECOGNIZED(-1),
		;

		static {
			values();
		}

		public static PositionState forNumber(int value) {
			switch (value) {
				case 0: return POSITION_STATE_OPENED;
				case 1: return POSITION_STATE_MODIFIED;
				case 2: return POSITION_STATE_CLOSED;
				case 3: return POSITION_STATE_NOT_CHANGED;
				// Unknown numbers give null rather than UNRECOGNIZED, so callers must handle null.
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


		public final int value;
		PositionState(int value) { this.value = value; }

	}

	public static final class PositionDetails extends M implements k0 {
		private static final long serialVersionUID = 0L;
		public PositionDetails(M.a builder) {
			super(builder);
		}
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

		public byte memoizedIsInitialized;
		@Override
		public final boolean isInitialized() {
			// The message has no required fields, so the check always ends true; 1 and 0 cache a
			// decided answer and -1 means unchecked.
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}


		@Override
		public final M.f r() {
			// The shared accessor table is bound to this class and its builder before being
			// returned; the builder's t() does the same binding.
			M.f table = PositionProto.orderHistoryTable;
			table.c(PositionDetails.class, PositionDetails.Builder.class);
			return table;
		}


		public long positionId;


		@SuppressWarnings("serial")
		public volatile Object symbol_;

		public final String getSymbol() { 
			// The field holds either a String or UTF-8 bytes from parsing; the first read decodes
			// and caches the String so later reads skip decoding. The field is volatile so the
			// cached String is published to other threads.
			Object ref = symbol_; if (ref instanceof String) { 
				return (String) ref; } else { 
				Utf8Bytes ref1 = (Utf8Bytes) ref; 
				String s = ref1.toStringUtf8(); 
				symbol_ = s; return s; } }


		public int orderType;


		@SuppressWarnings("serial")
		public volatile Object account_;

		public final String getAccount() {
			Object ref = account_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				Utf8Bytes ref1 = (Utf8Bytes) ref;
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
				Utf8Bytes ref1 = (Utf8Bytes) ref;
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
				Utf8Bytes ref1 = (Utf8Bytes) ref;
				String s = ref1.toStringUtf8();
				comment_ = s;
				return s;
			}
		}


		@SuppressWarnings("serial")
		public volatile Object ticket_;
		public final String getTicket() {
			Object ref = ticket_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				Utf8Bytes ref1 = (Utf8Bytes) ref;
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
				Utf8Bytes ref1 = (Utf8Bytes) ref;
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
				Utf8Bytes ref1 = (Utf8Bytes) ref;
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
				Utf8Bytes ref1 = (Utf8Bytes) ref;
				String s = ref1.toStringUtf8();
				group_ = s;
				return s;
			}
		}


		@Override
		public final void writeTo(CodedOutput output)
				throws IOException {
			// Zero and empty strings are the proto3 defaults and are not written; a reader cannot
			// tell an explicit 0 or "" from an absent field.
			if (positionId != 0L) {
				output.writeInt64(1, positionId);
			}
			if (!M.t(symbol_)) {
				M.B(output, 2, symbol_);
			}
			// Field 3 is omitted when equal to ORDER_TYPE_BUY's number, so the default order type
			// costs no bytes on the wire; getSerializedSize must apply the same test or the sizes
			// disagree.
			if (orderType != OrderType.ORDER_TYPE_BUY.getNumber()) {
				output.writeEnum(3, orderType);
			}
			if (!M.t(account_)) {
				M.B(output, 4, account_);
			}
			if (!M.t(currency_)) {
				M.B(output, 5, currency_);
			}
			if (!M.t(comment_)) {
				M.B(output, 6, comment_);
			}
			if (!M.t(ticket_)) {
				M.B(output, 7, ticket_);
			}
			if (!M.t(status_)) {
				M.B(output, 8, status_);
			}
			if (!M.t(brokerTime_)) {
				M.B(output, 9, brokerTime_);
			}
			if (!M.t(group_)) {
				M.B(output, 10, group_);
			}
			b_4.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			// a_4 caches the size; -1 means not yet computed. The message is not expected to
			// change after building, so the cache is never cleared here.
			int size = a_4;
			if (size != -1) return size;

			size = 0;
			if (positionId != 0L) {
				size += CodedOutput
						.computeInt64Size(1, positionId);
			}
			if (!M.t(symbol_)) {
				size += M.k(2, symbol_);
			}
			if (orderType != OrderType.ORDER_TYPE_BUY.getNumber()) {
				size += CodedOutput
						.computeEnumSize(3, orderType);
			}
			if (!M.t(account_)) {
				size += M.k(4, account_);
			}
			if (!M.t(currency_)) {
				size += M.k(5, currency_);
			}
			if (!M.t(comment_)) {
				size += M.k(6, comment_);
			}
			if (!M.t(ticket_)) {
				size += M.k(7, ticket_);
			}
			if (!M.t(status_)) {
				size += M.k(8, status_);
			}
			if (!M.t(brokerTime_)) {
				size += M.k(9, brokerTime_);
			}
			if (!M.t(group_)) {
				size += M.k(10, group_);
			}
			size += b_4.getSerializedSize();
			a_4 = size;
			return size;
		}

		@Override
		public final boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			// Non-PositionDetails arguments go to the superclass comparison rather than returning
			// false.
			if (!(obj instanceof PositionDetails)) {
				return super.equals(obj);
			}
			PositionDetails other = (PositionDetails) obj;

			if (positionId
					!= other.positionId) return false;
			// Strings compare through the getters, so a field still held as bytes equals the same
			// text held as a String.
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
			if (!b_4.equals(other.b_4)) return false;
			return true;
		}

		@Override
		public final int hashCode() {
			// Zero doubles as "not computed", so a hash that really is 0 is recomputed on every
			// call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// descriptor seed and field 1 (position id) are mixed in by the helpers
			int hash = FieldHash.addLong(
					DescriptorHash.start(PositionProto.orderDescriptor, 779, 37, 1, 53),
					37, 2, 53, positionId);
			// Each field adds (37 * hash) + fieldNumber and then (53 * hash) + valueHash, so equal
			// values in different fields hash differently.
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
			hash = (29 * hash) + b_4.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		@Override
		public final com.google.protobuf.h0 getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final com.google.protobuf.h0.a newBuilderForType() { return DEFAULT_INSTANCE.toBuilder(); }

		/**
		 * A builder tied to a parent starts with every string field empty and order type 0,
		 * matching the no-arg builder.
		 */
		@Override
		public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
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
		public final Object w() {
			return new PositionDetails();
		}

		@Override
		public final Builder toBuilder() {
			// The default instance yields an empty builder directly; any other message is copied
			// field by field through the merge.
			if (this == DEFAULT_INSTANCE) {
				return new Builder();
			}
			Builder builder = new Builder();
			builder.mergeFromDetails(this);
			return builder;
		}

		public static final class Builder extends M.a
				implements k0 {

			@Override
			public final M.f t() {
				M.f table = PositionProto.orderHistoryTable;
				table.c(PositionDetails.class, Builder.class);
				return table;
			}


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

			public Builder(
					M.b parent) {
				super(parent);
			}

			@Override
			public final com.google.protobuf.r.a x() {
				return PositionProto.orderDescriptor; }

			@Override
			public final com.google.protobuf.h0 getDefaultInstanceForType() {
				return PositionDetails.DEFAULT_INSTANCE; }

			@Override
			public final com.google.protobuf.h0 build() {
				PositionDetails result = buildPartial();
				if (!result.isInitialized()) {
					// Cannot fire while isInitialized always returns true, but keeps build's
					// contract of rejecting incomplete results.
					throw com.google.protobuf.a.a_2.m(result);
				}
				return result;
			}

			@Override
			public final PositionDetails buildPartial() {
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
				// Every field is first reset to its default, then overwritten only where the bit
				// is set; with bitField0 == 0 the result equals a fresh default message apart from
				// unknown fields.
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
				B();
				return result;
			}

			@Override
			public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
				if (other instanceof PositionDetails) {
					mergeFromDetails((PositionDetails) other);
					return this;
				}
				super.k_4(other);
				return this;
			}

			@Override
			public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
				if (other instanceof PositionDetails) {
					mergeFromDetails((PositionDetails) other);
					return this;
				}
				super.k_4(other);
				return this;
			}

			@Override
			public final M.a F_3(com.google.protobuf.I0 unknownFields) {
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
			public final void l(com.google.protobuf.I0 unknownFields) {
				super.z(unknownFields);
			}

			@Override
			public final M.a z(com.google.protobuf.I0 unknownFields) {
				super.z(unknownFields);
				return this;
			}

			public void mergeFromDetails(PositionDetails other) {
				// Merging the default instance is a no-op, since all its fields are defaults and
				// it has no unknown fields.
				if (other == PositionDetails.DEFAULT_INSTANCE) return;
				long otherPositionId = other.positionId;
				if (otherPositionId != 0L) {
					positionId = otherPositionId;
					bitField0 |= 0x00000001;
					C();
				}
				// Merging copies only non-default values, so an empty string or zero in other
				// never clears a value already set here.
				if (!other.getSymbol().isEmpty()) {
					symbol_ = other.symbol_;
					bitField0 |= 0x00000002;
					C();
				}
				int otherOrderType = other.orderType;
				if (otherOrderType != 0) {
					orderType = otherOrderType;
					bitField0 |= 0x00000004;
					C();
				}
				if (!other.getAccount().isEmpty()) {
					account_ = other.account_;
					bitField0 |= 0x00000008;
					C();
				}
				if (!other.getCurrency().isEmpty()) {
					currency_ = other.currency_;
					bitField0 |= 0x00000010;
					C();
				}
				if (!other.getComment().isEmpty()) {
					comment_ = other.comment_;
					bitField0 |= 0x00000020;
					C();
				}
				if (!other.getTicket().isEmpty()) {
					ticket_ = other.ticket_;
					bitField0 |= 0x00000040;
					C();
				}
				if (!other.getStatus().isEmpty()) {
					status_ = other.status_;
					bitField0 |= 0x00000080;
					C();
				}
				if (!other.getBrokerTime().isEmpty()) {
					brokerTime_ = other.brokerTime_;
					bitField0 |= 0x00000100;
					C();
				}
				if (!other.getGroup().isEmpty()) {
					group_ = other.group_;
					bitField0 |= 0x00000200;
					C();
				}
				// Unknown fields from other are merged after the known ones, so they accumulate
				// rather than replace.
				super.z(other.b_4);
				C();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final com.google.protobuf.a.a_2 j_3(
					final com.google.protobuf.k input,
					final com.google.protobuf.z extensionRegistry)
					throws IOException {
				mergeFromInput(input, extensionRegistry);
				return this;
			}

			@Override
			public final com.google.protobuf.b.a mergeFrom_8(
					final com.google.protobuf.k input,
					final com.google.protobuf.z extensionRegistry)
					throws IOException {
				mergeFromInput(input, extensionRegistry);
				return this;
			}

			@Override
			public final com.google.protobuf.h0.a mergeFrom(
					final com.google.protobuf.k input,
					final com.google.protobuf.z extensionRegistry)
					throws IOException {
				mergeFromInput(input, extensionRegistry);
				return this;
			}

			public final void mergeFromInput(
					final com.google.protobuf.k input,
					final com.google.protobuf.z extensionRegistry)
					throws IOException {
				// A null registry is rejected before any input is read.
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				try {
					boolean done = false;
					while (!done) {
						// A tag is (field number << 3) | wire type, so 8 is field 1 varint, 18 is
						// field 2 length-delimited, 24 is field 3 varint, and 82 is field 10
						// length-delimited. Tag 0 ends the input.
						int tag = input.F();
						switch (tag) {
							case 0:
								done = true;
								break;
							case 8: {
								positionId = input.u();
								bitField0 |= 0x00000001;
								break;
							} // case 8
							case 18: {
								symbol_ = input.E();
								bitField0 |= 0x00000002;
								break;
							} // case 18
							case 24: {
								orderType = input.o();
								bitField0 |= 0x00000004;
								break;
							} // case 24
							case 34: {
								account_ = input.E();
								bitField0 |= 0x00000008;
								break;
							} // case 34
							case 42: {
								currency_ = input.E();
								bitField0 |= 0x00000010;
								break;
							} // case 42
							case 50: {
								comment_ = input.E();
								bitField0 |= 0x00000020;
								break;
							} // case 50
							case 58: {
								ticket_ = input.E();
								bitField0 |= 0x00000040;
								break;
							} // case 58
							case 66: {
								status_ = input.E();
								bitField0 |= 0x00000080;
								break;
							} // case 66
							case 74: {
								brokerTime_ = input.E();
								bitField0 |= 0x00000100;
								break;
							} // case 74
							case 82: {
								group_ = input.E();
								bitField0 |= 0x00000200;
								break;
							} // case 82
							// Unrecognised tags are kept as unknown fields; a false return marks
							// an end-group tag and stops the loop without consuming further input.
							default: {
								if (!g().h(
										tag, input)) {
									done = true; // was an endgroup tag
								}
								break;
							} // default:
						} // switch (tag)
					} // while (!done)
				} catch (com.google.protobuf.S e) {
					throw e.j();
				} finally {
					// Runs on success and failure alike, so any fields parsed before an error
					// still notify the parent.
					C();
				}
			}
			/**
			 * Bit i set means field i+1 was explicitly assigned; buildPartial copies only flagged
			 * fields, so a value set without its bit is dropped and the default is kept.
			 */
			public int bitField0;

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

		public static final PositionDetails DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new PositionDetails();
		}

		public static final com.google.protobuf.c
				PARSER = new com.google.protobuf.c() {
			@Override
			public final PositionDetails c(
					final com.google.protobuf.k input,
					final com.google.protobuf.z extensionRegistry)
					throws com.google.protobuf.S {
				// On every failure path the partial builder is still built before rethrowing, so
				// callers see a parse error rather than a half-filled message.
				Builder builder = DEFAULT_INSTANCE.toBuilder();
				try {
					builder.mergeFromInput(input, extensionRegistry);
				} catch (com.google.protobuf.S e) {
					builder.buildPartial();
					throw e;
				} catch (IncompleteMessageException e) {
					// An incomplete message is reported as a parse exception; any other
					// IOException is wrapped in one with the same message and cause.
					com.google.protobuf.S parseError = e.toParseException();
					builder.buildPartial();
					throw parseError;
				} catch (java.io.IOException e) {
					com.google.protobuf.S parseError = new com.google.protobuf.S(e.getMessage(), e);
					builder.buildPartial();
					throw parseError;
				}
				return builder.buildPartial();
			}
		};

		@Override
		public final MessageParser<PositionDetails> getParserForType() {
			return PARSER;
		}


	}










	/**
	 * Shared descriptors and accessor tables for the messages in this file; PositionDetails uses
	 * orderDescriptor and orderHistoryTable.
	 */
	public static final com.google.protobuf.r.a accountDescriptor, orderDescriptor, orderDescriptor2, orderHistoryDescriptor, positionDescriptor, positionStateDescriptor;


	public static final M.f accountAccessorTable;

	public static final M.f fieldAccessorTable, accountFieldAccessorTable, orderHistoryTable, orderAccessorTable, orderAccessorTable2;
	public static final M.f accountInfoFieldTable;
	public static final M.f accountAccessorTable3;
	public static final M.f positionStateAccessorTable;


}
