/*
 * Combines several sequenceable loaders into one, pairing each with the track types it may load.
 * The buffered position is the minimum over loaders still buffering, and the group is ready if any
 * loader is ready. The next load position prefers loaders allowed for types 1, 2 or 4, and falls
 * back to the last such position when only other loaders have work. Seeks go to every loader.
 */
package com;

import java.util.List;

public final class SyncedSourceGroup implements SequenceableLoader {
        public final RegularImmutableList<SourceEntry> source;
        /**
         * The last next-load position taken from a preferred loader; -9223372036854775807 marks it
         * as unset until one is recorded.
         */
        public long lastPositionUs;

        public SyncedSourceGroup(List<? extends SequenceableLoader> sources, List<List<Integer>> sourceAllowedTypes) {
            ImmutableList3.EmptyIterator emptyIterator = ImmutableList3.EMPTY_ITERATOR;
            ImmutableList3.Builder<SourceEntry> entriesBuilder =
                    new ImmutableList3.Builder<>();
            // Sources and allowed-type lists must match one to one; otherwise checkArgument fails.
            Assertions.checkArgument(sources.size() == sourceAllowedTypes.size());
            for (int i = 0; i < sources.size(); i++) {
                entriesBuilder.add(new SourceEntry(sources.get(i), sourceAllowedTypes.get(i)));
            }
            this.source = entriesBuilder.build();
            this.lastPositionUs = -9223372036854775807L;
        }

        @Override
        public long getBufferedPositionUs() {
            // Loaders reporting Long.MIN_VALUE are left out of the minimum; for example, loaders
            // at 5000, MIN_VALUE and 3000 give 3000.
            long bufferedPositionUs = Long.MAX_VALUE;
            for (int i = 0; i < source.size; i++) {
                long sourcePositionUs = source.get(i).source.getBufferedPositionUs();
                if (sourcePositionUs != Long.MIN_VALUE) {
                    bufferedPositionUs = Math.min(bufferedPositionUs, sourcePositionUs);
                }
            }
            // If every loader reports MIN_VALUE, or there are no loaders, the group reports
            // MIN_VALUE too.
            return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
        }

        @Override
        public boolean isReady() {
            // Ready as soon as one loader is ready; an empty group is never ready.
            for (int i = 0; i < source.size; i++) {
                if (source.get(i).source.isReady()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean readDiscontinuity(LoadingInfo loadingInfo) {
            // Repeats passes until one makes no progress, and returns whether any pass did.
            boolean madeAnyProgress = false;
            boolean progressMade;
            do {
                long newPlaybackPositionUs = getBufferedPositionUs();
                if (newPlaybackPositionUs == Long.MIN_VALUE) {
                    // We're finished buffering
                    return madeAnyProgress;
                }
                progressMade = false;
                // Only loaders sitting at the group's minimum buffered position, or buffered no
                // further than the playback position, are asked to read in each pass.
                for (int i = 0; i < source.size; i++) {
                    long currentPlaybackPositionUs = source.get(i).source.getBufferedPositionUs();
                    boolean bufferedToSimilarPosition =
                            currentPlaybackPositionUs != Long.MIN_VALUE
                                    && currentPlaybackPositionUs <= loadingInfo.playbackPositionUs;
                    if (currentPlaybackPositionUs == newPlaybackPositionUs || bufferedToSimilarPosition) {
                        progressMade |= source.get(i).source.readDiscontinuity(loadingInfo);
                    }
                }
                madeAnyProgress |= progressMade;
            } while (progressMade);
            return madeAnyProgress;
        }

        @Override
        public long getNextLoadPositionUs() {
            // Tracks two minimums, one over preferred-type loaders and one over all loaders,
            // leaving out MIN_VALUE in both.
            long nextLoadPositionUs = Long.MAX_VALUE;
            long nextLoadPositionUsAllAllowedTypes = Long.MAX_VALUE;
            for (int i = 0; i < source.size; i++) {
                SourceEntry entry = source.get(i);
                long sourceNextLoadPositionUs = entry.source.getNextLoadPositionUs();
                ImmutableList3<Integer> allowedTypes = entry.allowedTypes;
                // Loaders allowed for track types 1, 2 or 4 determine the preferred load position.
                if ((allowedTypes.contains(1)
                        || allowedTypes.contains(2)
                        || allowedTypes.contains(4))
                        && sourceNextLoadPositionUs != Long.MIN_VALUE) {
                    nextLoadPositionUs = Math.min(nextLoadPositionUs, sourceNextLoadPositionUs);
                }
                if (sourceNextLoadPositionUs != Long.MIN_VALUE) {
                    nextLoadPositionUsAllAllowedTypes =
                            Math.min(nextLoadPositionUsAllAllowedTypes, sourceNextLoadPositionUs);
                }
            }
            if (nextLoadPositionUs != Long.MAX_VALUE) {
                // The preferred position is remembered for later calls in which only loaders of
                // other types have work.
                lastPositionUs = nextLoadPositionUs;
                return nextLoadPositionUs;
            }
            if (nextLoadPositionUsAllAllowedTypes != Long.MAX_VALUE) {
                // If all load positions are of other types, prefer the last preferred position
                if (lastPositionUs != -9223372036854775807L) {
                    return lastPositionUs;
                }
                return nextLoadPositionUsAllAllowedTypes;
            }
            // No loader has anything left to load.
            return Long.MIN_VALUE;
        }

        @Override
        public void seekToUs(long positionUs) {
            for (int i = 0; i < source.size; i++) {
                // Seeks through each entry, which forwards the call to its loader.
                source.get(i).seekToUs(positionUs);
            }
        }
        /** Pairs a loader with the track types it is allowed to load. */
        public static final class SourceEntry implements SequenceableLoader {
            public final SequenceableLoader source;
            public final ImmutableList3<Integer> allowedTypes;

            public SourceEntry(SequenceableLoader source, List<Integer> allowedTypes) {
                this.source = source;
                this.allowedTypes = ImmutableList3.copyOf(allowedTypes);
            }

            @Override
            public long getBufferedPositionUs() {
                return source.getBufferedPositionUs();
            }

            @Override
            public boolean isReady() {
                return source.isReady();
            }

            @Override
            public boolean readDiscontinuity(LoadingInfo loadingInfo) {
                return source.readDiscontinuity(loadingInfo);
            }

            @Override
            public long getNextLoadPositionUs() {
                return source.getNextLoadPositionUs();
            }

            @Override
            public void seekToUs(long positionUs) {
                source.seekToUs(positionUs);
            }
        }
    }
