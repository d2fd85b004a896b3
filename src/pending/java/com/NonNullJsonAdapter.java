/*
 * Wraps another adapter and refuses JSON null in both directions: reading throws JsonNullException
 * when the next token is NULL, and writing throws it for a null value, each message naming the
 * current path. Non-null input goes unchanged to the delegate.
 */
package com;

import java.io.IOException;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
   public final JsonAdapter<T> delegate;

   public NonNullJsonAdapter(JsonAdapter<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   public final T fromJson(JsonReaderLike reader) throws IOException {
      if (reader.peek() == JsonReaderLike.Token.NULL) {
         throw new JsonNullException("Unexpected null at " + reader.getPath());
      } else {
         return this.delegate.fromJson(reader);
      }
   }

   @Override
   public final void toJson(JsonWriterLike writer, T value) throws IOException {
      if (value == null) {
         throw new JsonNullException("Unexpected null at " + writer.getPath());
      } else {
         this.delegate.toJson(writer, value);
      }
   }

   @Override
   public final String toString() {
      JsonAdapter<T> adapter = this.delegate;
      StringBuilder builder = new StringBuilder();
      // A delegate printed as Foo yields Foo.nonNull().
      return builder.append(adapter).append(".nonNull()").toString();
   }
}
