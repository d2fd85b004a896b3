/*
 * Holds a State in a MutableStateFlow together with a reducer and a list of command handlers, and
 * links them through three shared flows for UI events, commands and effects. Callers push UI
 * events with send or one of its aliases, which also notifies registered listeners on the calling
 * thread. launch may run only once: it starts one coroutine per handler on Dispatchers.Default,
 * each given the command flow, and one task on the immediate main dispatcher that gets the store
 * and a PendingCounter sized to the handler count. Effects leave through getEffects, and the first
 * subscription to that flow completes the getEffectsReady job.
 */
package com;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

/**
 * UiEvent must be a subtype of Event, so sent UI events fit the Event-typed flow returned by
 * getActionFlow.
 */
public final class Store<State, Event, UiEvent extends Event, Command, Effect> implements StateMachine<State, UiEvent, Effect> {
    public final List<StoreHandler<Command, Event>> commandHandlers;
    public final MutableSharedFlow<Command> commandChannel;
    /**
     * state and stateFlow hold the same MutableStateFlow, so a write through either is seen
     * through both and through getStates and getMutableState.
     */
    public final MutableStateFlow<State> state;
    public final MutableStateFlow<State> stateFlow;
    public final MutableSharedFlow<Effect> eventChannel;
    /**
     * Guards launch so the store is wired at most once, even when calls race.
     */
    public final AtomicBoolean launched;
    /**
     * Completed by the onSubscription action of effectsFlow once effects have a collector; exposed
     * through getEffectsReady.
     */
    public final CompletableJob effectChannelHolder;
    public final Flow<Effect> effectsFlow;
    public final MutableSharedFlow<Event> uiEventChannel;
    public final Reducer<State, Event, Command, Effect> reducer;
    /** Called with each UI event as it is sent (the account list's view model listens for back and errors). */
    public final java.util.List<kotlin.jvm.functions.Function1<? super UiEvent, kotlin.Unit>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Store(@NotNull State obj, @NotNull Reducer<State, ? super Event, ? extends Command, ? extends Effect> reducer1,
            @NotNull List<? extends StoreHandler<? super Command, ? extends Event>> list) {
        super();
        // Unchecked casts narrow the wildcard-bounded arguments to the field types; element types
        // are not checked at runtime.
        this.reducer = (Reducer<State, Event, Command, Effect>) reducer1;
        this.commandHandlers = (List<StoreHandler<Command, Event>>) (List) list;
        MutableStateFlow<State> mutableState = StateFlowKt.MutableStateFlow(obj);
        this.state = mutableState;
        this.stateFlow = mutableState;
        // Zero replay with an Integer.MAX_VALUE extra buffer: values emitted while no collector is
        // subscribed are dropped, and with a collector tryEmit practically always finds room.
        MutableSharedFlow<Effect> events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.eventChannel = events;
        // A standalone job with no parent, so cancelling a launch scope does not cancel it.
        CompletableJob createJobScope = JobKt.Job((Job) null);
        this.effectChannelHolder = createJobScope;

        // Runs on each subscription to the effect flow; only the first run changes the job, since
        // complete has no effect on a job that has already completed.
        @DebugMetadata(c = "com.pellaza.mvucore.impl.Store$effects$1", f = "Store.kt", l = {}, m = "invokeSuspend")
        final class EffectsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
                // Rethrows if the coroutine was resumed with a failure, before the job is
                // completed.
                ResultKt.throwOnFailure(obj);
                createJobScope.complete();
                return Unit.INSTANCE;
            }
        }
        this.effectsFlow = FlowKt.onSubscription(events, (Function2) new EffectsSuspendLambda((Continuation) null));
        // Commands and UI events use the same zero-replay, effectively unbounded buffer as
        // effects.
        this.commandChannel = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.uiEventChannel = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        this.launched = new AtomicBoolean(false);
    }

    /**
     * Emits without suspending, so it can be called from any thread; the exception arises only if
     * tryEmit reports no buffer room. Listeners run after the emit, synchronously and in
     * registration order; one that throws stops the later listeners, but the event has already
     * been emitted.
     */
    public final void send(@NotNull UiEvent uiEvent) {
        if (!this.uiEventChannel.tryEmit(uiEvent)) {
            throw new IllegalStateException(("Couldn't process " + uiEvent + ", flow buffer overflow").toString());
        }
        for (kotlin.jvm.functions.Function1<? super UiEvent, kotlin.Unit> listener : this.listeners) {
            listener.invoke(uiEvent);
        }
    }

    /**
     * May be called while send is iterating; the copy-on-write list gives the running loop a
     * snapshot, so the new listener first hears the next event.
     */
    public final void addListener(@NotNull kotlin.jvm.functions.Function1<? super UiEvent, kotlin.Unit> listener) {
        this.listeners.add(listener);
    }

    /** The effects, for screens and view models to collect. */
    @NotNull
    public final Flow<Effect> getEffects() {
        return this.effectsFlow;
    }

    /** The flows of the launched store under the names its tasks read them by. */
    @NotNull
    public final MutableSharedFlow<Event> getActionFlow() {
        return this.uiEventChannel;
    }

    @NotNull
    public final MutableStateFlow<State> getStates() {
        return this.state;
    }

    public final MutableStateFlow<State> getMutableState() {
        return this.state;
    }

    @NotNull
    public final MutableSharedFlow<Command> getCommandFlow() {
        return this.commandChannel;
    }

    @NotNull
    public final CompletableJob getEffectsReady() {
        return this.effectChannelHolder;
    }

    @NotNull
    public final MutableSharedFlow<Effect> getEffectFlow() {
        return this.eventChannel;
    }

    /** Other names for send, as the screens and view models call it. */
    public final void dispatch(@NotNull UiEvent uiEvent) {
        send(uiEvent);
    }

    @Override
    public final void handle(UiEvent uiEvent) {
        send(uiEvent);
    }

    public final void accept(@NotNull UiEvent uiEvent) {
        send(uiEvent);
    }

    /** Other names for launch, as the view models call it. */
    public final void bind(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    public final void start(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    public final void attach(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    public final void bindToLifecycle(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    public final void launchIn(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    public final void bindScope(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    public final void init(@NotNull CoroutineScope coroutineScope) {
        launch(coroutineScope);
    }

    /**
     * A second call, through any alias, throws IllegalStateException because getAndSet has already
     * returned true.
     */
    public final void launch(@NotNull CoroutineScope coroutineScope) {
        if (this.launched.getAndSet(true)) {
            throw new IllegalStateException("The store has been already launched");
        }
        List<StoreHandler<Command, Event>> handlers = this.commandHandlers;
        // The counter starts at the number of handlers, so with an empty handler list it starts at
        // zero.
        PendingCounter pendingCounter = new PendingCounter(handlers.size());
        StoreCommandsCoroutine commandCoroutine = new StoreCommandsCoroutine(pendingCounter, (Continuation) null);
        // Every handler collects this wrapped flow, so the onSubscription action runs once per
        // handler subscription and all runs share one PendingCounter.
        Flow<Command> s = FlowKt.onSubscription(this.commandChannel, (Function2) commandCoroutine);
        // Each command handler runs in its own coroutine on the background dispatcher
        for (StoreHandler<Command, Event> storeHandler : handlers) {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
            // Adding a dispatcher to the caller's context keeps its Job, so handler coroutines are
            // cancelled when the given scope is cancelled.
            CoroutineScope handlerScope = CoroutineScopeKt.CoroutineScope(coroutineScope.getCoroutineContext().plus(backgroundDispatcher));
            CoroutineStart start = CoroutineStart.DEFAULT;
            BuildersKt.launch(handlerScope, EmptyCoroutineContext.INSTANCE, start, new StoreLaunchLambda((StoreHandler) storeHandler, (Flow) s, (Store) this));
        }
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The immediate main dispatcher runs the task without re-dispatching when launch is
        // already called on the main thread.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(coroutineScope.getCoroutineContext().plus(mainDispatcher));
        CoroutineStart start = CoroutineStart.DEFAULT;
        // Launched after the handler loop, so every handler coroutine has been started, though not
        // necessarily subscribed, before this task is scheduled.
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, start, new StoreLaunchTask(this, pendingCounter));
    }

    /**
     * Shared by the command flow's subscription action and the main task; remaining is atomic
     * because those coroutines run on different dispatchers.
     */
    public static final class PendingCounter {
        @NotNull
        public final AtomicInteger remaining;
        @NotNull
        public final CompletableJob pendingEffects;

        /** The commands wait on this until every handler collects them. */
        @NotNull
        public final CompletableJob getCommandsReady() {
            return this.pendingEffects;
        }

        public PendingCounter(int i) {
            this.pendingEffects = JobKt.Job((Job) null);
            this.remaining = new AtomicInteger(i);
        }
    }
}
