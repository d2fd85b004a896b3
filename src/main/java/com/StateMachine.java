/*
 * Adds only State and Effect type parameters to an ActionHandler of its Event type.
 */
package com;

public interface StateMachine<State, Event, Effect> extends ActionHandler<Event> {

}
