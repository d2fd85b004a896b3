/*
 * Implements the script function internal.eventLogger, which checks for three arguments: an event
 * name, a time and a parameter object. Each argument is evaluated in the script scope, and a third
 * argument that is not an object yields no parameters. Each parameter is merged through
 * TimelineEvent.parameter with the timeline start's value for the same key, if there is one. The
 * event is then appended to the timeline's children, and the call returns Value.EMPTY.
 */
package com;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class EventLoggerFunction extends Function3 {

    @NotNull
    public final Timeline logger;

    public EventLoggerFunction(@NotNull Timeline logger) {
        super("internal.eventLogger");
        this.logger = logger;
    }

    @NotNull
    @Override
    public Value call(@NotNull ScriptScope evaluationContext, @NotNull List functionArgument) {
        Arguments.checkArgumentCount(name, 3, functionArgument);
        Value eventName = (Value)functionArgument.get(0);
        String string = ((Reference2)evaluationContext.evaluator).evaluate(evaluationContext, eventName).asString();
        Value timeArgument = (Value)functionArgument.get(1);
        Reference2 reference2 = (Reference2)evaluationContext.evaluator;
        // The evaluated number is converted through Arguments.toLong and stored as a long time.
        long eventTime = (long)Arguments.toLong(reference2.evaluate(evaluationContext, timeArgument).asNumber());
        // The eventName variable is reused here to hold the evaluated third argument.
        eventName = reference2.evaluate(evaluationContext, (Value)functionArgument.get(2));
        Map map;
        if (eventName instanceof ObjectValue) {
            map = Arguments.toMap(((ObjectValue)eventName));
        } else {
            map = new HashMap();
        }
        Timeline timeline = this.logger;
        timeline.getClass();
        HashMap parameters = new HashMap();
        for (String key : (Set<String>)map.keySet()) {
            HashMap runningParameters = timeline.start.parameters;
            // Keys missing from the start event's parameters get null as their local value.
            Object localParameter = null;
            if (runningParameters.containsKey(key)) {
                localParameter = runningParameters.get(key);
            }
            parameters.put(key, TimelineEvent.parameter(localParameter, map.get(key), key));
        }
        timeline.children.add(new TimelineEvent(string, eventTime, parameters));
        return Value.EMPTY;
    }
}
