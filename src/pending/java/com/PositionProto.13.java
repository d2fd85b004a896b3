package com;

public final class PositionProto {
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
     * UNRECOGNIZED shares -1 with PENDING_ORDER_STATE_UNKNOWN, but forNumber(-1) only ever returns
     * PENDING_ORDER_STATE_UNKNOWN, so UNRECOGNIZED is never produced by a number lookup.
     */
    UNRECOGNIZED(-1),
    ;

    static {
      // Calling values() in the static block forces every constant to be built when the class
      // loads.
      values();
    }

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no wire number of its own, so asking for one throws rather than returning
      // its -1 placeholder.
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
      // Any number outside 0..9 and -1, such as 10, yields null, so callers must handle a null
      // result for values they do not know.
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
        // -1 maps to a real named state here, unlike the -1 held by UNRECOGNIZED.
        case -1: return PENDING_ORDER_STATE_UNKNOWN;
        default: return null;
      }
    }

    private PendingOrderState(int value) {
      this.value = value;
    }

    /**
     * The field is public, so reading value directly on UNRECOGNIZED gives -1 without the
     * exception that getNumber throws.
     */
    public final int value;
  }

  public enum AccountMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DEMO = 0;</code>
     */
    DEMO(0),
    /**
     * <code>REAL = 1;</code>
     */
    REAL(1),
    /**
     * AccountMode has no forNumber, so numbers are mapped to constants elsewhere or not at all.
     */
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    @Override
    public final int getNumber() {
      // As with PendingOrderState, UNRECOGNIZED throws instead of exposing its -1 placeholder.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    private AccountMode(int value) {
      this.value = value;
    }

    public final int value;
  }

}
