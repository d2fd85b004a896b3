/*
 * Keeps an ordered list of Entry records, each pairing a model class and a data class with a
 * factory, and builds ModelLoaders by matching requested types with isAssignableFrom. Factories
 * receive this registry and may call back into it. loadingTypes holds the entries whose factory is
 * currently building, and such entries are skipped so the recursion ends. Every public method is
 * synchronized on the registry. If building fails, the in-progress set is cleared and the error is
 * rethrown.
 */
package com;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    /**
     * Returned by build when the only matches were skipped because they were already in progress.
     */
    public static final EmptyModelLoader EMPTY = new EmptyModelLoader();
    public static final Sentinel SENTINEL = new Sentinel();

    /**
     * Iteration order is registration order, so earlier entries come first in a combined loader.
     */
    public final ArrayList entries;

    /**
     * Entries whose factory is currently inside build; it is empty whenever no build is running.
     */
    public final HashSet loadingTypes;

    /**
     * Passed to each MultiModelLoader created when several entries match.
     */
    public final ObjectPools.Pool multiClassFactory;

    public final Sentinel sentinelRef;

    public static final class Sentinel {
    }

    public ModelLoaderRegistry(@NonNull ObjectPools.Pool pool) {
        this.entries = new ArrayList();
        this.loadingTypes = new HashSet();
        this.multiClassFactory = pool;
        this.sentinelRef = SENTINEL;
    }

    @NonNull
    public final synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> cls, @NonNull Class<Data> cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean skipped = false;
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // Skipping an in-progress entry avoids infinite recursion, and the flag records
                // that a match may have been hidden.
                if (this.loadingTypes.contains(entry)) {
                    skipped = true;
                } else if (entry.modelClass.isAssignableFrom(cls) && entry.dataClass.isAssignableFrom(cls2)) {
                    // The entry is marked before its factory runs and unmarked afterwards, so only
                    // nested calls made by that factory see it as in progress.
                    this.loadingTypes.add(entry);
                    arrayList.add(entry.factory.build(this));
                    this.loadingTypes.remove(entry);
                }
            }
            // For example, entries Object→InputStream and String→InputStream both match (String,
            // InputStream), so both loaders are combined in entry order. One match is returned
            // directly. No match gives EMPTY if something was skipped, otherwise it throws.
            if (arrayList.size() > 1) {
                Sentinel sentinel = this.sentinelRef;
                ObjectPools.Pool pool = this.multiClassFactory;
                sentinel.getClass();
                return new MultiModelLoader(arrayList, pool);
            } else if (arrayList.size() == 1) {
                return (ModelLoader<Model, Data>) ((ModelLoader) arrayList.get(0));
            } else if (skipped) {
                return (ModelLoader<Model, Data>) EMPTY;
            } else {
                throw new ComponentRegistry.MissingLoaderException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
        } catch (Throwable th) {
            // Clearing stops entries left marked by the failed build from being skipped in later
            // calls.
            this.loadingTypes.clear();
            throw th;
        }
    }

    @NonNull
    public final synchronized ArrayList buildAll(@NonNull Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (!this.loadingTypes.contains(entry) && entry.modelClass.isAssignableFrom(cls)) {
                    this.loadingTypes.add(entry);
                    arrayList.add(entry.factory.build(this));
                    this.loadingTypes.remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.loadingTypes.clear();
            throw th;
        }
    }

    @NonNull
    public final synchronized ArrayList getDataClasses(@NonNull Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }

    @NonNull
    public final synchronized ArrayList removeStreamFactories() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            if (entry.modelClass.isAssignableFrom(WebUrl.class) && entry.dataClass.isAssignableFrom(InputStream.class)) {
                // Removing through the iterator keeps the loop from failing with
                // ConcurrentModificationException.
                it.remove();
                arrayList.add(entry.factory);
            }
        }
        return arrayList;
    }

    public static final class Entry<Model, Data> {

        public final Class<Data> dataClass;

        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public final Class<Model> modelClass;

        public Entry(@NonNull Class<Model> cls, @NonNull Class<Data> cls2, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory) {
            this.modelClass = cls;
            this.dataClass = cls2;
            this.factory = modelLoaderFactory;
        }
    }

    /**
     * It handles no model, and buildLoadData always returns null.
     */
    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {

        @Override
        public final ModelLoader.LoadData<Object> buildLoadData(@NonNull Object obj, int i, int i2, @NonNull EncodeOptions encodeOptions) {
            return null;
        }

        @Override
        public final boolean handles(@NonNull Object obj) {
            return false;
        }
    }
}
