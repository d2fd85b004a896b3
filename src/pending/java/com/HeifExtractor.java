/*
 * Recognizes a stream by two fixed 4-byte words that follow a skipped 4-byte prefix. Seeking,
 * initialization and reading are all handed to a FormatReader built for image/heif. One 4-byte
 * buffer is reused for each word that sniff reads.
 */
package com;

import java.io.IOException;

public final class HeifExtractor implements Extractor {
   public final ByteSegment buffer = new ByteSegment(4);
   public final FormatReader delegate = new FormatReader("image/heif", -1, -1);

   @Override
   public final boolean sniff(ExtractorInput input) throws IOException {
      DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
      extractorInput.skipFully(4, false);
      ByteSegment segment = this.buffer;
      // The buffer is reset before each read, so the single 4-byte buffer serves both words.
      segment.reset(4);
      extractorInput.readFully(segment.data, 0, 4, false);
      // The second word is read only when the first matches. A mismatch on either word returns
      // false.
      if (segment.readInt() == 1718909296) {
         segment.reset(4);
         extractorInput.readFully(segment.data, 0, 4, false);
         if (segment.readInt() == 1751476579) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void seek(long position, long timeUs) {
      this.delegate.seek(position, timeUs);
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.delegate.init(output);
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
      return this.delegate.read(input, positionHolder);
   }

   /**
    * Nothing is freed here, and the delegate is not told to release.
    */
   @Override
   public final void release() {
   }
}
