/*
 * Batches changes to modifier locals and later marks the nodes that read them for an update. The
 * four public vectors hold index-aligned pairs: one pair keyed by modifier node, the other by
 * layout node. scheduleUpdate queues at most one ApplyChanges run on the owner view. That run
 * walks each attached entry's subtree with collectInvalidatedNodes, gathers matching readers into
 * one set, clears the vectors, and then calls f2 on each gathered node.
 */
package com;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DirtyNodeTracker {

  /**
   * Each vector starts with 16 slots. Entry i of modifierNodes goes with entry i of
   * modifierNodeSets, and likewise for the layout pair, so both members of a pair must be added to
   * together.
   */
  public DirtyNodeTracker(@NotNull AndroidComposeView owner) {
    this.owner = owner;
    this.modifierNodes = new IndexedVector<>(new androidx.compose.ui.node.a[16]);
    this.modifierNodeSets = new IndexedVector<>(new ModifierLocal[16]);
    this.layoutNodes = new IndexedVector<>(new LayoutNode[16]);
    this.layoutNodeSets = new IndexedVector<>(new ModifierLocal[16]);
  }

  @NotNull
  public final AndroidComposeView owner;

  @NotNull
  public final IndexedVector<androidx.compose.ui.node.a> modifierNodes;

  @NotNull
  public final IndexedVector<ModifierLocal<?>> modifierNodeSets;

  @NotNull
  public final IndexedVector<LayoutNode> layoutNodes;

  @NotNull
  public final IndexedVector<ModifierLocal<?>> layoutNodeSets;

  /**
   * Set when a run is queued and cleared when that run starts, so scheduleUpdate calls made in
   * between queue nothing more.
   */
  public boolean isScheduled;

  /**
   * Walks the modifier nodes below startNode depth-first and adds to invalidated each compatible
   * node whose o is a LocalValuesReader and whose r contains modifierLocal. A node that itself
   * provides modifierLocal ends the walk below it, because readers there see that node's value.
   * Fails through Checks.fail if a_4 is not attached.
   */
  public static void collectInvalidatedNodes(androidx.compose.ui.Modifier.Node startNode, ModifierLocal modifierLocal, HashSet invalidated) {
    if (!startNode.a_4.n) {
      Checks.fail("visitSubtreeIf called on an unattached node");
    }

    IndexedVector stack = new IndexedVector<>(new androidx.compose.ui.Modifier.Node[16]);
    androidx.compose.ui.Modifier.Node root = startNode.a_4;
    androidx.compose.ui.Modifier.Node firstChild = root.f_3;
    if (firstChild == null) {
      ViewModelStateHelper.push(stack, root);
    } else {
      stack.add(firstChild);
    }

    // Loops until the stack is empty
    pop_stack: while (true) {
      int size = stack.size;
      if (size == 0) {
        return;
      }
      // Pop the parent off the stack (Depth-first)
      androidx.compose.ui.Modifier.Node parent = (androidx.compose.ui.Modifier.Node) stack.removeAt(size - 1);

      // The 0x20 bit in d_3 gates the whole linked list; parents without it are not inspected but
      // still reach the push at the end.
      if ((parent.d_3 & 0x20) != 0) {
        for (androidx.compose.ui.Modifier.Node node = parent; node != null; node = node.f_3) {
          if ((node.c_4 & 0x20) != 0) {
            // Iteratively visit the entire subtree for the head of the linked list
            // corresponding to [current.node]
            androidx.compose.ui.Modifier.Node current = node;
            IndexedVector stack2 = null;
            while (current != null) {
              if (current instanceof LocalValuesNode) {
                LocalValuesNode localsNode = (LocalValuesNode) current;
                // A node that read the changed local is marked invalid.
                if (localsNode instanceof androidx.compose.ui.node.a) {
                  androidx.compose.ui.node.a compatNode = (androidx.compose.ui.node.a) localsNode;
                  if (compatNode.o instanceof LocalValuesReader && compatNode.r.contains(modifierLocal)) {
                    invalidated.add(localsNode);
                  }
                }
                // Jumping to pop_stack also skips the push at the end of the loop, so nothing
                // beneath this parent is visited.
                if (localsNode.getProvidedValues().contains(modifierLocal)) {
                  // Don't invalidate readers of shadowed keys
                  continue pop_stack;
                }
              } else if ((current.c_4 & 0x20) != 0 && current instanceof DelegatingNode) {
                DelegatingNode delegatingNode = (DelegatingNode) current;
                // Counts delegates carrying the 0x20 bit. The first becomes current; from the
                // second on, the pending current (moved once) and each further delegate go to
                // stack2.
                int branches = 0;
                for (androidx.compose.ui.Modifier.Node child = delegatingNode.delegate; child != null; child = child.f_3) {
                  // A single matching delegate is visited in place; further ones go on the secondary stack.
                  if ((child.c_4 & 0x20) != 0) {
                    branches++;
                    if (branches == 1) {
                      current = child;
                    } else {
                      if (stack2 == null) {
                        stack2 = new IndexedVector<>(new androidx.compose.ui.Modifier.Node[16]);
                      }
                      // "current" has to be pushed to the stack before we reassign it
                      // otherwise we accidentally lose the value
                      if (current != null) {
                        stack2.add(current);
                        current = null;
                      }
                      stack2.add(child);
                    }
                  }
                }
                // With exactly one matching delegate the inner loop continues on it directly;
                // otherwise the next node comes from stack2.
                if (branches == 1) {
                  continue;
                }
              }
              current = ViewModelStateHelper.pop(stack2);
            }
          }
        }
      }

      ViewModelStateHelper.push(stack, parent);
    }
  }

  public final void scheduleUpdate() {
    if (!this.isScheduled) {
      this.isScheduled = true;
final  class ApplyChanges extends kotlin.jvm.internal.Lambda implements Function0
    {
      public ApplyChanges()
      {
        super(0);
      }

      @Override
      public final Object invoke()
      {
        DirtyNodeTracker tracker = DirtyNodeTracker.this;
        IndexedVector changedNodes = tracker.modifierNodeSets;
        IndexedVector changedNodesOwners = tracker.modifierNodes;
        IndexedVector layoutSets = tracker.layoutNodeSets;
        // Cleared before any processing, so a scheduleUpdate triggered during this run queues a
        // new run instead of being lost.
        tracker.isScheduled = false;

        // A set, so a node reached from several changed locals receives only one f2 call.
        HashSet invalidated = new HashSet();

        // invalidate layout modifier nodes
        IndexedVector nodes = tracker.layoutNodes;
        Object[] objects = nodes.content;
        int size = nodes.size;
        for (int i = 0; i < size; i++)
        {
          LayoutNode coordinator = (LayoutNode) objects[i];
          ModifierLocal set = (ModifierLocal) layoutSets.content[i];
          // Layout entries whose E.f is not attached are skipped; their pair is still dropped by
          // the clears below.
          if (coordinator.E.f.n)
          {
            collectInvalidatedNodes(coordinator.E.f, set, invalidated);
          }
        }
        tracker.layoutNodes.clear();
        tracker.layoutNodeSets.clear();

        // invalidate modifier nodes
        nodes = changedNodesOwners;
        objects = nodes.content;
        size = nodes.size;

        for (int i = 0; i < size; i++)
        {
          androidx.compose.ui.node.a changedNode = (androidx.compose.ui.node.a) objects[i];
          ModifierLocal set = (ModifierLocal) changedNodes.content[i];
          if (changedNode.n)
          {
            collectInvalidatedNodes(changedNode, set, invalidated);
          }
        }
        // Both pairs are cleared before any f2 call, so entries added while f2 runs stay in place
        // for the next run.
        tracker.modifierNodes.clear();
        tracker.modifierNodeSets.clear();

        for (androidx.compose.ui.node.a invalidatedNode : (HashSet<androidx.compose.ui.node.a>) invalidated)
        {
          invalidatedNode.f2();
        }

        return Unit.INSTANCE;
      }
    }
    ApplyChanges changes = new ApplyChanges();
    this.owner.y(changes);
    }
  }
}
