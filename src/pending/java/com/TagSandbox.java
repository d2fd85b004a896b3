/*
 * Sets up a small script interpreter. The constructor fills an operator registry with seven groups
 * of operations, builds a root scope on that registry with a child global scope, and exposes a
 * require function backed by a native module registry. evaluate converts each script node to a
 * value and hands pending or deferred results to the registry, which evaluates them against the
 * caller's scope.
 */
package com;

import java.util.HashMap;

public final class TagSandbox {
    /**
     * Operator registry shared with the root scope; evaluate uses it to resolve pending and
     * deferred values.
     */
    public final Reference2 config;
    /**
     * Root scope with no parent. It holds require and runtime.counter, and evaluate validates it.
     */
    public final ScriptScope environment;
    /**
     * Child of environment, created once the root scope exists.
     */
    public final ScriptScope globalScope;
    /**
     * Modules reachable through require, keyed by name such as internal.platform.
     */
    public final ModuleRegistry nativeModules;

    public TagSandbox() {
        Reference2 operators = new Reference2();
        operators.handlers = new HashMap<>();
        // The handler map and the fallback are both set before the first register call.
        operators.fallback = new FallbackHandler();

        // Register the supported operations group by group.
        OperationGroup bitwiseOps = new BitwiseOperations();
        bitwiseOps.operations.add(Operation.BITWISE_AND);
        bitwiseOps.operations.add(Operation.BITWISE_LEFT_SHIFT);
        bitwiseOps.operations.add(Operation.BITWISE_NOT);
        bitwiseOps.operations.add(Operation.BITWISE_OR);
        bitwiseOps.operations.add(Operation.BITWISE_RIGHT_SHIFT);
        bitwiseOps.operations.add(Operation.BITWISE_UNSIGNED_RIGHT_SHIFT);
        bitwiseOps.operations.add(Operation.BITWISE_XOR);
        // Each group is filled before register is called, so the registry receives its complete
        // operation list.
        operators.register(bitwiseOps);

        OperationGroup comparisonOps = new ComparisonOperations();
        comparisonOps.operations.add(Operation.EQUALS);
        comparisonOps.operations.add(Operation.GREATER_THAN);
        comparisonOps.operations.add(Operation.GREATER_THAN_EQUALS);
        comparisonOps.operations.add(Operation.IDENTITY_EQUALS);
        comparisonOps.operations.add(Operation.IDENTITY_NOT_EQUALS);
        comparisonOps.operations.add(Operation.LESS_THAN);
        comparisonOps.operations.add(Operation.LESS_THAN_EQUALS);
        comparisonOps.operations.add(Operation.NOT_EQUALS);
        operators.register(comparisonOps);

        OperationGroup controlOps = new ControlOperations();
        controlOps.operations.add(Operation.APPLY);
        controlOps.operations.add(Operation.BLOCK);
        controlOps.operations.add(Operation.BREAK);
        controlOps.operations.add(Operation.CASE);
        controlOps.operations.add(Operation.DEFAULT);
        controlOps.operations.add(Operation.CONTINUE);
        controlOps.operations.add(Operation.DEFINE_FUNCTION);
        controlOps.operations.add(Operation.FN);
        controlOps.operations.add(Operation.IF);
        controlOps.operations.add(Operation.QUOTE);
        controlOps.operations.add(Operation.RETURN);
        controlOps.operations.add(Operation.SWITCH);
        controlOps.operations.add(Operation.TERNARY);
        operators.register(controlOps);

        OperationGroup logicalOps = new LogicalOperations();
        logicalOps.operations.add(Operation.AND);
        logicalOps.operations.add(Operation.NOT);
        logicalOps.operations.add(Operation.OR);
        operators.register(logicalOps);

        OperationGroup loopOps = new LoopOperations();
        loopOps.operations.add(Operation.FOR_IN);
        loopOps.operations.add(Operation.FOR_IN_CONST);
        loopOps.operations.add(Operation.FOR_IN_LET);
        loopOps.operations.add(Operation.FOR_LET);
        loopOps.operations.add(Operation.FOR_OF);
        loopOps.operations.add(Operation.FOR_OF_CONST);
        loopOps.operations.add(Operation.FOR_OF_LET);
        loopOps.operations.add(Operation.WHILE);
        operators.register(loopOps);

        OperationGroup arithmeticOps = new ArithmeticOperations();
        arithmeticOps.operations.add(Operation.ADD);
        arithmeticOps.operations.add(Operation.DIVIDE);
        arithmeticOps.operations.add(Operation.MODULUS);
        arithmeticOps.operations.add(Operation.MULTIPLY);
        arithmeticOps.operations.add(Operation.NEGATE);
        arithmeticOps.operations.add(Operation.POST_DECREMENT);
        arithmeticOps.operations.add(Operation.POST_INCREMENT);
        arithmeticOps.operations.add(Operation.PRE_DECREMENT);
        arithmeticOps.operations.add(Operation.PRE_INCREMENT);
        arithmeticOps.operations.add(Operation.SUBTRACT);
        operators.register(arithmeticOps);

        OperationGroup valueOps = new ValueOperations();

        valueOps.operations.add(Operation.ASSIGN);
        valueOps.operations.add(Operation.CONST);
        valueOps.operations.add(Operation.CREATE_ARRAY);
        valueOps.operations.add(Operation.CREATE_OBJECT);
        valueOps.operations.add(Operation.EXPRESSION_LIST);
        valueOps.operations.add(Operation.GET);
        valueOps.operations.add(Operation.GET_INDEX);
        valueOps.operations.add(Operation.GET_PROPERTY);
        valueOps.operations.add(Operation.NULL);
        valueOps.operations.add(Operation.SET_PROPERTY);
        valueOps.operations.add(Operation.TYPEOF);
        valueOps.operations.add(Operation.UNDEFINED);
        valueOps.operations.add(Operation.VAR);
        operators.register(valueOps);
        this.config = operators;
        // The root scope gets a null parent and this same registry, so scripts evaluated in it use
        // these operators.
        this.environment = new ScriptScope(null, operators);
        this.globalScope = this.environment.createChild();
        this.nativeModules = new ModuleRegistry();
        // require is bound in the root scope, not in globalScope, and is given the module registry
        // itself.
        this.environment.assign("require", new RequireFunction(this.nativeModules));
        PlatformModule platformModule = new PlatformModule();
        // The platform module is added after require is bound, into the same registry object that
        // require was given.
        this.nativeModules.modules.put("internal.platform", platformModule);
        this.environment.assign("runtime.counter", new NumberValue(0.0));
    }

    /**
     * Nodes are processed in order, and only the last node's value is returned; an empty array
     * returns Value.EMPTY.
     */
    public final Value evaluate(final ScriptScope scriptScope, final ScriptNode... array) {
        Value result = Value.EMPTY;
        for (final ScriptNode node : array) {
            result = ValueConverter.convert(node);
            // Validation runs on the root environment on every iteration, not on the scope passed
            // in.
            ScopeValidator.validate(this.environment);
            // Only pending or deferred results go to the registry for evaluation in the caller's
            // scope; any other value is kept as converted. For nodes a then b, a's result is
            // computed and then replaced by b's.
            if (result instanceof PendingValue || result instanceof DeferredValue) {
                result = config.evaluate(scriptScope, result);
            }
        }
        return result;
    }
}
