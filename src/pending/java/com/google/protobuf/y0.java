/*
 * Protobuf message with one map field, number 1, from String keys to M0 values, together with its
 * builder b and its parser f. Parsing runs from f through a builder of the default instance e into
 * J, which reads entries into the builder's map; buildPartial then hands that map to a new y0.
 * getSerializedSize and writeTo both walk the same map, turning each pair into an entry built from
 * c.a_4, and place b_4 after the entries. Size, hash and initialization state are cached in a_4,
 * memoizedHashCode and d.
 */
package com.google.protobuf;

import com.CodedOutput;
import com.HashMath;
import com.MessageFormat;
import com.MessageParser;
import com.SizeMath;
import com.WrappedIOException;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class y0 extends M implements k0 {
  private static final long serialVersionUID = 0L;
  public static final y0 e = new y0();
  /**
   * Each parse starts from an empty builder, so no state carries over between calls. Every failure
   * is rethrown as an S: WrappedIOException is turned into one by asParseException, and any other
   * IOException is wrapped with its message. buildPartial runs first on each path.
   */
  public static final MessageParser<y0> f = new com.google.protobuf.c() {
    @Override
    public final Object c(k input, z registry) throws S {
      y0.b builder = y0.e.toBuilder();
      try {
        builder.J(input, registry);
      } catch (S exception) {
        builder.buildPartial();
        throw exception;
      } catch (WrappedIOException wrapped) {
        S exception = wrapped.asParseException();
        builder.buildPartial();
        throw exception;
      } catch (IOException ioException) {
        S exception = new S(ioException.getMessage(), ioException);
        builder.buildPartial();
        throw exception;
      }
      return builder.buildPartial();
    }
  };
  // map field
  public b0<String, M0> c_4;
  /**
   * Cached isInitialized answer: -1 means not yet computed, 0 means false, 1 means true.
   */
  public byte d;

  public y0() {
    d = -1;
  }

  /**
   * Never returns null. When c_4 was never set, a new b0 over Collections.EMPTY_MAP is returned
   * and c_4 stays null.
   */
  public final b0<String, M0> C() {
    b0<String, M0> mapField = this.c_4;
    if (mapField == null) {
      Z defaultEntry = y0.c.a_4;
      return new b0<>(defaultEntry, Collections.EMPTY_MAP);
    }
    return mapField;
  }

  @Override
  public final y0.b toBuilder() {
    // The default instance has nothing to copy, so an empty builder is equivalent and skips I.
    if (this == e) {
      return new y0.b();
    }
    y0.b builder = new y0.b();
    builder.I(this);
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    // Both maps are read through C(), so a null c_4 compares equal to an empty map; b_4 must match
    // as well.
    if (other != this) {
      if (!(other instanceof y0)) {
        return super.equals(other);
      }
      y0 casted = (y0) other;
      if (!C().equals(casted.C()) || !b_4.equals(casted.b_4)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final h0 getDefaultInstanceForType() {
    return e;
  }

  @Override
  public final MessageParser<y0> getParserForType() {
    return f;
  }

  @Override
  public final int getSerializedSize() {
    // -1 means not yet computed; the finished total is stored in a_4 on the way out.
    int memoized = this.a_4;
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    for (Map.Entry<String, M0> entry : C().e().entrySet()) {
      // Each entry is rebuilt exactly as writeTo builds it, so the size counted here matches the
      // bytes written; change both places together.
      Z.a entryBuilder = y0.c.a_4.newBuilderForType();
      entryBuilder.b_4 = entry.getKey();
      entryBuilder.d = true;
      entryBuilder.c_4 = entry.getValue();
      entryBuilder.e = true;
      Z mapEntry = entryBuilder.build();
      int tagSize = CodedOutput.computeTagSize(1);
      int serializedSize = mapEntry.getSerializedSize();
      size = SizeMath.accumulate(serializedSize, serializedSize, tagSize, size);
    }
    // b_4 is counted last, matching its place after the entries in writeTo.
    return this.a_4 = b_4.getSerializedSize() + size;
  }

  @Override
  public final int hashCode() {
    // A value of 0 means not yet cached.
    int memoizedHashCode = this.memoizedHashCode;
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = z0.a.hashCode() + 779;
    // An empty map adds nothing before the ×29 step. A non-empty one mixes field number 1 with 37
    // and 53 through HashMath.mix and then adds the map's own hash.
    int mixed = (!C().e().isEmpty() ? HashMath.mix(hash, 37, 1, 53) + C().hashCode() : hash) * 29;
    return this.memoizedHashCode = b_4.hashCode() + mixed;
  }

  @Override
  public final boolean isInitialized() {
    // From -1, the first call caches 1 and returns true.
    byte state = this.d;
    if (state == 1) {
      return true;
    }
    if (state == 0) {
      return false;
    }
    this.d = 1;
    return true;
  }

  @Override
  public final h0.a newBuilderForType() {
    return e.toBuilder();
  }

  @Override
  public final M.f r() {
    M.f table = z0.b;
    table.c(y0.class, y0.b.class);
    return table;
  }

  /**
   * Only field 1 is a map. Any other number throws; for example, s(2) fails with a message built
   * from 2.
   */
  @Override
  public final b0 s(int number) {
    if (number != 1) {
      throw new RuntimeException(MessageFormat.concat(number, "Invalid map field number: "));
    }
    return C();
  }

  @Override
  public final h0.a v(L parent) {
    return new y0.b(parent);
  }

  @Override
  public final Object w() {
    return new y0();
  }

  @Override
  public final void writeTo(CodedOutput output) throws IOException {
    b0<String, M0> mapField = C();
    Z<String, M0> defaultEntry = y0.c.a_4;
    Map<String, M0> map = mapField.e();
    // getClass() throws NullPointerException for a null output before any entry is written.
    output.getClass();
    // Entries go out in the map's iteration order. Each is field 1, wrapped in a new entry with
    // its key and value flags d and e set true.
    for (Map.Entry<String, M0> entry : map.entrySet()) {
      Z.a entryBuilder = defaultEntry.newBuilderForType();
      entryBuilder.b_4 = entry.getKey();
      entryBuilder.d = true;
      entryBuilder.c_4 = entry.getValue();
      entryBuilder.e = true;
      output.writeMessage(1, entryBuilder.build());
    }
    // b_4 is written after the entries; getSerializedSize counts it in the same position.
    b_4.writeTo(output);
  }

  /**
   * Called by buildPartial, which then sets d to -1 so the new message starts with an unknown
   * initialization state.
   */
  public y0(M.a builder) {
    super(builder);
  }

  /**
   * Mutable builder. Bit 1 of e records that the map f was touched, and buildPartial moves f into
   * the message only when that bit is set.
   */
  public static final class b extends M.a implements k0 {
    public int e;
    // map field
    public b0<String, M0> f;

    public b() {}

    /**
     * A y0 is merged entry by entry through I; any other h0 falls back to super.k_4.
     */
    @Override
    public final h0.a D1(h0 other) {
      if (other instanceof y0) {
        I((y0) other);
        return this;
      }
      super.k_4(other);
      return this;
    }

    @Override
    public final M.a F_3(I0 unknownFields) {
      // Unknown fields replace d_3 outright instead of being merged, then C() runs; Q1 does the
      // same.
      this.d_3 = unknownFields;
      C();
      return this;
    }

    @Override
    public final y0 buildPartial() {
      y0 result = new y0(this);
      result.d = -1;
      // With bit 1 clear, the message keeps c_4 null and reads as an empty map.
      int bits = this.e;
      if (bits != 0 && (bits & 1) != 0) {
        b0 mapField = f;
        if (mapField == null) {
          Z defaultEntry = y0.c.a_4;
          mapField = new b0<>(defaultEntry, Collections.EMPTY_MAP);
        }
        result.c_4 = mapField;
        // Clearing a on the b0 now held by result makes this builder's next H() swap in a new b0
        // instead of writing to that one.
        mapField.a = false;
      }
      B();
      return result;
    }

    public final b0<String, M0> H() {
      // On first write access, f is created over a new LinkedHashMap.
      if (f == null) {
        Z defaultEntry = y0.c.a_4;
        f = new b0<>(defaultEntry, new LinkedHashMap());
      }
      // When f.a is false, as it is after buildPartial, f is replaced by a new b0 built from c0.c
      // of its current map before any write.
      if (!f.a) {
        b0<String, M0> previous = f;
        f = new b0<>(previous.e, c0.c(previous.e()));
      }
      // Every write access sets bit 1, which is what makes buildPartial move the map into the
      // message.
      e |= 1;
      C();
      return f;
    }

    public final void I(y0 other) {
      // Merging the default instance changes nothing, not even bit 1.
      if (other == y0.e) {
        return;
      }
      b0<String, M0> target = H();
      b0<String, M0> source = other.C();
      // The other message's entries are added on top of this builder's map, and its b_4 is then
      // merged through super.z.
      target.g().putAll(c0.c(source.e()));
      e |= 1;
      super.z(other.b_4);
      C();
    }

    /**
     * Reads tags until input ends (tag 0) or until g().h declines a tag. Tag 10 is field 1 with
     * wire type 2, since (1 << 3) | 2 = 10.
     */
    public final void J(k input, z registry) throws IOException {
      registry.getClass();
      int done = 0;
      while (done == 0) {
        try {
          try {
            int tag = input.F();
            if (tag != 0) {
              // field 1, length-delimited map entry
              if (tag == 10) {
                // Each entry is parsed against the template's d.f, and its key and value go into
                // the map returned by H().
                Z mapEntry = input.v(y0.c.a_4.d.f, registry);
                H().g().put((String) mapEntry.b_4, (M0) mapEntry.c_4);
                this.e |= 1;
                continue;
              }
              // Any other tag is handed to g().h; a false return ends the loop just as end of
              // input does.
              if (g().h(tag, input)) {
                continue;
              }
            }
            done = 1;
          } catch (S exception) {
            // A parse error is rethrown as whatever j() returns for that S.
            throw exception.j();
          }
        } catch (Throwable throwable) {
          // C() runs on the error path before rethrowing, and again after a normal exit.
          C();
          throw throwable;
        }
      }
      C();
    }

    @Override
    public final h0.a Q1(I0 unknownFields) {
      this.d_3 = unknownFields;
      C();
      return this;
    }

    @Override
    public final h0 build() {
      // For this type build never throws: a fresh result has d at -1, so isInitialized caches 1
      // and returns true.
      y0 result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.a.a_2.m(result);
      }
      return result;
    }

    @Override
    public final h0 getDefaultInstanceForType() {
      return y0.e;
    }

    @Override
    public final com.google.protobuf.a.a_2 j_3(k input, z registry) throws IOException {
      J(input, registry);
      return this;
    }

    @Override
    public final com.google.protobuf.a.a_2 k_4(h0 other) {
      if (other instanceof y0) {
        I((y0) other);
        return this;
      }
      super.k_4(other);
      return this;
    }

    @Override
    public final void l(I0 unknownFields) {
      super.z(unknownFields);
    }

    @Override
    public final com.google.protobuf.b.a mergeFrom_8(k input, z registry) throws IOException {
      J(input, registry);
      return this;
    }

    @Override
    public final M.f t() {
      M.f table = z0.b;
      table.c(y0.class, y0.b.class);
      return table;
    }

    /**
     * Read-only access. Unlike w, it neither creates f nor sets bit 1, and it returns an empty b0
     * when f is null.
     */
    @Override
    public final b0 v(int number) {
      if (number != 1) {
        throw new RuntimeException(MessageFormat.concat(number, "Invalid map field number: "));
      }
      b0<String, M0> mapField = f;
      if (mapField == null) {
        Z defaultEntry = y0.c.a_4;
        return new b0<>(defaultEntry, Collections.EMPTY_MAP);
      }
      return mapField;
    }

    /**
     * Write access goes through H, so the field is marked touched.
     */
    @Override
    public final b0 w(int number) {
      if (number != 1) {
        throw new RuntimeException(MessageFormat.concat(number, "Invalid map field number: "));
      }
      return H();
    }

    @Override
    public final r.a x() {
      return z0.a;
    }

    @Override
    public final M.a z(I0 unknownFields) {
      super.z(unknownFields);
      return this;
    }

    @Override
    public final h0.a mergeFrom(k input, z registry) throws IOException {
      J(input, registry);
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    public b(M.b parent) {
      super(parent);
    }
  }

  public static final class c {
    /**
     * Template entry with STRING keys, MESSAGE values and M0.f as the default value; every field-1
     * entry that is parsed, sized or written is built from it.
     */
    public static final Z<String, M0> a_4;

    static {
      r.a descriptor = z0.c;
      N0.a keyType = N0.a.STRING;
      N0.a valueType = N0.a.MESSAGE;
      M0 defaultValue = M0.f;
      a_4 = new Z<>(descriptor, keyType, valueType, defaultValue);
    }
  }
}
