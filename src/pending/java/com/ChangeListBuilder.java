/*
 * Turns movement through a composer's reader into commands on a ChangeList's command buffer.
 * Removals and moves wait as one pending run, node pushes wait in pendingNodes and up-moves in
 * pendingNodeCount; each is flushed before a different command is written, so commands keep the
 * order of the changes. seek writes slot advances from lastPosition and only forward, and
 * syncGroup opens the root group once and then a group for each new index.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ChangeListBuilder {

    @NotNull
    public final androidx.compose.runtime.Composer slotTable;

    @NotNull
    public ChangeList writer;

    @NotNull
    public final IntStack groupStack;
    public boolean trackMoves;
    public int lastPosition;
    /**
     * Set once a start command is written and never cleared in this class, so StartRootGroup is
     * written at most once.
     */
    public boolean written;

    @NotNull
    public final ArrayList pendingNodes;
    public int pendingNodeCount;

    public int removeIndex;
    public int pendingCount;
    public int moveFromIndex;
    public int moveToIndex;

    public ChangeListBuilder(@NotNull androidx.compose.runtime.Composer composer, @NotNull ChangeList changeList) {
        this.slotTable = composer;
        this.writer = changeList;
        this.groupStack = new IntStack();
        this.trackMoves = true;
        this.pendingNodes = new ArrayList();
        this.removeIndex = -1;
        this.moveFromIndex = -1;
        this.moveToIndex = -1;
    }

    /**
     * A count of zero or less is ignored. A removal at the pending index extends the run:
     * removeNode(3, 2) then removeNode(3, 1) leaves one pending removal of 3 nodes at index 3. Any
     * other index flushes the pending run first.
     */
    public final void removeNode(int i, int i2) {
        if (i2 > 0) {
            if (!(i >= 0)) {
                androidx.compose.runtime.c.c("Invalid remove index " + i);
            }
            if (this.removeIndex == i) {
                this.pendingCount += i2;
                return;
            }
            flushRemoves();
            this.removeIndex = i;
            this.pendingCount = i2;
        }
    }

    public final void flushNodes() {
        int i = pendingNodeCount;
        if (i > 0) {
            CommandBuffer buffer = writer.commandBuffer;
            buffer.append(Operation.MoveUp.INSTANCE);
            // The count goes into the first int argument of the command just appended, located
            // from the buffer's total length and the last item's start offset.
            buffer.intArgs[buffer.totalLength - buffer.items[buffer.size - 1].startOffset] = i;
            pendingNodeCount = 0;
        }
        // Pending nodes go out after the MoveUp as one PushNodes command holding them as an array,
        // and the list is then cleared.
        ArrayList arrayList = pendingNodes;
        if (arrayList.isEmpty()) {
            return;
        }
        ChangeList changeList = writer;
        int size = arrayList.size();
        Object[] objArr = new Object[size];
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i2] = arrayList.get(i2);
        }
        changeList.getClass();
        if (size != 0) {
            CommandBuffer buffer2 = changeList.commandBuffer;
            buffer2.append(Operation.PushNodes.INSTANCE);
            CommandBuffer.CommandWriter.setObjectArg(buffer2, 0, objArr);
        }
        arrayList.clear();
    }

    public final void flushRemoves() {
        int i = this.pendingCount;
        if (i > 0) {
            int i2 = this.removeIndex;
            if (i2 >= 0) {
                // Pending pushes and up-moves are written first so they precede this command;
                // arguments are index then count, so index 3 with count 2 writes 3, 2.
                flushNodes();
                CommandBuffer buffer2 = writer.commandBuffer;
                buffer2.append(Operation.RemoveNode.INSTANCE);
                int base = buffer2.totalLength - buffer2.items[buffer2.size - 1].startOffset;
                int[] iArr = buffer2.intArgs;
                iArr[base] = i2;
                iArr[base + 1] = i;
                this.removeIndex = -1;
            } else {
                int i3 = this.moveToIndex;
                int i4 = this.moveFromIndex;
                flushNodes();
                CommandBuffer buffer3 = writer.commandBuffer;
                buffer3.append(Operation.MoveNode.INSTANCE);
                int base2 = buffer3.totalLength - buffer3.items[buffer3.size - 1].startOffset;
                int[] iArr2 = buffer3.intArgs;
                iArr2[base2 + 1] = i3;
                iArr2[base2] = i4;
                iArr2[base2 + 2] = i;
                this.moveFromIndex = -1;
                this.moveToIndex = -1;
            }
            this.pendingCount = 0;
        }
    }

    /**
     * Any pending removal is written first. A skipped node then cancels the most recent pending
     * push if there is one; otherwise it counts as one more up-move.
     */
    public final void skip() {
        flushRemoves();
        ArrayList arrayList = pendingNodes;
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
            return;
        }
        pendingNodeCount++;
    }

    public final void syncGroup() {
        androidx.compose.runtime.g reader = this.slotTable.G_2;
        if (reader.c_4 > 0) {
            int i = reader.i;
            IntStack intStack = this.groupStack;
            // Only an index different from groupStack.peekOr(-2) starts anything, so repeated
            // calls for the same index write nothing once it has been pushed below.
            if (intStack.peekOr(-2) != i) {
                if (!this.written && trackMoves) {
                    seek(false);
                    CommandBuffer buffer = this.writer.commandBuffer;
                    buffer.append(Operation.StartRootGroup.INSTANCE);
                    this.written = true;
                }
                if (i > 0) {
                    GroupItem groupItem = reader.a(i);
                    intStack.push(i);
                    seek(false);
                    CommandBuffer buffer2 = this.writer.commandBuffer;
                    buffer2.append(Operation.StartGroup.INSTANCE);
                    CommandBuffer.CommandWriter.setObjectArg(buffer2, 0, groupItem);
                    this.written = true;
                }
            }
        }
    }

    public final void seek(boolean forward) {
        androidx.compose.runtime.Composer composer = slotTable;
        // forward picks the reader's i, otherwise its g. With lastPosition 4 and target 9, one
        // AdvanceSlots of 5 is written and lastPosition becomes 9; a delta of 0 writes nothing.
        int i = forward ? composer.G_2.i : composer.G_2.g;
        int i2 = i - this.lastPosition;
        if (i2 < 0) {
            androidx.compose.runtime.c.c("Tried to seek backward");
        }
        if (i2 > 0) {
            CommandBuffer buffer = writer.commandBuffer;
            buffer.append(Operation.AdvanceSlots.INSTANCE);
            buffer.intArgs[buffer.totalLength - buffer.items[buffer.size - 1].startOffset] = i2;
            this.lastPosition = i;
        }
    }
}
