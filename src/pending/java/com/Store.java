package com;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the state flow and shared flows for events, commands and UI events. launch may run only
 * once per store.
 */
public final class Store<State, Event, UiEvent extends Event, Command, Effect> implements StateMachine<State, UiEvent, Effect> {
    public final List<StoreHandler<Command, Event>> commandHandlers;
    public final InteractionFlow commandChannel;
    public final MutableStateFlow state;
    public final MutableStateFlow stateFlow;
    public final InteractionFlow eventChannel;
    public final AtomicBoolean launched;
    public final JobScope effectChannelHolder;
    public final EffectChannel effectsFlow;
    public final InteractionFlow uiEventChannel;
    public final Reducer<State, Event, Command, Effect> reducer;

    public Store(@NotNull State obj, @NotNull Reducer<State, ? super Event, ? extends Command, ? extends Effect> reducer1,
            @NotNull List<? extends StoreHandler<? super Command, ? extends Event>> list) {
        super();
        // Unchecked casts only widen the generic bounds of the arguments; no conversion happens.
        this.reducer = (Reducer<State, Event, Command, Effect>) reducer1;
        this.commandHandlers = (List<StoreHandler<Command, Event>>) (List) list;
        MutableStateFlow mutableState = ComposeUtils.mutableStateFlow(obj);
        this.state = mutableState;
        // state and stateFlow are the same instance, so writes to one are visible through the
        // other.
        this.stateFlow = mutableState;
        InteractionFlow events = EventFlows.mutableSharedFlow(0, Integer.MAX_VALUE, null, 5);
        this.eventChannel = events;
        JobScope createJobScope = CoreUtils.createJobScope();
        this.effectChannelHolder = createJobScope;

        @DebugMetadata(c = "com.pellaza.mvucore.impl.Store$effects$1", f = "Store.kt", l = {}, m = "invokeSuspend")
        final class EffectsSuspendLambda extends SuspendLambda implements Function2 {
            public EffectsSuspendLambda(Continuation q) {
                super(2, q);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new EffectsSuspendLambda(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((EffectsSuspendLambda) (Object) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailed(obj);
                // Completes effectChannelHolder whenever this lambda runs on the events-backed
                // effects flow.
                createJobScope.complete();
                return Unit.INSTANCE;
            }
        }
        this.effectsFlow = new EffectChannel(events, (Function2) new EffectsSuspendLambda((Continuation) null));
        this.commandChannel = EventFlows.mutableSharedFlow(0, Integer.MAX_VALUE, null, 5);
        this.uiEventChannel = EventFlows.mutableSharedFlow(0, Integer.MAX_VALUE, null, 5);
        this.launched = new AtomicBoolean(false);
    }

    @Override
    public final void send(@NotNull UiEvent uiEvent) {
        // tryEmit never suspends. A rejected UI event raises IllegalStateException instead of
        // being dropped silently.
        if (!this.uiEventChannel.tryEmit(uiEvent)) {
            throw new IllegalStateException(("Couldn't process " + uiEvent + ", flow buffer overflow").toString());
        }
    }

    public final void launch(@NotNull CoroutineScope coroutineScope) {
        // getAndSet makes launch one-shot even when called from several threads. A second call
        // throws.
        if (this.launched.getAndSet(true)) {
            throw new IllegalStateException("The store has been already launched");
        }
        List<StoreHandler<Command, Event>> handlers = this.commandHandlers;
        // The counter starts at the number of handlers and is shared by the command coroutine and
        // the main task.
        PendingCounter pendingCounter = new PendingCounter(handlers.size());
        CommandFlowLambda commandCoroutine = new CommandFlowLambda(pendingCounter, (Continuation) null);
        EffectChannel s = new EffectChannel(this.commandChannel, (Function2) commandCoroutine);
        // Each command handler runs in its own coroutine on the background dispatcher
        for (StoreHandler<Command, Event> storeHandler : handlers) {
            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            BackgroundDispatcher backgroundDispatcher = BackgroundDispatcher.INSTANCE;
            // plus replaces the caller's dispatcher but keeps the rest of its context. Handlers
            // are therefore cancelled along with the caller's scope.
            CoroutineScopeHolder handlerScope = new CoroutineScopeHolder(coroutineScope.getCoroutineContext().plus(backgroundDispatcher));
            CoroutineStart start = CoroutineStart.DEFAULT;
            BuildersKt.launch$default(handlerScope, null, new StoreLaunchLambda(storeHandler, s, this, null), 1);
        }
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher.getImmediate();
        // The main task runs on the immediate main dispatcher and is launched after every handler
        // coroutine.
        CoroutineScopeHolder mainScope = new CoroutineScopeHolder(coroutineScope.getCoroutineContext().plus(mainDispatcher));
        CoroutineStart start = CoroutineStart.DEFAULT;
        BuildersKt.launch$default(mainScope, null, new StoreLaunchTask((Store<Object, Object, Object, Object, Object>) (Store) this, pendingCounter, null), 1);
    }

    /**
     * Pairs an atomic count of remaining handlers with a job scope that can be completed
     * separately.
     */
    public static final class PendingCounter {
        @NotNull
        public final AtomicInteger remaining;
        @NotNull
        public final JobScope pendingEffects;

        public PendingCounter(int i) {
            this.pendingEffects = CoreUtils.createJobScope();
            this.remaining = new AtomicInteger(i);
        }
    }
}
