/*
 * Handles a SetStateCommand by writing its value into the countries repository's inFlight holder
 * and reporting the command as handled, returning at once without suspending.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SetStateCommandHandler extends CommandHandler<SetStateCommand, Object, CommandResult> {

    @NotNull
    public final CountriesRepository repository;

    public SetStateCommandHandler(@NotNull CountriesRepository repository) {
        // The command's Kotlin class tells the base handler which command type this handler takes.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SetStateCommand.class), false);
        this.repository = repository;
    }

    @Override
    public final Object handleCommand(SetStateCommand obj, kotlin.coroutines.Continuation continuation) {
        // Each command replaces the value the last one stored.
        this.repository.inFlight.setValue(((SetStateCommand) obj).value);
        return CommandResult.Handled.INSTANCE;
    }
}
