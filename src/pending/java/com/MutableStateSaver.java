/*
 * Save function whose behavior is chosen by classId. Id 0 saves a MutableState by passing its
 * current value through DataStore's shared saver and wrapping the saved form in a new mutable
 * state, with source.asFlow() as the second argument. Any other id saves a Flag by encoding its
 * start and end millis as Timestamps with uuidListCodec and returning them as a two-element list,
 * start first.
 */
package com;

import android.flags.Flag;
import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.protobuf.Timestamp;
import kotlin.jvm.functions.Function2;

public final class MutableStateSaver implements Function2 {
   public final int classId;

   public MutableStateSaver(int id) {
      this.classId = id;
   }

   @Override
   public final Object invoke(Object listScope, Object value) {
      ListScope scope = (ListScope) listScope;
      switch (this.classId) {
         case 0: {
            MutableState state = (MutableState) value;
            // Only SharedFlowSource states can be saved; any other MutableState implementation
            // throws IllegalArgumentException.
            if (!(state instanceof SharedFlowSource)) {
               throw new IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
            }
            SharedFlowSource source = (SharedFlowSource) state;
            Object current = source.getValue();
            Object saved = ((Function2) DataStore.saverHolder.saver).invoke(scope, current);
            // When the shared saver returns null, null is returned, so nothing is stored for this
            // state.
            return saved != null ? androidx.compose.runtime.SnapshotStateKt.mutableStateOf(saved, source.asFlow()) : null;
         }
         default: {
            Object[] elements = new Object[2];
            Flag range = (Flag) value;
            elements[0] = ValueCodecs.encodeOrFalse(new Timestamp(range.startMillis), ValueCodecs.uuidListCodec, scope);
            elements[1] = ValueCodecs.encodeOrFalse(new Timestamp(range.endMillis), ValueCodecs.uuidListCodec, scope);
            return ListBuilder.buildList(elements);
         }
      }
   }
}
