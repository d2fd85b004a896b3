/*
 * Registry of converters grouped under string keys. keys keeps the order in which keys were first
 * seen, and converters maps each key to its list of entries. Both methods synchronize on the
 * registry. getOrCreateConverters hands out a key's list for filling. findConverters walks all
 * keys in order and collects the output types that can take a given input and be assigned to a
 * given target type.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap converters = new HashMap();

    @NonNull
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateConverters(@NonNull String str) {
        // The contains check keeps each key once in keys, so findConverters visits every key a
        // single time.
        if (!keys.contains(str)) {
            keys.add(str);
        }
        List<ConverterEntry<?, ?>> arrayList = (List) converters.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            converters.put(str, arrayList);
        }
        // This is the stored list itself, so entries the caller adds to it are seen by later
        // findConverters calls.
        return arrayList;
    }

    @NonNull
    public final synchronized ArrayList findConverters(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            List<ConverterEntry<?, ?>> list = (List) converters.get(it.next());
            if (list != null) {
                for (ConverterEntry<?, ?> converterEntry : list) {
                    // An entry matches when its input type accepts cls and its output type is
                    // assignable to cls2. Example: an Object to String entry, with cls Integer and
                    // cls2 CharSequence, adds String.
                    if (converterEntry.inputType.isAssignableFrom(cls)) {
                        // The contains check keeps each output type once, even when several
                        // entries or keys produce it; the first match fixes its position.
                        if (cls2.isAssignableFrom(converterEntry.outputType) && !arrayList.contains(converterEntry.outputType)) {
                            arrayList.add(converterEntry.outputType);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * One converter together with the input and output types it is registered for.
     */
    public static final class ConverterEntry<SrcT, DestT> {
        public final Class<SrcT> inputType;
        public final Class<DestT> outputType;
        public final TypeConverter<SrcT, DestT> converter;

        public ConverterEntry(@NonNull Class<SrcT> cls, @NonNull Class<DestT> cls2, TypeConverter<SrcT, DestT> typeConverter) {
            this.inputType = cls;
            this.outputType = cls2;
            this.converter = typeConverter;
        }
    }
}
