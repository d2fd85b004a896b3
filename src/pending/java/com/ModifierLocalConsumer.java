/*
 * Lets a node read a modifier-local value by key. findModifierLocal scans nodes flagged 0x20 along
 * the e_3 links, then moves to the next LayoutNode through O() and continues from that chain's
 * tail. It returns the value from the first consumer whose default provider can read the key, or
 * the key's default when none can. Implementations that keep the default getDefaultProvider expose
 * LocalMaps.EMPTY.
 */
package com;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

import org.jetbrains.annotations.NotNull;

public interface ModifierLocalConsumer extends LocalReadScope, NodeProvider {

    @NotNull
    default AbstractEncoder getDefaultProvider() {
        return LocalMaps.EMPTY;
    }

    @Override
    default <T> T findModifierLocal(@NotNull LocalKey<T> key) {
        // Both attachment checks report through Checks, with different messages, when getNode().n
        // is false.
        if (!getNode().n) {
            Checks.requireFailed("ModifierLocal accessed from an unattached node");
        }
        if (!getNode().n) {
            Checks.checkFailed("visitAncestors called on an unattached node");
        }
        Modifier.Node current = getNode().e_3;
        LayoutNode layoutNode = ViewModelStateHelper.layoutNodeOf(this);
        // Walk up through ancestor nodes (0x20 marks modifier-local nodes) until one provides the key
        while (layoutNode != null) {
            // A layout node is scanned only when the d_3 flags at its chain head include 0x20;
            // otherwise the walk moves straight on through O().
            if ((layoutNode.E.head.d_3 & 0x20) != 0) {
                for (; current != null; current = current.e_3) {
                    if ((current.c_4 & 0x20) != 0) {
                        Modifier.Node candidate = current;
                        NodeVector stack = null;
                        // This is a depth-first search of one node and its delegates. A consumer
                        // that can read the key ends the whole lookup, a consumer that cannot is
                        // skipped, and a DelegatingModifierNode is expanded into its flagged
                        // delegates.
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalConsumer) {
                                ModifierLocalConsumer consumer = (ModifierLocalConsumer) candidate;
                                if (consumer.getDefaultProvider().isReadable(key)) {
                                    return (T) consumer.getDefaultProvider().decodeValue(key);
                                }
                            } else if ((candidate.c_4 & 0x20) != 0 && candidate instanceof DelegatingModifierNode) {
                                Modifier.Node delegate = ((DelegatingModifierNode) candidate).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.f_3) {
                                    if ((delegate.c_4 & 0x20) != 0) {
                                        // A single flagged delegate replaces candidate directly.
                                        // With two or more, candidate and each further delegate go
                                        // onto a stack created on demand, and the loop goes on
                                        // from what pop returns.
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector<>(new Modifier.Node[16]);
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate);
                                                candidate = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = ViewModelStateHelper.pop(stack);
                        }
                    }
                }
            }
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
        // When no scanned node provides the key, the key's defaultFactory supplies the result.
        return key.defaultFactory.invoke();
    }
}
