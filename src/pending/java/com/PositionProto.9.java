package com;

import java.io.IOException;

public final class PositionProto {
	public static final com.google.protobuf.r.a accountDescriptor;
	public static final com.google.protobuf.M.f accountAccessorTable;
	public static final com.google.protobuf.r.a accountStateDescriptor;
	public static final com.google.protobuf.M.f accountStateAccessorTable;
	public static final com.google.protobuf.r.a accountModeDescriptor;
	public static final com.google.protobuf.M.f accountTypeAccessorTable;
	public static final com.google.protobuf.M.f positionStateAccessorTable;
	public static final com.google.protobuf.r.a orderDescriptor;
	public static final com.google.protobuf.M.f orderAccessorTable;
	public static final com.google.protobuf.r.a orderDetailsDescriptor;
	public static final com.google.protobuf.M.f orderDetailsAccessorTable;
	public static final com.google.protobuf.r.a positionDescriptor;
	public static final com.google.protobuf.M.f positionAccessorTable;
	public static final com.google.protobuf.M.f accountInfoFieldTable;
	public static final com.google.protobuf.r.a positionDetailsDescriptor;
	public static final com.google.protobuf.M.f positionDetailsAccessorTable;

	public enum AccountMode implements com.google.protobuf.p0 {
		DEMO(0),
		REAL(1),
		UNRECOGNIZED(-1);

		public final int number;

		static {
			values();
		}

		AccountMode(int value) {
			number = value;
		}

		@Override
		public final int getNumber() {
			// UNRECOGNIZED has no wire number; asking for it throws instead of returning -1.
			if( this != AccountMode.UNRECOGNIZED ) {
				return number;
			}
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
	}
	
	public static final class AccountInfo extends com.google.protobuf.M implements com.google.protobuf.k0 {
		private static final long serialVersionUID = 0;
		public static final AccountInfo DEFAULT_INSTANCE;
		public static final com.google.protobuf.c PARSER;
		public PositionDetails detail;
		public int state;
		public volatile java.lang.String currency;
		public long volume;
		public long ticket;
		public volatile java.lang.String symbol;
		public volatile java.lang.String exchange;
		public byte memoizedIsInitialized;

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

			// Unknown fields take part in equality, so two messages with the same known fields but
			// different unparsed data are unequal.
			return this.volume == that.volume && this.ticket == that.ticket && getSymbol().equals(that.getSymbol()) && getExchange().equals(that.getExchange()) && getCurrency().equals(that.getCurrency()) && b_4.equals(that.b_4);
		}

		@Override
		public final com.google.protobuf.h0.a newBuilderForType() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
			AccountInfo.Builder builder = new Builder(parent);
			builder.state = 0;
			builder.symbol = "";
			builder.exchange = "";
			builder.currency = "";
			return builder;
		}

		@Override
		public final Object w() {
			return new AccountInfo();
		}

		public AccountInfo(com.google.protobuf.M.a builder) {
			super(builder);
		}

		@Override
		public final void writeTo(CodedOutput output) throws IOException {
			// Proto3 default skipping: state 0 (POSITION_STATE_OPENED) is never written, so a
			// reader cannot tell an explicit OPENED from an absent field; both parse back as 0.
			if (state != PositionState.POSITION_STATE_OPENED.getNumber()) {
				output.writeEnum(1, state);
			}
			if (detail != null) {
				output.writeMessage(2, getDetail());
			}
			if (volume != 0) {
				output.writeInt64(3, volume);
			}
			if (ticket != 0) {
				output.writeInt64(4, ticket);
			}
			// Empty strings are omitted on the wire, matching the "" defaults set in the
			// constructor and buildPartial.
			if (!com.google.protobuf.M.t(symbol)) {
				com.google.protobuf.M.B(output, 5, symbol);
			}
			if (!com.google.protobuf.M.t(exchange)) {
				com.google.protobuf.M.B(output, 6, exchange);
			}
			if (!com.google.protobuf.M.t(currency)) {
				com.google.protobuf.M.B(output, 7, currency);
			}
			// Unknown fields kept from parsing are written last, after all known fields, so they
			// round-trip unchanged.
			b_4.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			// the computed size is cached; -1 means not yet computed
			int size = this.a_4;
			if (size != -1) {
				return size;
			}
			size = 0;
			// Every condition here must mirror writeTo exactly; if one field is counted but not
			// written (or the reverse), the cached size no longer matches the bytes produced.
			if (state != PositionState.POSITION_STATE_OPENED.getNumber()) {
				size = (size + CodedOutput.computeEnumSize(1, state));
			}
			if (detail != null) {
				size = (size + CodedOutput.computeMessageSize(2, getDetail()));
			}
			if (volume != 0) {
				size = (size + CodedOutput.computeInt64Size(3, volume));
			}
			if (ticket != 0) {
				size = (size + CodedOutput.computeInt64Size(4, ticket));
			}
			if (!com.google.protobuf.M.t(symbol)) {
				size = (size + com.google.protobuf.M.k(5, symbol));
			}
			if (!com.google.protobuf.M.t(exchange)) {
				size = (size + com.google.protobuf.M.k(6, exchange));
			}
			if (!com.google.protobuf.M.t(currency)) {
				size = (size + com.google.protobuf.M.k(7, currency));
			}
			// Caching stores the total including unknown fields; a message is not changed after
			// build, so the cache is never invalidated.
			this.a_4 = (size + b_4.getSerializedSize());
			return this.a_4;
		}

		@Override
		public final int hashCode() {
			// Zero doubles as "not computed", so a message whose hash really is 0 recomputes it on
			// every call, with the same result.
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			// Each field contributes (field number * 37) then * 53 before its value is added,
			// following the pattern seen for fields 2 through 7.
			int hash = DescriptorHasher.hashDescriptor(PositionProto.accountModeDescriptor, 779, 37, 1, 53) + state;

			int hash2 = HashCombiner.mixLong(HashCombiner.mixLong(MultiTypeCallback.computeIndex(
					detail != null ? MultiTypeCallback.computeIndex(hash, 37, 2, 53) + getDetail().hashCode() : hash,
					37, 3, 53), 37, 4, 53, volume), 37, 5, 53, ticket);

			int hashWithSymbol = ((getSymbol().hashCode() + hash2) * 37 + 6) * 53;

			int hashWithExchange = ((getExchange().hashCode() + hashWithSymbol) * 37 + 7) * 53;

			// The final multiplier is 29 rather than 37/53 before unknown fields are folded in;
			// changing any constant here changes every hash but not equality.
			int hashWithCurrency = (getCurrency().hashCode() + hashWithExchange) * 29;
			this.memoizedHashCode = b_4.hashCode() + hashWithCurrency;
			return this.memoizedHashCode;
		}

		@Override
		public final com.google.protobuf.M.f r() {
			com.google.protobuf.M.f table = PositionProto.accountTypeAccessorTable;
			table.c(AccountInfo.class, Builder.class);
			return table;
		}

		@Override
		public final boolean isInitialized() {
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
		public final com.google.protobuf.h0 getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Builder toBuilder() {
			// The default instance has nothing to copy, so a fresh builder with "" and 0 defaults
			// is returned directly.
			if (this == DEFAULT_INSTANCE) {
				return new Builder();
			}
			Builder builder = new Builder();
			builder.mergeFromMessage(this);
			return builder;
		}

		@Override
		public final MessageParser<AccountInfo> getParserForType() {
			return PARSER;
		}

		public final PositionDetails getDetail() {
			// Never returns null: an unset detail reads as the shared default instance, so callers
			// that must know presence check the field itself.
			return detail == null ? PositionDetails.DEFAULT_INSTANCE : detail;
		}

		public final java.lang.String getCurrency() {
			// Lazy string field: a non-null reference is returned as is; otherwise the UTF-8 bytes
			// are decoded once and the String is stored back for later calls.
			java.lang.String ref = currency;
			if (ref != null) {
				return ref;
			}
			ByteData bytes = (ByteData) (Object) ref;
			ref = bytes.toStringUtf8();
			currency = ref;
			return ref;
		}

		public final java.lang.String getSymbol() {
			java.lang.String ref = symbol;
			if (ref != null) {
				return ref;
			}
			ByteData bytes = (ByteData) (Object) ref;
			ref = bytes.toStringUtf8();
			symbol = ref;
			return ref;
		}

		public final java.lang.String getExchange() {
			java.lang.String ref = exchange;
			if (ref != null) {
				return ref;
			}
			ByteData bytes = (ByteData) (Object) ref;
			ref = bytes.toStringUtf8();
			exchange = ref;
			return ref;
		}

		static {
			AccountInfo accountInfo = new AccountInfo();
			DEFAULT_INSTANCE = accountInfo;

			PARSER = new com.google.protobuf.c() {
				@Override
				public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws com.google.protobuf.S {
					Builder builder = DEFAULT_INSTANCE.toBuilder();
					try {
						builder.mergeFromStream(input, extensionRegistry);
					} catch (com.google.protobuf.S e) {
						// On any failure the partial message is still built so the builder's state
						// is finished before the exception is rethrown; IO errors are wrapped in
						// the protobuf parse exception.
						builder.buildPartial();
						throw e;
					} catch (UnfinishedMessageWrapper e2) {
						com.google.protobuf.S parseError = e2.toInvalidProtocolBufferException();
						builder.buildPartial();
						throw parseError;
					} catch (IOException e3) {
						com.google.protobuf.S parseError = new com.google.protobuf.S(e3.getMessage(), e3);
						builder.buildPartial();
						throw parseError;
					}
					return builder.buildPartial();
				}
			};
		}

		public static final class Builder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
			public int bitField0;
			public PositionDetails detail;
			public com.google.protobuf.u0<PositionDetails, PositionDetails.Builder, Object> detailBuilder;
			public long volume;
			public long ticket;
			public int state;
			public java.lang.String symbol;
			public java.lang.String exchange;
			public java.lang.String currency;

			public Builder() {
				state = 0;
				symbol = "";
				exchange = "";
				currency = "";
			}

			@Override
			public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
				if (other instanceof AccountInfo) {
					mergeFromMessage((AccountInfo) other);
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
			public final AccountInfo buildPartial() {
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
						com.google.protobuf.u0<PositionDetails, PositionDetails.Builder, Object> fieldBuilder = this.detailBuilder;
						// When a nested field builder exists it owns the current detail value, so
						// the built value is taken from it instead of the plain field.
						accountInfo.detail = (fieldBuilder == null ? this.detail : fieldBuilder.b());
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
				B();
				return accountInfo;
			}

			/**
			 * Creating the nested builder moves the current detail (or the default instance when
			 * unset) into it and clears the plain field, so afterwards only the builder holds the
			 * value.
			 */
			public final com.google.protobuf.u0<PositionDetails, PositionDetails.Builder, Object> getDetailFieldBuilder() {
				if (detailBuilder == null) {
					PositionDetails value;
					if (detailBuilder == null) {
						value = detail;
						if (value == null) {
							value = PositionDetails.DEFAULT_INSTANCE;
						}
					} else {
						value = detailBuilder.d();
					}
					com.google.protobuf.M.a.a_2 parent = s();
					boolean isClean = this.c_4;
					this.detailBuilder = new com.google.protobuf.u0<>(value, parent, isClean);
					this.detail = null;
				}
				return this.detailBuilder;
			}

			public final void mergeFromMessage(AccountInfo other) {
				// Merging the default instance is a no-op since all its fields are at their
				// defaults.
				if (other == AccountInfo.DEFAULT_INSTANCE) {
					return;
				}
				// Scalar and string fields are merged only when non-default; a 0 or "" in other
				// never overwrites a value already in this builder.
				if (other.state != 0) {
					this.state = other.state;
					this.bitField0 |= 1;
					C();
				}
				if (other.detail != null) {
					PositionDetails value = other.getDetail();
					com.google.protobuf.u0<PositionDetails, PositionDetails.Builder, Object> fieldBuilder = this.detailBuilder;
					if (fieldBuilder == null) {
						// A detail already set and not the default is merged field by field
						// through the nested builder; otherwise the incoming detail simply
						// replaces it.
						if ((this.bitField0 & 2) != 0) {
							PositionDetails positionDetails = this.detail;
							if (positionDetails == null || positionDetails == PositionDetails.DEFAULT_INSTANCE) {
								this.detail = value;
							} else {
								this.bitField0 |= 2;
								C();
								((PositionDetails.Builder) getDetailFieldBuilder().c()).mergeFromDetails(value);
							}
						} else {
							this.detail = value;
						}
					} else {
						fieldBuilder.e(value);
					}
					this.bitField0 |= 2;
					C();
				}
				if (other.volume != 0) {
					this.volume = other.volume;
					this.bitField0 |= 4;
					C();
				}
				if (other.ticket != 0) {
					this.ticket = other.ticket;
					this.bitField0 |= 8;
					C();
				}
				// The getters are used for the emptiness test so lazily held bytes are decoded,
				// but the raw field is copied as is.
				if (!other.getSymbol().isEmpty()) {
					this.symbol = other.symbol;
					this.bitField0 |= 16;
					C();
				}
				if (!other.getExchange().isEmpty()) {
					this.exchange = other.exchange;
					this.bitField0 |= 32;
					C();
				}
				if (!other.getCurrency().isEmpty()) {
					this.currency = other.currency;
					this.bitField0 |= 64;
					C();
				}
				super.z(other.b_4);
				C();
			}

			public final void mergeFromStream(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
				// Fails fast with a NullPointerException when no extension registry is given.
				extensionRegistry.getClass();
				boolean done = false;
				while (!done) {
					try {
						try {
							// Tags are (field number << 3) | wire type: 8 is field 1 varint, 18
							// field 2 length-delimited, 24 and 32 fields 3 and 4 varint, 42/50/58
							// fields 5 to 7 length-delimited.
							int tag = input.F();
							if (tag != 0) {
								if (tag != 8) {
									if (tag != 18) {
										if (tag != 24) {
											if (tag != 32) {
												if (tag != 42) {
													if (tag != 50) {
														if (tag != 58) {
															// Any other tag is kept as an unknown field; a false
															// return means an end-group tag, which also stops
															// the loop.
															if (!g().h(tag, input)) {
																done = true;
															}
														} else {
															this.currency = input.E();
															this.bitField0 |= 64;
														}
													} else {
														this.exchange = input.E();
														this.bitField0 |= 32;
													}
												} else {
													this.symbol = input.E();
													this.bitField0 |= 16;
												}
											} else {
												this.ticket = input.u();
												this.bitField0 |= 8;
											}
										} else {
											this.volume = input.u();
											this.bitField0 |= 4;
										}
									} else {
										// The nested message is merged into the existing detail
										// builder, so a repeated field 2 combines with earlier
										// data instead of replacing it.
										input.w(getDetailFieldBuilder().c(), extensionRegistry);
										this.bitField0 |= 2;
									}
								} else {
									this.state = input.o();
									this.bitField0 |= 1;
								}
							} else {
								// tag 0 marks the end of the input
								done = true;
							}
						} catch (com.google.protobuf.S e) {
							throw e.j();
						}
					} catch (Throwable t) {
						// Change notification runs even when parsing fails, so a parent builder
						// sees the fields already merged.
						C();
						throw t;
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
				AccountInfo result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				// AccountInfo has no required fields, so isInitialized is always true and this
				// throw is not reached by the shown code.
				throw com.google.protobuf.a.a_2.m(result);
			}

			@Override
			public final com.google.protobuf.h0 getDefaultInstanceForType() {
				return AccountInfo.DEFAULT_INSTANCE;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
					throws IOException {
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			@Override
			public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
				if (other instanceof AccountInfo) {
					mergeFromMessage((AccountInfo) other);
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
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			@Override
			public final com.google.protobuf.M.f t() {
				com.google.protobuf.M.f table = PositionProto.accountTypeAccessorTable;
				table.c(AccountInfo.class, Builder.class);
				return table;
			}

			@Override
			public final com.google.protobuf.r.a x() {
				return PositionProto.accountModeDescriptor;
			}

			@Override
			public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
				super.z(unknownFields);
				return this;
			}

			@Override
			public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry) throws IOException {
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			public Builder(com.google.protobuf.M.b parent) {
				super(parent);
			}
		}
	}
	
	public enum PositionState implements com.google.protobuf.p0 {
		POSITION_STATE_OPENED(0),
		POSITION_STATE_MODIFIED(1),
		POSITION_STATE_CLOSED(2),
		POSITION_STATE_NOT_CHANGED(3),
		UNRECOGNIZED(-1);

		public final int number;

		static {
			values();
		}

		public static PositionState forNumber(int value) {
			if (value == 0) {
				return POSITION_STATE_OPENED;
			}
			if (value == 1) {
				return POSITION_STATE_MODIFIED;
			}
			if (value == 2) {
				return POSITION_STATE_CLOSED;
			}
			// Numbers outside 0 to 3 give null, not UNRECOGNIZED; callers must handle null.
			if (value != 3) {
				return null;
			}
			return POSITION_STATE_NOT_CHANGED;
		}

		PositionState(int value) {
			number = value;
		}

		@Override
		public final int getNumber() {
			if( this != PositionState.UNRECOGNIZED ) {
				return number;
			}
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
	}

	public enum PositionType implements com.google.protobuf.p0 {
		POSITION_BUY(0),
		POSITION_SELL(1),
		UNRECOGNIZED(-1);

		public final int number;

		static {
			values();
		}

		PositionType(int value) {
			number = value;
		}

		@Override
		public final int getNumber() {
			if( this != PositionType.UNRECOGNIZED ) {
				return number;
			}
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
	}
}
