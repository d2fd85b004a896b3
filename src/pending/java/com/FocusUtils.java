/*
 * Static helpers over Compose focus target nodes. They cover a depth-first search for a child
 * focus target in certain states, a lookup of the owner's focused node, and two layout queries
 * through the node's h field. The search walks Modifier.Node links with an explicit stack instead
 * of recursion.
 */
package com;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.LayoutNode;

import org.jetbrains.annotations.NotNull;

public final class FocusUtils {
    /**
     * Returns the first attached FocusTargetNode below this node whose f2() ordinal is 0, 1 or 2.
     * It returns null when none is found or when this node's a_4 is not marked n.
     */
    public static final FocusTargetNode findActiveChild(@NotNull FocusTargetNode focusTargetNode) {
        boolean attached = focusTargetNode.a_4.n;
        if (attached) {
            if (!attached) {
                Checks.fail("visitChildren called on an unattached node");
            }
            // LIFO stack of nodes still to visit, starting with room for 16.
            NodeVector stack = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
            androidx.compose.ui.Modifier.Node head = focusTargetNode.a_4;
            androidx.compose.ui.Modifier.Node child = head.f_3;
            // With no f_3 link the head's children are pushed directly; otherwise the search
            // starts from that single link.
            if (child == null) {
                ViewModelStateHelper.addChildren(stack, head);
            } else {
                stack.add(child);
            }
            while (stack.size != 0) {
                androidx.compose.ui.Modifier.Node current = (androidx.compose.ui.Modifier.Node) stack.removeAt(stack.size - 1);
                // A node whose d_3 mask lacks bit 1024 has no match in its chain, so its children
                // are pushed and the chain is skipped.
                if ((current.d_3 & 1024) == 0) {
                    ViewModelStateHelper.addChildren(stack, current);
                } else {
                    // Walks along f_3 to the first node whose own c_4 mask has bit 1024; the break
                    // below ends this chain once that node has been searched.
                    while (current != null) {
                        if ((current.c_4 & 1024) != 0) {
                            // Extra delegate branches found while searching this node; the vector
                            // is created only when a second matching delegate appears.
                            NodeVector branches = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    FocusTargetNode target = (FocusTargetNode) current;
                                    if (target.a_4.n) {
                                        int ordinal = target.f2().ordinal();
                                        // Ordinals 0, 1 and 2 end the search; 3 skips this target;
                                        // any other value throws ClosingDealException(0).
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return target;
                                        }
                                        if (ordinal != 3) {
                                            throw new ClosingDealException(0);
                                        }
                                    }
                                } else if ((current.c_4 & 1024) != 0 && (current instanceof DelegatingModifierNode)) {
                                    // Counts delegates that have bit 1024. The first one replaces
                                    // current; from the second on, current and each later delegate
                                    // go into branches. Example: two flagged delegates X and Y
                                    // give current X, then branches [X, Y] with current null.
                                    int i = 0;
                                    for (androidx.compose.ui.Modifier.Node delegate = ((DelegatingModifierNode) current).delegate; delegate != null; delegate = delegate.f_3) {
                                        if ((delegate.c_4 & 1024) != 0) {
                                            i++;
                                            if (i == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
                                                }
                                                if (current != null) {
                                                    branches.add(current);
                                                    current = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                    }
                                    // Exactly one matching delegate means the loop continues
                                    // straight into it without popping.
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the search resumes from a saved branch, and the loop
                                // ends once popFrom returns null.
                                current = ViewModelStateHelper.popFrom(branches);
                            }
                            break;
                        }
                        current = current.f_3;
                    }
                }
            }
        }
        return null;
    }

    public static final FocusTargetNode findFocusedNode(@NotNull FocusTargetNode focusTargetNode) {
        FocusTargetNode focused = ViewModelStateHelper.requireOwner(focusTargetNode).getFocusOwner().d();
        // Returns null when the owner reports no node or its node is not marked n.
        if (focused == null || !focused.n) {
            return null;
        }
        return focused;
    }

    @NotNull
    public static final BoundingBox getFocusRect(@NotNull FocusTargetNode focusTargetNode) {
        androidx.compose.ui.node.n h = focusTargetNode.h;
        // Without h the result is BoundingBox.EMPTY; otherwise it is computed against the root
        // coordinates of h.
        return h != null ? LayoutHelpers.rootCoordinatesOf(h).F(h, false) : BoundingBox.EMPTY;
    }

    public static final boolean isLaidOut(@NotNull FocusTargetNode focusTargetNode) {
        LayoutNode p;
        LayoutNode p2;
        androidx.compose.ui.node.n h = focusTargetNode.h;
        // True only when h and its p both exist and p reports both e() and b(); h is read again
        // before the second check.
        if (h == null || (p = h.p) == null || !p.e()) {
            return false;
        }
        androidx.compose.ui.node.n h2 = focusTargetNode.h;
        return h2 != null && (p2 = h2.p) != null && p2.b();
    }
}
