/*
 * Handles a PIN command by saving a new PinCredentials object, together with the command's PIN,
 * through the repository and then returning a success result.
 */
package com;

import com.pellaza.coreSecurity.PinCredentials;

import org.jetbrains.annotations.NotNull;

public final class PinCredentialsHandler extends CommandHandler<PinCommand, Object, Callback2> {

    @NotNull
    public final CredentialsRepository pinService;

    public PinCredentialsHandler(@NotNull CredentialsRepository credentialsRepository) {
        super(ReflectionHolder.createKotlinClass(PinCommand.class), false);
        this.pinService = credentialsRepository;
    }

    @Override
    public final Object handle(Continuation continuation, Object pinCommand) {
        PinCommand pinCommand2 = (PinCommand) pinCommand;
        // Any exception thrown by save reaches the caller in place of the success result.
        this.pinService.save(
                new PinCredentials(),
                pinCommand2.pin
        );
        return Callback2.Success.INSTANCE;
    }
}
