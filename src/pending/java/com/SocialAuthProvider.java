package com;

import android.content.Intent;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface SocialAuthProvider {

    /**
     * A read-only map from provider to authorizer. Reads go to the inner map. Every mutator throws
     * UnsupportedOperationException with the same message.
     */
    public static final class ProviderMap implements Map, KMappedMarker {
        public final Object providers;

        public ProviderMap(@NotNull GoogleAuthorizer googleAuthorizer, @NotNull FacebookAuthorizer facebookAuthorizer) {
            // The inner map is built once with exactly two entries, GOOGLE and FACEBOOK. It is
            // held as Object and cast to Map at each use.
            this.providers = MapUtils.mapOf(new Pair(SocialProvider.GOOGLE, googleAuthorizer), new Pair(SocialProvider.FACEBOOK, facebookAuthorizer));
        }

        @Override // java.util.Map
        public final void clear() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final Object compute(Object key, BiFunction biFunction) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final Object computeIfAbsent(Object key, Function function) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final Object computeIfPresent(Object key, BiFunction biFunction) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final boolean containsKey(Object key) {
            // Keys that are not a SocialProvider, null included, return false without reaching the
            // inner map.
            return (key instanceof SocialProvider) && ((Map) this.providers).containsKey((SocialProvider) key);
        }

        @Override // java.util.Map
        public final boolean containsValue(Object value) {
            // Values that are not a SocialAuthProvider, null included, return false without
            // reaching the inner map.
            return (value instanceof SocialAuthProvider) && ((Map) this.providers).containsValue((SocialAuthProvider) value);
        }

        @Override // java.util.Map
        public final Set<Map.Entry<SocialProvider, SocialAuthProvider>> entrySet() {
            // These views come straight from the inner map. Whether they can be modified follows
            // that map, not the throwing overrides here.
            return ((Map) this.providers).entrySet();
        }

        @Override // java.util.Map
        public final Object get(Object key) {
            // null is returned both for a key of the wrong type and for a provider with no entry.
            if (key instanceof SocialProvider) {
                return (SocialAuthProvider) ((Map) this.providers).get((SocialProvider) key);
            }
            return null;
        }

        @Override // java.util.Map
        public final boolean isEmpty() {
            return ((Map) this.providers).isEmpty();
        }

        @Override // java.util.Map
        public final Set<SocialProvider> keySet() {
            return ((Map) this.providers).keySet();
        }

        @Override // java.util.Map
        public final Object merge(Object key, Object value, BiFunction biFunction) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final Object put(Object key, Object value) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final void putAll(Map map) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final Object putIfAbsent(Object key, Object value) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final boolean remove(Object key, Object value) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final Object replace(Object key, Object value) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final void replaceAll(BiFunction biFunction) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final int size() {
            return ((Map) this.providers).size();
        }

        @Override // java.util.Map
        public final Collection<SocialAuthProvider> values() {
            return ((Map) this.providers).values();
        }

        /**
         * The single-argument remove throws like every other mutator.
         */
        @Override // java.util.Map
        public final Object remove(Object key) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Map
        public final boolean replace(Object key, Object oldValue, Object newValue) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * It takes a Continuation, so Kotlin callers call it as a suspending function.
     */
    Object awaitSignIn(@NotNull Continuation<? super SignInResult> continuation);

    boolean isAvailable();

    /**
     * Activity results must be forwarded here for a sign-in that runs through an activity to see
     * its outcome.
     */
    void onActivityResult2(int requestCode, int resultCode, Intent intent);

    Object signIn(@NotNull String str, @NotNull SignInParams signInParams);

    void signOut();
}
