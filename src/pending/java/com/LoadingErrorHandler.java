package com;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the Configure command by starting the order flow in a coroutine scope.
 */
public final class LoadingErrorHandler extends CommandHandler<TradeAction.Configure, TradeAction, OrderAction> {

    @NotNull
    public final AccountsRepo accountsRepo;

    @NotNull
    public final AppContext2 context;

    @NotNull
    public final MessageFormatter formatter;

    @NotNull
    public final ItemLogger repository;

    @NotNull
    public final ItemRepository resourceProvider;

    @NotNull
    public final ItemConfig tracker;

    public LoadingErrorHandler(@NotNull ItemRepository itemRepository, @NotNull AccountsRepo accountsRepo, @NotNull AppContext2 appContext2, @NotNull ItemLogger trainingManagementRepository, @NotNull MessageFormatter messageFormatter, @NotNull ItemConfig itemConfig) {
        // The false flag is passed to the base handler; its meaning is defined there.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeAction.Configure.class), false);
        this.resourceProvider = itemRepository;
        this.accountsRepo = accountsRepo;
        this.context = appContext2;
        this.repository = trainingManagementRepository;
        this.formatter = messageFormatter;
        this.tracker = itemConfig;
    }

    /**
     * Builds the error state with the reload-button label taken from resources. The flag z is
     * passed through as the third field, and the second and fourth are fixed at false and true.
     */
    public static final OrderAction.LoadingError buildErrorState(LoadingErrorHandler handler, boolean z) {
        return new OrderAction.LoadingError(handler.context.getString(R.string.app_general_error_loading_reload_button), false, z, true);
    }

    @Override // com.CommandHandler
    public final Object handle(SuspendContinuation continuation, Object obj) {
        TradeAction.Configure configure = (TradeAction.Configure) obj;
        // Returns whatever the scope returns, which may be a suspension marker instead of an
        // action.
        return CoroutineUtils.withScope(new OpenPendingOrderHandleCommandContinuation(this, configure, null), continuation);
    }
}
