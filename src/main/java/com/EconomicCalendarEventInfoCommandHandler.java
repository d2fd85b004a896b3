/*
 * Handles an event-info command by building a coroutine object for that command and returning the
 * flow it produces. The five repositories and providers are public final fields so the coroutine,
 * which receives this handler, can read them while it runs. The base class is given the command's
 * class, and handleCommand2 casts its argument to that type before use.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EconomicCalendarEventInfoCommandHandler extends AbstractFlowUseCase<EventInfoCommand, Object, EventInfoRequest> {
    @NotNull
    public final MarketsRepo marketsRepo;

    @NotNull
    public final AccountsRepository accountsRepository;

    @NotNull
    public final FeedRepository feedRepository;

    @NotNull
    public final ResourceProvider resourceProvider;

    @NotNull
    public final EventInfoSource eventInfoSource;

    public EconomicCalendarEventInfoCommandHandler(@NotNull MarketsRepo marketsRepo, @NotNull AccountsRepository accountsRepository, @NotNull FeedRepository feedRepository, @NotNull ResourceProvider resourceProvider, @NotNull EventInfoSource eventInfoSource) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventInfoCommand.class), false);
        this.marketsRepo = marketsRepo;
        this.accountsRepository = accountsRepository;
        this.feedRepository = feedRepository;
        this.resourceProvider = resourceProvider;
        this.eventInfoSource = eventInfoSource;
    }

    @Override
    public final Object handleCommand2(kotlin.coroutines.Continuation continuation, Object obj) {
        EventInfoCommand command = (EventInfoCommand) obj;
        // The coroutine gets both the command and this handler; the continuation argument is not
        // passed to it.
        EconomicCalendarEventInfoCommandHandlerCoroutine handler = new EconomicCalendarEventInfoCommandHandlerCoroutine(command, this);
        return handler.flow();
    }
}
