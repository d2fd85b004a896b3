/*
 * Contract for loaders that say whether they handle a model and build LoadData for it from two int
 * arguments and encode options. LoadData bundles the source key, the alternate keys and the
 * fetcher that retrieves the data.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    public static final class LoadData<Data> {
        public final Key sourceKey;
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key key, @NonNull DataFetcher<Data> dataFetcher) {
            // In this constructor the alternate keys are always the empty list from Collections.
            // The key and the fetcher go through Preconditions.checkNotNull before they are
            // stored.
            List emptyList = Collections.emptyList();
            Preconditions.checkNotNull(key, "Argument must not be null");
            this.sourceKey = key;
            Preconditions.checkNotNull(emptyList, "Argument must not be null");
            this.alternateKeys = emptyList;
            Preconditions.checkNotNull(dataFetcher, "Argument must not be null");
            this.fetcher = dataFetcher;
        }

        public LoadData() {
            throw null;
        }
    }

    LoadData<Data> buildLoadData(@NonNull Model model, int i, int i2, @NonNull EncodeOptions encodeOptions);

    boolean handles(@NonNull Model model);
}
