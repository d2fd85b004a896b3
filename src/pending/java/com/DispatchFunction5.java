/*
 * A one-argument function whose behavior is chosen by an integer type code, acting on a target
 * captured at construction. Type 0 copies a snapshot's current value into a mutable value. Type 1
 * keeps a shared boolean flag and returns its negation. Type 2 builds or reuses a per-item state
 * stream for a tracker. Any other code adds position-created fields to an analytics event.
 */
package com;

import com.dorledor.data.trading.model.position.PositionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction5 implements Function1 {
    public final int dispatched_type;
    public final Object dispatch;

    public DispatchFunction5(int type, Object target) {
        dispatched_type = type;
        dispatch = target;
    }

    @Override
    public final Object invoke(Object value) {
        boolean matched = false;
        switch (dispatched_type) {
            case 0:
                ((MutableValue) dispatch).setValue(((ValueSnapshot) value).current());
                return Unit.INSTANCE;
            case 1:
                {
                    BooleanFlag flag = (BooleanFlag) dispatch;
                    StatefulSource source = (StatefulSource) value;
                    // Once the flag is true it stays true. For example, a false flag and an
                    // unmarked source return true. After a marked source arrives, every later call
                    // returns false.
                    if (flag.value || ((MarkedSource) source).marked) {
                        matched = true;
                    }
                    flag.value = matched;
                    return !matched;
                }
            case 2:
                {
                    ItemStateTracker tracker = (ItemStateTracker) dispatch;
                    TrackedItem item = (TrackedItem) value;
                    TrackedItem.Details details = item.details;
                    CachedEntry entry = null;
                    TrackedItem.Status status;
                    TrackedItem.Kind kind;
                    if (details != null && (status = details.status()) != null) {
                        kind = status.kind;
                    } else {
                        kind = null;
                    }
                    Object result;
                    // The switch map translates the kind's ordinal. Only the kind mapped to 1 gets
                    // a live stream. A missing status or any other kind gets a single-value flow
                    // of the item's initial state.
                    if ((kind == null ? -1 : ItemStateTracker.SwitchMaps.$SwitchMap$com$TrackedItem$Kind[kind.ordinal()]) == 1) {
                        long id = item.id;
                        CachedEntry cached = tracker.cachedEntry;
                        // The tracker caches one entry and reuses it only when its id matches the
                        // item's id. Otherwise a new entry replaces it, along with the old entry's
                        // stream.
                        lookup: {
                            if (cached != null) {
                                if (cached.id == id) {
                                    entry = cached;
                                }
                                if (entry != null) {
                                    break lookup;
                                }
                            }
                            entry = new CachedEntry(id);
                            tracker.cachedEntry = entry;
                        }
                        StateStream stream = entry.stream;
                        // A stream is created once per entry and stored on it, so later calls for
                        // the same id map the same stream.
                        if (stream == null) {
                            long startTime = item.startTime;
                            String title = item.title;
                            String subtitle = item.subtitle;
                            ItemStateLoader loader = new ItemStateLoader(startTime, item, null, tracker, title, subtitle);
                            FlowFromBlock flow = new FlowFromBlock<>(loader);
                            TaskScope scope = Scopes.create(AppDispatchers.io);
                            long stopTimeout = kotlin.time.DurationKt.toDuration(1, TimeUnitKind.SECONDS);
                            long replayExpiration = kotlin.time.Duration.c;
                            // The stream is shared on an IO-dispatched scope with a
                            // WhileSubscribedStart policy using the one-second stop timeout above.
                            // It starts from the initial state of the item that the tracker's item
                            // source currently returns.
                            stream = ComposeUtils.stateIn(flow, scope, new WhileSubscribedStart(kotlin.time.Duration.j(stopTimeout), kotlin.time.Duration.j(replayExpiration)),
                                    ItemStateTracker.initialState((TrackedItem) tracker.dependencies.itemSource.getter.invoke()));
                            entry.stream = stream;
                        }
                        result = FlowOps.mapValues(stream, new ItemMapper(0, item));
                    } else {
                        result = ComposeUtils.singleValue(ItemStateTracker.initialState(item));
                    }
                    return result;
                }
            default:
                {
                    PositionResponse position = (PositionResponse) dispatch;
                    EventBuilder event = (EventBuilder) value;
                    event.add("screen", "chart_ai");
                    event.add("action", "position_created");
                    Long id = position.id;
                    event.values.put("position_id", id);
                    return Unit.INSTANCE;
                }
        }
    }
}
