/*
 * Holds an immutable set of filter settings that is assembled through a mutable builder. The
 * settings cover sizes and limits, string lists, a mode sentinel, an id set and a map of index
 * selections. The builder starts from permissive defaults, is edited through chained setters, and
 * build() passes its fields to the FilterConfig constructor. toBuilder() goes the other way: it
 * fills a blank builder with copyFrom, so a config can be changed and rebuilt without touching the
 * original.
 */
package com;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class FilterConfig {
    /**
     * Built in the static initializer from a fresh no-argument builder, so it carries every
     * default set there.
     */
    public static final FilterConfig DEFAULT;
    public final ImmutableList3<String> codes;
    public final ImmutableMap3<ItemKey, IndexSelection> entries;
    public final boolean enabled;
    public final int height;
    public final ImmutableSet2<Integer> ids;
    public final int limit;
    public final ImmutableList3<String> names;
    public final ImmutableList3<String> tags;
    public final int width;
    public final int depth;
    public final int quality;
    public final int spacing;
    public final int padding;
    public final ImmutableList3<String> labels;
    public final int offset;
    public final DefaultSentinel mode;
    public final int cursor;
    public final int priority;

    public static class FilterConfigBuilder {
        public ImmutableList3<String> codes;
        public int cursor;
        public HashMap<ItemKey, IndexSelection> entries;
        public int height;
        public HashSet<Integer> ids;
        public int limit;
        public int offset;
        public int priority;
        public ImmutableList3<String> tags;
        public int width;
        public boolean enabled;
        public int depth;
        public int quality;
        public int spacing;
        public int padding;
        public ImmutableList3<String> labels;
        public ImmutableList3<String> names;
        public DefaultSentinel mode;

        /**
         * Numeric bounds default to Integer.MAX_VALUE and cursor and priority to 0. Every string
         * list starts as the shared empty list, mode as the sentinel and enabled as true. The id
         * set and entry map start as new empty collections owned by this builder.
         */
        @Deprecated
        public FilterConfigBuilder() {
            this.width = Integer.MAX_VALUE;
            this.height = Integer.MAX_VALUE;
            this.depth = Integer.MAX_VALUE;
            this.quality = Integer.MAX_VALUE;
            this.spacing = Integer.MAX_VALUE;
            this.padding = Integer.MAX_VALUE;
            this.enabled = true;
            ImmutableList3.Itr emptyItr = ImmutableList3.EMPTY_ITR;
            ArrayImmutableList empty = ArrayImmutableList.EMPTY;
            this.tags = empty;
            this.labels = empty;
            this.limit = Integer.MAX_VALUE;
            this.offset = Integer.MAX_VALUE;
            this.names = empty;
            this.mode = DefaultSentinel.INSTANCE;
            this.codes = empty;
            this.cursor = 0;
            this.priority = 0;
            this.entries = new HashMap<>();
            this.ids = new HashSet<>();
        }

        /**
         * Sets spacing and padding together and forces enabled back to true, even if a copied
         * config had it false.
         */
        public FilterConfigBuilder setSize(int size, int space) {
            this.spacing = size;
            this.padding = space;
            this.enabled = true;
            return this;
        }

        public FilterConfigBuilder removeId(int id) {
            this.ids.remove(Integer.valueOf(id));
            return this;
        }

        /**
         * Scalars and list references are shared with the replica, but ids and entries go into new
         * HashSet and HashMap instances. Later removeId or putEntry calls therefore cannot reach
         * the replica's collections.
         */
        public final void copyFrom(FilterConfig replica) {
            this.width = replica.width;
            this.height = replica.height;
            this.depth = replica.depth;
            this.quality = replica.quality;
            this.spacing = replica.spacing;
            this.padding = replica.padding;
            this.enabled = replica.enabled;
            this.tags = replica.tags;
            this.labels = replica.labels;
            this.limit = replica.limit;
            this.offset = replica.offset;
            this.names = replica.names;
            this.mode = replica.mode;
            this.codes = replica.codes;
            this.cursor = replica.cursor;
            this.priority = replica.priority;
            this.ids = new HashSet<>(replica.ids);
            this.entries = new HashMap<>(replica.entries);
        }

        /**
         * Drops every entry whose key has the same id before inserting. Afterwards the new entry
         * is the only one in the map with this id, even if an older ItemKey with that id was not
         * equal to this one.
         */
        public FilterConfigBuilder putEntry(IndexSelection entry) {
            ItemKey key = entry.key;
            removeEntriesWithId(key.id);
            this.entries.put(key, entry);
            return this;
        }

        /**
         * Removes through the iterator itself, which avoids the ConcurrentModificationException
         * that removing from the map during a for-each would raise. If nothing matches, the map is
         * left unchanged.
         */
        public FilterConfigBuilder removeEntriesWithId(int id) {
            Iterator<IndexSelection> iterator = entries.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().key.id == id) {
                    iterator.remove();
                }
            }
            return this;
        }

        public FilterConfigBuilder withoutPriority() {
            this.priority = -3;
            return this;
        }

        public FilterConfig build() {
            return new FilterConfig(this);
        }

        // Leaves every field at its zero value; used before copyFrom
        public FilterConfigBuilder(int ignored) {}
    }

    static {
        // The builder's constructor reads DefaultSentinel.INSTANCE, which runs that class's static
        // initializer first, so DEFAULT gets the initialized sentinel as its mode.
        FilterConfigBuilder filterConfigBuilder = new FilterConfigBuilder();
        DEFAULT = filterConfigBuilder.build();

        IndexChecks.checkIndices(1, 2, 3, 4, 5);
        IndexChecks.checkIndices(6, 7, 8, 9, 10);
        IndexChecks.checkIndices(11, 12, 13, 14, 15);
        IndexChecks.checkIndices(16, 17, 18, 19, 20);
        IndexChecks.checkIndices(21, 22, 23, 24, 25);
        IndexChecks.checkIndices(26, 27, 28, 29, 30);
        KeyNames.of(31);
    }

    /**
     * Copies every builder field. Entries and ids pass through ImmutableMap3.copyOf and
     * ImmutableSet2.copyOf to match the immutable field types, while the list fields are stored as
     * given.
     */
    public FilterConfig(FilterConfigBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.depth = builder.depth;
        this.quality = builder.quality;
        this.spacing = builder.spacing;
        this.padding = builder.padding;
        this.enabled = builder.enabled;
        this.tags = builder.tags;
        this.labels = builder.labels;
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.names = builder.names;
        this.mode = builder.mode;
        this.codes = builder.codes;
        this.cursor = builder.cursor;
        this.priority = builder.priority;
        this.entries = ImmutableMap3.copyOf(builder.entries);
        this.ids = ImmutableSet2.copyOf(builder.ids);
    }

    public FilterConfigBuilder toBuilder() {
        // The int constructor skips the default setup, because copyFrom overwrites all eighteen
        // builder fields.
        FilterConfigBuilder builder = new FilterConfigBuilder(0);
        builder.copyFrom(this);
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class. Entries are compared with MapEquality.areEqual, and
        // every other reference field uses its own equals.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FilterConfig filterConfig = (FilterConfig) o;
        return this.width == filterConfig.width && this.height == filterConfig.height && this.depth == filterConfig.depth && this.quality == filterConfig.quality && this.enabled == filterConfig.enabled && this.spacing == filterConfig.spacing && this.padding == filterConfig.padding && this.tags.equals(filterConfig.tags) && this.labels.equals(filterConfig.labels) && this.limit == filterConfig.limit && this.offset == filterConfig.offset && this.names.equals(filterConfig.names) && this.mode.equals(filterConfig.mode) && this.codes.equals(filterConfig.codes) && this.cursor == filterConfig.cursor && this.priority == filterConfig.priority && MapEquality.areEqual(filterConfig.entries, this.entries) && this.ids.equals(filterConfig.ids);
    }

    @Override
    public int hashCode() {
        // Folds the fields into a polynomial in 31. The multipliers 961, 29791 and 28629151 are 31
        // squared, cubed and to the fifth, so each stands for several chained multiply-by-31
        // steps. Overflow wraps as int arithmetic does.
        int base = (((((((this.width + 31) * 31 + this.height) * 31 + this.depth) * 31 + this.quality) * 28629151 + (this.enabled ? 1 : 0)) * 31 + this.spacing) * 31 + this.padding) * 31;
        int withTags = (this.tags.hashCode() + base) * 961;
        int withLabels = (((this.labels.hashCode() + withTags) * 961 + this.limit) * 31 + this.offset) * 31;
        int withNames = (this.names.hashCode() + withLabels) * 31;
        // mode is never hashed through a call. Its contribution is the constant 29791 added below,
        // which is what DefaultSentinel.hashCode() returns, so this line only fails on a null
        // mode.
        this.mode.getClass();
        int withCodes = (((this.codes.hashCode() + (withNames + 29791) * 31) * 31 + this.cursor) * 31 + this.priority) * 28629151;
        int withEntries = (this.entries.hashCode() + withCodes) * 31;
        return this.ids.hashCode() + withEntries;
    }

    /**
     * Stateless marker used as the builder's default mode. Every instance of this class equals
     * every other one and hashes to 29791.
     */
    public static final class DefaultSentinel {
        public static final DefaultSentinel INSTANCE;

        static {
            DefaultSentinel sentinel = new DefaultSentinel();
            INSTANCE = sentinel;

            KeyNames.of(1);
            KeyNames.of(2);
            KeyNames.of(3);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || !DefaultSentinel.class.equals(obj.getClass())) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return 29791;
        }
    }
}
