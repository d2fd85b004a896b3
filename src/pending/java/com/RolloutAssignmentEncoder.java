/*
 * Writes a rollout assignment as five named fields, mapping each EventMeta getter onto the field
 * key for it.
 */
package com;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ValueEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldKey rolloutId = FieldKey.of("rolloutId");
    public static final FieldKey variantId = FieldKey.of("variantId");
    public static final FieldKey parameterKey = FieldKey.of("parameterKey");
    public static final FieldKey parameterValue = FieldKey.of("parameterValue");
    public static final FieldKey templateVersion = FieldKey.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The arguments arrive untyped, so passing anything other than an EventMeta and an
        // EncoderContext throws ClassCastException.
        EventMeta assignment = (EventMeta) obj;
        EncoderContext context = (EncoderContext) obj2;
        // rolloutId takes getType, variantId takes getValue, parameterKey takes getKey, and
        // parameterValue takes getLabel.
        context.add(rolloutId, assignment.getType());
        context.add(variantId, assignment.getValue());
        context.add(parameterKey, assignment.getKey());
        context.add(parameterValue, assignment.getLabel());
        // The version goes through addValue rather than add, unlike the other four fields.
        context.addValue(templateVersion, assignment.getVersion());
    }
}
