/*
 * Abstract Map that forwards every operation to the map returned by delegate(), which subclasses
 * supply. delegate() is called afresh for each operation, so each call reaches whatever map it
 * returns at that moment. clear, put, putAll, remove and values are final, while the other
 * queries, the views, equals and hashCode can still be overridden.
 */
package com;

public abstract class DelegatingMap<K,V> extends g0 implements java.util.Map<K,V> {

    public DelegatingMap(int i) {
        super(i);
    }

    public abstract java.util.Map<K,V> delegate();

    @Override
    public final void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsKey(Object obj) {
        return delegate().containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return delegate().containsValue(obj);
    }

    @Override
    public java.util.Set<Entry<K, V>> entrySet() {
        return delegate().entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check answers true without touching the delegate. Otherwise equality is
        // exactly the delegate's, so comparing against the delegate itself also yields true.
        return obj == this || delegate().equals(obj);
    }

    @Override
    public V get(Object obj) {
        return delegate().get(obj);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public java.util.Set<K> keySet() {
        return delegate().keySet();
    }

    @Override
    public final V put(K k, V v) {
        return delegate().put(k, v);
    }

    @Override
    public final void putAll(java.util.Map<? extends K,? extends V> map) {
        delegate().putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        return delegate().remove(obj);
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public final java.util.Collection<V> values() {
        return delegate().values();
    }
}
