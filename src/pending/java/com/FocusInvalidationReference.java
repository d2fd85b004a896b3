/*
 * Runs a pending focus invalidation for the FocusInvalidationManager held as this reference's
 * receiver. With no active focus target, every marked slot of the pending focus event set is sent
 * Inactive. With an attached target, it walks from the target through its ancestors and sends the
 * pending event nodes it meets either the target's state or ActiveParent; it then sends Inactive
 * across the scanned set. Afterwards it may call focusOwner.v(), calls e() on both pending sets
 * and clears manager.e.
 */
package com;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusInvalidationReference extends FunctionReferenceImpl implements Function0 {
    public FocusInvalidationReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FocusInvalidationManager manager = (FocusInvalidationManager) this.receiver;
        MutableScatterSet<FocusTargetNode> focusTargetNodes = manager.c;
        MutableScatterSet focusEventNodes = manager.d;
        gY0 focusOwner = manager.a;
        FocusTargetNode activeFocusTarget = focusOwner.h;
        if (activeFocusTarget == null) {
            // Every pending focus event node becomes inactive.
            Object[] elements = focusEventNodes.b;
            long[] metadata = focusEventNodes.a;
            // Each long holds eight slot bytes, and the scan covers groups 0 to lastGroup without
            // ever reading the final long, so a one-long array scans nothing.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Below lastGroup, group - lastGroup is negative, so its complement has
                        // sign bit 0 and slotCount is 8; at lastGroup the complement of 0 is -1,
                        // which gives 7.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A low byte under 128 marks a slot whose element is sent Inactive;
                            // the shift brings the next slot's byte down.
                            if ((255 & slots) < 128) {
                                ((FocusEventModifierNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                            }
                            slots >>= 8;
                        }
                        // Only the last group yields a short count, so the scan ends there.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        } else if (activeFocusTarget.n) {
            if (focusTargetNodes.a(activeFocusTarget)) {
                activeFocusTarget.g2();
            }
            FocusStateImpl focusState = activeFocusTarget.f2();
            if (!activeFocusTarget.a_4.n) {
                Vi1.b("visitAncestors called on an unattached node");
            }
            Modifier.Node node = activeFocusTarget.a_4;
            LayoutNode layoutNode = qn0.f(activeFocusTarget);
            // Example: event nodes met while this count is 0 or 1 get focusState, and once a
            // second node with the 0x400 kind bit is passed, later ones get ActiveParent.
            int focusTargetCount = 0;
            // Walk up through ancestors that are focus target or focus event nodes.
            while (layoutNode != null) {
                // A layout node whose E.f.d_3 lacks both 0x1400 bits is passed over without
                // walking its node chain.
                if ((layoutNode.E.f.d_3 & 0x1400) != 0) {
                    for (; node != null; node = node.e_3) {
                        int kindSet = node.c_4;
                        if ((kindSet & 0x1400) != 0) {
                            if ((kindSet & 0x400) != 0) {
                                focusTargetCount++;
                            }
                            // Only a FocusEventModifierNode accepted by focusEventNodes.a gets an
                            // event, and it is then passed to focusEventNodes.l.
                            if (node instanceof FocusEventModifierNode && focusEventNodes.a(node)) {
                                if (focusTargetCount <= 1) {
                                    ((FocusEventModifierNode) node).onFocusEvent(focusState);
                                } else {
                                    ((FocusEventModifierNode) node).onFocusEvent(FocusStateImpl.ActiveParent);
                                }
                                focusEventNodes.l(node);
                            }
                        }
                    }
                }
                // The walk continues from the e node of the chain belonging to the layout node
                // that O() returns, and stops when O() returns null.
                layoutNode = layoutNode.O();
                if (layoutNode != null) {
                    NodeChain nodes = layoutNode.E;
                    if (nodes != null) {
                        node = nodes.e;
                        continue;
                    }
                }
                node = null;
            }
            // Focus event nodes outside the active ancestor chain become inactive.
            Object[] elements = focusEventNodes.b;
            long[] metadata = focusEventNodes.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((255 & slots) < 128) {
                                ((FocusEventModifierNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // This test runs after either branch, so a target with n false, which skipped both scans,
        // still reaches it.
        if (focusOwner.h == null || focusOwner.c.f2() == FocusStateImpl.Inactive) {
            focusOwner.v();
        }
        // manager.e is cleared only after every event above has been sent.
        focusTargetNodes.e();
        focusEventNodes.e();
        manager.e = false;
        return Unit.INSTANCE;
    }
}
