/*
 * What a Reducer step returns: new state, commands and effects; the other constructors build each
 * list from at most one value, dropping null.
 */
package com

class ReducerResult<State, Command, Effect>(
    @JvmField val state: State,
    @JvmField val commands: List<Command>,
    @JvmField val effects: List<Effect>,
) {
    constructor(state: State, commands: List<Command>) : this(state, commands, emptyList())

    constructor(
        state: State,
        command: Command? = null,
        effect: Effect? = null,
        commands: List<Command> = listOfNotNull(command),
        effects: List<Effect> = listOfNotNull(effect),
    ) : this(state, commands, effects)

    /**
     * Bit 8 or 16 builds commands or effects from the single value, and bit 2 or 4 drops it, so
     * mask 10 gives no commands and the effects list as passed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(state: Any?, command: Any?, effect: Any?, commands: Any?, effects: Any?, mask: Int) : this(
        state as State,
        if (mask and 8 != 0) listOfNotNull(if (mask and 2 != 0) null else command as Command?) else commands as List<Command>,
        if (mask and 16 != 0) listOfNotNull(if (mask and 4 != 0) null else effect as Effect?) else effects as List<Effect>,
    )
}
