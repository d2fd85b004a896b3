/*
 * Handles the close-all-positions command by handing it, together with this handler, to a
 * coroutine that runs inside a scope. The six injected collaborators are kept as public final
 * fields so that coroutine can reach them. The handler does no other work than building and
 * launching it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DataFetchCommandHandler extends CommandHandler<ItemContract.CloseAllPositions, ItemContract, TabBarEvent> {
   @NotNull
   public final TradingRepository api;
   @NotNull
   public final TradingStreamHandler mapper;
   @NotNull
   public final ResourceProvider clock;
   @NotNull
   public final AccountsRepository session;
   @NotNull
   public final ResultDecoder logger;
   @NotNull
   public final SelectionStore repository;

   public DataFetchCommandHandler(@NotNull TradingRepository api, @NotNull TradingStreamHandler mapper, @NotNull ResourceProvider clock, @NotNull AccountsRepository session, @NotNull ResultDecoder logger, @NotNull SelectionStore repository) {
      // Passes the Kotlin class of the close-all-positions command to the base constructor, which
      // keys this handler to that command type.
      super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemContract.CloseAllPositions.class), false);
      this.api = api;
      this.mapper = mapper;
      this.clock = clock;
      this.session = session;
      this.logger = logger;
      this.repository = repository;
   }

   @Override
   public final Object handleCommand(ItemContract.CloseAllPositions command, kotlin.coroutines.Continuation $completion) {
      ItemContract.CloseAllPositions closeAll = (ItemContract.CloseAllPositions)command;
      // The coroutine receives this handler and the command, with null as its third argument. The
      // continuation lets withScope suspend the call until the coroutine is done.
      return CoroutineUtils.withScope(new CloseAllPositionsHandlerCoroutine(this, closeAll, null), $completion);
   }
}
