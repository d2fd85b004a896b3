package com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ConcurrentStateMap implements mc1 {

    @NotNull
    public final ConcurrentHashMap<Object, MutableStateFlow2<Object>> values = new ConcurrentHashMap<>();

    @Override
    @NotNull
    public final Collection<Object> nonNullKeys() {
        ConcurrentHashMap<Object, MutableStateFlow2<Object>> concurrentHashMap = this.values;
        ArrayList arrayList = new ArrayList();
        for (Object obj : concurrentHashMap.keySet()) {
            MutableStateFlow2<Object> mutableStateFlow2 = concurrentHashMap.get(obj);
            if ((mutableStateFlow2 != null ? mutableStateFlow2.getValue() : null) != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final void clear() {
        Iterator<MutableStateFlow2<Object>> it = this.values.values().iterator();
        while (it.hasNext()) {
            it.next().setValue(null);
        }
    }

    @Override
    public final Object get(@NotNull Object obj) {
        ConcurrentHashMap<Object, MutableStateFlow2<Object>> concurrentHashMap = this.values;
        Object state = concurrentHashMap.get(obj);
        if (state == null) {
            state = ComposeUtils.mutableState(null);
            // putIfAbsent keeps the first state if two threads race, so all callers share one.
            Object existing = ((ConcurrentHashMap) concurrentHashMap).putIfAbsent(obj, state);
            if (existing != null) {
                state = existing;
            }
        }
        return ((MutableStateFlow2) state).getValue();
    }

    @Override
    public final void put(@NotNull Object obj, @NotNull Object obj2) {
        ConcurrentHashMap<Object, MutableStateFlow2<Object>> concurrentHashMap = this.values;
        Object state = concurrentHashMap.get(obj);
        if (state == null) {
            state = ComposeUtils.mutableState(obj2);
            Object existing = ((ConcurrentHashMap) concurrentHashMap).putIfAbsent(obj, state);
            if (existing != null) {
                state = existing;
            }
        }
        ((MutableStateFlow2) state).setValue(obj2);
    }
}
