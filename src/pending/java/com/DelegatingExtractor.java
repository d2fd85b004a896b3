/*
 * Wraps a stream extractor so that its output goes through a wrapping output built with a parser
 * factory. Sniffing, reading and release go straight to the wrapped extractor. Seek can reset
 * parsers only after init has run, because it reaches them only through the output that init
 * creates.
 */
package com;

import android.util.SparseArray;

import java.io.IOException;

public final class DelegatingExtractor implements StreamExtractor {
   public final StreamExtractor delegate;
   public final ParserFactory parserFactory;
   public WrappingOutput output;

   public DelegatingExtractor(StreamExtractor delegate, ParserFactory parserFactory) {
      this.delegate = delegate;
      this.parserFactory = parserFactory;
   }

   @Override
   public final boolean sniff(StreamInput input) throws IOException {
      return this.delegate.sniff(input);
   }

   @Override
   public final void seek(long position, long timeUs) {
      WrappingOutput currentOutput = this.output;
      // Before init the output is null, so seek only forwards to the delegate.
      if (currentOutput != null) {
         SparseArray<WrappedTrackOutput> trackOutputs = currentOutput.trackOutputs;

         for(int index = 0; index < trackOutputs.size(); ++index) {
            SampleParser parser = trackOutputs.valueAt(index).parser;
            // Tracks without a parser are skipped.
            if (parser != null) {
               parser.reset();
            }
         }
      }

      // Parsers are reset before the delegate seeks, so their state from before the seek is
      // cleared first.
      this.delegate.seek(position, timeUs);
   }

   @Override
   public final StreamExtractor getUnderlying() {
      return this.delegate;
   }

   @Override
   public final void init(StreamOutput output) {
      // The wrapper is stored before the delegate's init runs, so a later seek can find its track
      // outputs.
      WrappingOutput wrapped = this.output = new WrappingOutput(output, this.parserFactory);
      this.delegate.init(wrapped);
   }

   @Override
   public final int read(StreamInput input, SeekPosition seekPosition) throws IOException {
      return this.delegate.read(input, seekPosition);
   }

   @Override
   public final void release() {
      this.delegate.release();
   }
}
