/*
 * Searches upward through the modifier node chains of enclosing layout nodes for a node carrying
 * the 0x80000 bit that is an AncestorTarget. Delegating NodeGroups are expanded depth-first along
 * the way. The first match receives a coordinator and a RequestCallback wrapping the given
 * function. A suspension marker from it is passed back, and every other outcome becomes Unit.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AncestorVisitor {
    // Walks up from the given node to the nearest ancestor of kind 0x80000 that is an AncestorTarget
    // and hands the request to it.
    public static final Object dispatchToAncestor(@NotNull NodeDelegate delegatable, Function0 function, @NotNull ContinuationFrame continuation) {
        // When the node's n flag is false, the method returns Unit without searching.
        if (!delegatable.getNode().n) {
            return Unit.INSTANCE;
        }
        if (!delegatable.getNode().n) {
            Checks.fail("visitAncestors called on an unattached node");
        }
        // The search begins at the node's e_3 link, so the starting node itself is never tested.
        androidx.compose.ui.Modifier.Node current = delegatable.getNode().e_3;
        LayoutNode layoutNode = NodeHelpers.layoutNodeOf(delegatable);
        androidx.compose.ui.Modifier.Node found;
        search:
        while (true) {
            found = null;
            if (layoutNode == null) {
                break;
            }
            // When the chain head's d_3 mask lacks the bit, this layout node's nodes are not
            // scanned.
            if ((layoutNode.E.head.d_3 & 0x80000) != 0) {
                for (; current != null; current = current.e_3) {
                    if ((current.c_4 & 0x80000) != 0) {
                        found = current;
                        NodeVector stack = null;
                        // Expands delegates depth-first: a single matching child replaces found
                        // directly, while two or more go on a stack and are popped in reverse
                        // order. For a group with matching children A then B, the stack holds [A,
                        // B], so B is tried first, then A.
                        while (found != null) {
                            if (found instanceof AncestorTarget) {
                                break search;
                            }
                            if ((found.c_4 & 0x80000) != 0 && found instanceof NodeGroup) {
                                androidx.compose.ui.Modifier.Node child = ((NodeGroup) found).firstDelegate;
                                int count = 0;
                                for (; child != null; child = child.f_3) {
                                    if ((child.c_4 & 0x80000) != 0) {
                                        if (++count == 1) {
                                            found = child;
                                        } else {
                                            if (stack == null) {
                                                // The stack is created only on a second matching
                                                // child and starts with room for 16 entries.
                                                stack = new NodeVector<>(new androidx.compose.ui.Modifier.Node[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                // With exactly one match the loop re-tests that child; with zero
                                // or several it pops the next candidate.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // When the stack is empty this yields null and the scan moves on to
                            // the next chain node.
                            found = NodeHelpers.popOrNull(stack);
                        }
                    }
                }
            }
            // Moves to the next layout node returned by O() and scans its chain from the tail.
            // When there is none, current becomes null and the next pass breaks with found null.
            layoutNode = layoutNode.O();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.E;
                if (chain != null) {
                    current = chain.tail;
                    continue;
                }
            }
            current = null;
        }
        AncestorTarget target = (AncestorTarget) found;
        if (target == null) {
            return Unit.INSTANCE;
        }
        androidx.compose.ui.node.n coordinator = NodeHelpers.coordinatorOf(delegatable);
        Object result = target.handleRequest(coordinator, new RequestCallback(function, coordinator), continuation);
        // Only the suspension marker is passed back; any other result from handleRequest is
        // replaced by Unit.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
