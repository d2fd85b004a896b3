/*
 * Keeps a goal row as a growable array of Variables ordered by ascending id, each carrying nine
 * strengths, plus the constant inherited from EquationRow. updateFromRow folds another row into
 * the goal: members get scaled strengths added, newcomers get scaled copies and are inserted, and
 * magnitudes below 1e-4 snap to zero. pickCandidate scans members for the smallest strength vector
 * read from index 8 down. addVariable and removeVariable keep size, id order and each variable's
 * inGoal flag in step, and the single cursor field is overwritten by each method that walks the
 * array.
 */
package com;

import java.util.Arrays;

public final class LinearSolver extends EquationRow {
    /**
     * Scratch buffer used by addVariable only while re-sorting.
     */
    public Variable[] sortedVariables;

    /**
     * Members occupy slots 0 to size-1, ascending by id.
     */
    public Variable[] variables;

    public int size;
    /**
     * Reused by pickCandidate, updateFromRow and both toString methods, so its current value is
     * only meaningful within one call.
     */
    public Cursor2 cursor;

    public final class Cursor2 {

        public Variable current;

        @Override
        public final String toString() {
            // Prints the nine strengths of current in brackets, followed by the variable itself.
            String s = "[ ";
            if (this.current != null) {
                for (int i = 0; i < 9; i++) {
                    s = SessionCallbacks.newBuilder(s).append(this.current.strengths[i]).append(" ").toString();
                }
            }
            s = SystemHelper.concat(s, "] ").append(current).toString();
            return s;
        }
    }

    public LinearSolver(VariableCache systemHelper) {
        super(systemHelper);
        variables = new Variable[16];
        sortedVariables = new Variable[16];
        cursor = new Cursor2();
    }

    // Picks the non-excluded variable whose strengths, compared from the last index down, are the smallest;
    // the first pick must have a negative leading strength.
    @Override
    public final Variable pickCandidate(boolean[] excluded) {
        Variable variable;
        int best = -1;

        for (int k = 0; k < size; k++) {
            Variable candidate = this.variables[k];
            if (!excluded[candidate.id]) {
                Cursor2 cursor = this.cursor;
                cursor.current = candidate;
                boolean bl = false;
                // With no pick yet, a candidate qualifies only if its highest-indexed nonzero
                // strength is negative; for example, index 8 = 0 and index 7 = -2 qualifies, while
                // all zeros does not.
                if (best == -1) {
                    for (int j = 8; j >= 0; j--) {
                        float f = cursor.current.strengths[j];
                        if (f > 0.0f) {
                            break;
                        }
                        if (f < 0.0f) {
                            bl = true;
                            break;
                        }
                    }
                    if (bl) {
                        best = k;
                    }
                } else {
                    // The first differing strength from index 8 down decides, and a tie keeps the
                    // earlier pick.
                    Variable bestVariable = this.variables[best];
                    for (int l = 8; l >= 0; l--) {
                        float f1 = bestVariable.strengths[l];
                        float f2 = cursor.current.strengths[l];
                        if (f2 != f1) {
                            bl = f2 < f1;
                            break;
                        }
                    }
                    if (!bl) {
                        continue;
                    }

                    best = k;

                }
            }
        }
        // Null means no unexcluded member met the negative-leading test.
        if (best == -1) {
            return null;
        }
        variable = this.variables[best];


        return variable;
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void updateFromRow(EquationSystem system, EquationRow row, boolean flag) {

        Variable goalVariable = row.variable;
        // A row with no variable leaves the goal untouched.
        if (goalVariable == null) {
            return;
        }
        EquationRow.Terms terms = row.terms;
        int count = terms.size();
        for (int i = 0; i < count; i++) {
            Variable variable = terms.variableAt(i);
            float value = terms.valueAt(i);
            Cursor2 cursor = this.cursor;

            cursor.current = variable;
            boolean bl = true;
            // For an existing member, the row's variable strengths are added scaled; for example,
            // 0.5 + 2 × (-0.25) = 0 is zeroed, and if all nine end at zero the member is dropped.
            if (variable.inGoal) {
                bl = true;
                for (int j = 0; j < 9; j++) {
                    float[] strengths = cursor.current.strengths;
                    float f = strengths[j];
                    strengths[j] = f += value * goalVariable.strengths[j];
                    if (Math.abs(f) < 1.0E-4f) {
                        cursor.current.strengths[j] = 0.0f;
                    } else {
                        bl = false;
                    }
                }
                if (bl) {
                    removeVariable(cursor.current);
                }
            } else {
                // For a newcomer, strengths are overwritten with scaled copies, tiny products are
                // cleared to zero, and the variable is then inserted.
                for (int l = 0; l < 9; l++) {
                    float f = goalVariable.strengths[l];
                    float f2 = 0.0f;
                    if (f != 0.0f && Math.abs(f2 = value * f) < 1.0E-4f) {
                        f2 = 0.0f;
                    }
                    cursor.current.strengths[l] = f2;
                }
                addVariable(variable);
            }
            // The constant gains row.constant × value per term; for example, 1 + 3 × 2 = 7.
            this.constant = row.constant * value + this.constant;
        }
        // The row's own variable leaves the goal once its terms are folded in.
        removeVariable(goalVariable);
    }

    public final void addVariable(Variable variable) {
        // Doubles the members array when full and reallocates the scratch array with it.
        if (size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            Variable[] arr = variables;
            sortedVariables = Arrays.copyOf(arr, arr.length * 2);
        }
        variables[size] = variable;
        int size2 = size + 1;
        size = size2;
        if (size2 > 1) {
            // The sort runs only when the new id is below the previous last one; for example, ids
            // [2,5] plus 3 give [2,3,5], while appending 7 skips the sort.
            if (variables[size2 - 2].id > variable.id) {
                int k = 0;
                while (true) {
                    int size3 = size;
                    if (k >= size3) {
                        break;
                    }
                    sortedVariables[k] = variables[k];
                    k++;
                }
                Arrays.sort(sortedVariables, 0, size, new VariableIdComparator());
                for (int l = 0; l < size; l++) {
                    variables[l] = sortedVariables[l];
                }
            }
        }
        // Membership is flagged before the variable is linked to this row.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeVariable(Variable variable) {
        // Finds the variable by reference and shifts later entries left to keep id order. A
        // variable that is absent is ignored, and its inGoal flag stays as it was.
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == variable) {
                for (int j = i; j < this.size - 1; j++) {
                    Variable[] arr = this.variables;
                    int k = j + 1;
                    arr[j] = arr[k];
                    i = k;
                }
                this.size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Lists the constant, then each member's strengths through the cursor.
        String s = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            Variable variable = this.variables[i];
            Cursor2 cursor = this.cursor;
            cursor.current = variable;
            s = s + cursor.toString();
            s = s + " ";
        }
        return s;
    }
}
