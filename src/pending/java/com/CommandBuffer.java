/*
 * Records a list of operations, with their int and object arguments, in three parallel growable
 * arrays, then replays and clears them. append adds an operation and reserves its intCount and
 * objectCount slots. The CommandWriter helpers then fill the object slots of the most recently
 * appended operation, so they must run after that append and before the next one. executeAndClear
 * walks the list with a Cursor whose int and object indices advance by each operation's counts, so
 * each operation reads its own slice of the argument arrays.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CommandBuffer extends AbstractEncoder {

    @NotNull
    public Operation[] commands;
    /**
     * Number of used entries in commands; the array may be longer.
     */
    public int commandsSize;

    @NotNull
    public int[] intArgs;
    public int intArgsSize;

    @NotNull
    public Object[] objectArgs;
    public int objectArgsSize;

    public final class Cursor {
        public int commandIndex;
        public int intIndex;
        public int objectIndex;

        public Cursor() {
        }

        /**
         * Reads the i-th int argument of the operation the cursor points at, counted from the
         * start of that operation's slice.
         */
        public final int intArg(int i) {
            return CommandBuffer.this.intArgs[this.intIndex + i];
        }

        public final <T> T objectArg(int i) {
            return (T) CommandBuffer.this.objectArgs[this.objectIndex + i];
        }
    }

    public CommandBuffer() {
        super(23);
        this.commands = new Operation[16];
        this.intArgs = new int[16];
        this.objectArgs = new Object[16];
    }

    public final void executeAndClear(@NotNull NodeApplier<?> applier, @NotNull androidx.compose.runtime.i composition, @NotNull SlotTableWriter writer, RememberTracker tracker) {
        if (!isEmpty()) {
            Cursor cursor = new Cursor();
            while (true) {
                Operation operation = this.commands[cursor.commandIndex];
                // The group is captured before execute so it can be attached to the trace if the
                // operation throws; the throwable is rethrown either way.
                final GroupItem group = operation.groupOf(cursor);
                try {
                    operation.execute(cursor, applier, composition, writer, tracker);
                } catch (Throwable e) {
                    if (tracker != null) {
                        ComposeErrors.attachTrace(e, new DeferredAction2(group, composition, tracker, 1));
                    }
                    throw e;
                }
                // The loop re-reads cursor.commandIndex and stops once it is at or past the end.
                int i = cursor.commandIndex;
                int i2 = this.commandsSize;
                if (i >= i2) {
                    break;
                }
                // Moves the argument offsets past the current operation's slice before going on to
                // the next operation.
                Operation current = this.commands[i];
                cursor.intIndex += current.intCount;
                cursor.objectIndex += current.objectCount;
                int i3 = i + 1;
                cursor.commandIndex = i3;
                if (i3 >= i2) {
                    break;
                }
            }
        }
        // Reached for an empty buffer or after every operation has run; a throw skips it.
        clear();
    }

    public final boolean hasPending() {
        return !isEmpty();
    }

    public final boolean isEmpty() {
        return this.commandsSize == 0;
    }

    public final void append(@NotNull Operation operation) {
        int i = this.commandsSize;
        Operation[] operations = this.commands;
        if (i == operations.length) {
            // Grows by the current size, capped at 1024 extra: 16 becomes 32, and 2048 becomes
            // 3072.
            Operation[] grown = new Operation[(i > 1024 ? 1024 : i) + i];
            System.arraycopy(operations, 0, grown, 0, i);
            this.commands = grown;
        }
        int i2 = this.intArgsSize + operation.intCount;
        int i3 = operation.objectCount;
        int[] iArr = this.intArgs;
        int length = iArr.length;
        if (i2 > length) {
            int i4 = (length > 1024 ? 1024 : length) + length;
            // If one operation needs more than the grown size, the array grows straight to the
            // required count.
            int[] iArr2 = new int[i4 >= i2 ? i4 : i2];
            IntArrays.copyInto(0, 0, length, iArr, iArr2);
            this.intArgs = iArr2;
        }
        int i5 = this.objectArgsSize + i3;
        Object[] objArr = this.objectArgs;
        int length2 = objArr.length;
        if (i5 > length2) {
            int i6 = (length2 > 1024 ? 1024 : length2) + length2;
            Object[] objArr2 = new Object[i6 >= i5 ? i6 : i5];
            System.arraycopy(objArr, 0, objArr2, 0, length2);
            this.objectArgs = objArr2;
        }
        this.commands[this.commandsSize] = operation;
        this.commandsSize++;
        this.intArgsSize += operation.intCount;
        this.objectArgsSize += i3;
    }

    public final void clear() {
        this.commandsSize = 0;
        this.intArgsSize = 0;
        // Object slots are nulled so the buffer holds no references after replay; int slots are
        // reset only by size.
        Arrays.fill(this.objectArgs, 0, this.objectArgsSize, (Object) null);
        this.objectArgsSize = 0;
    }

    public static final class CommandWriter {
        public static final <T> void setObjectArg(CommandBuffer commandBuffer, int i, T t) {
            // The last operation's object slice starts at objectArgsSize minus its objectCount,
            // and i is an offset inside it. With size 10 and count 3, i = 1 writes index 8.
            commandBuffer.objectArgs[(commandBuffer.objectArgsSize - commandBuffer.commands[commandBuffer.commandsSize - 1].objectCount) + i] = t;
        }

        public static final <T, U> void setTwoArgs(CommandBuffer commandBuffer, int i, T t, int i2, U u) {
            int base = commandBuffer.objectArgsSize
                    - commandBuffer.commands[commandBuffer.commandsSize - 1].objectCount;
            Object[] objectArgs = commandBuffer.objectArgs;
            objectArgs[i + base] = t;
            objectArgs[base + i2] = u;
        }

        /**
         * Fills the first three object slots of the last operation, so its objectCount must be at
         * least three.
         */
        public static final void setThreeArgs(CommandBuffer commandBuffer, Object obj, Object obj2, Object obj3) {
            int base = commandBuffer.objectArgsSize
                    - commandBuffer.commands[commandBuffer.commandsSize - 1].objectCount;
            Object[] objectArgs = commandBuffer.objectArgs;
            objectArgs[base] = obj;
            objectArgs[base + 1] = obj2;
            objectArgs[base + 2] = obj3;
        }
    }
}
