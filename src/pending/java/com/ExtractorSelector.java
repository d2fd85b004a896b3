/*
 * Chooses the media extractor for a stream and initializes it. selectExtractor wraps the data
 * source in a rewindable input starting at the given position, then keeps any extractor already
 * chosen. Otherwise it takes a lone factory extractor directly, or sniffs the candidates in order
 * and takes the first one that recognizes the input. If none does, it throws
 * UnrecognizedFormatException listing every candidate. getPosition reports the current input
 * position, or -1 before any input exists.
 */
package com;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ExtractorSelector implements ExtractorSource {
    public final ExtractorFactory factory;
    /**
     * Replaced on every selectExtractor call, even when an extractor is already selected.
     */
    public RewindableInput input;
    /**
     * Once this is set, later selectExtractor calls return early, without sniffing or calling init
     * again.
     */
    public Extractor selected;

    public ExtractorSelector(ExtractorFactory extractorFactory) {
        this.factory = extractorFactory;
    }

    public final long getPosition() {
        RewindableInput rewindableInput = this.input;
        if (rewindableInput != null) {
            return rewindableInput.position;
        }
        return -1L;
    }

    public final void selectExtractor(DataSource dataSource, Uri uri, Map map, long j, long j2, MediaPlayerState mediaPlayerState) throws IOException {
        RewindableInput rewindableInput = new RewindableInput(dataSource, j, j2);
        this.input = rewindableInput;
        if (this.selected != null) {
            return;
        }
        Extractor[] createExtractors = this.factory.createExtractors(uri, map);
        int length = createExtractors.length;
        ImmutableArrayList.ListIter emptyIterator = ImmutableArrayList.EMPTY_ITERATOR;
        CollectionChecks.checkNonNegative(length, "expectedSize");
        ImmutableArrayList.Builder builder2 = new ImmutableArrayList.Builder<>(length);
        int length2 = createExtractors.length;
        // A single candidate is taken without being sniffed.
        if (length2 == 1) {
            this.selected = createExtractors[0];
        } else {
            int length3 = createExtractors.length;
            int i = 0;
            while (true) {
                if (i >= length3) {
                    break;
                }
                Extractor extractor = createExtractors[i];
                try {
                    if (extractor.sniff(rewindableInput)) {
                        this.selected = extractor;
                        rewindableInput.peekPosition = 0;
                        break;
                    }
                    // Records the underlying extractor of each rejected candidate for the failure
                    // report.
                    builder2.add(extractor.getUnderlyingExtractor());
                } catch (EOFException e) {
                    // Running out of input while sniffing counts as a failed sniff.
                    Assertions.checkState(this.selected != null || rewindableInput.position == j);
                    rewindableInput.peekPosition = 0;
                    i++;
                    continue;
                } catch (Throwable th) {
                    // Other failures also rewind the peek position before they propagate.
                    Assertions.checkState(this.selected != null || rewindableInput.position == j);
                    rewindableInput.peekPosition = 0;
                    throw th;
                }
                // Each sniff may only peek: unless an extractor was chosen, the read position must
                // still equal the start j. The peek position is then rewound so the next candidate
                // sees the stream from the start.
                Assertions.checkState(this.selected != null || rewindableInput.position == j);
                rewindableInput.peekPosition = 0;
                i++;
            }
            // The message joins every candidate, mapped through DispatchFunction(2), with ", ";
            // with two candidates mapped to A and B it reads "None of the available extractors (A,
            // B) could read the stream."
            if (this.selected == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                TextJoiner joiner = new TextJoiner(", ");
                ArrayBackedList listToList = ImmutableArrayList.copyOfArray(createExtractors);
                DispatchFunction function = new DispatchFunction(2);
                Iterator it = (listToList != null
                        ? new TransformedLists.RandomAccessView<>(listToList, function)
                        : new TransformedLists.SequentialView<>(listToList, function)).iterator();
                StringBuilder sb2 = new StringBuilder();
                joiner.appendTo(sb2, it);
                String sb3 = sb.append(sb2.toString()).append(") could read the stream.").toString();
                uri.getClass();
                ArrayBackedList sniffFailures = builder2.build();
                UnrecognizedFormatException ed3 = new UnrecognizedFormatException(sb3, null, false, 1);
                ImmutableArrayList.copyOf(sniffFailures);
                throw ed3;
            }
        }
        // Init runs only on the call that performs the selection, with the given player state.
        this.selected.init(mediaPlayerState);
    }
}
