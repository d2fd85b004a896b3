/*
 * Lexical variable scope for a script evaluator. Each scope keeps its own value map, a map of
 * constant names and a link to its enclosing scope, and it shares one evaluator with its children.
 * get and has search outward through the parents. declare writes only to this scope, while assign
 * updates the nearest scope that already holds the name. Evaluation passes this scope to the
 * evaluator, so names resolve through this chain.
 */
package com;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public final class ScriptScope {
    public final Object parent;
    public final Cloneable values;
    public final Cloneable constants;
    public final Object evaluator;

    public ScriptScope(ScriptScope variableScope, Reference2 expressionEvaluator) {
        this.values = new HashMap<>();
        this.constants = new HashMap<>();
        this.parent = variableScope;
        this.evaluator = expressionEvaluator;
    }

    /**
     * The child shares this scope's evaluator and reads through to this scope's names.
     */
    public ScriptScope createChild() {
        return new ScriptScope(this, (Reference2) this.evaluator);
    }

    public Value evaluate(Value code) {
        return ((Reference2) this.evaluator).evaluate(this, code);
    }

    /**
     * Runs the statements in index order and stops at the first ControlSignal, which it returns to
     * the caller. Otherwise it returns the last result, or UNDEFINED for an empty block.
     */
    public Value evaluateBlock(StatementList codeBlock) {
        Value node = Value.UNDEFINED;
        Iterator it = codeBlock.indexIterator();
        while (it.hasNext()) {
            int childIndex = ((Integer) it.next()).intValue();
            node = ((Reference2) this.evaluator).evaluate(this, codeBlock.get(childIndex));
            if (node instanceof ControlSignal) {
                break;
            }
        }
        return node;
    }

    /**
     * Searches this scope and then each parent in turn. A name missing from all of them throws
     * IllegalArgumentException instead of returning null.
     */
    public Value get(String varName) {
        HashMap map = (HashMap) this.values;
        if (map.containsKey(varName)) {
            return (Value) map.get(varName);
        }
        ScriptScope outer = (ScriptScope) this.parent;
        if (outer != null) {
            return outer.get(varName);
        }
        throw new IllegalArgumentException(ComposerGroupHelper.concat(varName, " is not defined"));
    }

    public void declare(String varName, Value value) {
        HashMap map = (HashMap) this.values;
        // A name listed in this scope's constants is left untouched, and only the local constants
        // map is checked. A null value removes the local entry.
        if (((HashMap) this.constants).containsKey(varName)) {
            return;
        }
        if (value == null) {
            map.remove(varName);
            return;
        }
        map.put(varName, value);
    }

    public void assign(String varName, Value value) {
        HashMap map = (HashMap) this.values;
        // If neither this scope nor any parent holds the name, it is created here, so assigning an
        // undeclared name makes a local. The constant and null rules work as in declare.
        if (!map.containsKey(varName)) {
            ScriptScope outer = (ScriptScope) this.parent;
            // Assign in the enclosing scope that already defines the name
            if (outer != null && outer.has(varName)) {
                outer.assign(varName, value);
                return;
            }
        }
        if (((HashMap) this.constants).containsKey(varName)) {
            return;
        }
        if (value == null) {
            map.remove(varName);
            return;
        }
        map.put(varName, value);
    }

    /**
     * Returns true if any scope in the chain holds the name, even when its stored value came from
     * a null-free put.
     */
    public boolean has(String varName) {
        HashMap map = (HashMap) this.values;
        if (map.containsKey(varName)) {
            return true;
        }
        ScriptScope outer = (ScriptScope) this.parent;
        if (outer != null) {
            return outer.has(varName);
        }
        return false;
    }

    public ScriptScope() {
        parent = new KeyedArrayMap<>();
        values = new SparseArray<>();
        constants = new LongKeyedArray<>();
        evaluator = new KeyedArrayMap<>();
    }
}
