/*
 * Fixes BucketMapBase's third type parameter to the key type; the constructor only forwards its
 * arguments.
 */
package com;

public final class KeyedBucketMap<K, V> extends BucketMapBase<K, V, K> {
    public KeyedBucketMap(BucketNode bucketNode, BucketStrategy[] bucketStrategyArr) {
        super(bucketNode, bucketStrategyArr);
    }
}
