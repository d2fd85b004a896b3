/*
 * Keeps keyed nodes, each with its own list of values, in a circular doubly linked list anchored
 * at a sentinel head, beside a hash map from key to node. Only construction and a text dump are
 * defined here; callers link nodes and fill the map themselves.
 */
package com;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class LinkedMultimap<K, V> {

    @NotNull
    public final Node<K, V> head;
    @NotNull
    public final HashMap<K, Node<K, V>> keyToNode;

    public LinkedMultimap() {
        // The sentinel has a null key and, through the Node constructor, points to itself, so an
        // empty list means head.next is head.
        head = new Node<K, V>(null);
        keyToNode = new HashMap<K, Node<K, V>>();
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LinkedMultimap( ");
        Node<K, V> head = this.head;
        Node<K, V> node = head.next;
        // Walks forward until it wraps back to the sentinel, so an empty list prints
        // "LinkedMultimap(  )"; each entry shows key and value count, e.g. {7:2}, with a null list
        // counted as 0.
        while (!node.equals(head)) {
            builder.append('{');
            builder.append(node.key);
            builder.append(':');
            ArrayList<V> values = node.values;
            builder.append(values == null ? 0 : values.size());
            builder.append('}');
            node = node.next;
            if (!node.equals(head)) {
                builder.append(", ");
            }
        }
        builder.append(" )");
        String string = builder.toString();
        return string;
    }

    public static final class Node<K, V> {

        public final K key;
        public ArrayList<V> values;
        @NotNull
        public Node<K, V> prev;
        @NotNull
        public Node<K, V> next;

        /**
         * A new node is linked only to itself until a caller splices it in; the argument becomes
         * its key.
         */
        public Node(Integer obj) {
            prev = this;
            next = this;
            key = (K) obj;
        }
    }
}
