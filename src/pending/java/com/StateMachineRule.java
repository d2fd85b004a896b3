/*
 * Defines two rules for a state machine: which int codes a state may move by, and which Result
 * follows from a code and a flag. The defaults class holds the shared implementations.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface StateMachineRule {
    boolean canTransition(@NotNull MachineState machineState, @NotNull int i);

    Result resolveNext(@NotNull int i, boolean z);

    public static final class StateMachineRuleDefaults {
        public static boolean canTransition(@NotNull MachineState current, @NotNull int i) {
            // States with ordinal 0, 1 or 2 each accept three codes, and every other state accepts
            // none. For example, ordinal 2 with code 4 returns true.
            switch (current.ordinal()) {
                case 0:
                    return i == 2 || i == 5 || i == 7;
                case 1:
                    return i == 3 || i == 6 || i == 7;
                case 2:
                    return i == 3 || i == 4 || i == 5;
                default:
                    return false;
            }
        }

        @NotNull
        public static Result resolveNext(@NotNull int i, boolean z) {
            // Class 1 gives NEXT_TRUE only when z is true, or FAST_FAIL otherwise. Class 2 gives
            // NEXT_TRUE or NEXT_FALSE by z. Any other class is FAST_FAIL.
            int classify2 = BooleanHashHelper.classify2(i);
            if (classify2 != 1) {
                if (classify2 != 2) {
                    return Result.FAST_FAIL;
                }
                return z ? Result.NEXT_TRUE : Result.NEXT_FALSE;
            }
            return z ? Result.NEXT_TRUE : Result.FAST_FAIL;
        }
    }
}
