/*
 * Handles the TradeAction.Configure command by running an
 * OpenPendingOrderHandleCommandContinuation inside a coroutine scope. The continuation gets this
 * handler, which holds the trading repository, app container, resource lookup, stream handler,
 * dialog state and error messages it works with. buildErrorState turns a loading failure into an
 * OrderFailed action that carries the reload-button text.
 */
package com;

import com.pellaza.pa.markets.R;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class LoadingErrorHandler extends CommandHandler<TradeAction.Configure, TradeAction, OrderAction> {

    @NotNull
    public final AppContainer accountsRepo;

    @NotNull
    public final ResourceProvider context;

    @NotNull
    public final SettingsDialogState formatter;

    @NotNull
    public final TradingRepository repository;

    @NotNull
    public final TradingStreamHandler resourceProvider;

    @NotNull
    public final TradingErrorMessages tracker;

    public LoadingErrorHandler(@NotNull TradingRepository itemRepository, @NotNull AppContainer accountsRepo, @NotNull ResourceProvider appContext2, @NotNull TradingStreamHandler trainingManagementRepository, @NotNull SettingsDialogState messageFormatter, @NotNull TradingErrorMessages itemConfig) {
        // Gives the base class the Configure action class, which ties this handler to that action
        // type.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeAction.Configure.class), false);
        this.repository = itemRepository;
        this.accountsRepo = accountsRepo;
        this.context = appContext2;
        this.resourceProvider = trainingManagementRepository;
        this.formatter = messageFormatter;
        this.tracker = itemConfig;
    }

    /**
     * This method is static and takes the handler explicitly. z is passed on as the third
     * OrderFailed argument, the second is fixed to false and the fourth to true.
     */
    public static final OrderAction buildErrorState(LoadingErrorHandler handler, boolean z) {
        return new OrderAction.OrderFailed(handler.context.getString(R.string.app_general_error_loading_reload_button), false, z, true);
    }

    @Override // com.CommandHandler
    public final Object handleCommand(TradeAction.Configure obj, Continuation continuation) {
        TradeAction.Configure configure = (TradeAction.Configure) obj;
        // The continuation gets the handler itself and the command, and runs under the caller's
        // continuation.
        return CoroutineUtils.withScope(new OpenPendingOrderHandleCommandContinuation(this, configure, null), continuation);
    }
}
