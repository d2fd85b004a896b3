/*
 * Lets a caller read ahead in a BufferedSource without consuming it. Bytes are copied out of the
 * upstream's own buffer from a private position, and the upstream is asked to load more as needed.
 * Reading the upstream directly while this source is in use makes the next read fail.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class PeekSource implements ByteSource {

   @NotNull
   public final BufferedSource upstream;

   @NotNull
   public final Buffer2 buffer;

   /**
    * Head segment and its read position seen at the last check; if either changes, the upstream was read
    * from directly and this peek is no longer valid.
    */
   public Segment expectedSegment;

   public int expectedPos;

   public long position;

   public boolean closed;

   public PeekSource(@NotNull BufferedSource upstream) {
      this.upstream = upstream;
      Buffer2 buffer = upstream.getBuffer();
      this.buffer = buffer;
      Segment head = buffer.head;
      this.expectedSegment = head;
      int pos;
      // An empty buffer has no head, so the check in read is skipped until the first successful
      // request gives a head to record.
      if (head != null) {
         pos = head.pos;
      } else {
         pos = -1;
      }

      this.expectedPos = pos;
   }

   @Override
   public final long read(@NotNull Buffer2 sink, long byteCount) throws IOException {
      // Checks run in this order: negative count, then closed, then upstream use. A zero-byte read
      // therefore still detects upstream use.
      if (byteCount >= 0L) {
         if (!this.closed) {
            Segment expected = this.expectedSegment;
            boolean valid;
            if (expected != null) {
               Segment head = this.buffer.head;
               valid = false;
               if (expected == head) {
                  // A matching segment whose pos has moved means bytes were consumed from the
                  // upstream.
                  if (this.expectedPos != head.pos) {
                     valid = false;
                  } else {
                     valid = true;
                  }
               }

               if (!valid) {
                  throw new IllegalStateException("Peek source is invalid because upstream source was used");
               }
            }

            if (byteCount == 0L) {
               return 0L;
            } else {
               // Asks for at least one byte beyond what has already been peeked; false means the
               // upstream is exhausted, so -1 is returned.
               long required = this.position + 1L;
               if (!this.upstream.request(required)) {
                  return -1L;
               } else {
                  if (this.expectedSegment == null) {
                     Segment head = this.buffer.head;
                     if (head != null) {
                        this.expectedSegment = head;
                        this.expectedPos = head.pos;
                     }
                  }

                  // Copies no more than the buffer holds past position: with 100 bytes buffered,
                  // position 90 and byteCount 50, it copies 10 and moves position to 100.
                  long toCopy = Math.min(byteCount, this.buffer.size - this.position);
                  this.buffer.copyTo(sink, this.position, toCopy);
                  this.position += toCopy;
                  return toCopy;
               }
            }
         } else {
            throw new IllegalStateException("closed".toString());
         }
      } else {
         String msg = MiscUtils.concatLong(byteCount, "byteCount < 0: ");
         throw new IllegalArgumentException(msg.toString());
      }
   }

   @Override
   public final void close() {
      // Only marks this source closed; the upstream stays open.
      this.closed = true;
   }

   @Override
   @NotNull
   public final Timeout timeout() {
      return this.upstream.timeout();
   }
}
