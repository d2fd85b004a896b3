/*
 * Random-access list that can be frozen, asked whether it is mutable, and copied mutably with a
 * capacity.
 */
package com;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    void makeImmutable();

    boolean isMutable();

    ProtoList mutableCopyWithCapacity(int i);
}
