/*
 * A Resource holding two RecordRegistry instances, one for Integer values and one for String
 * values, created per holder.
 */
package com;

public final class StateHolder implements Resource {
    public final RecordRegistry<Integer> intState = new RecordRegistry<>(new IntRecordFactory());
    public final RecordRegistry<String> stringState = new RecordRegistry<>(new StringRecordFactory());
}
