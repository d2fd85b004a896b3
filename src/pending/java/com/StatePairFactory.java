/*
 * Builds a panel's drag anchors from a packed size and pairs them with the panel's current
 * position value.
 */
package com;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class StatePairFactory extends kotlin.jvm.internal.Lambda implements Function2 {
    public final PanelState owner;
    public final boolean enabled;

    public StatePairFactory(PanelState panelState, boolean enabled){
        super(2);
        this.owner = panelState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object size, Object constraints) {

        long packedSize = ((PackedSize) size).packed;
        long constraintsValue = ((ConstraintsUtils) constraints).value;

        // The width sits in the upper 32 bits of the packed size
        int width = (int) (packedSize >> 32);


        AnchorConfig config = new AnchorConfig(width, this.enabled);


        AnchorCollector collector = new AnchorCollector<>();

        // config adds its anchors, built from width and enabled, to collector before they are
        // wrapped in a map.
        config.invoke(collector);


        AnchorMap map = new AnchorMap<>(collector.anchors);

        // The position is read when invoke runs, so the pair reflects the drag state at that
        // moment.
        PanelPosition value = (PanelPosition) this.owner.dragState.currentValueState.getValue();
        return new Pair<>(map, value);
    }
}
