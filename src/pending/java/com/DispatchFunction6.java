/*
 * Dispatches one of six single-argument actions chosen by the type given to the constructor, with
 * target holding the captured object that each branch casts to its own type. Depending on the
 * branch it cancels a job, rebuilds alerts state, forwards an event or a flag, returns a
 * serializer, or draws an item.
 */
package com;

import kotlinx.serialization.KSerializer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction6 implements Function1 {
	public final int type;
	public final Object target;

	@Override
	public Object invoke(Object arg) {
		switch (type) {
			case 0:
				Job2 target0 = (JobHandle) target;
				// The job is cancelled only when the position is Top, but the result is true
				// either way.
				if (((CustomToasterImpl.Position) arg) == CustomToasterImpl.Position.Top) {
					target0.cancel(null);
				}

				return Boolean.TRUE;
			case 1:
				// The result must be the Loaded variant, or the cast below throws
				// ClassCastException.
				ActionResult2 target1 = (ActionResult2) target;
				AlertsState cur = (AlertsState) arg;
				// The copy gets a load state derived from the current active value and from
				// whether each request is an All request, and its content wraps the loaded flow.
				return AlertsState.copy(
						cur,
						AlertsLoadState.create(cur.active, cur.secondRequest instanceof AlertsRequest.AllRequest, false, cur.firstRequest instanceof AlertsRequest.AllRequest, 4),
						new AlertsRequest.Content<>(new AlertsState.Items(((ActionResult2.Loaded) target1).flow)),
						null,
						null,
						12
				);
			case 2:
				EventHandler2 target2 = (EventHandler2) target;
				TradingEvent2 event = (TradingEvent2) arg;
				target2.send(new EventWrapper(event));
				return Unit.INSTANCE;
			case 3:
				Function1Consumer target3 = (Function1Consumer) target;
				boolean flag = (Boolean) arg;
				target3.accept(new FlagValue(flag));
				return Unit.INSTANCE;
			case 4:
				KSerializer target4 = (KSerializer) target;
				List items = (List) arg;
				// The list argument is ignored and the serializer itself is returned.
				return target4;
			default:
				DrawItem item = (DrawItem) target;
				// Any type not matched above falls through to drawing the item into the given
				// scope with default values for the rest.
				DrawScope2.drawWithDefaults((DrawScope2) arg, item, 0L, 0L, 0.0F, null, 126);
				return Unit.INSTANCE;
		}
	}

	public DispatchFunction6(int type, Object target) {
		this.type = type;
		this.target = target;
	}
}
